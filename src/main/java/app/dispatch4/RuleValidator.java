/*
 * Supplies shared predicate instances for validating parsed values. Each instance carries an
 * integer type, and isValid for lists and matches for single values each switch on it to choose a
 * rule. isValid only ever requires at least one element, whatever the type. matches applies one of
 * these rules: positive Double, Double in [0, 1], Long zero or above, Long above zero, Long in [0,
 * 360], or non-empty String.
 */
package app.dispatch4;

import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

import java.util.List;

public final class RuleValidator implements ValidatorContract, ListValidator {

    /**
     * The type number decides the rule, not the constant name, and isValid and matches read it
     * independently. For instance, positiveDouble (2) takes isValid's default non-empty check.
     * positiveLongA (9) needs a Long strictly above 0 in matches.
     */
    public static final RuleValidator nonEmptyListA = new RuleValidator(0);
    public static final RuleValidator nonEmptyListB = new RuleValidator(1);
    public static final RuleValidator positiveDouble = new RuleValidator(2);
    public static final RuleValidator nonEmptyListC = new RuleValidator(3);
    public static final RuleValidator nonNegativeLongA = new RuleValidator(4);
    public static final RuleValidator nonNegativeLongB = new RuleValidator(7);
    public static final RuleValidator nonNegativeLongC = new RuleValidator(8);
    public static final RuleValidator positiveLongA = new RuleValidator(9);
    public static final RuleValidator nonEmptyListD = new RuleValidator(10);
    public static final RuleValidator nonEmptyListE = new RuleValidator(11);
    public static final RuleValidator nonNegativeLongD = new RuleValidator(13);
    public static final RuleValidator nonEmptyStringA = new RuleValidator(16);
    public static final RuleValidator nonEmptyStringB = new RuleValidator(17);
    public static final RuleValidator nonNegativeLongE = new RuleValidator(19);
    public static final RuleValidator unitIntervalA = new RuleValidator(20);
    public static final RuleValidator nonEmptyListF = new RuleValidator(21);
    public static final RuleValidator positiveDoubleB = new RuleValidator(22);
    public static final RuleValidator nonNegativeLongF = new RuleValidator(24);
    public static final RuleValidator nonNegativeLongG = new RuleValidator(25);
    public static final RuleValidator nonEmptyStringC = new RuleValidator(26);
    public static final RuleValidator nonNegativeLongH = new RuleValidator(27);
    public static final RuleValidator nonEmptyStringD = new RuleValidator(28);
    public static final RuleValidator unitIntervalB = new RuleValidator(29);

    // Selects which check this shared instance performs.
    public final int type;

    /**
     * Any int is accepted; a type missing from a switch gets that switch's default branch.
     */
    public RuleValidator(int type) {
        this.type = type;
    }

    @Override
    public boolean isValid(List list) {
        // Every branch, default included, returns true only when the list has one or more
        // elements. An empty list gives false, and a null list throws NullPointerException.
        switch (this.type) {
            case 0:
                return list.size() >= 1;
            case 1:
                return list.size() >= 1;
            case 3:
                return list.size() >= 1;
            case 10:
                return list.size() >= 1;
            case 11:
                return list.size() >= 1;
            case 17:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            default: // 26
                return list.size() >= 1;
        }
    }

    @Override
    public boolean matches(Object value) {
        // Each branch casts to the class it expects, so a mismatched value throws
        // ClassCastException and null throws NullPointerException.
        switch (this.type) {
            case 2:
                return ((Double) value).doubleValue() > 0.0;
            case 4:
                return ((Long) value).longValue() >= 0L;
            case 5:
                return ((Long) value).longValue() >= 0L;
            case 6:
                return ((String) value).length() >= 1;
            case 7:
                return ((Long) value).longValue() >= 0L;
            case 8:
                return ((Long) value).longValue() >= 0L;
            case 9:
                // Strictly positive: 0 is rejected here, while the >= 0 branches accept it.
                return ((Long) value).longValue() > 0L;
            case 12:
                return ((String) value).length() >= 1;
            case 13:
                return ((Long) value).longValue() >= 0L;
            case 14:
                return ((String) value).length() >= 1;
            case 15:
                // Inclusive at both ends, so 0 and 360 pass while -1 and 361 fail.
                long degrees = ((Long) value).longValue();
                return degrees >= 0L && degrees <= 360L;
            case 16:
                return ((String) value).length() >= 1;
            case 18:
                return ((Long) value).longValue() >= 0L;
            case 19:
                return ((Long) value).longValue() >= 0L;
            case 20: {
                // Closed interval: 0.0 and 1.0 pass, and NaN fails because both comparisons are
                // false.
                double fraction = ((Double) value).doubleValue();
                return fraction >= 0.0 && fraction <= 1.0;
            }
            case 22:
                return ((Double) value).doubleValue() > 0.0;
            case 23: {
                double fraction = ((Double) value).doubleValue();
                return fraction >= 0.0 && fraction <= 1.0;
            }
            case 24:
                return ((Long) value).longValue() >= 0L;
            case 25:
                return ((Long) value).longValue() >= 0L;
            case 27:
                return ((Long) value).longValue() >= 0L;
            case 28:
                return ((String) value).length() >= 1;
            // Type 29 and any type not listed above land here and need a String of length at least
            // 1.
            default: // 29
                return ((String) value).length() >= 1;
        }
    }
}
