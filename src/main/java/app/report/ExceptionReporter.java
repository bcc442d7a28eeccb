/*
 * Single-method contract taking a message string and the Throwable to report.
 */
package app.report;

public interface ExceptionReporter {
    void reportException(String str, Throwable th);
}
