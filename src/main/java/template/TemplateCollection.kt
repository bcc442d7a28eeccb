/*
 * Parses a JSON object of named templates as DivTemplates and merges them into the given
 * provider's cache. Templates already in the cache seed the working map so references can resolve.
 * At the end the whole working map, old entries included, is written back to the cache.
 */
package template

import collection.ArrayBackedMap
import com.yandex.div.internal.parser.a_2
import com.yandex.div.json.ParsingException
import div.DivTemplateEnvironment
import model.DivTemplate
import org.json.JSONObject
import parsing.FieldReader
import parsing.ParsingEnvironment
import app.templates.core.CachingTemplateProvider
import app.templates.core.MapTemplateProvider
import java.util.Objects

abstract class TemplateCollection<TemplateT : JsonTemplateParser<*>>(
    val environment: ErrorLogger,
    val parsers: CachingTemplateProvider<TemplateT>,
) : TemplateEnvironment {
    override val errorLogger: ErrorLogger get() = environment

    fun parseTemplates(json: JSONObject) {
        val templates = ArrayBackedMap<String, JsonTemplateParser<*>>()
        val parsedErrors = ArrayBackedMap<String, Set<String>>() // key is template name

        try {
            // If this throws, the outer catch logs it and the cache is left unchanged.
            val errors = a_2.c(json, environment, this)

            // Добавляем существующие для резолва
            templates.putAll(parsers.cache.templates)

            // Теперь парсим шаблоны по одному.
            val dependentProvider = MapTemplateProvider(templates)
            for ((templateName, templateErrors) in errors) {
                try {
                    // From here on, a failed cast to DivTemplateEnvironment, a missing JSON object
                    // for the name or a null factory throws something other than ParsingException,
                    // so the outer catch ends the whole loop. Templates parsed before that point
                    // are still cached.
                    val templateEnvironment = ParsingEnvironment(
                        dependentProvider,
                        FieldReader(environment, templateName)
                    )
                    // Шаблоны разбираются как DivTemplate, поэтому окружение должно быть DivTemplateEnvironment.
                    val templateFactory = (this as DivTemplateEnvironment).templateFactory
                    val templateJson = json.getJSONObject(templateName)
                    Objects.requireNonNull(templateFactory)

                    templates.put(
                        templateName,
                        DivTemplate.parse(
                            templateEnvironment,
                            true,
                            templateJson
                        )
                    )
                    // Only non-empty error sets are kept, keyed by template name.
                    if (templateErrors.isNotEmpty()) {
                        parsedErrors[templateName] = templateErrors
                    }
                } catch (e: ParsingException) {
                    // A ParsingException skips just this template, and the loop continues with the
                    // next name.
                    environment.logTemplateError(e, templateName)
                }
            }
        } catch (e: Exception) {
            environment.logError(e)
        }

        val parsedTemplates = ParsedTemplates(templates, parsedErrors).templates
        for ((name, template) in parsedTemplates) {
            // The cast is unchecked because of erasure, so a mismatched type only fails later,
            // where an entry is read as TemplateT.
            @Suppress("UNCHECKED_CAST")
            parsers.cache.templates.put(name, template as TemplateT)
        }
    }

    interface TemplateFactory<T>

    // Результат разбора: шаблоны и ошибки, найденные в них.
    class ParsedTemplates<TemplateT>(
        val templates: Map<String, TemplateT>,
        val errors: Map<String, Set<String>>,
    )
}
