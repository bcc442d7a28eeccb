/*
 * Ad click at a given time. The time is passed to PerfEvent as startTime, so it appears as "st"
 * unless it is 0, and equality and hash use it alone.
 */
package aps.metrics

internal class PerfAdClickEvent(val timestamp: Long) : PerfEvent(startTime = timestamp) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfAdClickEvent) return false
    if (this.timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    return this.timestamp.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsPerfAdClickEvent(timestamp=${this.timestamp})"
  }
}
