/*
 * Holds shared validators whose only state is a kind that test switches on to choose a
 * non-negative-number, unit-fraction or non-empty-string check; isValid ignores the kind and
 * requires at least one list element. Each branch casts without checking, so callers must match
 * the value type to the kind.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// Shared validator; the kind selects which check a value gets, lists must be non-empty.
public final class ValueRule implements ValidatorContract, ListValidator {
   public static final ValueRule VALUE_0 = new ValueRule(0);
   public static final ValueRule VALUE_1 = new ValueRule(1);
   public static final ValueRule VALUE_3 = new ValueRule(3);
   public static final ValueRule VALUE_4 = new ValueRule(4);
   public static final ValueRule VALUE_5 = new ValueRule(5);
   public static final ValueRule VALUE_6 = new ValueRule(6);
   public static final ValueRule VALUE_7 = new ValueRule(7);
   public static final ValueRule VALUE_8 = new ValueRule(8);
   public static final ValueRule VALUE_9 = new ValueRule(9);
   public static final ValueRule VALUE_10 = new ValueRule(10);
   public static final ValueRule VALUE_11 = new ValueRule(11);
   public static final ValueRule VALUE_12 = new ValueRule(12);
   public static final ValueRule VALUE_13 = new ValueRule(13);
   public static final ValueRule VALUE_14 = new ValueRule(14);
   public static final ValueRule VALUE_16 = new ValueRule(16);
   public static final ValueRule VALUE_17 = new ValueRule(17);
   public static final ValueRule VALUE_18 = new ValueRule(18);
   public static final ValueRule VALUE_19 = new ValueRule(19);
   public static final ValueRule VALUE_20 = new ValueRule(20);
   public static final ValueRule VALUE_21 = new ValueRule(21);
   public static final ValueRule VALUE_22 = new ValueRule(22);
   public static final ValueRule VALUE_23 = new ValueRule(23);
   public static final ValueRule VALUE_25 = new ValueRule(25);
   public static final ValueRule VALUE_26 = new ValueRule(26);
   public static final ValueRule VALUE_27 = new ValueRule(27);
   public static final ValueRule VALUE_28 = new ValueRule(28);
   public static final ValueRule VALUE_29 = new ValueRule(29);
   /**
    * Fixed at construction; the public constructor also accepts kinds that have no shared
    * constant.
    */
   public final int kind;

   @Override
   public boolean test(Object value) {
      // Kinds without a case label, such as 0, 1 or 29, get the default string check.
      switch (this.kind) {
      case 4:
      case 8:
      case 17:
      case 21:
         // non-negative numbers
         return (Long) value >= 0L;
      case 10:
      case 23:
      case 24:
      case 28: {
         // fractions in [0, 1]
         double it = (Double) value;
         // Bounds are inclusive: 0.5 and 1.0 pass, while 1.01 and NaN fail.
         return it >= 0.0 && it <= 1.0;
      }
      default: {
         // non-empty strings
         String it = (String) value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         // "" fails and "a" passes; a null string throws on the line above and never reaches this
         // length check.
         return it.length() >= 1;
      }
      }
   }

   @Override
   public boolean isValid(List list) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
      // Empty lists fail and any non-empty list passes, because the elements are not run through
      // test.
      return list.size() >= 1;
   }

   public ValueRule(int kind) {
      this.kind = kind;
   }
}
