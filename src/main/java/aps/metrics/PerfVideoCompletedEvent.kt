/*
 * Video completion at a given time. The time becomes PerfEvent's startTime, so it is written as
 * "st" unless it is 0, and equality and hash use it alone.
 */
package aps.metrics

internal class PerfVideoCompletedEvent(val timestamp: Long) : PerfEvent(startTime = timestamp) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfVideoCompletedEvent) return false
    if (this.timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    return this.timestamp.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsPerfVideoCompletedEvent(timestamp=${this.timestamp})"
  }
}
