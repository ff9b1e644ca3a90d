// Stand-in for Quilt Loader's API: a mod's container and metadata, and the game's config folder.
package org.quiltmc.loader.api

import java.nio.file.Path

class ModMetadata(private val name: String) { fun name() = name }
class ModContainer(private val metadata: ModMetadata) { fun metadata() = metadata }
object QuiltLoader { fun getConfigDir(): Path = Path.of("config") }
