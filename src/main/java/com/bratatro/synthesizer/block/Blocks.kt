/*
 * Creates the synthesizer and echo blocks when the object is first used, but puts them in the
 * block registry under Constants.id ids only when init runs.
 */
package com.bratatro.synthesizer.block

import com.bratatro.synthesizer.Constants
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_3614
import net.minecraft.class_4970
import net.minecraft.class_7923

object Blocks {
    val SYNTHESIZER = SynthesizerBlock(class_4970.class_2251.method_9637(class_3614.field_15953))
    val ECHO_BLOCK = EchoBlock(class_4970.class_2251.method_9637(class_3614.field_15953))

    private fun register(blockId: String, block: class_2248) {
        class_2378.method_10230(class_7923.field_41175, Constants.id(blockId), block)
    }

    /**
     * Items registers the block items for these two blocks under these same ids.
     */
    fun init() {
        register("synthesizer", SYNTHESIZER)
        register("echo_block", ECHO_BLOCK)
    }
}
