/*
 * Records each reported exception in the owning ParsingEnvironment's error list and also passes it
 * to that environment's reporter, so errors are both kept and reported.
 */
package app.templates;

import template.ErrorListener;
import template.ErrorListeners;

public final class ExceptionForwarder implements ErrorListener {

    public final ParsingEnvironment owner;

    @Override
    public final void onError(Exception exc) {
        ParsingEnvironment parsingEnvironment = owner;
        parsingEnvironment.errors.add(exc);
        parsingEnvironment.environment.report(exc);
    }

    public ExceptionForwarder(ParsingEnvironment owner) {
        this.owner = owner;
    }

    @Override
    public void onTemplateError(Exception exc, String templateId) {
        // Template errors are delegated to ErrorListeners.onTemplateError, which receives this
        // listener together with the exception and the template id.
        ErrorListeners.onTemplateError(this, exc, templateId);
    }
}
