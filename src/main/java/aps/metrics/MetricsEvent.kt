/*
 * Base for metric events: a type code, a JSON form and a timestamp fixed at construction.
 */
package aps.metrics

import org.json.JSONObject

internal abstract class MetricsEvent(val timestamp: Long = System.currentTimeMillis()) {
  abstract val type: String
  open val isCustomModel: Boolean
    get() = this is CustomModel

  abstract fun toJson(): JSONObject
}
