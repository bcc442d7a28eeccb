/*
 * Template collection for DivEntity whose parsers come from a caching provider that starts out
 * empty.
 */
package app.templates

import app.callbacks3.SourceConstants
import app.dispatch4.DivEntity
import app.templates.core.CachingTemplateProvider
import app.templates.core.EmptyTemplateProvider
import app.templates.core.TemplateMap
import app.templates.core.TemplateProvider
import template.ErrorLogger
import template.TemplateCollection

internal class TemplateContext private constructor(

    val templates: CachingTemplateProvider<DivEntity>,

    errorLogger: ErrorLogger
) : TemplateCollection<DivEntity>(errorLogger, templates) {

    /**
     * The cache begins empty and the fallback always returns null, so lookups find only entries
     * placed directly into templates.cache; the cast cannot give a wrong type, because the
     * fallback never returns a value.
     */
    constructor(errorLogger: ErrorLogger) : this(
        templates = CachingTemplateProvider(
            TemplateMap(), EmptyTemplateProvider() as TemplateProvider<out DivEntity>
        ),
        errorLogger = errorLogger
    )

    val sharedEnvironment = SourceConstants.TEMPLATE_FACTORY

    /**
     * Exposes the same caching provider through both templates and parsers.
     */
    override val parsers: TemplateProvider<DivEntity>
        get() = templates
}
