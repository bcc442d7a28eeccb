// Stand-in for a DivKit runtime class (not served here) under the name ui.factory.Evaluator, which
// ui/factory/EvaluatorProvider creates anew for each request; callers only create it.
package ui.factory;

public class Evaluator {
}
