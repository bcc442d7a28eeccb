/*
 * Wraps a TemplateEnvironment so that errors go to an ExceptionForwarder created with this
 * wrapper, while template parsers are passed through from the wrapped environment.
 */
package app.templates

import template.ErrorLogger
import template.JsonTemplateParser
import template.TemplateEnvironment
import app.templates.core.TemplateProvider

class ParsingEnvironment(
    env: TemplateEnvironment
) : TemplateEnvironment {

    val errors = mutableListOf<Exception>()
    val environment = env.errorLogger
    val templateProvider: TemplateProvider<JsonTemplateParser<*>> =
        env.templateParsers
    /**
     * Properties initialise in declaration order, so errors, environment and templateProvider are
     * already set when this receives this.
     */
    val contextHandle = ExceptionForwarder(this)

    override val errorLogger: ErrorLogger
        get() = contextHandle

    override val templateParsers: TemplateProvider<JsonTemplateParser<*>>
        get() = templateProvider
}
