/*
 * Metric event of type "c" that carries one CustomEventInfo; toJson writes the name and a time,
 * and adds the value and extra attributes only when they are present.
 */
package aps.metrics

import org.json.JSONObject

internal class CustomModel(val event: CustomEventInfo) : MetricsEvent() {
  override val type: String
    get() = "c"

  override fun toJson(): JSONObject {
    val event = this.event
    return JSONObject().apply {
      put("n", event.name)
      // Reads the clock at serialization rather than using the inherited timestamp, so repeated
      // calls can give different "t" values.
      put("t", System.currentTimeMillis())
      event.value?.let { put("vl", it) }
      event.extraAttrs?.let { put("ext", it) }
    }
  }

  /**
   * Equality depends only on the wrapped event and ignores the timestamp.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomModel) return false
    if (this.event != other.event) return false
    return true
  }

  override fun hashCode(): Int {
    return this.event.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsCustomModel(event=${this.event})"
  }
}
