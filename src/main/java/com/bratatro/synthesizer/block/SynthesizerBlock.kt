package com.bratatro.synthesizer.block

import com.bratatro.synthesizer.block.entity.BlockEntities
import com.bratatro.synthesizer.block.entity.SynthesizerBlockEntity
import com.bratatro.synthesizer.block.enums.Tier
import net.minecraft.class_1937
import net.minecraft.class_2237
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2586
import net.minecraft.class_2591
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2741
import net.minecraft.class_2746
import net.minecraft.class_2754
import net.minecraft.class_4970
import net.minecraft.class_5558

class SynthesizerBlock(settings: class_4970.class_2251) : class_2237(settings) {
    init {
        method_9590(method_9595().method_11664().method_11657(ENABLED, true).method_11657(TIER, Tier.WOOD))
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(ENABLED, TIER)
    }

    override fun method_10123(pos: class_2338, state: class_2680): class_2586 = SynthesizerBlockEntity(pos, state)

    override fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? =
        method_31618(type, BlockEntities.SYNTHESIZER, SynthesizerBlockEntity::tick)

    companion object {
        val ENABLED: class_2746 = class_2741.field_12515
        val TIER: class_2754<Tier> = class_2754.method_11850("tier", Tier::class.java)
    }
}
