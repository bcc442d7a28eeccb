/*
 * Provides non-empty-text, non-negative-long, non-empty-list and closed zero-to-one ratio checks
 * through shared singleton instances, each fixed to one integer kind when it is built. The two
 * interface methods each switch on kind: isValid checks whole lists and isValidValue checks single
 * values. So the constant a caller holds decides which rule applies. Before testing, each branch
 * reads a static companion or holder field of some config class, which makes the JVM initialize
 * that class first. A value of the wrong runtime type for the kind fails with a cast exception
 * rather than a false result.
 */
package app.dispatch4;

import java.util.List;

import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// One class backs several small value and list checks; the check of each instance is selected by kind.
public final class InputValidator implements ListValidator, ValidatorContract {

    /**
     * Kinds are the switch keys below, and the same value reaches both methods. A kind not matched
     * in one method falls to that method's default branch, so calling isValid on a text constant
     * such as this one runs the non-empty list check.
     */
    public static final InputValidator NON_EMPTY_TEXT_A = new InputValidator(0);

    public static final InputValidator NON_EMPTY_TEXT_B = new InputValidator(1);

    public static final InputValidator NON_EMPTY_TEXT_C = new InputValidator(2);

    public static final InputValidator NON_EMPTY_TEXT_D = new InputValidator(3);

    /**
     * Kind 4 validates a boxed Long: 0 and 5 pass, -1 fails.
     */
    public static final InputValidator NON_NEGATIVE_LONG_A = new InputValidator(4);

    /**
     * Kind 5 is answered only by isValid; through isValidValue it would take the default branch
     * and be cast to String.
     */
    public static final InputValidator NON_EMPTY_LIST_A = new InputValidator(5);

    /**
     * No constant here uses kind 6, though isValidValue treats 6 as a non-negative long check;
     * kind 7 is a non-empty text check.
     */
    public static final InputValidator NON_EMPTY_TEXT_E = new InputValidator(7);

    public static final InputValidator NON_NEGATIVE_LONG_B = new InputValidator(8);

    public static final InputValidator NON_EMPTY_LIST_P = new InputValidator(9);

    public static final InputValidator NON_NEGATIVE_LONG_D = new InputValidator(10);

    public static final InputValidator NON_EMPTY_LIST_B = new InputValidator(11);

    public static final InputValidator NON_NEGATIVE_LONG_H = new InputValidator(12);

    public static final InputValidator NON_EMPTY_LIST_D = new InputValidator(13);

    public static final InputValidator NON_EMPTY_LIST_E = new InputValidator(14);

    public static final InputValidator NON_EMPTY_LIST_F = new InputValidator(15);

    public static final InputValidator NON_NEGATIVE_LONG_E = new InputValidator(16);

    public static final InputValidator NON_EMPTY_LIST_G = new InputValidator(17);

    /**
     * Kind 18 accepts doubles from 0.0 to 1.0 inclusive: 0.5 and 1.0 pass, 1.01 and -0.1 fail.
     */
    public static final InputValidator UNIT_INTERVAL_A = new InputValidator(18);

    public static final InputValidator NON_EMPTY_LIST_H = new InputValidator(19);

    public static final InputValidator NON_EMPTY_TEXT_F = new InputValidator(20);

    public static final InputValidator NON_EMPTY_LIST_J = new InputValidator(21);

    public static final InputValidator NON_EMPTY_LIST_K = new InputValidator(22);

    public static final InputValidator NON_EMPTY_LIST_L = new InputValidator(23);

    public static final InputValidator NON_EMPTY_LIST_M = new InputValidator(24);

    public static final InputValidator NON_NEGATIVE_LONG_F = new InputValidator(25);

    public static final InputValidator UNIT_INTERVAL_B = new InputValidator(26);

    public static final InputValidator NON_EMPTY_LIST_N = new InputValidator(27);

    public static final InputValidator NON_EMPTY_LIST_O = new InputValidator(28);

    /**
     * Kind 29 has no explicit case in either method, so both default branches serve it; in
     * isValidValue that means the non-empty text check.
     */
    public static final InputValidator NON_EMPTY_TEXT_G = new InputValidator(29);

    /**
     * Assigned once in the constructor and final. It alone picks the branch in each method, so
     * instances with equal kind behave identically.
     */
    public final int kind;

