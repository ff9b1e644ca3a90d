/*
 * Holds one SLF4J logger, named by the mod id, for the mod to share.
 */
package com.bratatro.synthesizer

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Log {
    val LOGGER: Logger = LoggerFactory.getLogger(Constants.MOD_ID)
}
