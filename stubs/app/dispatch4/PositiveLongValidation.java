// Stand-in for the DivKit template class PositiveLongValidation whose nested holder the merged validators in this package read.
package app.dispatch4;

public final class PositiveLongValidation {

    private PositiveLongValidation() {
    }

    public static final class PositiveLongValidatorHolder {
        public static final PositiveLongValidatorHolder INSTANCE = new PositiveLongValidatorHolder();

        private PositiveLongValidatorHolder() {
        }
    }
}
