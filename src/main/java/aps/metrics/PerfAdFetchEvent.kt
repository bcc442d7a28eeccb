/*
 * Ad fetch event whose result may be reassigned after construction; PerfEvent.toJson reads this
 * var override. A null result yields no "r" key and hashes to 0.
 */
package aps.metrics

import org.json.JSONObject

internal class PerfAdFetchEvent(override var result: Outcome? = null) : PerfEvent(result) {
  override fun toJson(): JSONObject {
    return super.toJson()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfAdFetchEvent) return false
    if (this.result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    return this.result.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsPerfAdFetchEvent(result=${this.result})"
  }
}
