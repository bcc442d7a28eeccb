// Stand-in for a test library's string comparison failure (not served here) that
// validation/Assertions throws when two strings differ: it keeps the message and both strings.
package validation;

public class StringMismatch extends AssertionError {
    public final String message;
    public final String expected;
    public final String actual;

    public StringMismatch(String message, String expected, String actual) {
        super(message);
        this.message = message;
        this.expected = expected;
        this.actual = actual;
    }
}
