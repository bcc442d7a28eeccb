/*
 * Adapter event whose result starts null and is set later. PerfEvent.toJson reads this overridden
 * property, so "r" appears only once it is assigned.
 */
package aps.metrics

internal class PerfAdapterEvent : PerfEvent() {
  override var result: Outcome? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PerfAdapterEvent) return false
    if (this.result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    return this.result.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsPerfAdapterEvent(result=${this.result})"
  }
}
