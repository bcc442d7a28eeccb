/*
 * Carries an ad request's id, device id and type, each defaulted when omitted.
 */
package id.co.obtedex.model.request.ads

data class RequestAds (
        val id: Int = 0,
        val deviceId: String = "",
        val type: String = ""
)
