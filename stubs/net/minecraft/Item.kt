// Stand-in for Minecraft 1.19.3 (intermediary names): items, stacks, players and item entities.
package net.minecraft

open class class_1792(settings: class_1793) { // Item
    class class_1793 // Settings
    open fun method_7851(itemStack: class_1799, world: class_1937?, tooltip: MutableList<class_2561>, context: class_1836) {}
    open fun method_7886(stack: class_1799) = false
    open fun method_7884(context: class_1838) = class_1269.field_5811
}

class class_1747(private val block: class_2248, settings: class_1792.class_1793) : class_1792(settings) { // BlockItem: its block's tooltip
    override fun method_7851(itemStack: class_1799, world: class_1937?, tooltip: MutableList<class_2561>, context: class_1836) =
        block.method_9568(itemStack, world, tooltip, context)
}

object class_1802 { // Items: air and diamond
    val field_8162 = register("air")
    val field_8477 = register("diamond")
    private fun register(id: String) = class_2378.method_10230(class_7923.field_41178, class_2960(id), class_1792(class_1792.class_1793()))
}

class class_1799(private val item: class_1792, private var count: Int = 1) { // ItemStack
    fun method_7909() = item
    fun method_7947() = count
    fun method_7939(count: Int) { this.count = count }
    fun method_7972() = class_1799(item, count)
    fun method_31574(item: class_1792) = this.item == item
    fun method_7960() = item == class_1802.field_8162 || count <= 0
    fun method_7953(nbt: class_2487) = nbt.apply { entries["id"] = "${class_7923.field_41178.method_10221(item)}"; entries["Count"] = count.toByte() }
    override fun toString() = "$count ${class_7923.field_41178.method_10221(item)}"
    companion object {
        fun method_7915(nbt: class_2487) =
            class_1799(class_7923.field_41178.method_10223(class_2960(nbt.entries["id"] as? String ?: "air")) ?: class_1802.field_8162, (nbt.entries["Count"] as? Byte)?.toInt() ?: 0)
    }
}

interface class_1836 // TooltipContext

class class_1657(private val stack: class_1799) { // PlayerEntity, holding one stack
    val messages = mutableListOf<class_2561>()
    fun method_5998(hand: class_1268) = stack
    fun method_7353(message: class_2561, overlay: Boolean) { messages += message }
}

class class_1838(private val world: class_1937, private val player: class_1657?, private val pos: class_2338) { // ItemUsageContext
    fun method_8045() = world
    fun method_8036() = player
    fun method_8037() = pos
}

open class class_1297(val x: Double, val y: Double, val z: Double) // Entity
/**
 * World and velocities are dropped, and the entity stays where it spawned, while Minecraft's item
 * entity moves and falls each tick.
 */
class class_1542(world: class_1937, x: Double, y: Double, z: Double, val stack: class_1799, vx: Double, vy: Double, vz: Double) : class_1297(x, y, z) { // ItemEntity
    fun method_6988() {} // setToDefaultPickupDelay: nothing picks items up here
}
