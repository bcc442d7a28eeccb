/*
 * Describes one analytics event by category, name and properties, and builds a payload from it.
 * toPayload nests the event under "Data" with a fixed source tag and the current time, and adds a
 * time-based "PartitionKey" beside it.
 */
package aps.metrics

import org.json.JSONObject

internal class EventDataModel(var eventCategory: String, var eventName: String, var eventProperties: JSONObject) {
  val eventSource: String = "aps_android_sdk"

  fun toPayload(): JSONObject {
    return JSONObject().apply {
      put(
        "Data",
        JSONObject().apply {
          put("eventSource", eventSource)
          // eventTime and PartitionKey come from two separate clock reads, so they can differ by a
          // millisecond or more.
          put("eventTime", System.currentTimeMillis())
          put("eventName", eventName)
          put("eventCategory", eventCategory)
          put("eventProperties", eventProperties)
        }
      )
      put("PartitionKey", System.currentTimeMillis())
    }
  }

  /**
   * Equality skips eventSource because it is the same constant in every instance; only the three
   * mutable fields count.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventDataModel) return false
    if (this.eventCategory != other.eventCategory) return false
    if (this.eventName != other.eventName) return false
    if (this.eventProperties != other.eventProperties) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.eventCategory.hashCode()
    result = 31 * result + this.eventName.hashCode()
    result = 31 * result + this.eventProperties.hashCode()
    return result
  }

  override fun toString(): String {
    return "ApsMetricsTahoeDataModel(" +
      "eventCategory=${this.eventCategory}, " +
      "eventName=${this.eventName}, " +
      "eventProperties=${this.eventProperties})"
  }
}
