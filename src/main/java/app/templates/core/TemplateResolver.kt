/*
 * Shared parseTemplate logic for every provider here: look the name up, or fail.
 */
package app.templates.core

import app.util3.JsonSource
import app.util3.jsonObjectToString
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import org.json.JSONObject
import template.JsonTemplateParser

internal object TemplateResolver {

    fun <T : JsonTemplateParser<*>> resolveTemplate(
        provider: TemplateProvider<T>,
        name: String,
        json: JSONObject
    ): T {
        // The json is used only to describe the failure in the exception; it is never parsed into
        // a template.
        return provider[name] ?: throw ParsingException(
            ParsingExceptionReason.MISSING_TEMPLATE,
            "Template '$name' is missing!",
            null,
            JsonSource(json),
            jsonObjectToString(json)
        )
    }
}
