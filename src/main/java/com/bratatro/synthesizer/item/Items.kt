/*
 * Creates the mod's four own items and two block items wrapping the Blocks entries. init registers
 * all six in the item registry under Constants.id ids, with each block item under its block's
 * name.
 */
package com.bratatro.synthesizer.item

import com.bratatro.synthesizer.Constants
import com.bratatro.synthesizer.block.Blocks
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_7923

object Items {
    val ECHO_INGOT = EchoIngotItem(class_1792.class_1793())
    val ECHO_STAR = EchoStarItem(class_1792.class_1793())
    val ECHO_FLOWER = EchoFlowerItem(class_1792.class_1793())
    val TUNER = TunerItem(class_1792.class_1793())
    /**
     * Referencing Blocks here builds the blocks on first use, but their registration still waits
     * for Blocks.init.
     */
    val SYNTHESIZER = class_1747(Blocks.SYNTHESIZER, class_1792.class_1793())
    val ECHO_BLOCK = class_1747(Blocks.ECHO_BLOCK, class_1792.class_1793())

    private fun register(itemId: String, item: class_1792) {
        class_2378.method_10230(class_7923.field_41178, Constants.id(itemId), item)
    }

    fun init() {
        register("echo_ingot", ECHO_INGOT)
        register("echo_star", ECHO_STAR)
        register("echo_flower", ECHO_FLOWER)
        register("tuner", TUNER)
        register("synthesizer", SYNTHESIZER)
        register("echo_block", ECHO_BLOCK)
    }
}
