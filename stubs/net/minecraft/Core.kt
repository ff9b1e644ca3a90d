// Stand-in for Minecraft 1.19.3 (intermediary names): ids, positions, registries, NBT, texts, sounds, tags.
package net.minecraft

import kotlinx.serialization.json.Json

data class class_2960(val namespace: String, val path: String) { // Identifier
    /**
     * No characters are checked, unlike Minecraft's Identifier, which throws on invalid ones. A
     * missing colon gives the minecraft namespace, as it does in Minecraft.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))
    override fun toString() = "$namespace:$path"
}

data class class_2338(val x: Int, val y: Int, val z: Int) { // BlockPos
    fun method_10074() = class_2338(x, y - 1, z)
    fun method_10084() = class_2338(x, y + 1, z)
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
    fun neighbours() = listOf(method_10074(), method_10084(), class_2338(x - 1, y, z), class_2338(x + 1, y, z), class_2338(x, y, z - 1), class_2338(x, y, z + 1))
}

class class_2378<T> { // Registry: what is registered, by id
    val entries = LinkedHashMap<class_2960, T>()
    fun method_10221(value: T) = entries.entries.firstOrNull { it.value == value }?.key
    fun method_10223(id: class_2960) = entries[id]
    companion object { fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, value: T): T = value.also { registry.entries[id] = it } }
}

object class_7923 { // Registries
    val field_41175 = class_2378<class_2248>()
    val field_41178 = class_2378<class_1792>()
    val field_41181 = class_2378<class_2591<*>>()
}

interface class_2520 // NbtElement
class class_2487 : class_2520 { // NbtCompound
    val entries = HashMap<String, Any>()
    fun method_10566(key: String, element: class_2520) { entries[key] = element }
    fun method_10562(key: String) = entries[key] as? class_2487 ?: class_2487()
}

enum class class_124(private val id: String) { field_1064("dark_purple"), field_1080("gray"), field_1056("italic"); override fun toString() = id } // Formatting

interface class_2561 { // Text
    fun getString(): String
    companion object {
        fun method_43471(key: String) = class_5250(key, emptyArray())
        fun method_43469(key: String, vararg args: Any) = class_5250(key, args)
    }
}

class class_5250(val key: String, private val args: Array<out Any>) : class_2561 { // MutableText
    val formats = mutableListOf<class_124>()
    fun method_27692(format: class_124) = apply { formats += format }
    fun method_27695(vararg format: class_124) = apply { formats += format }
    override fun getString() = Language.get(key)?.format(*args) ?: key
}

// en_us, from assets/<namespace>/lang/en_us.json; a key's namespace is its second part (item.synthesizer.x).
private object Language {
    fun get(key: String) = javaClass.getResource("/assets/${key.split('.').getOrElse(1) { "" }}/lang/en_us.json")
        ?.readText()?.let { Json.decodeFromString<Map<String, String>>(it)[key] }
}

class class_3414(val id: class_2960) // SoundEvent
object class_3417 { // SoundEvents
    val field_15197 = class_3414(class_2960("entity.item.pickup"))
    val field_26940 = class_3414(class_2960("block.amethyst_block.place"))
}
enum class class_3419(private val id: String) { field_15245("block"), field_15248("player"); override fun toString() = id } // SoundCategory

enum class class_1269(private val id: String) { field_5812("SUCCESS"), field_5811("PASS"), field_5814("FAIL"); override fun toString() = id } // ActionResult
enum class class_1268 { field_5808 } // Hand

class class_6862<T>(vararg members: T) { val members = members.toSet() } // TagKey, holding its members: there is no tag data
object class_3481 { val field_15479 = class_6862(class_2246.field_10466) } // BlockTags: wool carpets

/**
 * Computes an exact sine, whereas Minecraft's MathHelper.sin reads a precomputed table, so results
 * can differ slightly.
 */
object class_3532 { fun method_15374(value: Float) = kotlin.math.sin(value) } // MathHelper
