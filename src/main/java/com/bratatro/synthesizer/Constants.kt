/*
 * Holds the mod id and builds identifiers in the mod's namespace.
 */
package com.bratatro.synthesizer

import net.minecraft.class_2960

object Constants {
    const val MOD_ID = "synthesizer"

    fun id(path: String) = class_2960(MOD_ID, path)
}
