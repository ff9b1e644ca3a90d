/*
 * Draws the synthesizer's held item floating above the block, bobbing and spinning each frame.
 * Nothing is drawn when the stack matches class_1802.field_8162, or when the state at the
 * neighbouring position passes neither of two checks. Otherwise the matrix stack is pushed,
 * translated and rotated, the item is drawn with light from that position, and the stack is
 * popped.
 */
package com.bratatro.synthesizer.client.render.block.entity

import com.bratatro.synthesizer.block.entity.SynthesizerBlockEntity
import net.minecraft.class_1802
import net.minecraft.class_2246
import net.minecraft.class_310
import net.minecraft.class_3481
import net.minecraft.class_3532
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_5614
import net.minecraft.class_761
import net.minecraft.class_7833
import net.minecraft.class_809
import net.minecraft.class_827

class SynthesizerBlockEntityRenderer(context: class_5614.class_5615) : class_827<SynthesizerBlockEntity> {
    override fun method_3569(
        synthesizer: SynthesizerBlockEntity,
        tickDelta: Float,
        matrices: class_4587,
        vertexConsumers: class_4597,
        light: Int,
        overlay: Int
    ) {
        val world = synthesizer.method_10997()
        // Both flags read the state at method_10084 of the block position. With a null world each
        // falls back to false, so nothing is drawn.
        val hasCarpet = world?.method_8320(synthesizer.method_11016().method_10084())?.method_26164(class_3481.field_15479) ?: false
        val hasAirAbove = world?.method_8320(synthesizer.method_11016().method_10084())?.method_27852(class_2246.field_10124) ?: false
        // The return comes before the push, so an early exit leaves the matrix stack untouched.
        if (synthesizer.getItemStack().method_31574(class_1802.field_8162) || !(hasAirAbove || hasCarpet)) {
            return
        }

        // Every transform below is undone by the pop at the end, which keeps them from leaking
        // into later rendering.
        matrices.method_22903()

        // Adding tickDelta, the fraction of the current tick, keeps the motion smooth between
        // ticks; a null world starts from zero.
        val time = (world?.method_8510() ?: 0L) + tickDelta
        // Gentle vertical bobbing of the floating item
        val translationOffsetY = class_3532.method_15374(time / 8) / 8

        // The 0.5 on x and z centres the item over the block, which is lifted 1.25 plus the bob
        // offset.
        matrices.method_22904(
            0.5,
            1.25 + translationOffsetY,
            0.5
        )

        // At four degrees per time unit the item makes a full turn every 90 units; for example,
        // time 45 gives 180 degrees.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(time * 4.0f))

        val itemStack = synthesizer.getItemStack()
        // Light is sampled from the position above the block, where the item floats, rather than
        // from the block itself.
        val lightAbove = class_761.method_23794(synthesizer.method_10997(), synthesizer.method_11016().method_10084())
        class_310.method_1551().method_1480().method_23178(
            itemStack,
            class_809.class_811.field_4318,
            lightAbove,
            overlay,
            matrices,
            vertexConsumers,
            0
        )
        matrices.method_22909()
    }
}
