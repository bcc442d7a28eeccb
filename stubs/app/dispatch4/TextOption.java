// Stand-in for the DivKit template class TextOption and its text validator.
package app.dispatch4;

import json.parsing.ListValidator;

public final class TextOption {
    /** Accepts any text of length 1 or more. */
    public static final ListValidator<String> VALIDATOR = new ListValidator<String>() {
        @Override
        public boolean isValueAllowed(String value) {
            return value.length() >= 1;
        }
    };

    private TextOption() {
    }
}
