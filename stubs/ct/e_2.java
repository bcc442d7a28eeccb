// Stand-in for the DivKit list validator (ct.e_2).
package ct;

import java.util.List;

public interface e_2<T> {
    boolean isValid(List<T> list);
}
