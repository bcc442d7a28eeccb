// Stand-in for the DivKit JSON entity that a template parser builds.
package template;

public interface TemplateItem {
}
