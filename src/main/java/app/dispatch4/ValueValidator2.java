/*
 * Validates single option values and lists, with the final int kind choosing which rule applies.
 * validate treats its argument as a Long for numeric kinds and as a String for the rest. Numeric
 * kinds require a non-negative value, or, for kinds 25 and 26, a value from 0 to 99. String kinds
 * require at least one character. isValid applies one rule to every kind: the list must not be
 * empty.
 */
package app.dispatch4;

import java.util.List;

import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

/**
 * Implements both validator interfaces, so one instance can be passed where either a value check
 * or a list check is needed; which check runs depends only on kind.
 */
public final class ValueValidator2 implements ListValidator, ValidatorContract {
    /**
     * Behaviour comes from the constructor argument, not the field name: nonNegativeFour (4) and
     * nonEmptySix (6) take different validate branches, so kind 4 falls to default and requires a
     * non-empty String, while kind 6 requires a non-negative Long.
     */
    public static final ValueValidator2 nonNegativeOne = new ValueValidator2(1);
    public static final ValueValidator2 nonNegativeFour = new ValueValidator2(4);
    public static final ValueValidator2 nonEmptyFive = new ValueValidator2(5);
    public static final ValueValidator2 nonEmptySix = new ValueValidator2(6);
    public static final ValueValidator2 nonNegativeNine = new ValueValidator2(9);
    public static final ValueValidator2 nonNegativeTen = new ValueValidator2(10);
    public static final ValueValidator2 nonNegativeTwelve = new ValueValidator2(12);
    public static final ValueValidator2 nonNegativeThirteen = new ValueValidator2(13);
    public static final ValueValidator2 nonNegativeFourteen = new ValueValidator2(14);
    public static final ValueValidator2 nonNegativeFifteen = new ValueValidator2(15);
    public static final ValueValidator2 nonNegativeSeventeen = new ValueValidator2(17);
    public static final ValueValidator2 nonNegativeEighteen = new ValueValidator2(18);
    public static final ValueValidator2 nonNegativeNineteen = new ValueValidator2(19);
    public static final ValueValidator2 nonNegativeTwenty = new ValueValidator2(20);
    public static final ValueValidator2 nonNegativeTwentyOne = new ValueValidator2(21);
    public static final ValueValidator2 nonNegativeTwentyTwo = new ValueValidator2(22);
    public static final ValueValidator2 nonNegativeTwentyThree = new ValueValidator2(23);
    public static final ValueValidator2 nonNegativeTwentyFour = new ValueValidator2(24);
    /**
     * Uses kind 26, whose validate branch accepts 0 through 99.
     */
    public static final ValueValidator2 percentRangeTwentySix = new ValueValidator2(26);
    public static final ValueValidator2 nonNegativeTwentyEight = new ValueValidator2(28);
    /**
     * Final and set once in the constructor; every kind maps either to a case below or to a
     * default branch.
     */
    public final int kind;

    /**
     * Kind is not range-checked, so an unknown kind behaves like default in both methods.
     */
    public ValueValidator2(int kind) {
        this.kind = kind;
    }

