// Stand-in for the DivKit template class StringValidatorHolder whose constants the merged validators in this package read.
package app.dispatch4;

public final class StringValidatorHolder {
    public static final ErrorReporter ERROR_REPORTER = new ErrorReporter();
    public static final ListValidatorHolder Companion = new ListValidatorHolder();

    private StringValidatorHolder() {
    }
}
