// Stand-in for DivKit's ExpressionResolver (DivKit is not served): resolves names against its variable source.
package expression;

import subscription.VariableController;

public class ExpressionResolver {

    public final VariableController variableSource;

    public ExpressionResolver(VariableController variableSource) {
        this.variableSource = variableSource;
    }
}
