/*
 * Builds the synthesizer block entity type, tied to Blocks.SYNTHESIZER and the
 * SynthesizerBlockEntity constructor. The type is created when this object is first used. It is
 * added to the game registry only when init runs, under the id "synthesizer" in the mod's
 * namespace.
 */
package com.bratatro.synthesizer.block.entity

import com.bratatro.synthesizer.Constants
import com.bratatro.synthesizer.block.Blocks
import net.minecraft.class_2378
import net.minecraft.class_2591
import net.minecraft.class_7923
import org.quiltmc.qsl.block.entity.api.QuiltBlockEntityTypeBuilder

@Suppress("UnstableApiUsage")
object BlockEntities {
    val SYNTHESIZER: class_2591<SynthesizerBlockEntity> = QuiltBlockEntityTypeBuilder
        .create(::SynthesizerBlockEntity, Blocks.SYNTHESIZER)
        .build()

    /**
     * Uses Constants.id, so an id string becomes a namespaced identifier.
     */
    private fun register(blockEntityId: String, blockEntityType: class_2591<*>) {
        class_2378.method_10230(class_7923.field_41181, Constants.id(blockEntityId), blockEntityType)
    }

    fun init() {
        register("synthesizer", SYNTHESIZER)
    }
}
