// Stand-in for QSL's block entity type builder.
package org.quiltmc.qsl.block.entity.api

import net.minecraft.class_2248
import net.minecraft.class_2586
import net.minecraft.class_2591

/**
 * create ignores the blocks, unlike QSL, which binds them to the built type.
 */
class QuiltBlockEntityTypeBuilder<T : class_2586>(private val factory: class_2591.class_5559<out T>) {
    fun build() = class_2591<T>(factory)
    companion object { fun <T : class_2586> create(factory: class_2591.class_5559<out T>, vararg blocks: class_2248) = QuiltBlockEntityTypeBuilder(factory) }
}
