// Stand-in for Minecraft 1.19.3 (intermediary names): blocks, states, block entities and a world.
package net.minecraft

abstract class class_4970(settings: class_2251) { // AbstractBlock
    class class_2251 { companion object { fun method_9637(material: class_3614) = class_2251() } } // Settings
}
class class_3614 { companion object { val field_15953 = class_3614() } } // Material: METAL

open class class_2248(settings: class_4970.class_2251) : class_4970(settings) { // Block
    private val stateManager = class_2689.class_2690<class_2248, class_2680>().also { method_9515(it) }
        .let { class_2689<class_2248, class_2680>(class_2680(this, it.properties.associateWith { p -> p.values.first() })) }
    private var defaultState = stateManager.method_11664()
    protected open fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {}
    fun method_9595() = stateManager
    fun method_9564() = defaultState
    protected fun method_9590(state: class_2680) { defaultState = state }
    open fun method_9568(itemStack: class_1799, world: class_1922?, tooltip: MutableList<class_2561>, context: class_1836) {}
    open fun method_9534(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hit: class_3965) = class_1269.field_5811
    open fun method_9612(state: class_2680, world: class_1937, pos: class_2338, sourceBlock: class_2248, sourcePos: class_2338, notify: Boolean) {}
}

abstract class class_2237(settings: class_4970.class_2251) : class_2248(settings) { // BlockWithEntity
    abstract fun method_10123(pos: class_2338, state: class_2680): class_2586?
    open fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? = null
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <E : class_2586, A : class_2586> method_31618(given: class_2591<A>, expected: class_2591<E>, ticker: class_5558<in E>) =
            if (given == expected) ticker as class_5558<A> else null
    }
}

class class_2689<O, S>(private val defaultState: S) { // StateManager
    fun method_11664() = defaultState
    class class_2690<O, S> { // Builder
        val properties = mutableListOf<class_2769<*>>()
        fun method_11667(vararg property: class_2769<*>) = apply { properties += property }
    }
}

data class class_2680(val block: class_2248, val values: Map<class_2769<*>, Any>) { // BlockState
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> method_11654(property: class_2769<T>) = values.getValue(property) as T
    /**
     * This adds the pair even for a property the state does not have, whereas Minecraft's with
     * throws for such a property.
     */
    fun <T : Comparable<T>, V : T> method_11657(property: class_2769<T>, value: V) = copy(values = values + (property to value))
    fun method_26204() = block
    fun method_27852(block: class_2248) = this.block == block
    fun method_26164(tag: class_6862<class_2248>) = block in tag.members
}

open class class_2769<T : Comparable<T>>(val name: String, val values: List<T>) // Property
class class_2746(name: String) : class_2769<Boolean>(name, listOf(true, false)) // BooleanProperty
class class_2754<T>(name: String, values: List<T>) : class_2769<T>(name, values) where T : Enum<T>, T : class_3542 { // EnumProperty
    companion object { fun <T> method_11850(name: String, type: Class<T>) where T : Enum<T>, T : class_3542 = class_2754(name, type.enumConstants.toList()) }
}
object class_2741 { val field_12515 = class_2746("enabled") } // Properties
interface class_3542 { fun method_15434(): String } // StringIdentifiable

object class_2246 { // Blocks: air, stone, redstone block, white carpet
    val field_10124 = register("air")
    val field_10340 = register("stone")
    val field_10002 = register("redstone_block")
    val field_10466 = register("white_carpet")
    private fun register(id: String) = class_2378.method_10230(class_7923.field_41175, class_2960(id), class_2248(class_4970.class_2251()))
}

abstract class class_2586(private val type: class_2591<*>, private val pos: class_2338, private var state: class_2680) { // BlockEntity
    private var world: class_1937? = null
    fun method_11017() = type
    fun method_11016() = pos
    fun method_11010() = state
    fun method_31664(state: class_2680) { this.state = state }
    fun method_10997() = world
    fun method_31662(world: class_1937) { this.world = world }
    open fun method_11014(nbt: class_2487) {}
    protected open fun method_11007(nbt: class_2487) {}
    open fun method_16887() = class_2487()
    open fun method_38235(): class_2596<class_2602>? = null
    fun method_5431() {} // markDirty: nothing is saved here
}

class class_2591<T : class_2586>(private val factory: class_5559<out T>) { // BlockEntityType
    fun method_11032(pos: class_2338, state: class_2680): T? = factory.create(pos, state)
    fun interface class_5559<T : class_2586> { fun create(pos: class_2338, state: class_2680): T }
}
fun interface class_5558<T : class_2586> { fun tick(world: class_1937, pos: class_2338, state: class_2680, blockEntity: T) } // BlockEntityTicker

interface class_2602 // ClientPlayPacketListener
interface class_2596<T> // Packet
class class_2622(private val nbt: class_2487) : class_2596<class_2602> { // BlockEntityUpdateS2CPacket
    fun method_11290() = nbt
    companion object { fun method_38585(blockEntity: class_2586) = class_2622(blockEntity.method_16887()) }
}

class class_3965(val pos: class_2338) // BlockHitResult

interface class_1922 { // BlockView
    fun method_8320(pos: class_2338): class_2680
    fun method_8321(pos: class_2338): class_2586?
}

open class class_1937(val field_9236: Boolean = false) : class_1922 { // World
    private val states = HashMap<class_2338, class_2680>()
    private val blockEntities = LinkedHashMap<class_2338, class_2586>()
    val entities = mutableListOf<class_1297>()
    val sounds = mutableListOf<String>()
    private var time = 0L
    override fun method_8320(pos: class_2338) = states[pos] ?: class_2246.field_10124.method_9564()
    override fun method_8321(pos: class_2338) = blockEntities[pos]
    fun method_8510() = time
    fun method_8501(pos: class_2338, state: class_2680) = method_8652(pos, state, 3)

    // A new block brings its own block entity, a new state keeps it; flag 1 updates the neighbours.
    fun method_8652(pos: class_2338, state: class_2680, flags: Int): Boolean {
        val old = method_8320(pos)
        if (old == state) return false
        states[pos] = state
        if (old.block != state.block) {
            blockEntities.remove(pos)
            (state.block as? class_2237)?.method_10123(pos, state)?.let { it.method_31662(this); blockEntities[pos] = it }
        } else blockEntities[pos]?.method_31664(state)
        if (flags and 1 != 0) pos.neighbours().forEach { method_8320(it).let { s -> s.block.method_9612(s, this, it, old.block, pos, false) } }
        return true
    }

    /**
     * Only an adjacent redstone block counts as power. In Minecraft, any neighbour emitting
     * redstone power does, such as a lever or powered wire.
     */
    fun method_8479(pos: class_2338) = pos.neighbours().any { method_8320(it).method_27852(class_2246.field_10002) }
    fun method_8649(entity: class_1297) = entities.add(entity)
    /**
     * Keeps only the sound id and category. Volume, pitch and the player are ignored, and nothing
     * is played.
     */
    fun method_8396(player: class_1657?, pos: class_2338, sound: class_3414, category: class_3419, volume: Float, pitch: Float) { sounds += "${sound.id} $category" }

    // One game tick: each block entity runs through its block's ticker.
    @Suppress("UNCHECKED_CAST")
    fun tick() {
        for (entity in blockEntities.values.toList()) {
            val state = entity.method_11010()
            ((state.block as? class_2237)?.method_31645(this, state, entity.method_11017() as class_2591<class_2586>))?.tick(this, entity.method_11016(), state, entity)
        }
        time++
    }
}
