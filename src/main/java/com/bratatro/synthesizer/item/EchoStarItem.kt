/*
 * Defines an item class that appends one styled tooltip line and overrides method_7886 with a
 * fixed answer.
 */
package com.bratatro.synthesizer.item

import net.minecraft.class_124
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561

class EchoStarItem(settings: class_1792.class_1793) : class_1792(settings) {
    override fun method_7851(
        itemStack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        tooltip.add(
            class_2561.method_43471("item.synthesizer.echo_star.tooltip")
                .method_27692(class_124.field_1064)
        )
    }

    /**
     * Returns true without inspecting the stack, so whatever the base class does with this answer
     * applies to every stack of the item.
     */
    override fun method_7886(stack: class_1799): Boolean {
        return true
    }
}
