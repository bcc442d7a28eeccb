/*
 * Holds an optional SDK version string; equality and hash depend only on it, and a null version
 * hashes to 0.
 */
package aps.metrics

internal class SdkInfo(var version: String? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SdkInfo) return false
    if (this.version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    return this.version?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ApsMetricsSdkInfo(version=${this.version})"
  }
}
