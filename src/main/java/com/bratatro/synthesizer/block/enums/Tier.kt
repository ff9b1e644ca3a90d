package com.bratatro.synthesizer.block.enums

import com.bratatro.synthesizer.config.Config
import net.minecraft.class_3542

enum class Tier : class_3542 {
    WOOD, STONE, IRON, GOLD, DIAMOND, NETHERITE;

    override fun method_15434() = name.lowercase()

    /**
     * The config's tiers entry for this tier's name, 0 when it has none.
     */
    fun stackSize() = Config.tiers()[method_15434()] ?: 0
}
