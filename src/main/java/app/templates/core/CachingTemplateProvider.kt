/*
 * Provider that checks its own map first and then a fallback that can be replaced.
 */
package app.templates.core

import org.json.JSONObject
import template.JsonTemplateParser

internal open class CachingTemplateProvider<T : JsonTemplateParser<*>>(
    val cache: TemplateMap<T>,
    var fallback: TemplateProvider<out T>
) : TemplateProvider<T> {

    override fun get(name: String): T? {
        // Fallback hits are stored in the cache for later lookups; misses are not stored, so each
        // repeated miss asks the fallback again.
        return cache[name] ?: fallback[name]?.also { cache.templates[name] = it }
    }

    override fun parseTemplate(name: String, json: JSONObject): T {
        return TemplateResolver.resolveTemplate(this, name, json)
    }
}
