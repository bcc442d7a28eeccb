/*
 * Validates parsed values by a small integer type chosen at construction. isValidValue accepts a
 * Long that is zero or more or a String with at least one character, isValid accepts a List with
 * at least one element, and getMaxSize reports no size limit. The public constants are shared
 * instances, one per type, holding nothing but that type. Because one object implements both the
 * value and the list interfaces, the method a caller invokes decides which check runs.
 */
package validation;

import app.ui.SizeLimits;

import app.dispatch4.CompositeBlock;
import app.dispatch4.CompositeSection;
import app.dispatch4.ListBlock;
import app.dispatch4.ListElement;
import app.dispatch4.ListElementItem;
import app.dispatch4.ListEntry;
import app.dispatch4.ListNode;
import app.dispatch4.ListNodeItem;
import app.dispatch4.ListRecord;
import app.dispatch4.ListValidatorHolder;
import app.dispatch4.NumberBlock;
import app.dispatch4.NumberElement;
import app.dispatch4.NumberEntry;
import app.dispatch4.NumberNode;
import app.dispatch4.NumberPart;
import app.dispatch4.NumberRecord;
import app.dispatch4.NumberSection;
import app.dispatch4.NumberSegment;
import app.dispatch4.NumberUnit;
import app.dispatch4.TextBlock;
import app.dispatch4.TextElement;
import app.dispatch4.TextEntry;
import app.dispatch4.TextNode;
import app.dispatch4.TextRecord;

import json.parsing.ValidatorContract;
import json.parsing.ListValidator;

import java.util.List;

// Shared validators; the type selects which check is applied. The unused reads of the
// owner classes' static members keep their initialisation as it was.
public final class ValueValidator implements SizeLimits.Limited, ListValidator, ValidatorContract {
    /**
     * In isValidValue, types 2, 3, 6, 22 and 24 test text, while types 0, 1, 5, 9, 11, 16, 17, 21,
     * 25 and 29 test for a non-negative Long. The list-named types are meant for isValid, where
     * every type gets the same non-empty test.
     */
    public static final ValueValidator NON_NEGATIVE_LONG_0 = new ValueValidator(0);
    public static final ValueValidator NON_NEGATIVE_LONG_1 = new ValueValidator(1);
    public static final ValueValidator NON_EMPTY_STRING_2 = new ValueValidator(2);
    public static final ValueValidator NON_EMPTY_STRING_3 = new ValueValidator(3);
    public static final ValueValidator NON_NEGATIVE_LONG_5 = new ValueValidator(5);
    public static final ValueValidator NON_EMPTY_STRING_6 = new ValueValidator(6);
    /**
     * Passing a List to isValidValue on this or any other list-named type reaches the default
     * branch, whose Long cast throws ClassCastException.
     */
    public static final ValueValidator NON_EMPTY_LIST_7 = new ValueValidator(7);
    public static final ValueValidator NON_EMPTY_LIST_8 = new ValueValidator(8);
    public static final ValueValidator NON_NEGATIVE_LONG_9 = new ValueValidator(9);
    public static final ValueValidator NON_EMPTY_LIST_10 = new ValueValidator(10);
    public static final ValueValidator NON_NEGATIVE_LONG_11 = new ValueValidator(11);
    public static final ValueValidator NON_EMPTY_LIST_13 = new ValueValidator(13);
    public static final ValueValidator NON_EMPTY_LIST_14 = new ValueValidator(14);
    public static final ValueValidator NON_EMPTY_LIST_15 = new ValueValidator(15);
    public static final ValueValidator NON_NEGATIVE_LONG_16 = new ValueValidator(16);
    public static final ValueValidator NON_NEGATIVE_LONG_17 = new ValueValidator(17);
    public static final ValueValidator NON_EMPTY_LIST_18 = new ValueValidator(18);
    public static final ValueValidator NON_EMPTY_LIST_19 = new ValueValidator(19);
    public static final ValueValidator NON_NEGATIVE_LONG_21 = new ValueValidator(21);
    public static final ValueValidator NON_EMPTY_STRING_22 = new ValueValidator(22);
    public static final ValueValidator NON_EMPTY_LIST_23 = new ValueValidator(23);
    public static final ValueValidator NON_EMPTY_STRING_24 = new ValueValidator(24);
    public static final ValueValidator NON_NEGATIVE_LONG_25 = new ValueValidator(25);
    public static final ValueValidator NON_EMPTY_LIST_26 = new ValueValidator(26);
    public static final ValueValidator NON_EMPTY_LIST_27 = new ValueValidator(27);
    public static final ValueValidator NON_NEGATIVE_LONG_29 = new ValueValidator(29);

    /**
     * Final, so an instance's check never changes after construction. Types 4, 12, 20 and 28 have
     * cases in isValidValue but no constant here; built through the constructor, they also test
     * for a non-negative Long.
     */
    public final int type;

    /**
     * Any int is accepted. A type with no matching case falls to the default branches: a
     * non-negative Long in isValidValue and a non-empty List in isValid.
     */
    public ValueValidator(final int i) {
        this.type = i;
    }

