/*
 * Wraps one MetricsEvent, and equality, hash and string form all delegate to that event, so two
 * wrappers are equal exactly when their events are equal.
 */
package aps.metrics

internal class EventWrapper(val metricsEvent: MetricsEvent) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventWrapper) return false
    if (this.metricsEvent != other.metricsEvent) return false
    return true
  }

  override fun hashCode(): Int {
    return this.metricsEvent.hashCode()
  }

  override fun toString(): String {
    return "ApsMetricsEvent(metricsEvent=${this.metricsEvent})"
  }
}
