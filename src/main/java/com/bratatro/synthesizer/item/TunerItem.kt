/*
 * Cycles the TIER property of a Blocks.SYNTHESIZER block when the item is used on it, sends the
 * new tier's stack size and the delay to the player, and plays a sound. Both the use path and the
 * tooltip clamp a negative Config.delay() to 0.
 */
package com.bratatro.synthesizer.item

import com.bratatro.synthesizer.block.Blocks
import com.bratatro.synthesizer.block.SynthesizerBlock
import com.bratatro.synthesizer.block.enums.Tier
import com.bratatro.synthesizer.config.Config
import net.minecraft.class_124
import net.minecraft.class_1269
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1838
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_3417
import net.minecraft.class_3419

class TunerItem(settings: class_1792.class_1793) : class_1792(settings) {
    override fun method_7884(context: class_1838): class_1269 {
        val world = context.method_8045()

        // When world.field_9236 is true the method returns field_5812 before reading the block, so
        // the tier change, message and sound run only when it is false.
        if (world.field_9236) {
            return class_1269.field_5812
        }

        val pos = context.method_8037()
        val state = world.method_8320(pos)

        // Any other block gets field_5814 and stays unchanged.
        if (!state.method_27852(Blocks.SYNTHESIZER)) {
            return class_1269.field_5814
        }

        val oldTier = state.method_11654(SynthesizerBlock.TIER)

        // If no later tier with a positive stack size exists, wrap around to WOOD
        val nextTier = Tier.values().firstOrNull {
            (it.ordinal > oldTier.ordinal) && (it.stackSize() > 0)
        } ?: Tier.WOOD
        world.method_8501(pos, state.method_11657(SynthesizerBlock.TIER, nextTier))

        // A negative configured delay is sent as 0, and the ?. skips the message entirely when
        // method_8036() returns null.
        context.method_8036()?.method_7353(
            class_2561.method_43469(
                "item.synthesizer.tuner.tune",
                nextTier.stackSize(),
                if (Config.delay() < 0) 0 else Config.delay()
            ),
            true
        )
        world.method_8396(null, pos, class_3417.field_26940, class_3419.field_15248, 1.0F, 1.0F)

        return class_1269.field_5812
    }

    override fun method_7851(
        itemStack: class_1799,
        world: class_1937?,
        tooltip: MutableList<class_2561>,
        context: class_1836
    ) {
        // Same clamp as in the tune message: for example, a delay of -5 is shown as 0.
        val delay = if (Config.delay() < 0) 0 else Config.delay()

        tooltip.add(
            class_2561.method_43471("item.synthesizer.tuner.tooltip_1")
                .method_27692(class_124.field_1064)
        )
        tooltip.add(
            class_2561.method_43471("item.synthesizer.tuner.tooltip_2")
                .method_27692(class_124.field_1064)
        )
        tooltip.add(
            class_2561.method_43469("item.synthesizer.tuner.tooltip_3", delay)
                .method_27692(class_124.field_1064)
        )
    }
}
