/*
 * Defines an item class whose only behaviour is adding one keyed tooltip line styled with
 * class_124.field_1064.
 */
package com.bratatro.synthesizer.item

import net.minecraft.class_124
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561

class EchoIngotItem(settings: class_1792.class_1793) : class_1792(settings) {
    override fun method_7851(
        itemStack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        // Neither itemStack nor world is read, so every stack gets the same line.
        tooltip.add(
            class_2561.method_43471("item.synthesizer.echo_ingot.tooltip")
                .method_27692(class_124.field_1064)
        )
    }
}