    /**
     * Numeric kinds (0, 1, 6, 7, 8, 10, 11, 15, 16, 17, 25, 26, 27, 28) unbox a Long, and all
     * others cast to String. A mismatched argument type throws ClassCastException, and a null
     * argument throws NullPointerException.
     */
    @Override
    public final boolean validate(Object obj) {
        // Starts false, so each branch only sets it when its check passes.
        boolean valid = false;
        switch (this.kind) {
            case 0: {
                long value = ((Long) obj).longValue();
                CountOption.Companion companion = CountOption.Companion;
                // Zero is accepted: -1 gives false, while 0 and 5 give true.
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 1: {
                long value = ((Long) obj).longValue();
                ApplicationComponent.Companion companion = ApplicationComponent.Companion;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Only length is tested: "" fails, but " " passes because whitespace still counts
            // toward length.
            case 2: {
                String it = (String) obj;
                ListValidatorHolder instance = ListValidatorHolder.INSTANCE;
                if (it.length() >= 1) {
                    valid = true;
                }
                return valid;
            }
            case 3: {
                String it = (String) obj;
                EventTarget instance = EventTarget.INSTANCE;
                if (it.length() >= 1) {
                    valid = true;
                }
                return valid;
            }
            // Kinds 6, 7 and 8 apply the same non-negative rule.
            case 6: {
                long value = ((Long) obj).longValue();
                SizeOption instance = SizeOption.INSTANCE;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 7: {
                long value = ((Long) obj).longValue();
                DelayOption instance = DelayOption.INSTANCE;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 8: {
                long value = ((Long) obj).longValue();
                IntervalOption instance = IntervalOption.INSTANCE;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 10: {
                long value = ((Long) obj).longValue();
                MenuContainerBinding.Companion companion = MenuContainerBinding.Companion;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Kinds 10 and 11 apply the identical non-negative rule.
            case 11: {
                long value = ((Long) obj).longValue();
                MenuContainerBinding.Companion companion = MenuContainerBinding.Companion;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 15: {
                long value = ((Long) obj).longValue();
                ListValidatorHolder companion = GroupOption.Companion;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 16: {
                long value = ((Long) obj).longValue();
                OffsetOption instance = OffsetOption.INSTANCE;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 17: {
                long value = ((Long) obj).longValue();
                LimitOption instance = LimitOption.INSTANCE;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Kind 18 takes a String and applies the same length-at-least-one test as kinds 2, 3
            // and default.
            case 18: {
                String it = (String) obj;
                ListValidator<String> validator = KeyOption.VALIDATOR;
                if (it.length() >= 1) {
                    valid = true;
                }
                return valid;
            }
            // Half-open range 0 ≤ value < 100: 0 and 99 pass, 100 and -1 fail. This differs from
            // ResponseMapper kinds 3 and 4, which accept 1 to 100.
            case 25: {
                long value = ((Long) obj).longValue();
                PercentOption instance = PercentOption.INSTANCE;
                return value >= 0 && value < 100;
            }
            case 26: {
                long value = ((Long) obj).longValue();
                RatioOption instance = RatioOption.INSTANCE;
                return value >= 0 && value < 100;
            }
            // Kinds 27 and 28 return to the plain non-negative rule, with no upper bound.
            case 27: {
                long value = ((Long) obj).longValue();
                DurationOption.Companion companion = DurationOption.Companion;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 28: {
                long value = ((Long) obj).longValue();
                TimestampOption.Companion companion = TimestampOption.Companion;
                if (value >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Reached by every kind without its own case, including 4, 5, 9, 12, 13, 14 and 19 to
            // 24, so their input must then be a String.
            default: {
                String it = (String) obj;
                NameOption instance = NameOption.INSTANCE;
                if (it.length() >= 1) {
                    valid = true;
                }
                return valid;
            }
        }
    }

    /**
     * Every branch, including default, returns false only for an empty list; one or more elements
     * return true, and a null list throws NullPointerException.
     */
    @Override
    public final boolean isValid(List list) {
        // Starts true and is cleared when the size check fails, the reverse of validate's pattern.
        boolean valid = true;
        switch (this.kind) {
            case 4: {
                ItemsOption instance = ItemsOption.INSTANCE;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 5: {
                EntriesOption instance = EntriesOption.INSTANCE;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 9: {
                ValuesOption instance = ValuesOption.INSTANCE;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            // Kinds 12, 13 and 14 share the same rule; the separate cases do not change the
            // outcome.
            case 12: {
                ListValidatorHolder companion = GroupOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 13: {
                ListValidatorHolder companion = GroupOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 14: {
                ListValidatorHolder companion = GroupOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            // Kinds 19 and 20, like 21 to 23 below, use the same size check as every other branch.
            case 19: {
                SelectionOption.Companion companion = SelectionOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 20: {
                SelectionOption.Companion companion = SelectionOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 21: {
                ListValidatorHolder companion = CollectionOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 22: {
                ListValidatorHolder companion = CollectionOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            case 23: {
                ListValidatorHolder companion = CollectionOption.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
            // Catches kinds 0 to 3, 6 to 8, 10, 11, 15 to 18 and 24 onward, which all get the same
            // non-empty check.
            default: {
                DivStateRoot.Companion companion = DivStateRoot.Companion;
                if (list.size() < 1) {
                    valid = false;
                }
                return valid;
            }
        }
    }
}