    @Override
    public boolean isValidValue(final Object obj) {
        final int type = this.type;
        switch (type) {
            // Handles types 0, 1, 16 and 29 and any type without a case of its own. For example,
            // 7L and 0L give true and -1L gives false. A null obj throws NullPointerException on
            // unboxing instead of returning false.
            default:
                NumberSegment instance = NumberSegment.INSTANCE;
                return ((Long) obj).longValue() >= 0;
            case 20:
                NumberUnit instance2 = NumberUnit.INSTANCE;
                return ((Long) obj).longValue() >= 0;
            // Text test: a string of length 0 gives false, and length 1 or more gives true.
            // checkNotNullParameter makes a null string throw instead of failing the check.
            case 2:
                String str = (String) obj;
                ListValidator<String> listValidator = TextEntry.VALUE_VALIDATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                return str.length() >= 1;
            // Types 4, 9, 21, 5, 17, 28, 12, 11 and 25 below repeat the default's Long test
            // exactly; only the static member read differs between them.
            case 4:
                NumberEntry.Companion instance3 = NumberEntry.Companion;
                return ((Long) obj).longValue() >= 0;
            case 3:
                String str2 = (String) obj;
                ListValidator<String> listValidator2 = TextRecord.VALUE_VALIDATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                return str2.length() >= 1;
            case 9:
                NumberElement instance4 = NumberElement.INSTANCE;
                return ((Long) obj).longValue() >= 0;
            case 22:
                String str3 = (String) obj;
                ListValidator<String> listValidator3 = TextElement.VALUE_VALIDATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                return str3.length() >= 1;
            case 24:
                String str4 = (String) obj;
                TextBlock.Companion instance5 = TextBlock.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                return str4.length() >= 1;
            case 21:
                NumberPart instance6 = NumberPart.INSTANCE;
                return ((Long) obj).longValue() >= 0;
            case 5:
                NumberRecord.Companion instance7 = NumberRecord.Companion;
                return ((Long) obj).longValue() >= 0;
            case 17:
                ListValidatorHolder listValidatorHolder = CompositeBlock.HOLDER;
                return ((Long) obj).longValue() >= 0;
            case 28:
                NumberSection instance8 = NumberSection.INSTANCE;
                return ((Long) obj).longValue() >= 0;
            // Same text test as type 2. A non-String obj throws ClassCastException at the cast
            // before any length is read.
            case 6:
                String str5 = (String) obj;
                TextNode instance9 = TextNode.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "it");
                return str5.length() >= 1;
            case 12:
                NumberBlock instance10 = NumberBlock.INSTANCE;
                return ((Long) obj).longValue() >= 0;
            case 11:
                ListValidator<Long> listValidator5 = NumberNode.VALUE_VALIDATOR;
                return ((Long) obj).longValue() >= 0;
            case 25:
                ListValidatorHolder listValidatorHolder2 = CompositeSection.HOLDER;
                return ((Long) obj).longValue() >= 0;
        }
    }

    /**
     * Always Integer.MAX_VALUE whatever the type, so this validator never cuts a size off; the
     * DEFAULT_LIMIT read has no effect on the result.
     */
    @Override
    public int getMaxSize() {
        int i = SizeLimits.DEFAULT_LIMIT;
        return Integer.MAX_VALUE;
    }

    /**
     * Every branch, the default included, returns list.size() >= 1, so the type makes no
     * difference here. An empty list gives false and a one-element list gives true. Elements are
     * never inspected, so a list holding only null still passes.
     */
    @Override
    public boolean isValid(final List list) {
        final int type = this.type;
        switch (type) {
            default:
                ListValidatorHolder listValidatorHolder = CompositeSection.HOLDER;
                // checkNotNullParameter throws on a null list before size is read, and every
                // branch does this in the same way.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 23:
                TextBlock.Companion instance = TextBlock.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 15:
                ListBlock.Companion instance2 = ListBlock.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 18:
                ListValidatorHolder listValidatorHolder2 = CompositeBlock.HOLDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 19:
                ListValidatorHolder listValidatorHolder3 = CompositeBlock.HOLDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 16:
                ListValidatorHolder listValidatorHolder4 = CompositeBlock.HOLDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 14:
                ListBlock.Companion instance3 = ListBlock.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 10:
                ValidatorContract<ListElementItem> validatorContract = ListElement.ITEMS_VALIDATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 13:
                ValidatorContract<ListNodeItem> validatorContract2 = ListNode.ITEMS_VALIDATOR;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            // Types 7 and 8 reach the same test as the rest; a type not listed, such as 27 or a
            // number-named one, takes the default branch with an identical result.
            case 7:
                ListEntry instance4 = ListEntry.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 8:
                ListRecord.Items instance5 = ListRecord.Items.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
            case 26:
                ListValidatorHolder listValidatorHolder6 = CompositeSection.HOLDER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                return list.size() >= 1;
        }
    }
}
