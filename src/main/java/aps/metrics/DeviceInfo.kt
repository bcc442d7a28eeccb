/*
 * Mutable record of device attributes; all of them are optional and default to null. Equality,
 * hash and string form cover only the five constructor fields.
 */
package aps.metrics

internal class DeviceInfo(
  var platformCategory: String? = null,
  var screenSize: String? = null,
  var deviceType: String? = null,
  var connectionType: String? = null,
  var platformCategoryVersion: String? = null,
) {
  /**
   * platform and appType are body properties with fixed defaults. They can be reassigned, but
   * equals, hashCode and toString ignore them, so devices that differ only there compare equal.
   */
  var platform: String = "android"
  var appType: String = "app"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceInfo) return false
    if (this.platformCategory != other.platformCategory) return false
    if (this.screenSize != other.screenSize) return false
    if (this.deviceType != other.deviceType) return false
    if (this.connectionType != other.connectionType) return false
    if (this.platformCategoryVersion != other.platformCategoryVersion) return false
    return true
  }

  /**
   * Every hashed field is a var, so changing one after the object is placed in a hash set or used
   * as a map key leaves it filed under the old hash.
   */
  override fun hashCode(): Int {
    var result = this.platformCategory?.hashCode() ?: 0
    result = 31 * result + (this.screenSize?.hashCode() ?: 0)
    result = 31 * result + (this.deviceType?.hashCode() ?: 0)
    result = 31 * result + (this.connectionType?.hashCode() ?: 0)
    result = 31 * result + (this.platformCategoryVersion?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ApsMetricsDeviceInfo(" +
      "platformCategory=${this.platformCategory}, " +
      "screenSize=${this.screenSize}, " +
      "deviceType=${this.deviceType}, " +
      "connectionType=${this.connectionType}, " +
      "platformCategoryVersion=${this.platformCategoryVersion})"
  }
}
