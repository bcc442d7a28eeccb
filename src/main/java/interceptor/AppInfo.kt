package interceptor

/**
 * What the app says about itself on every main API request: platform tag, version name, build
 * number and the device's time zone id.
 */
interface AppInfo {
    val deviceType: String
    val appVersion: String
    val buildNumber: String
    val timezone: String
}
