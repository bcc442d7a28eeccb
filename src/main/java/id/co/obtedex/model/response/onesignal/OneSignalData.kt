/*
 * Pairs a player id with a device type, both mutable and non-null.
 */
package id.co.obtedex.model.response.onesignal

data class OneSignalData(
    var playerId: String, var deviceType: String
)
