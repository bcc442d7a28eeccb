// Stand-in for the DivKit template class NumericValidators whose nested holder the merged validators in this package read.
package app.dispatch4;

public final class NumericValidators {

    private NumericValidators() {
    }

    public static final class NonNegativeLongValidatorHolder {
        public static final NonNegativeLongValidatorHolder INSTANCE = new NonNegativeLongValidatorHolder();

        private NonNegativeLongValidatorHolder() {
        }
    }
}
