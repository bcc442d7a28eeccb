package request

/**
 * Who asks the promotion server: the user (clientId), the placement (clientType) and the device.
 * latitude and longitude are filled in from the stored location before a single ad is fetched.
 */
class ClientInfo(
    clientId: UserIdentity? = null,
    clientType: String? = null,
    val deviceInfo: DeviceInfo? = null
) {
    val userIdentity: UserIdentity? = clientId
    val type: String? = clientType
    var latitude: String? = null
    var longitude: String? = null
}
