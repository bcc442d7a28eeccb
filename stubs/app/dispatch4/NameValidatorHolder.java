// Stand-in for the DivKit template class NameValidatorHolder whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class NameValidatorHolder {
    public static final NameValidatorHolder INSTANCE = new NameValidatorHolder();

    private NameValidatorHolder() {
    }
}
