/*
 * Tests the mod in two ways. start rewrites or deletes the config file and calls the mod's
 * initialisers directly. play writes the config, feeds commands to game.main through swapped
 * standard streams and returns its printed lines. The direct tests share one world and one
 * position: synthesizer places the block there with a diamond template, and drops ticks the world
 * and lists the items spawned. Together the tests cover registration and defaults, drop timing and
 * sizes, tuning, tooltips, rendering, right-clicks, redstone and the command loop.
 */
package com.bratatro.synthesizer

import com.bratatro.synthesizer.block.Blocks
import com.bratatro.synthesizer.block.SynthesizerBlock.Companion.ENABLED
import com.bratatro.synthesizer.block.SynthesizerBlock.Companion.TIER
import com.bratatro.synthesizer.block.entity.*
import com.bratatro.synthesizer.block.enums.Tier
import com.bratatro.synthesizer.client.SynthesizerClient
import com.bratatro.synthesizer.config.Config
import com.bratatro.synthesizer.item.Items
import net.minecraft.*
import org.quiltmc.loader.api.*
import java.io.*
import java.nio.file.Files
import kotlin.test.*

class SynthesizerTest {
    // configure deletes and rewrites this file, so each start or play sees only the config it was
    // given.
    private val configFile = QuiltLoader.getConfigDir().resolve("synthesizer.json")
    private val world = class_1937()
    private val pos = class_2338(0, 64, 0)
    private val diamond = class_1802.field_8477

    private fun configure(config: String?) {
        Files.deleteIfExists(configFile)
        // A null config leaves no file at all; the first test uses this case to see the defaults.
        config?.let { Files.createDirectories(configFile.parent); Files.writeString(configFile, it) }
    }

    // Initialises the mod as the loader does, with this config file, or none.
    private fun start(config: String? = null) {
        configure(config)
        val mod = ModContainer(ModMetadata("Synthesizer"))
        Synthesizer().onInitialize(mod)
        SynthesizerClient().onInitializeClient(mod)
    }

    // Tiers names only wood (1) and iron (8), so stackSize gives 0 for stone, gold, diamond and
    // netherite. Delay is 2.
    private fun config(allow: Boolean = false, items: String = "") = """{"allow":$allow,"items":[$items],"tiers":{"wood":1,"iron":8},"delay":2}"""

    // set builds the block entity through the world. A null template leaves that entity without
    // one.
    private fun synthesizer(template: class_1792? = diamond) = set(pos, Blocks.SYNTHESIZER)
        .let { world.method_8321(pos) as SynthesizerBlockEntity }.also { e -> template?.let { e.setItemStack(class_1799(it)) } }
    private fun set(at: class_2338, block: class_2248) = world.method_8501(at, block.method_9564())
    private fun state() = world.method_8320(pos)
    // world.entities is never cleared here, so each call lists every item spawned so far in this
    // test, not just those from these ticks.
    private fun drops(ticks: Int) = repeat(ticks) { world.tick() }.let { world.entities.map { (it as class_1542).stack.toString() } }

    @Test
    fun initialisationRegistersEverythingAndWritesTheDefaultConfig() {
        start()
        assertSame(Blocks.ECHO_BLOCK, class_7923.field_41175.method_10223(Constants.id("echo_block")))
        val items = listOf("echo_ingot", "echo_star", "echo_flower", "tuner", "synthesizer", "echo_block")
        assertTrue(items.all { class_7923.field_41178.method_10223(Constants.id(it)) != null })
        assertSame(BlockEntities.SYNTHESIZER, class_7923.field_41181.method_10223(Constants.id("synthesizer")))
        assertNotNull(class_5616.factories[BlockEntities.SYNTHESIZER])
        // Without a file, the tiers give 1, 4, 8, 16, 32 and 64, and delay is 20. A file lacking
        // delay must make start throw.
        assertEquals(listOf(1, 4, 8, 16, 32, 64, 20), Tier.values().map { it.stackSize() } + Config.delay())
        assertFails { start("""{"allow":false,"items":[],"tiers":{}}""") }
    }

    @Test
    fun synthesizerDropsTierSizedCopiesBelowEveryDelayPlusOneTicks() {
        start(config())
        synthesizer()
        // With delay 2, two ticks drop nothing and the third drops one diamond at WOOD's size of
        // 1.
        assertEquals(listOf(), drops(2))
        assertEquals(listOf("1 minecraft:diamond"), drops(1))

        // Changing only the state keeps the block, so the world keeps the block entity and passes
        // it the new state.
        world.method_8501(pos, state().method_11657(TIER, Tier.IRON))
        set(pos.method_10074(), class_2246.field_10340)
        // Six ticks pass the drop time, yet the list still holds only the first diamond, since the
        // results of drops accumulate.
        assertEquals(1, drops(6).size, "nothing drops into a solid block")
        set(pos.method_10074(), class_2246.field_10124)
        set(pos.method_10084(), class_2246.field_10466)
        // Once air is back below, the next drop has IRON's size of 8. The carpet only stops the
        // sound.
        assertEquals("8 minecraft:diamond", drops(3).last())
        assertEquals(1, world.sounds.size, "a carpet above silences it")
    }

