// Stand-in for the DivKit template class PhoneValidatorHolder whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class PhoneValidatorHolder {
    public static final PhoneValidatorHolder INSTANCE = new PhoneValidatorHolder();

    private PhoneValidatorHolder() {
    }
}
