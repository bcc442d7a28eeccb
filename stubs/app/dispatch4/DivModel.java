// Stand-in for DivKit's common base of the layout-description data classes (not served here): its id
// and the extensions it names (none, unless a data class says otherwise).
package app.dispatch4;

import java.util.List;

public interface DivModel {
    String getId();

    default List<Object> extensions() {
        return null;
    }
}
