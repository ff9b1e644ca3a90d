// Stand-in for Minecraft 1.19.3's client: the item renderer records its draws. No light engine: light is full.
package net.minecraft

import org.joml.Matrix4f
import org.joml.Quaternionf

class class_4587 { // MatrixStack
    private val stack = ArrayDeque(listOf(Matrix4f()))
    fun peek() = stack.last()
    fun method_22903() = stack.addLast(Matrix4f(stack.last()))
    fun method_22909() = stack.removeLast()
    fun method_22904(x: Double, y: Double, z: Double) { stack.last().translate(x.toFloat(), y.toFloat(), z.toFloat()) }
    fun method_22907(rotation: Quaternionf) { stack.last().rotate(rotation) }
}

class class_7833 { // RotationAxis: POSITIVE_Y only
    fun rotationDegrees(degrees: Float): Quaternionf = Quaternionf().rotationY(Math.toRadians(degrees.toDouble()).toFloat())
    companion object { val field_40716 = class_7833() }
}

interface class_4597 // VertexConsumerProvider
class class_809 { enum class class_811 { field_4318 } } // ModelTransformation.Mode: GROUND

class class_918 { // ItemRenderer
    data class Draw(val stack: class_1799, val matrix: Matrix4f, val light: Int)
    val draws = mutableListOf<Draw>()
    /**
     * Records a copy of the stack and the current matrix instead of drawing. Mode, overlay, vertex
     * consumers and seed are ignored, unlike Minecraft, which renders the item model.
     */
    fun method_23178(stack: class_1799, mode: class_809.class_811, light: Int, overlay: Int, matrices: class_4587, vertexConsumers: class_4597, seed: Int) {
        draws += Draw(stack.method_7972(), Matrix4f(matrices.peek()), light)
    }
}

class class_310 { // MinecraftClient
    private val itemRenderer = class_918()
    fun method_1480() = itemRenderer
    companion object { private val instance = class_310(); fun method_1551() = instance }
}

object class_761 { fun method_23794(world: class_1922?, pos: class_2338) = 0xF000F0 } // WorldRenderer: full light

interface class_827<T : class_2586> { // BlockEntityRenderer
    fun method_3569(entity: T, tickDelta: Float, matrices: class_4587, vertexConsumers: class_4597, light: Int, overlay: Int)
}

fun interface class_5614<T : class_2586> { // BlockEntityRendererFactory
    fun create(context: class_5615): class_827<T>
    class class_5615 // Context
}

object class_5616 { // BlockEntityRendererFactories
    val factories = HashMap<class_2591<*>, class_5614<*>>()
    fun <T : class_2586> method_32144(type: class_2591<out T>, factory: class_5614<T>) { factories[type] = factory }
}
