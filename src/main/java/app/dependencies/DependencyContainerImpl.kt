package app.dependencies

import android.content.Context
import api.UserSession
import app.storage.CacheStore
import app.storage.DeviceInfo
import app.storage.Settings

/**
 * Only dataSource belongs to the DependencyContainer contract; the other properties are reachable
 * only through this type.
 */
class DependencyContainerImpl(
	val context: Context,
	val sessionStore: DeviceInfo,
	val cacheStore: CacheStore,
	val settings: Settings,
	override val dataSource: UserSession
) : DependencyContainer