    /**
     * Any int is accepted; an unmatched kind simply takes the default branch of each method.
     */
    public InputValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(List list) {
        // Every branch, default included, applies the same rule: a non-null list with at least one
        // element. So an empty list gives false and a one-element list gives true. The branches
        // differ only in which config companion they read first.
        switch (this.kind) {
            case 5:
                LongListConfig.Companion companion = LongListConfig.Companion;
                // A null list makes the Kotlin intrinsic throw, naming the parameter it, instead
                // of returning false.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 9:
                ErrorReporter errorReporter = TextLongListConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 11:
                ListLongConfig.Companion companion2 = ListLongConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 13:
                ErrorReporter errorReporter2 = ThreeListsLongConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 14:
                ErrorReporter errorReporter3 = ThreeListsLongConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 15:
                ErrorReporter errorReporter4 = ThreeListsLongConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 17:
                ListRatioConfig.Companion companion3 = ListRatioConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 19:
                ErrorReporter errorReporter5 = ListsTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 21:
                ErrorReporter errorReporter6 = ListsTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 22:
                ErrorReporter errorReporter7 = ListsTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 23:
                TwoListsLongConfig.Companion companion4 = TwoListsLongConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 24:
                TwoListsLongConfig.Companion companion5 = TwoListsLongConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 27:
                ErrorReporter errorReporter8 = ListTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            // Default serves kind 28 and any other kind without a case, including value kinds such
            // as 0.
            default:
                ErrorReporter errorReporter9 = ListTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
        }
    }

    /**
     * Casts obj according to kind, so the caller must pass a matching String, Long or Double. A
     * mismatch throws ClassCastException, and a null Long or Double throws on unboxing.
     */
    @Override
    public boolean isValidValue(Object obj) {
        boolean z;
        // z2 starts true and is cleared only by the kind 18 branch when the value leaves the
        // zero-to-one range.
        boolean z2 = true;
        switch (this.kind) {
            case 0:
                // Text rule is a length of at least 1, so "" fails and " " passes because
                // whitespace is not trimmed.
                String str = (String) obj;
                TextPairConfig.Section.Companion companion = TextPairConfig.Section.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            case 1:
                String str2 = (String) obj;
                TextPairConfig.Section.Companion companion2 = TextPairConfig.Section.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                return str2.length() >= 1;
            case 2:
                String str3 = (String) obj;
                TextRulesConfig.Rules rules = TextRulesConfig.Rules.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                return str3.length() >= 1;
            case 3:
                String str4 = (String) obj;
                TextRulesConfig.Rules rules2 = TextRulesConfig.Rules.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                return str4.length() >= 1;
            case 4:
                // Long rule: zero counts as valid and only negative values fail.
                long longValue = ((Long) obj).longValue();
                LongListConfig.Companion companion3 = LongListConfig.Companion;
                return longValue >= 0;
            case 6:
                long longValue2 = ((Long) obj).longValue();
                LongListConfig.Companion companion4 = LongListConfig.Companion;
                return longValue2 >= 0;
            case 7:
                String str5 = (String) obj;
                ErrorReporter errorReporter = TextLongListConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "it");
                return str5.length() >= 1;
            case 8:
                long longValue3 = ((Long) obj).longValue();
                ErrorReporter errorReporter2 = TextLongListConfig.Companion;
                return longValue3 >= 0;
            case 10:
                long longValue4 = ((Long) obj).longValue();
                ErrorReporter errorReporter3 = TextLongListConfig.Companion;
                return longValue4 >= 0;
            case 12:
                long longValue5 = ((Long) obj).longValue();
                ListLongConfig.Companion companion5 = ListLongConfig.Companion;
                return longValue5 >= 0;
            case 16:
                long longValue6 = ((Long) obj).longValue();
                ErrorReporter errorReporter4 = ThreeListsLongConfig.Companion;
                return longValue6 >= 0;
            case 18:
                double doubleValue = ((Double) obj).doubleValue();
                ListRatioConfig.Companion companion6 = ListRatioConfig.Companion;
                // The test is written as negated comparisons, so NaN fails both and yields false,
                // while -0.0 passes because -0.0 >= 0.0 holds.
                if (!(doubleValue >= 0.0d) || !(doubleValue <= 1.0d)) {
                    z2 = false;
                }
                return z2;
            case 20:
                String str6 = (String) obj;
                ErrorReporter errorReporter5 = ListsTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "it");
                return str6.length() >= 1;
            case 25:
                long longValue7 = ((Long) obj).longValue();
                TwoListsLongConfig.Companion companion7 = TwoListsLongConfig.Companion;
                return longValue7 >= 0;
            case 26:
                double doubleValue2 = ((Double) obj).doubleValue();
                // Same zero-to-one rule as kind 18, using a separate local z; only the static
                // field read before the test differs.
                config.Parameter<Double> parameter = RatioConfig.PARAMETER;
                if (!(doubleValue2 >= 0.0d) || !(doubleValue2 <= 1.0d)) {
                    z = false;
                    return z;
                }
                z = true;
                return z;
            // Default covers kind 29 and every kind not listed, including list kinds, whose list
            // argument would fail the String cast.
            default:
                String str7 = (String) obj;
                ErrorReporter errorReporter6 = ListTextConfig.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str7, "it");
                return str7.length() >= 1;
        }
    }
}
