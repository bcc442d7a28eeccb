/*
 * Performance metric of type "p" that groups optional ad details and up to six sub-events, all
 * filled in through setters after construction. toJson writes "t" from the construction timestamp
 * and adds each field or nested sub-event only when it is non-null.
 */
package aps.metrics

import org.json.JSONObject

internal class PerfModel : MetricsEvent() {
  override val type: String
    get() = "p"

  /**
   * True when a bid or adapter event is attached. This replaces the base check, which is always
   * false for this class.
   */
  override val isCustomModel: Boolean
    get() = this.bidEvent != null || this.adapterEvent != null

  var networkName: String? = null
  var bidId: String? = null
  var videoFinished: Boolean? = null
  var adFormat: String? = null
  var creativeId: String? = null

  var bidEvent: PerfAaxBidEvent? = null
  var adapterEvent: PerfAdapterEvent? = null
  var fetchEvent: PerfAdFetchEvent? = null
  var impressionEvent: PerfImpressionFiredEvent? = null
  var clickEvent: PerfAdClickEvent? = null
  var videoCompletedEvent: PerfVideoCompletedEvent? = null

  override fun toJson(): JSONObject {
    return JSONObject().apply {
      put("t", timestamp)
      this@PerfModel.networkName?.let { put("nw", it) }
      this@PerfModel.bidId?.let { put("bi", it) }
      this@PerfModel.creativeId?.let { put("ci", it) }
      this@PerfModel.videoFinished?.let { put("vf", it) }
      this@PerfModel.adFormat?.let { put("af", it) }
      // Each nested event is written through its own toJson under a short key.
      this@PerfModel.bidEvent?.let { put("be", it.toJson()) }
      this@PerfModel.adapterEvent?.let { put("ae", it.toJson()) }
      this@PerfModel.fetchEvent?.let { put("fe", it.toJson()) }
      this@PerfModel.impressionEvent?.let { put("ie", it.toJson()) }
      this@PerfModel.clickEvent?.let { put("ce", it.toJson()) }
      this@PerfModel.videoCompletedEvent?.let { put("vce", it.toJson()) }
    }
  }

  /**
   * Only networkName decides equality and hash, so models with the same network but different
   * events compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfModel) return false
    if (this.networkName != other.networkName) return false
    return true
  }

  override fun hashCode(): Int {
    return this.networkName?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ApsMetricsPerfModel(networkName=${this.networkName})"
  }
}
