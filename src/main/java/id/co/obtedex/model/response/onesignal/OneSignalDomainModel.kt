/*
 * Wraps exactly one OneSignalData in a mutable field that cannot be null.
 */
package id.co.obtedex.model.response.onesignal

data class OneSignalDomainModel(
    var oneSignalData: OneSignalData
)
