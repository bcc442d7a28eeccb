package request

/**
 * The device sent to the promotion server as device_id.
 */
class DeviceInfo(deviceId: String) {
    val id: String = deviceId
}
