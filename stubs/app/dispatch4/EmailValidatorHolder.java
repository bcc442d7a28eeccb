// Stand-in for the DivKit template class EmailValidatorHolder whose shared constant the merged validators in this package read.
package app.dispatch4;

public final class EmailValidatorHolder {
    public static final EmailValidatorHolder INSTANCE = new EmailValidatorHolder();

    private EmailValidatorHolder() {
    }
}
