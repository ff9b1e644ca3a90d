/*
 * Defines the synthesizer, a block with an entity whose state carries an enabled flag and a tier.
 * Placing it creates a SynthesizerBlockEntity, and the game gets SynthesizerBlockEntity::tick as
 * the ticker only for the synthesizer entity type. A right-click with an item that Config allows
 * stores that item as the entity's template on the server. Neighbour updates turn enabled off
 * while the block is powered and back on when it is not.
 */
package com.bratatro.synthesizer.block

import com.bratatro.synthesizer.block.entity.BlockEntities
import com.bratatro.synthesizer.block.entity.SynthesizerBlockEntity
import com.bratatro.synthesizer.block.enums.Tier
import com.bratatro.synthesizer.config.Config
import com.bratatro.synthesizer.item.Items
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1657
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
import net.minecraft.class_3965
import net.minecraft.class_4970
import net.minecraft.class_5558
import net.minecraft.class_7923

class SynthesizerBlock(settings: class_4970.class_2251) : class_2237(settings) {
    init {
        // New synthesizers start enabled at the WOOD tier. method_9515 must have added both
        // properties for these with calls to apply.
        method_9590(method_9595().method_11664().method_11657(ENABLED, true).method_11657(TIER, Tier.WOOD))
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(ENABLED, TIER)
    }

    override fun method_10123(pos: class_2338, state: class_2680): class_2586 = SynthesizerBlockEntity(pos, state)

    override fun <T : class_2586> method_31645(world: class_1937, state: class_2680, type: class_2591<T>): class_5558<T>? =
        method_31618(type, BlockEntities.SYNTHESIZER, SynthesizerBlockEntity::tick)

    /**
     * An allowed stack becomes the template; anything else passes, so the item in hand gets the click.
     */
    override fun method_9534(state: class_2680, world: class_1937, pos: class_2338, player: class_1657, hand: class_1268, hit: class_3965): class_1269 {
        val itemStack = player.method_5998(hand)
        // items is an allow-list when allow is true and a deny-list when it is false.
        val allowed = Config.items().contains(class_7923.field_41178.method_10221(itemStack.method_7909()).toString()) == Config.allow()
        if (itemStack.method_7960() || itemStack.method_31574(Items.TUNER) || !allowed) {
            // PASS lets the held item's own use run next, which is how the tuner is applied to
            // this block.
            return class_1269.field_5811
        }

        // The client still returns SUCCESS without storing anything, so both sides report the
        // click as used.
        if (!world.field_9236) {
            (world.method_8321(pos) as? SynthesizerBlockEntity)?.setItemStack(itemStack)
        }
        return class_1269.field_5812
    }

    /**
     * Like the hopper, enabled unless the block receives redstone power.
     */
    override fun method_9612(state: class_2680, world: class_1937, pos: class_2338, sourceBlock: class_2248, sourcePos: class_2338, notify: Boolean) {
        // Runs on every neighbour update. The state is written only when the power reading
        // disagrees with ENABLED.
        val enabled = !world.method_8479(pos)
        if (enabled != state.method_11654(ENABLED)) {
            // Flag 4, the one the hopper uses, lacks bit 1, so this change does not update the
            // neighbours again.
            world.method_8652(pos, state.method_11657(ENABLED, enabled), 4)
        }
    }

    companion object {
        val ENABLED: class_2746 = class_2741.field_12515
        /**
         * Its values are all the Tier constants, in declaration order.
         */
        val TIER: class_2754<Tier> = class_2754.method_11850("tier", Tier::class.java)
    }
}
