package template

import org.json.JSONObject

/**
 * Разбирает шаблон из JSON в заданном окружении [TemplateEnvironment].
 */
fun interface JsonTemplateParser<TemplateT : JsonEntity> {
    /**
     * Builds one template from its JSON, using env for error logging and other parsers.
     */
    fun parse(env: TemplateEnvironment, json: JSONObject): TemplateT
}
