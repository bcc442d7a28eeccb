/*
 * Impression event with a required outcome, so its JSON always carries "r". Start and end times
 * default to 0 and are omitted unless they are set.
 */
package aps.metrics

internal class PerfImpressionFiredEvent(override val result: Outcome) : PerfEvent(result) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfImpressionFiredEvent) return false
    if (this.result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    return this.result.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsPerfImpressionFiredEvent(result=${this.result})"
  }
}
