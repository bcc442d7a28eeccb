package result;

/**
 * The one-item Observable of {@link operators.Success}, under the name the response handlers use.
 */
public class Success<T> extends operators.Success<T> {

    public Success(T value) {
        super(value);
    }
}
