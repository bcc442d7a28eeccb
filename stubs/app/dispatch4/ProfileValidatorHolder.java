// Stand-in for the DivKit template class ProfileValidatorHolder whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class ProfileValidatorHolder {
    public static final ProfileValidatorHolder INSTANCE = new ProfileValidatorHolder();

    private ProfileValidatorHolder() {
    }
}
