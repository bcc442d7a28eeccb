/*
 * Keeps shared objects in one place: the context, three stores from the dao package, and the
 * UserSession exposed as dataSource.
 */
package app.dependencies

import android.content.Context
import api.UserSession
import dao.TertiaryDao as CacheStore
import dao.SecondaryDao as DeviceInfo
import dao.PrimaryDao as Settings

class DependencyContainerImpl(
	val context: Context,
	val sessionStore: DeviceInfo,
	val cacheStore: CacheStore,
	val settings: Settings,
	override val dataSource: UserSession
) : DependencyContainer
