/*
 * Gives shared validators that differ only in their kind: test switches on the kind to apply a
 * non-negative-number, unit-fraction or non-empty-string check, and isValid accepts any list with
 * at least one element. The instances carry no other state, so the constants can be shared. Each
 * branch casts the value without checking, so the caller must pass the type its kind expects.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// Shared validator; the kind selects which check a value gets, lists must be non-empty.
public final class RangeRule implements ValidatorContract, ListValidator {
   public static final RangeRule RANGE_0 = new RangeRule(0);
   public static final RangeRule RANGE_1 = new RangeRule(1);
   public static final RangeRule RANGE_2 = new RangeRule(2);
   public static final RangeRule RANGE_3 = new RangeRule(3);
   public static final RangeRule RANGE_4 = new RangeRule(4);
   public static final RangeRule RANGE_5 = new RangeRule(5);
   public static final RangeRule RANGE_6 = new RangeRule(6);
   public static final RangeRule RANGE_7 = new RangeRule(7);
   public static final RangeRule RANGE_8 = new RangeRule(8);
   public static final RangeRule RANGE_9 = new RangeRule(9);
   public static final RangeRule RANGE_10 = new RangeRule(10);
   public static final RangeRule RANGE_11 = new RangeRule(11);
   public static final RangeRule RANGE_12 = new RangeRule(12);
   public static final RangeRule RANGE_13 = new RangeRule(13);
   public static final RangeRule RANGE_14 = new RangeRule(14);
   public static final RangeRule RANGE_15 = new RangeRule(15);
   public static final RangeRule RANGE_16 = new RangeRule(16);
   public static final RangeRule RANGE_17 = new RangeRule(17);
   public static final RangeRule RANGE_18 = new RangeRule(18);
   public static final RangeRule RANGE_19 = new RangeRule(19);
   public static final RangeRule RANGE_20 = new RangeRule(20);
   public static final RangeRule RANGE_21 = new RangeRule(21);
   public static final RangeRule RANGE_22 = new RangeRule(22);
   public static final RangeRule RANGE_23 = new RangeRule(23);
   public static final RangeRule RANGE_24 = new RangeRule(24);
   public static final RangeRule RANGE_25 = new RangeRule(25);
   public static final RangeRule RANGE_26 = new RangeRule(26);
   public static final RangeRule RANGE_27 = new RangeRule(27);
   public static final RangeRule RANGE_28 = new RangeRule(28);
   public final int kind;

   @Override
   public boolean test(Object value) {
      // Kinds with no case label, for example 0, 1 or 3, take the default string check.
      switch (this.kind) {
      case 2:
      case 4:
      case 5:
      case 10:
      case 13:
      case 14:
      case 21:
      case 22:
      case 24:
      case 25:
      case 28:
         // non-negative numbers
         return (Long) value >= 0L;
      case 16:
      case 27: {
         // fractions in [0, 1]
         double it = (Double) value;
         // Inclusive bounds: 0.0 and 1.0 pass, while -0.1, 1.1 and NaN fail.
         return it >= 0.0 && it <= 1.0;
      }
      default: {
         // non-empty strings
         String it = (String) value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         // Only the empty string fails; the not-null check above throws for null.
         return it.length() >= 1;
      }
      }
   }

   @Override
   public boolean isValid(List list) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
      // Size alone decides, so a list holding one empty string still passes; a null list throws
      // above.
      return list.size() >= 1;
   }

   public RangeRule(int kind) {
      this.kind = kind;
   }
}
