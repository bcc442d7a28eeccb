package json.parsing;

import java.util.List;

/**
 * Checks a parsed list. Unless overridden, a list is valid when each of its items passes the
 * value check.
 */
public interface ValidatorContract<T> extends ListValidator<T> {

    default boolean isValid(List<T> list) {
        for (T item : list) {
            if (!isValid(item)) {
                return false;
            }
        }
        return true;
    }
}
