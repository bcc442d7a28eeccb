/*
 * Carries an IP and MAC address pair. Each value defaults to an empty string rather than null.
 */
package id.co.obtedex.model.request

data class ReauthRadiusRequest(
    var ipAddress: String = "",
    var macAddress: String = ""
)
