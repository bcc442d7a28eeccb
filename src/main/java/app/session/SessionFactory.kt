package app.session

import config.SessionConfig

/**
 * Single abstract method, so a lambda can stand in as a factory.
 */
fun interface SessionFactory {
    /**
     * Creates a new [Session] for the given configuration.
     *
     * @param config the session configuration
     * @return the created [Session]
     */
    fun create(config: SessionConfig): Session
}
