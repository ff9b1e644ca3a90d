/*
 * Registers the client-side renderer for the synthesizer block entity when the client starts.
 */
package com.bratatro.synthesizer.client

import com.bratatro.synthesizer.block.entity.BlockEntities
import com.bratatro.synthesizer.client.render.block.entity.SynthesizerBlockEntityRenderer
import net.minecraft.class_5616
import org.quiltmc.loader.api.ModContainer
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer

class SynthesizerClient : ClientModInitializer {
    override fun onInitializeClient(mod: ModContainer) {
        // The constructor reference serves as the factory, so each renderer for
        // BlockEntities.SYNTHESIZER is built from the class_5614.class_5615 context.
        class_5616.method_32144(BlockEntities.SYNTHESIZER, ::SynthesizerBlockEntityRenderer)
    }
}
