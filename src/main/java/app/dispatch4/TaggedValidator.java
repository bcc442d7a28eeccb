/*
 * Runs small value checks behind two interfaces, and the int type chosen at construction selects
 * the branch in each. test checks one Long, Double or String: Longs must be at least zero, Doubles
 * must be above zero or lie in the unit interval, and Strings must be non-empty. isValid accepts a
 * List only when it has at least one element. Each method switches on the tag separately, so a tag
 * handled in one method takes the default branch of the other. The static instances are the shared
 * entry points, and the tag is the only state they carry.
 */
package app.dispatch4;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import expressions.ValueExpression;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

public final class TaggedValidator implements ValidatorContract, ListValidator {

    /**
     * Tags 0 and 1 both pass a Long of zero or more: 0 and 5 pass, while -1 fails.
     */
    public static final TaggedValidator nonNegativeLongPredicate = new TaggedValidator(0);
    public static final TaggedValidator nonNegativeLongPredicateAlt = new TaggedValidator(1);
    /**
     * Tag 2 passes only a Double strictly above zero, so 0.0 fails and 0.5 passes.
     */
    public static final TaggedValidator positiveDoublePredicate = new TaggedValidator(2);
    public static final TaggedValidator nonNegativeLongPredicateG = new TaggedValidator(3);
    public static final TaggedValidator nonNegativeLongPredicateH = new TaggedValidator(4);
    /**
     * Tags 6 to 10 have no case in test, so test uses its default Long check for them, while
     * isValid gives each tag its own non-empty-list branch.
     */
    public static final TaggedValidator nonNegativeLongPredicateI = new TaggedValidator(6);
    public static final TaggedValidator nonNegativeLongPredicateJ = new TaggedValidator(7);
    public static final TaggedValidator nonNegativeLongPredicateK = new TaggedValidator(8);
    public static final TaggedValidator nonNegativeLongPredicateL = new TaggedValidator(9);
    public static final TaggedValidator nonNegativeLongPredicateM = new TaggedValidator(10);
    public static final TaggedValidator nonNegativeLongPredicateN = new TaggedValidator(11);
    public static final TaggedValidator nonNegativeLongPredicateO = new TaggedValidator(12);
    /**
     * In test, tag 13 is a non-empty String check, not a Long check.
     */
    public static final TaggedValidator nonNegativeLongPredicateP = new TaggedValidator(13);
    public static final TaggedValidator nonNegativeLongPredicateQ = new TaggedValidator(14);
    public static final TaggedValidator nonNegativeLongPredicateR = new TaggedValidator(15);
    public static final TaggedValidator nonNegativeLongPredicateS = new TaggedValidator(16);
    /**
     * Tag 17 accepts a Double in the closed interval from 0 to 1, so 0.0 and 1.0 pass and 1.01
     * fails.
     */
    public static final TaggedValidator unitIntervalPredicate = new TaggedValidator(17);
    public static final TaggedValidator nonNegativeLongPredicateU = new TaggedValidator(18);
    public static final TaggedValidator nonNegativeLongPredicateV = new TaggedValidator(19);
    public static final TaggedValidator nonNegativeLongPredicateW = new TaggedValidator(20);
    public static final TaggedValidator nonNegativeLongPredicateX = new TaggedValidator(21);
    public static final TaggedValidator nonNegativeLongPredicateY = new TaggedValidator(22);
    public static final TaggedValidator nonNegativeLongPredicateZ = new TaggedValidator(23);
    public static final TaggedValidator nonNegativeLongPredicateA = new TaggedValidator(24);
    public static final TaggedValidator nonNegativeLongPredicateB = new TaggedValidator(25);
    public static final TaggedValidator nonNegativeLongPredicateC = new TaggedValidator(26);
    /**
     * Tag 28 has no case in either method, so it uses both defaults: a Long of at least zero in
     * test and a non-empty list in isValid.
     */
    public static final TaggedValidator nonNegativeLongPredicateDd = new TaggedValidator(28);

    // Selects which of the shared checks this instance performs.
    public final int type;

