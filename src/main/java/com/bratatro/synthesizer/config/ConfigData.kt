/*
 * Loads the mod's JSON config once and exposes its values through read-only accessors. When no
 * file exists, init first writes the defaults to disk. It then decodes the file into data in every
 * case, so edits on disk take priority over the defaults. Every accessor reads data, so init must
 * run first.
 */
package com.bratatro.synthesizer.config

import com.bratatro.synthesizer.Constants
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.quiltmc.loader.api.QuiltLoader
import java.nio.file.Files

@Serializable
private data class ConfigData(val allow: Boolean, val items: List<String>, val tiers: Map<String, Int>, val delay: Int)

object Config {
    private val json = Json { prettyPrint = true }
    private val defaults = ConfigData(
        false,
        listOf(),
        mapOf("wood" to 1, "stone" to 4, "iron" to 8, "gold" to 16, "diamond" to 32, "netherite" to 64),
        20,
    )
    /**
     * Reading any accessor before init throws, because this lateinit property has no value until
     * then.
     */
    private lateinit var data: ConfigData

    /**
     * Reads synthesizer.json in the config folder, writing the defaults there first when it is absent.
     */
    fun init() {
        val file = QuiltLoader.getConfigDir().resolve("${Constants.MOD_ID}.json")
        if (Files.notExists(file)) {
            // Creates the config folder if needed so the write cannot fail on a missing parent; it
            // does nothing when the folder exists.
            Files.createDirectories(file.parent)
            Files.writeString(file, json.encodeToString(defaults))
        }
        // Decoding throws on malformed JSON, unknown keys or a missing field. This Json instance
        // keeps strict decoding, and ConfigData declares no default values.
        data = json.decodeFromString(Files.readString(file))
    }

    fun allow() = data.allow

    fun items() = data.items

    fun tiers() = data.tiers

    fun delay() = data.delay
}
