// Stand-in for the DivKit template class TextValidatorHolder whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class TextValidatorHolder {
    public static final TextValidatorHolder INSTANCE = new TextValidatorHolder();

    private TextValidatorHolder() {
    }
}
