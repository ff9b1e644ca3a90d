/*
 * Defines an item class whose method_7851 override appends two lines, keyed by
 * item.synthesizer.echo_flower.tooltip_1 and tooltip_2, to the given tooltip list, using neither
 * the stack nor the world.
 */
package com.bratatro.synthesizer.item

import net.minecraft.class_124
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561

class EchoFlowerItem(settings: class_1792.class_1793) : class_1792(settings) {
    override fun method_7851(
        itemStack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        tooltip.add(
            class_2561.method_43471("item.synthesizer.echo_flower.tooltip_1")
                .method_27692(class_124.field_1064)
        )
        // This line passes two class_124 values through method_27695, while the first line passes
        // one through method_27692.
        tooltip.add(
            class_2561.method_43471("item.synthesizer.echo_flower.tooltip_2")
                .method_27695(class_124.field_1080, class_124.field_1056)
        )
    }
}
