package json.parsing;

/**
 * Checks one parsed value. Implementations override one of the check methods; each default passes
 * the value on to the next one, so isValid reaches whichever is overridden. A value nobody checks
 * is valid.
 */
public interface ListValidator<T> {

    default boolean isValid(T value) {
        return isValidValue(value);
    }

    default boolean isValidValue(T value) {
        return test(value);
    }

    default boolean test(T value) {
        return accepts(value);
    }

    default boolean accepts(T value) {
        return matches(value);
    }

    default boolean matches(T value) {
        return validate(value);
    }

    default boolean validate(T value) {
        return isValueAllowed(value);
    }

    default boolean isValueAllowed(T value) {
        return true;
    }
}
