package com.bratatro.synthesizer.renderer.blockentity.state

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10428
import net.minecraft.class_11954

/**
 * Render state for the [SynthesizerRenderer]
 * @property displayItem The item to be displayed
 * @property spin The current spin value
 * @property height The current height value
 * @property lightColor The light color at the displayed item
 */
@Environment(EnvType.CLIENT)
class SynthesizerRenderState : class_11954() {
    /**
     * While null, method_3569 returns without drawing anything.
     */
    var displayItem: class_10428? = null
    /**
     * In degrees; drives both the rotation and the height offset.
     */
    var spin: Float = 0f
    var height: Float = 0f
    var lightColor: Int = 0
}
