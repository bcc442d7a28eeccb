/*
 * Exposes the UserSession that dependents read as their data source.
 */
package app.dependencies

import api.UserSession

interface DependencyContainer {
	val dataSource: UserSession
}