    @Test
    fun tunerStepsTheTierSkippingEmptyTiersAndWraps() {
        start(config())
        synthesizer()
        val player = class_1657(class_1799(Items.TUNER))
        val tune = { Items.TUNER.method_7884(class_1838(world, player, pos)) }
        assertEquals(class_1269.field_5812, tune())
        // From WOOD, stone has 0 items in this config and is skipped, so the tier lands on IRON.
        assertEquals(Tier.IRON, state().method_11654(TIER))
        assertEquals("Tuned: 8 items every 2 ticks", player.messages.last().getString())
        tune()
        // From IRON, gold, diamond and netherite are all 0, so the step wraps round to WOOD.
        assertEquals(Tier.WOOD, state().method_11654(TIER))
        set(pos, class_2246.field_10340)
        // With stone at pos, the tuner returns FAIL rather than PASS.
        assertEquals(class_1269.field_5814, tune())
    }

    @Test
    fun tooltipsAndGlint() {
        assertEquals(
            listOf("Blooms where echoes linger [dark_purple]", "It remembers every sound [gray, italic]", "glint false",
                "Hums with stored echoes [dark_purple]", "glint false", "A star of pure echo [dark_purple]", "glint true"),
            play("tooltip synthesizer:echo_flower", "tooltip synthesizer:echo_block", "tooltip synthesizer:echo_star"),
        )
        // play writes the config first, so the tuner's tooltip reports its delay of 2.
        assertEquals("Synthesizes every 2 ticks [dark_purple]", play("tooltip synthesizer:tuner", config = config())[2])
    }

    @Test
    fun templateSurvivesTheUpdatePacketAndRendersAboveTheBlock() {
        val place = "setblock 0 64 0 synthesizer:synthesizer"
        // render reads the template only through the update packet. Stone above hides the item.
        // Air followed by a fresh synthesizer leaves a new entity with no template. Placement and
        // use lines are filtered out.
        assertEquals(
            listOf("draw 1 minecraft:diamond at 0.500 1.258 0.500 rotation 2.0 light 15728880", "nothing drawn", "nothing drawn"),
            play(place, "use 0 64 0 minecraft:diamond", "render 0 64 0 0.5", "setblock 0 65 0 minecraft:stone", "render 0 64 0",
                "setblock 0 65 0 minecraft:air", "setblock 0 64 0 minecraft:air", place, "render 0 64 0").filter { !it.startsWith("placed") && !it.startsWith("SUCCESS") },
        )
    }

    @Test
    fun rightClickSetsAnAllowedTemplateAndOtherStacksPass() {
        start(config())
        val entity = synthesizer(null)
        // Calls the block's use directly, so the held item's own use never follows a PASS here.
        val use = { stack: class_1799 -> Blocks.SYNTHESIZER.method_9534(state(), world, pos, class_1657(stack), class_1268.field_5808, class_3965(pos)) }
        val hand = class_1799(diamond, 64)
        assertEquals(class_1269.field_5812, use(hand))
        assertEquals("1 minecraft:diamond", "${entity.getItemStack()}")
        // Setting the template leaves the player's stack at 64.
        assertEquals(64, hand.method_7947())
        val pass = class_1269.field_5811
        assertEquals(listOf(pass, pass), listOf(use(class_1799(Items.TUNER)), use(class_1799(class_1802.field_8162))))
        // An allow-list without diamond and a deny-list naming diamond both refuse it.
        start(config(allow = true, items = "\"minecraft:stone\""))
        assertEquals(pass, use(class_1799(diamond)))
        start(config(items = "\"minecraft:diamond\""))
        assertEquals(pass, use(class_1799(diamond)))
    }

    @Test
    fun redstoneDisablesTheSynthesizerUntilItIsRemoved() {
        start(config())
        synthesizer()
        set(class_2338(1, 64, 0), class_2246.field_10002)
        assertFalse(state().method_11654(ENABLED))
        // Three ticks, enough for one drop when enabled, spawn nothing while the block is
        // disabled.
        assertEquals(listOf(), drops(3))
        set(class_2338(1, 64, 0), class_2246.field_10124)
        assertTrue(state().method_11654(ENABLED))
        assertEquals(1, drops(3).size)
    }

    @Test
    fun theGameLoadsTheModAndRunsTypedCommands() {
        // There is no config file here, so the default 20-tick delay gives one drop by tick 21. It
        // spawns half a block below pos at the block's centre, with its pickup sound.
        assertEquals(
            listOf("placed synthesizer:synthesizer", "SUCCESS, hand 64 minecraft:diamond", "spawned 1 minecraft:diamond at 0.5 63.5 0.5",
                "sound minecraft:entity.item.pickup block", "unknown command fly"),
            play("setblock 0 64 0 synthesizer:synthesizer", "use 0 64 0 minecraft:diamond", "tick 21", "fly"),
        )
    }

    // Runs the stand-in game, which initialises the mod itself, on these commands.
    private fun play(vararg commands: String, config: String? = null): List<String> {
        configure(config)
        val out = ByteArrayOutputStream()
        val (stdin, stdout) = System.`in` to System.out
        System.setIn(commands.joinToString("\n").byteInputStream())
        System.setOut(PrintStream(out))
        // The real streams are restored in finally, even when main throws.
        try { game.main() } finally { System.setIn(stdin); System.setOut(stdout) }
        // Every printed line ends in a newline, so the last split element is empty and is dropped.
        return out.toString().lines().dropLast(1)
    }
}
