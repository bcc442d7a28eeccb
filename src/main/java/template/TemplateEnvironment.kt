package template

import app.templates.core.TemplateProvider

/**
 * Окружение разбора: логгер ошибок и доступные парсеры шаблонов.
 */
interface TemplateEnvironment {
    val errorLogger: ErrorLogger
    /**
     * Parsers already known here can be looked up while parsing another template.
     */
    val templateParsers: TemplateProvider<JsonTemplateParser<*>>
}
