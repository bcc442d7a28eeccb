// Stand-in for the DivKit template class ValidatorHolder whose companion the merged validators in this package read.
package app.dispatch4;

public final class ValidatorHolder {
    public static final Companion COMPANION = new Companion();

    private ValidatorHolder() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
