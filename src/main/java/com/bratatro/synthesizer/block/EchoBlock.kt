/*
 * A block whose only added behavior is appending one line to its item's tooltip. The line is a
 * translated text, looked up by a fixed key and given a single formatting.
 */
package com.bratatro.synthesizer.block

import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1922
import net.minecraft.class_2248
import net.minecraft.class_2561
import net.minecraft.class_4970

class EchoBlock(settings: class_4970.class_2251) : class_2248(settings) {
    override fun method_9568(
        itemStack: class_1799,
        world: class_1922?,
        tooltip: MutableList<class_2561>,
        context: class_1836,
    ) {
        // The key has to match an entry in the language files, or the raw key is shown.
        val text = class_2561.method_43471("block.synthesizer.echo_block.tooltip").method_27692(class_124.field_1064)

        tooltip.add(text)
    }
}
