// Stand-in for QSL's entrypoint: the loader calls onInitialize on each init entrypoint.
package org.quiltmc.qsl.base.api.entrypoint

import org.quiltmc.loader.api.ModContainer

interface ModInitializer { fun onInitialize(mod: ModContainer) }
