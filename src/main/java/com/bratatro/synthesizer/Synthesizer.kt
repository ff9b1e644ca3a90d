/*
 * Sets up the mod at start-up by running each registry holder's init once: config first, then
 * blocks, block entities and items. It then logs the mod's display name, read from its metadata.
 */
package com.bratatro.synthesizer

import com.bratatro.synthesizer.block.Blocks
import com.bratatro.synthesizer.block.entity.BlockEntities
import com.bratatro.synthesizer.config.Config
import com.bratatro.synthesizer.item.Items
import org.quiltmc.loader.api.ModContainer
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer

class Synthesizer : ModInitializer {
    override fun onInitialize(mod: ModContainer) {
        Config.init()
        Blocks.init()
        BlockEntities.init()
        Items.init()

        Log.LOGGER.info("${mod.metadata().name()} has been initialized.")
    }
}
