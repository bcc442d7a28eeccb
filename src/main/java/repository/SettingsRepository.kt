package repository

/**
 * The user repository as the settings screens receive it.
 */
interface SettingsRepository
