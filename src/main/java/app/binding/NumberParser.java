/*
 * Parses trimmed text into Double, Integer or Long, returning the caller's default when
 * ViewBindings.isEmpty reports the text empty or it does not match a plain signed-digit pattern.
 * Each parser checks the shared precompiled patterns before calling the standard parse method, so
 * exponents, hex digits or a trailing point fall back to the default instead of reaching the
 * parser.
 */
package app.binding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberParser {
    public static final Pattern INTEGER_PATTERN;
    public static final Pattern DECIMAL_PATTERN;
    public static final Pattern LOOSE_DECIMAL_PATTERN;

    static {
        INTEGER_PATTERN = Pattern.compile("[-+]?[0-9]+");
        // At least one digit must follow the point, so ".5" and "-2.25" match but "5." does not.
        DECIMAL_PATTERN = Pattern.compile("[-+]?[0-9]*\\.[0-9]+");
        LOOSE_DECIMAL_PATTERN = Pattern.compile("[-+]?[0-9]*[\\.0-9]*\\.[0-9]+");
    }

    public static Double parseDouble(String s, double defaultValue) {
        Double value = defaultValue;
        Optional<Double> optionalVal;

        if (ViewBindings.isEmpty(s))
            optionalVal = new Optional<Double>(null);
        else {

            Matcher integerMatcher = INTEGER_PATTERN.matcher(s.trim());
            Matcher decimalMatcher = DECIMAL_PATTERN.matcher(s.trim());

            // Text passing either pattern is always accepted by Double.parseDouble; "  7 " becomes
            // 7.0, while "1e3" or "NaN" falls through to the default.
            if (integerMatcher.matches() || decimalMatcher.matches()) {
                value = Double.parseDouble(s.trim());
                optionalVal = new Optional<Double>(Double.valueOf(value));
            } else {
                optionalVal = new Optional<Double>(null);
            }
        }
        return optionalVal.value != null ? optionalVal.value : value;
    }

    public static Integer parseInteger(String s, Integer defaultValue) {
        Integer value = defaultValue;

        Optional<Integer> optionalVal;

        if (ViewBindings.isEmpty(s))
            optionalVal = new Optional<Integer>(null);
        else {
            Matcher integerMatcher = INTEGER_PATTERN.matcher(s.trim());
            // A digit string outside the int range still matches, so Integer.parseInt throws
            // NumberFormatException for it instead of returning the default, e.g. "3000000000".
            if (integerMatcher.matches()) {
                value = Integer.parseInt(s.trim());
                optionalVal = new Optional<Integer>(Integer.valueOf(value));
            } else {
                optionalVal = new Optional<Integer>(null);
            }
        }
        // A null defaultValue comes back as null whenever nothing was parsed.
        return optionalVal.value != null ? optionalVal.value : value;
    }

    public static Long parseLong(String s, long defaultValue) {
        Long value = defaultValue;
        Optional<Long> optionalVal;

        if (ViewBindings.isEmpty(s))
            optionalVal = new Optional<Long>(null);
        else {
            Matcher integerMatcher = INTEGER_PATTERN.matcher(s.trim());
            // As with int, a digit string beyond the long range matches and Long.parseLong throws.
            if (integerMatcher.matches()) {
                value = Long.parseLong(s.trim());
                optionalVal = new Optional<Long>(Long.valueOf(value));
            } else {
                optionalVal = new Optional<Long>(null);
            }
        }
        return optionalVal.value != null ? optionalVal.value : value;
    }

}
