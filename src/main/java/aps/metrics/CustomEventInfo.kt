/*
 * Value holder for one custom event: a required name, an optional value and optional extra JSON
 * attributes. Equality checks all three, and hashCode combines them with the 31-multiplier scheme,
 * counting null parts as 0, so equal objects hash alike.
 */
package aps.metrics

import org.json.JSONObject

internal class CustomEventInfo(val name: String, val value: String?, val extraAttrs: JSONObject?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomEventInfo) return false
    if (this.name != other.name) return false
    if (this.value != other.value) return false
    if (this.extraAttrs != other.extraAttrs) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.name.hashCode()
    result = 31 * result + (this.value?.hashCode() ?: 0)
    result = 31 * result + (this.extraAttrs?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ApsMetricsCustomEventInfo(" +
      "name=${this.name}, " +
      "value=${this.value}, " +
      "extraAttrs=${this.extraAttrs})"
  }
}
