// Stand-in for DivKit's error reporter (DivKit is not served); the app only names its callback type.
package ui;

public class ErrorReporter {

    public interface Callback {
    }
}
