// Stand-in for the DivKit template class ListValidatorHolder; only its type is used here.
package app.dispatch4;

public final class ListValidatorHolder {
}
