/*
 * A block entity that stores one template item and, on the server, keeps dropping copies of it
 * into the empty block below. The template is set through setItemStack, saved to NBT and sent to
 * clients with the chunk and update data. The static tick counts ticks toward the configured delay
 * and then spawns a stack sized by the block's tier. It plays a sound unless the block above is in
 * the silencing tag.
 */
package com.bratatro.synthesizer.block.entity

import com.bratatro.synthesizer.block.SynthesizerBlock
import com.bratatro.synthesizer.config.Config
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2487
import net.minecraft.class_2586
import net.minecraft.class_2596
import net.minecraft.class_2602
import net.minecraft.class_2622
import net.minecraft.class_2680
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_3481

class SynthesizerBlockEntity(pos: class_2338, state: class_2680) : class_2586(BlockEntities.SYNTHESIZER, pos, state) {
    /**
     * Not written to NBT, so after a reload the wait starts again from zero.
     */
    private var ticked = 0

    /**
     * Air means no template; tick does nothing until one is set.
     */
    private var itemStack: class_1799 = class_1799(class_1802.field_8162)

    /**
     * Stores the template under ITEM_STACK_KEY before the superclass adds its own fields.
     */
    override fun method_11007(nbt: class_2487) {
        val itemStackNbt = itemStack.method_7953(class_2487())
        nbt.method_10566(ITEM_STACK_KEY, itemStackNbt)

        super.method_11007(nbt)
    }

    override fun method_11014(nbt: class_2487) {
        super.method_11014(nbt)

        itemStack = class_1799.method_7915(nbt.method_10562(ITEM_STACK_KEY))
    }

    /**
     * Initial chunk data reuses the full save format, so clients also receive the template.
     */
    override fun method_16887(): class_2487 = class_2487().apply { method_11007(this) }

    override fun method_38235(): class_2596<class_2602>? = class_2622.method_38585(this)

    /**
     * Stores a one-item copy and marks the entity dirty so the change gets saved.
     */
    fun setItemStack(newItemStack: class_1799) {
        val itemStackSingleItem = newItemStack.method_7972()
        // The count is set on a copy, so the caller's own stack keeps its count.
        itemStackSingleItem.method_7939(1)

        itemStack = itemStackSingleItem

        method_5431()
    }

    /**
     * Returns a copy, so tick can change its count without touching the stored template.
     */
    fun getItemStack(): class_1799 = itemStack.method_7972()

    companion object {
        private const val ITEM_STACK_KEY = "itemStack"

        fun tick(world: class_1937, pos: class_2338, state: class_2680, entity: SynthesizerBlockEntity) {
            val below = pos.method_10074()
            // Skipped on the client, without a template, when the block below is not air, or when
            // ENABLED is false.
            if (
                world.field_9236 ||
                entity.itemStack.method_31574(class_1802.field_8162) ||
                world.method_8320(below).method_26204() != class_2246.field_10124 ||
                !state.method_11654(SynthesizerBlock.ENABLED)
            ) {
                return
            }

            // With a delay of 20, the counter climbs from 0 to 20 across 20 skipped ticks, and
            // output comes on the 21st. So the cycle is the delay plus one tick, counted only
            // while the checks above pass.
            if (entity.ticked < Config.delay()) {
                ++entity.ticked
                return
            }
            entity.ticked = 0

            val synthesizedItemStack = entity.getItemStack()
            // The count comes from the TIER property, not the template's count of one.
            val stackSize = state.method_11654(SynthesizerBlock.TIER).stackSize()
            synthesizedItemStack.method_7939(stackSize)

            // Spawned at the center of the block below, with zero velocity.
            val itemEntity = class_1542(
                world,
                below.method_10263() + 0.5,
                below.method_10264() + 0.5,
                below.method_10260() + 0.5,
                synthesizedItemStack,
                0.0,
                0.0,
                0.0,
            )
            itemEntity.method_6988()
            // The item spawns before the carpet check, so a carpet silences the sound but never
            // stops output.
            world.method_8649(itemEntity)

            // A carpet above silences the synthesizer
            if (world.method_8320(pos.method_10084()).method_26164(class_3481.field_15479)) {
                return
            }
            // Played at the synthesizer's own position at volume 0.5 and pitch 1.0. A null player
            // excludes no one from hearing it.
            world.method_8396(
                null,
                pos,
                class_3417.field_15197,
                class_3419.field_15245,
                0.5f,
                1.0f,
            )
        }
    }
}