    /**
     * Any int is accepted; a value with no case uses the default branch of each method.
     */
    public TaggedValidator(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Object item) {
        switch (type) {
            case 0:
                long l0 = (Long) item;
                CounterSpec inst = CounterSpec.INSTANCE;
                return l0 >= 0;
            case 1:
                long l1 = (Long) item;
                DurationSpec inst1 = DurationSpec.INSTANCE;
                return l1 >= 0;
            case 2:
                double d = (Double) item;
                ScaleSpec c = ScaleSpec.INSTANCE;
                // The comparison is strict, so zero is rejected here even though the Long checks
                // accept it.
                return d > 0.0;
            case 3:
                long l2 = (Long) item;
                DelaySpec inst2 = DelaySpec.INSTANCE;
                return l2 >= 0;
            case 4:
                long l3 = (Long) item;
                ValueExpression<Long> inst3 = LongDefaultsSpec.DEFAULT_LONG;
                return l3 >= 0;
            case 5:
                long l4 = (Long) item;
                CollectionSpec.Companion pred = CollectionSpec.Companion;
                return l4 >= 0;
            case 11:
                long l5 = (Long) item;
                OffsetSpec inst4 = OffsetSpec.INSTANCE;
                return l5 >= 0;
            case 12:
                long l6 = (Long) item;
                SizeSpec pred3 = SizeSpec.INSTANCE;
                return l6 >= 0;
            case 13:
                String str = (String) item;
                TextSpec inst5 = TextSpec.INSTANCE;
                // A null String throws here; for a non-null one, "" fails because its length is 0,
                // and "x" passes.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                return str.length() >= 1;
            case 17:
                double d2 = (Double) item;
                ErrorReporter pred2 = FractionSpec.ERROR_REPORTER;
                // Both bounds are inclusive, and NaN fails because every comparison with it is
                // false.
                return d2 >= 0.0 && d2 <= 1.0;
            case 18:
                long l7 = (Long) item;
                ErrorReporter pred2b = FractionSpec.ERROR_REPORTER;
                // Tag 18 reads the same reporter as tag 17 but checks a Long of at least zero
                // instead of a fraction.
                return l7 >= 0;
            case 20:
                long l8 = (Long) item;
                IndexSpec inst6 = IndexSpec.INSTANCE;
                return l8 >= 0;
            case 21:
                long l9 = (Long) item;
                SpanSpec inst7 = SpanSpec.INSTANCE;
                return l9 >= 0;
            case 23:
                long l10 = (Long) item;
                IntervalSpec.Companion inst8 = IntervalSpec.Companion;
                return l10 >= 0;
            case 24:
                long l11 = (Long) item;
                PeriodSpec.Companion pred4 = PeriodSpec.Companion;
                return l11 >= 0;
            case 25:
                long l12 = (Long) item;
                LengthSpec inst9 = LengthSpec.INSTANCE;
                return l12 >= 0;
            case 26:
                long l13 = (Long) item;
                AmountSpec inst10 = AmountSpec.INSTANCE;
                return l13 >= 0;
            case 27:
                String str2 = (String) item;
                LabelSpec inst11 = LabelSpec.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                return str2.length() >= 1;
            // Covers tag 28, any tag without a case here such as 6 to 10, and any unknown value
            // passed to the constructor.
            default:
                long l14 = (Long) item;
                LimitSpec inst12 = LimitSpec.INSTANCE;
                return l14 >= 0;
        }
    }

    @Override
    public boolean isValid(List nodes) {
        switch (type) {
            case 6:
                CollectionSpec.Companion pred = CollectionSpec.Companion;
                // A null list throws here; an empty list returns false, and a list of one element
                // returns true.
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 7:
                ErrorReporter inst = ListSpec.ERROR_REPORTER;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 8:
                ErrorReporter inst2 = ListSpec.ERROR_REPORTER;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 9:
                ErrorReporter inst3 = ListSpec.ERROR_REPORTER;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 10:
                ErrorReporter inst4 = ListSpec.ERROR_REPORTER;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 14:
                ItemsSpec.Companion inst5 = ItemsSpec.Companion;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 15:
                ItemsSpec.Companion inst6 = ItemsSpec.Companion;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 16:
                ErrorReporter inst7 = FractionSpec.ERROR_REPORTER;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 19:
                EntriesSpec.Companion pred2 = EntriesSpec.Companion;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            case 22:
                ElementsSpec inst8 = ElementsSpec.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
            // Covers tags with no list case, including 0 to 5, 17, 28 and any unknown value.
            default:
                ValueExpression<Boolean> inst9 = FlagSpec.DEFAULT_FLAG;
                Intrinsics.checkNotNullExpressionValue(nodes, "it");
                return nodes.size() >= 1;
        }
    }
}
