package app.session

import config.SessionConfig
import scope.Scope

/**
 * A Scope that also exposes its SessionConfig.
 */
interface Session : Scope {

    /**
     * Returns the configuration of this session.
     */
    fun getConfig(): SessionConfig
}
