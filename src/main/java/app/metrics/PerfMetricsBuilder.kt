/*
 * Accumulates performance events on one PerfModel through chained setters, each of which returns
 * the builder, and then serializes the model with toJson. The fetch and adapter setters reuse an
 * event that is already stored, or create one on first use, so repeated calls overwrite fields on
 * the same event. toJson derives a short request type from the first non-null event. It returns
 * null after logging if a RuntimeException occurs.
 */
package app.metrics

import app.camera.ValueHolder
import aps.metrics.EventDataModel
import aps.metrics.EventWrapper
import aps.metrics.Outcome
import aps.metrics.PerfAaxBidEvent
import aps.metrics.PerfAdFetchEvent
import aps.metrics.PerfAdapterEvent
import aps.metrics.PerfEvent
import aps.metrics.PerfModel
import logging.AdLogger
import org.json.JSONObject

/**
 * Builder for performance metrics event.
 */
internal class PerfMetricsBuilder {
    internal val metrics = PerfModel()

    internal fun setInteraction(interaction: Outcome, time: Long): PerfMetricsBuilder {
        with(metrics) {
            // The constructor argument matters only on the first call. Later calls overwrite
            // interaction on the stored event.
            with(this.fetchEvent ?: PerfAdFetchEvent(interaction)) {
                fetchEvent = this

                this.interaction = interaction
                this.interactionTime = time
            }
        }

        return this
    }

    internal fun setAnimationDuration(duration: Long): PerfMetricsBuilder {
        with(metrics) {
            with(this.adapterEvent ?: PerfAdapterEvent()) {
                adapterEvent = this

                this.animationDuration = duration
            }
        }

        return this
    }

    internal fun setScreenName(text: String?): PerfMetricsBuilder {
        // A null text leaves the previous requestId unchanged.
        text?.let {
            metrics.requestId = it
        }

        return this
    }

    internal fun setBackground(perfAaxBidEvent: PerfEvent): PerfMetricsBuilder {
        // Only a PerfAaxBidEvent is accepted here; any other PerfEvent subtype makes this cast
        // throw ClassCastException.
        metrics.bidEvent = perfAaxBidEvent as PerfAaxBidEvent
        return this
    }

    internal fun toJson(): JSONObject? {
        try {
            val deviceInfoJson = ValueHolder(EventWrapper(metrics)).buildDeviceInfoJson()

            // Check order decides the type when several events are set. For example, with both
            // fetch and bid events set, the result is "fe"; with none set, it is empty.
            val requestType = when {
                metrics.fetchEvent != null -> "fe"
                metrics.adapterEvent != null -> "ae"
                metrics.clickEvent != null -> "ce"
                metrics.bidEvent != null -> "be"
                metrics.impressionEvent != null -> "ie"
                metrics.videoCompletedEvent != null -> "vce"
                else -> ""
            }

            val eventDataModel = EventDataModel(
                "funnel",
                requestType,
                deviceInfoJson
            )

            return eventDataModel.toPayload()
        } catch (ex: RuntimeException) {
            AdLogger.log(
                1,
                1, "Error building the perf metrics object from builder", ex
            )

            return null
        }
    }
}
