package app.remote

import api.UserSession
import app.dependencies.DependencyContainer

/**
 * The stored session, where the token and the last saved coordinates are read from.
 */
fun DependencyContainer.getUserPreferences(): UserSession = dataSource
