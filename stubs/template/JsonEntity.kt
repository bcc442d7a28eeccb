// Stand-in for the DivKit JSON entity under the name the template parser uses.
package template

typealias JsonEntity = TemplateItem
