// Stand-in for DivKit's expression VariableProvider (DivKit is not served): looks a variable's value up by name.
package evaluation;

public interface VariableProvider {
    Object get(String variableName);
}
