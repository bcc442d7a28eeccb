// Stand-in for the DivKit template class TextValidators and its text validator.
package app.dispatch4;

import json.parsing.ValidatorContract;

public final class TextValidators {
    /** Accepts any text of length 1 or more. */
    public static final ValidatorContract<String> TEXT_VALIDATOR = new ValidatorContract<String>() {
        @Override
        public boolean isValueAllowed(String value) {
            return value.length() >= 1;
        }
    };

    private TextValidators() {
    }
}
