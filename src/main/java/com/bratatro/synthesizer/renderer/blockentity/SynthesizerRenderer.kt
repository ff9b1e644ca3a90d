/*
 * Draws a Synthesizer's stored item above the block in two steps. method_74331 reads the block
 * entity and world into a SynthesizerRenderState: the display item, a spin angle and the light at
 * the block above. method_3569 then draws from that state alone, never touching the block entity.
 * It draws only when displayItem is set.
 */
package com.bratatro.synthesizer.renderer.blockentity

import com.bratatro.synthesizer.block.SynthesizerBlock
import com.bratatro.synthesizer.block.entity.SynthesizerBlockEntity
import com.bratatro.synthesizer.renderer.blockentity.state.SynthesizerRenderState
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10428
import net.minecraft.class_11659
import net.minecraft.class_11683
import net.minecraft.class_12075
import net.minecraft.class_243
import net.minecraft.class_3481
import net.minecraft.class_3532
import net.minecraft.class_4587
import net.minecraft.class_5614
import net.minecraft.class_5819
import net.minecraft.class_761
import net.minecraft.class_7833
import net.minecraft.class_811
import net.minecraft.class_827
import net.minecraft.class_916

/**
 * Block entity renderer which renders the spinning item of a Synthesizer
 *
 * @param context The context with which to construct the block entity renderer
 */
@Environment(EnvType.CLIENT)
class SynthesizerRenderer(context: class_5614.class_5615) : class_827<SynthesizerBlockEntity, SynthesizerRenderState> {
    /**
     * One random source is created per renderer and reused by every item draw in method_3569.
     */
    private val random = class_5819.method_43047()
    private val itemModelResolver = context.comp_4536()

    override fun method_74335(): SynthesizerRenderState {
        return SynthesizerRenderState()
    }

    override fun method_74331(synthesizerBlockEntity: SynthesizerBlockEntity, synthesizerRenderState: SynthesizerRenderState, tickProgress: Float, cameraPos: class_243, crumblingOverlay: class_11683.class_11792?) {
        super.method_74331(synthesizerBlockEntity, synthesizerRenderState, tickProgress, cameraPos, crumblingOverlay)
        val level = synthesizerBlockEntity.method_10997() ?: return
        val itemStack = synthesizerBlockEntity.method_54079().method_7972()
        val posAbove = synthesizerBlockEntity.method_11016().method_10084()
        val carpetAbove = level.method_8320(posAbove).method_26164(class_3481.field_15479)
        val airAbove = level.method_8320(posAbove).method_26215()
        // Leaves the state without a new display item when the stack is empty or the block above
        // is neither air nor matches the tag behind carpetAbove.
        if (itemStack.method_7960() || !(airAbove || carpetAbove)) {
            return
        }

        val displayItem = class_10428()
        // Builds the item's model, then fills two more display fields from the stack's count and
        // the stack itself.
        this.itemModelResolver.method_65598(displayItem.field_55310, itemStack, class_811.field_4318, level, null, 0)
        displayItem.field_55311 = class_10428.method_65580(itemStack.method_7947())
        displayItem.field_55312 = class_10428.method_65582(itemStack)
        synthesizerRenderState.displayItem = displayItem

        val synthesizerEnabled = synthesizerBlockEntity.method_11010().method_11654(SynthesizerBlock.ENABLED)
        // When ENABLED is false, tickDelta is fixed at 0, so the partial-tick progress cannot move
        // the spin between ticks.
        val tickDelta = if (synthesizerEnabled) {
            tickProgress
        } else {
            0.0F
        }

        val clientData = synthesizerBlockEntity.clientData
        // Spin comes from clientData's previous and current values, weighted by tickDelta.
        synthesizerRenderState.spin = class_3532.method_17821(tickDelta, clientData.previousSpin, clientData.currentSpin)

        // Light is sampled at posAbove, where the item is drawn, not at the synthesizer itself.
        synthesizerRenderState.lightColor = class_761.method_23794(level, posAbove)
    }

    override fun method_3569(synthesizerRenderState: SynthesizerRenderState, poseStack: class_4587, submitNodeCollector: class_11659, cameraRenderState: class_12075) {
        val displayItem = synthesizerRenderState.displayItem ?: return
        // The push here is paired with the pop below, so these transforms do not carry over to
        // later renders.
        poseStack.method_22903()
        // Uses the absolute value, so a spin of -90 and of 90 give the same height offset.
        val itemHeightOffset = class_3532.method_61346(class_3532.method_15379(synthesizerRenderState.spin) / 180) / 8
        poseStack.method_22904(0.5, 1.25 + itemHeightOffset, 0.5)
        // Rotation is applied after the translation, so the item turns around the point it was
        // moved to.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(synthesizerRenderState.spin))
        class_916.method_56858(poseStack, submitNodeCollector, synthesizerRenderState.lightColor, displayItem, random)
        poseStack.method_22909()
    }
}
