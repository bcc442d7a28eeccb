/*
 * Builds a custom metrics event from mutable fields and serializes it to JSON. Callers set name,
 * value and attributes, then call toJson. If name is null, no event is built and null is returned.
 * Any RuntimeException thrown while building is logged and also yields null.
 */
package app.metrics

import app.camera.ValueHolder
import aps.metrics.CustomEventInfo
import aps.metrics.CustomModel
import aps.metrics.EventDataModel
import aps.metrics.EventWrapper
import logging.AdLogger
import org.json.JSONObject

/**
 * Builder for a custom metrics event.
 */
internal class CustomMetricsBuilder {
    /**
     * Defaults to "custom" and is passed as the first argument of EventDataModel.
     */
    internal var type = "custom"
    internal var name: String? = null
    internal var value: String? = null
    internal var attributes: JSONObject? = null

    internal fun toJson(): JSONObject? {
        try {
            var payload: JSONObject? = null

            name?.let { safeName ->
                val customEvent = EventWrapper(
                    CustomModel(
                        CustomEventInfo(
                            safeName,
                            value,
                            attributes
                        )
                    )
                )

                // The wrapped custom event becomes the device-info JSON that EventDataModel
                // combines with type and name.
                val deviceInfo = ValueHolder(customEvent).buildDeviceInfoJson()

                val dataModel = EventDataModel(
                    type,
                    safeName,
                    deviceInfo
                )

                payload = dataModel.toPayload()
            }

            return payload
        } catch (ex: RuntimeException) {
            AdLogger.log(
                1,
                1, "Error builing the custom metrics object from builder", ex
            )

            return null
        }
    }
}
