/*
 * Shared JSON form for performance sub-events: "r" is true for Success, false for Failure and
 * absent if null, and a time of 0 counts as unset and is omitted.
 */
package aps.metrics

import org.json.JSONObject

internal open class PerfEvent(open val result: Outcome? = null, var startTime: Long = 0L, var endTime: Long = 0L) {
  open fun toJson(): JSONObject {
    return JSONObject().apply {
      this@PerfEvent.result?.let { put("r", it == Outcome.Success) }
      if (startTime != 0L) put("st", startTime)
      if (endTime != 0L) put("et", endTime)
    }
  }
}
