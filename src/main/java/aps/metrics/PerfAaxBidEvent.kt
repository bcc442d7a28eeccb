/*
 * Bid event for one host with a required outcome. Its JSON extends the base form with "h" and,
 * once set, "rf". Equality and hash use only result and hostname, so resultFlag and the times do
 * not affect them.
 */
package aps.metrics

import org.json.JSONObject

internal class PerfAaxBidEvent(override val result: Outcome, val hostname: String) : PerfEvent(result) {
  var resultFlag: Boolean? = null

  override fun toJson(): JSONObject {
    return super.toJson().apply {
      put("h", hostname)
      resultFlag?.let { put("rf", it) }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfAaxBidEvent) return false
    if (this.result != other.result) return false
    if (this.hostname != other.hostname) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.result.hashCode()
    result = 31 * result + this.hostname.hashCode()
    return result
  }

  override fun toString(): String {
    return "ApsMetricsPerfAaxBidEvent(result=${this.result}, hostname=${this.hostname})"
  }
}
