/*
 * Provides two checks whose rule is chosen by the integer kind stored in each instance: e for
 * single values and isValid for lists. The public constants give shared instances for the kinds
 * used by name, and the public constructor accepts any other kind. e casts its argument to Long or
 * String according to kind and tests its sign, range or length. isValid only tests that a list has
 * at least one element. Neither method keeps state between calls.
 */
package app.dispatch4;

import java.util.List;

/**
 * Stateless value and list checks; {@code kind} selects the rule applied.
 */
public final class RuleChecks implements ct.k_2, ct.e_2 {
    /**
     * The number in each constant name is its kind, and the prefix hints at which method gives
     * that kind a meaning. For example, NOT_EMPTY_LIST_3 matters to isValid, while NON_NEGATIVE_29
     * has no case of its own in e and is handled by e's default Long check.
     */
    public static final RuleChecks NON_NEGATIVE_0 = new RuleChecks(0);
    public static final RuleChecks NOT_EMPTY_1 = new RuleChecks(1);
    public static final RuleChecks NOT_EMPTY_2 = new RuleChecks(2);
    public static final RuleChecks NOT_EMPTY_LIST_3 = new RuleChecks(3);
    public static final RuleChecks NOT_EMPTY_LIST_5 = new RuleChecks(5);
    public static final RuleChecks NON_NEGATIVE_6 = new RuleChecks(6);
    public static final RuleChecks NON_NEGATIVE_7 = new RuleChecks(7);
    public static final RuleChecks NOT_EMPTY_LIST_8 = new RuleChecks(8);
    public static final RuleChecks NOT_EMPTY_LIST_9 = new RuleChecks(9);
    public static final RuleChecks NON_NEGATIVE_10 = new RuleChecks(10);
    public static final RuleChecks NOT_EMPTY_LIST_11 = new RuleChecks(11);
    public static final RuleChecks NOT_EMPTY_LIST_12 = new RuleChecks(12);
    public static final RuleChecks NOT_EMPTY_LIST_13 = new RuleChecks(13);
    public static final RuleChecks NON_NEGATIVE_14 = new RuleChecks(14);
    public static final RuleChecks NON_NEGATIVE_15 = new RuleChecks(15);
    public static final RuleChecks NON_NEGATIVE_16 = new RuleChecks(16);
    public static final RuleChecks NOT_EMPTY_17 = new RuleChecks(17);
    public static final RuleChecks NOT_EMPTY_LIST_18 = new RuleChecks(18);
    public static final RuleChecks NON_NEGATIVE_20 = new RuleChecks(20);
    public static final RuleChecks NOT_EMPTY_LIST_21 = new RuleChecks(21);
    public static final RuleChecks NOT_EMPTY_LIST_22 = new RuleChecks(22);
    public static final RuleChecks NOT_EMPTY_LIST_23 = new RuleChecks(23);
    public static final RuleChecks IN_RANGE_24 = new RuleChecks(24);
    public static final RuleChecks IN_RANGE_25 = new RuleChecks(25);
    public static final RuleChecks NON_NEGATIVE_26 = new RuleChecks(26);
    public static final RuleChecks NON_NEGATIVE_27 = new RuleChecks(27);
    public static final RuleChecks NOT_EMPTY_28 = new RuleChecks(28);
    public static final RuleChecks NON_NEGATIVE_29 = new RuleChecks(29);
    /**
     * Set once in the constructor and read by both methods on every call; any int is accepted, and
     * a value with no matching case falls into that method's default branch.
     */
    public final int kind;

    public RuleChecks(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean e(Object obj) {
        // Kind decides both the cast and the test, so callers must pass a String for kinds 1, 2,
        // 17, 19 and 28 and a Long for every other kind. A wrong type throws ClassCastException,
        // and null throws NullPointerException on unboxing or on length().
        switch (this.kind) {
            case 0:
                return ((Long) obj).longValue() >= 0L;
            case 1:
                return ((String) obj).length() >= 1;
            case 2:
                return ((String) obj).length() >= 1;
            case 4:
                return ((Long) obj).longValue() >= 0L;
            case 6:
                return ((Long) obj).longValue() >= 0L;
            case 7:
                return ((Long) obj).longValue() >= 0L;
            case 10:
                return ((Long) obj).longValue() >= 0L;
            case 14:
                return ((Long) obj).longValue() >= 0L;
            case 15:
                return ((Long) obj).longValue() >= 0L;
            case 16:
                return ((Long) obj).longValue() >= 0L;
            case 17:
                return ((String) obj).length() >= 1;
            case 19:
                return ((String) obj).length() >= 1;
            case 20:
                return ((Long) obj).longValue() >= 0L;
            // Half-open range 0 to 99: 0L and 99L pass, while 100L and -1L fail.
            case 24: {
                long longValue = (Long) obj;
                return longValue >= 0L && longValue < 100L;
            }
            case 25: {
                long longValue = (Long) obj;
                return longValue >= 0L && longValue < 100L;
            }
            case 26:
                return ((Long) obj).longValue() >= 0L;
            case 27:
                return ((Long) obj).longValue() >= 0L;
            case 28:
                return ((String) obj).length() >= 1;
            // Reached by kind 29 and by every kind not listed, including list kinds such as 3.
            // Calling e on those kinds expects a Long and returns true for 0 or more.
            default:
                return ((Long) obj).longValue() >= 0L;
        }
    }

    @Override
    public boolean isValid(List list) {
        // Every branch, the default included, applies the same size check, so the result does not
        // depend on kind. An empty list gives false, a one-element list gives true, and a null
        // list throws NullPointerException.
        switch (this.kind) {
            case 3:
                return list.size() >= 1;
            case 5:
                return list.size() >= 1;
            case 8:
                return list.size() >= 1;
            case 9:
                return list.size() >= 1;
            case 11:
                return list.size() >= 1;
            case 12:
                return list.size() >= 1;
            case 13:
                return list.size() >= 1;
            case 18:
                return list.size() >= 1;
            case 21:
                return list.size() >= 1;
            case 22:
                return list.size() >= 1;
            default:
                return list.size() >= 1;
        }
    }
}
