package com.bratatro.synthesizer

import com.bratatro.synthesizer.block.Blocks
import com.bratatro.synthesizer.block.SynthesizerBlock
import com.bratatro.synthesizer.block.entity.BlockEntities
import com.bratatro.synthesizer.block.entity.SynthesizerBlockEntity
import com.bratatro.synthesizer.block.enums.Tier
import com.bratatro.synthesizer.client.SynthesizerClient
import com.bratatro.synthesizer.config.Config
import com.bratatro.synthesizer.item.Items
import net.minecraft.*
import org.joml.Vector3f
import org.quiltmc.loader.api.ModContainer
import org.quiltmc.loader.api.ModMetadata
import org.quiltmc.loader.api.QuiltLoader
import java.nio.file.Files
import kotlin.test.*

class SynthesizerTest {
    private val configFile = QuiltLoader.getConfigDir().resolve("synthesizer.json")
    private val world = class_1937()
    private val pos = class_2338(0, 64, 0)
    private val diamond = class_1799(class_1802.field_8477)

    // Initialises the mod as the loader does, with the given config file, or none.
    private fun start(config: String? = null) {
        Files.deleteIfExists(configFile)
        config?.let { Files.createDirectories(configFile.parent); Files.writeString(configFile, it) }
        val mod = ModContainer(ModMetadata("Synthesizer"))
        Synthesizer().onInitialize(mod)
        SynthesizerClient().onInitializeClient(mod)
    }

    private fun config(tiers: String = "\"wood\":1,\"iron\":8") = """{"allow":false,"items":[],"tiers":{$tiers},"delay":2}"""

    private fun synthesizer(template: class_1799? = diamond): SynthesizerBlockEntity {
        world.method_8501(pos, Blocks.SYNTHESIZER.method_9564())
        return (world.method_8321(pos) as SynthesizerBlockEntity).also { e -> template?.let { e.setItemStack(it.method_7972()) } }
    }

    private fun ticks(n: Int) = repeat(n) { world.tick() }

    private fun tooltip(item: class_1792) = mutableListOf<class_2561>().also { item.method_7851(class_1799(item), world, it, object : class_1836 {}) }
        .map { "${it.getString()} ${(it as class_5250).formats}" }

    @Test
    fun initialisationRegistersEverythingAndWritesTheDefaultConfig() {
        start()
        assertSame(Blocks.SYNTHESIZER, class_7923.field_41175.method_10223(Constants.id("synthesizer")))
        assertSame(Blocks.ECHO_BLOCK, class_7923.field_41175.method_10223(Constants.id("echo_block")))
        for (id in listOf("echo_ingot", "echo_star", "echo_flower", "tuner", "synthesizer", "echo_block")) {
            assertNotNull(class_7923.field_41178.method_10223(Constants.id(id)), id)
        }
        assertSame(BlockEntities.SYNTHESIZER, class_7923.field_41181.method_10223(Constants.id("synthesizer")))
        assertNotNull(class_5616.factories[BlockEntities.SYNTHESIZER])
        assertTrue(Files.exists(configFile))
        assertEquals(20, Config.delay())
        assertEquals(listOf(1, 4, 8, 16, 32, 64), Tier.values().map { it.stackSize() })
    }

    @Test
    fun aConfigMissingAKeyFails() {
        assertFails { start("""{"allow":false,"items":[],"tiers":{}}""") }
    }

    @Test
    fun synthesizerDropsTierSizedCopiesBelowEveryDelayPlusOneTicks() {
        start(config())
        synthesizer()
        ticks(2)
        assertTrue(world.entities.isEmpty())
        ticks(1)
        val drop = world.entities.single() as class_1542
        assertEquals("1 minecraft:diamond", "${drop.stack}")
        assertEquals(listOf(0.5, 63.5, 0.5), listOf(drop.x, drop.y, drop.z))
        assertEquals(listOf("minecraft:entity.item.pickup block"), world.sounds)

        world.method_8501(pos, world.method_8320(pos).method_11657(SynthesizerBlock.TIER, Tier.IRON))
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564())
        ticks(6)
        assertEquals(1, world.entities.size, "nothing drops into a solid block")

