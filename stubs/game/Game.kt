// Stand-in game: loads the mod through quilt.mod.json as Quilt would, then runs typed commands on one world.
package game

import com.bratatro.synthesizer.block.entity.SynthesizerBlockEntity
import kotlinx.serialization.json.*
import net.minecraft.*
import org.quiltmc.loader.api.*
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer
import kotlin.math.atan2

fun main() {
    val loader = Json.parseToJsonElement(object {}.javaClass.getResource("/quilt.mod.json")!!.readText()).jsonObject.getValue("quilt_loader").jsonObject
    val mod = ModContainer(ModMetadata(loader["metadata"]!!.jsonObject["name"]!!.jsonPrimitive.content))
    // Each entrypoint is read as one class-name string and built by its no-argument constructor.
    // Quilt also accepts a list of entrypoints under a key.
    fun entrypoint(key: String) = Class.forName(loader.getValue("entrypoints").jsonObject[key]!!.jsonPrimitive.content).getDeclaredConstructor().newInstance()
    (entrypoint("init") as ModInitializer).onInitialize(mod)
    (entrypoint("client_init") as ClientModInitializer).onInitializeClient(mod)
    class_2246.field_10124; class_1802.field_8162 // vanilla blocks and items register on first use
    val world = class_1937()
    generateSequence(::readLine).forEach {
        println(try { command(world, it.trim().split(Regex("\\s+"))) } catch (e: Exception) { "error: ${e.message}" })
    }
}

private fun command(world: class_1937, args: List<String>): String {
    val pos by lazy { class_2338(args[1].toInt(), args[2].toInt(), args[3].toInt()) }
    fun <T> find(registry: class_2378<T>, id: String) = registry.method_10223(class_2960(id)) ?: error("unknown id $id")
    val hand = class_1268.field_5808
    return when (args[0]) {
        "setblock" -> world.method_8501(pos, find(class_7923.field_41175, args[4]).method_9564()).let { "placed ${args[4]}" }
        "use" -> {
            val player = class_1657(class_1799(find(class_7923.field_41178, args[4]), 64))
            val state = world.method_8320(pos)
            var result = state.block.method_9534(state, world, pos, player, hand, class_3965(pos))
            if (result == class_1269.field_5811) result = player.method_5998(hand).method_7909().method_7884(class_1838(world, player, pos))
            (listOf("$result, hand ${player.method_5998(hand)}") + player.messages.map { "message: ${it.getString()}" } + events(world)).joinToString("\n")
        }
        "tick" -> repeat(args.getOrNull(1)?.toInt() ?: 1) { world.tick() }.let { events(world).joinToString("\n").ifEmpty { "nothing happened" } }
        "look" -> {
            val state = world.method_8320(pos)
            val template = (world.method_8321(pos) as? SynthesizerBlockEntity)?.let { "template ${it.getItemStack()}" }
            (listOf("${class_7923.field_41175.method_10221(state.block)}") + state.values.map { (p, v) -> "${p.name}=${(v as? class_3542)?.method_15434() ?: v}" } + listOfNotNull(template)).joinToString(" ")
        }
        "tooltip" -> {
            val stack = class_1799(find(class_7923.field_41178, args[1]))
            val lines = mutableListOf<class_2561>().also { stack.method_7909().method_7851(stack, world, it, object : class_1836 {}) }
            (lines.map { "${it.getString()} ${(it as class_5250).formats}" } + "glint ${stack.method_7909().method_7886(stack)}").joinToString("\n")
        }
        "render" -> {
            val entity = world.method_8321(pos) ?: error("no block entity")
            // Each render makes a fresh client-side entity and loads it from the server entity's
            // update packet, so nothing carries over between render commands. In the game, by
            // contrast, the client world keeps its block entities.
            val client = entity.method_11017().method_11032(pos, world.method_8320(pos))!!
            client.method_31662(world)
            client.method_11014((entity.method_38235() as class_2622).method_11290())
            @Suppress("UNCHECKED_CAST")
            val renderer = (class_5616.factories.getValue(entity.method_11017()) as class_5614<class_2586>).create(class_5614.class_5615())
            val draws = class_310.method_1551().method_1480().draws.apply { clear() }
            renderer.method_3569(client, args.getOrNull(4)?.toFloat() ?: 0f, class_4587(), object : class_4597 {}, class_761.method_23794(world, pos), 0)
            draws.joinToString("\n") {
                val m = it.matrix
                "draw ${it.stack} at %.3f %.3f %.3f rotation %.1f light %d".format(m.m30(), m.m31(), m.m32(), Math.toDegrees(atan2(m.m20(), m.m00()).toDouble()), it.light)
            }.ifEmpty { "nothing drawn" }
        }
        else -> "unknown command ${args[0]}"
    }
}

// What the world recorded since the last command: item entities spawned and sounds played.
private fun events(world: class_1937) =
    (world.entities.map { "spawned ${(it as class_1542).stack} at ${it.x} ${it.y} ${it.z}" } + world.sounds.map { "sound $it" })
        .also { world.entities.clear(); world.sounds.clear() }
