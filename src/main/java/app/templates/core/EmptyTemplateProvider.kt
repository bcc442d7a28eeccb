/*
 * Provider with no templates: get always returns null, so parseTemplate always throws the
 * missing-template ParsingException.
 */
package app.templates.core

import org.json.JSONObject
import template.JsonTemplateParser

internal class EmptyTemplateProvider : TemplateProvider<JsonTemplateParser<*>> {

    override fun get(name: String): JsonTemplateParser<*>? {
        return null
    }

    override fun parseTemplate(name: String, json: JSONObject): JsonTemplateParser<*> {
        return TemplateResolver.resolveTemplate(this, name, json)
    }
}
