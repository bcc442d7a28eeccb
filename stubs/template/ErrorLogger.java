// Stand-in for the DivKit parsing error logger.
package template;

public interface ErrorLogger {
    void report(Exception e);
}
