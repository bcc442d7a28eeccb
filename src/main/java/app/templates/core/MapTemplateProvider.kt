/*
 * Read-only provider backed by a given map; parseTemplate returns the entry for name or throws if
 * none exists.
 */
package app.templates.core

import org.json.JSONObject
import template.JsonTemplateParser

internal class MapTemplateProvider(
    val templates: Map<String, JsonTemplateParser<*>>
) : TemplateProvider<JsonTemplateParser<*>> {

    override fun get(name: String): JsonTemplateParser<*>? {
        return templates[name]
    }

    override fun parseTemplate(name: String, json: JSONObject): JsonTemplateParser<*> {
        return TemplateResolver.resolveTemplate(this, name, json)
    }
}
