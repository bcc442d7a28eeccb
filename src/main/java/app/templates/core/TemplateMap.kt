/*
 * Mutable provider backed by an ArrayMap; CachingTemplateProvider writes fallback hits into
 * templates.
 */
package app.templates.core

import androidx.collection.ArrayMap as CompactMap
import org.json.JSONObject
import template.JsonTemplateParser

internal class TemplateMap<T : JsonTemplateParser<*>> : TemplateProvider<T> {

    /**
     * ArrayMap trades lookup speed for memory, using a binary search over hashes instead of hash
     * buckets.
     */
    val templates: MutableMap<String, T> = CompactMap<String, T>()

    override operator fun get(name: String): T? {
        return templates[name]
    }

    override fun parseTemplate(name: String, json: JSONObject): T {
        return TemplateResolver.resolveTemplate(this, name, json)
    }
}
