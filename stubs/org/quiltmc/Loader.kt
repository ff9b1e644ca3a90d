// Stand-in for Quilt Loader's API.
package org.quiltmc.loader.api

import java.nio.file.Path

/**
 * getConfigDir gives a fixed relative path, unlike Quilt Loader's game-directory folder.
 */
class ModMetadata(private val name: String) { fun name() = name }
class ModContainer(private val metadata: ModMetadata) { fun metadata() = metadata }
object QuiltLoader { fun getConfigDir(): Path = Path.of("config") }
