/*
 * Name-based template lookup, where get may return null and parseTemplate must return a template
 * or throw.
 */
package app.templates.core

import org.json.JSONObject
import template.JsonTemplateParser

interface TemplateProvider<T : JsonTemplateParser<*>> {

    companion object {
        const val version = 0
    }

    fun parseTemplate(name: String, json: JSONObject): T
    operator fun get(name: String): T?
}
