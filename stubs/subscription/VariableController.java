// Stand-in for DivKit's VariableController (DivKit is not served): the variables a screen declared, by name.
package subscription;

import com.yandex.div.data.a_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class VariableController {

    private final Map<String, a_2> variables = new LinkedHashMap<>();

    public void declare(a_2 variable) {
        variables.put(variable.getName(), variable);
    }

    /** The declared variable of that name, or null. */
    public a_2 getVariable(String name) {
        return variables.get(name);
    }
}