        world.method_8501(pos.method_10074(), class_2246.field_10124.method_9564())
        world.method_8501(pos.method_10084(), class_2246.field_10466.method_9564())
        ticks(3)
        assertEquals(8, (world.entities.last() as class_1542).stack.method_7947())
        assertEquals(1, world.sounds.size, "a carpet above silences it")
    }

    @Test
    fun tunerStepsTheTierSkippingEmptyTiersAndWraps() {
        start(config())
        synthesizer()
        val player = class_1657(class_1799(Items.TUNER))
        val tune = { Items.TUNER.method_7884(class_1838(world, player, pos)) }
        assertEquals(class_1269.field_5812, tune())
        assertEquals(Tier.IRON, world.method_8320(pos).method_11654(SynthesizerBlock.TIER))
        assertEquals("Tuned: 8 items every 2 ticks", player.messages.last().getString())
        tune()
        assertEquals(Tier.WOOD, world.method_8320(pos).method_11654(SynthesizerBlock.TIER))
        assertTrue(world.method_8320(pos).method_11654(SynthesizerBlock.ENABLED))

        world.method_8501(pos, class_2246.field_10340.method_9564())
        assertEquals(class_1269.field_5814, tune())
    }

    @Test
    fun tooltipsAndGlint() {
        start(config())
        assertEquals(listOf("Blooms where echoes linger [dark_purple]", "It remembers every sound [gray, italic]"), tooltip(Items.ECHO_FLOWER))
        assertEquals("Synthesizes every 2 ticks [dark_purple]", tooltip(Items.TUNER)[2])
        assertEquals(listOf("Hums with stored echoes [dark_purple]"), tooltip(Items.ECHO_BLOCK))
        assertEquals(listOf("Resonates with stored echoes [dark_purple]"), tooltip(Items.ECHO_INGOT))
        assertTrue(Items.ECHO_STAR.method_7886(class_1799(Items.ECHO_STAR, 0)))
        assertFalse(Items.ECHO_INGOT.method_7886(class_1799(Items.ECHO_INGOT)))
    }

    @Test
    fun templateSurvivesTheUpdatePacket() {
        start()
        val packet = synthesizer(class_1799(class_1802.field_8477, 5)).method_38235() as class_2622
        val client = BlockEntities.SYNTHESIZER.method_11032(pos, world.method_8320(pos))!!
        client.method_11014(packet.method_11290())
        assertEquals("1 minecraft:diamond", "${client.getItemStack()}")
    }

    @Test
    fun rendererDrawsTheTemplateAboveTheBlock() {
        start()
        @Suppress("UNCHECKED_CAST")
        val renderer = (class_5616.factories.getValue(BlockEntities.SYNTHESIZER) as class_5614<SynthesizerBlockEntity>).create(class_5614.class_5615())
        val draws = class_310.method_1551().method_1480().draws
        val render = { entity: SynthesizerBlockEntity -> draws.clear(); renderer.method_3569(entity, 0.5f, class_4587(), object : class_4597 {}, 0, 0) }

        render(synthesizer())
        val draw = draws.single()
        val at = draw.matrix.getTranslation(Vector3f())
        assertEquals("1 minecraft:diamond", "${draw.stack}")
        assertEquals(0.5f, at.x)
        assertTrue(at.y in 1.125f..1.375f)
        assertEquals(0xF000F0, draw.light)

        world.method_8501(pos.method_10084(), class_2246.field_10340.method_9564())
        render(world.method_8321(pos) as SynthesizerBlockEntity)
        assertTrue(draws.isEmpty(), "a solid block above hides it")
        world.method_8501(pos.method_10084(), class_2246.field_10124.method_9564())
        world.method_8501(pos, class_2246.field_10124.method_9564())
        render(synthesizer(null))
        assertTrue(draws.isEmpty(), "no template, nothing drawn")
    }
}
