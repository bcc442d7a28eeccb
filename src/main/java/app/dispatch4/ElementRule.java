/*
 * Bundles several value checks and one list check behind shared instances that differ only in
 * their kind. test switches on the kind to apply a positive, non-negative, unit-fraction or
 * non-empty-string check, and isValid accepts any list with at least one element. Each branch
 * casts the value without checking, so the caller must pass the type the kind expects.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// Shared validator; the kind selects which check a value gets, lists must be non-empty.
public final class ElementRule implements ListValidator, ValidatorContract {
   public static final ElementRule ELEMENT_0 = new ElementRule(0);
   public static final ElementRule ELEMENT_1 = new ElementRule(1);
   public static final ElementRule ELEMENT_2 = new ElementRule(2);
   public static final ElementRule ELEMENT_3 = new ElementRule(3);
   public static final ElementRule ELEMENT_4 = new ElementRule(4);
   public static final ElementRule ELEMENT_5 = new ElementRule(5);
   public static final ElementRule ELEMENT_6 = new ElementRule(6);
   public static final ElementRule ELEMENT_9 = new ElementRule(9);
   public static final ElementRule ELEMENT_10 = new ElementRule(10);
   public static final ElementRule ELEMENT_11 = new ElementRule(11);
   public static final ElementRule ELEMENT_12 = new ElementRule(12);
   public static final ElementRule ELEMENT_13 = new ElementRule(13);
   public static final ElementRule ELEMENT_14 = new ElementRule(14);
   public static final ElementRule ELEMENT_17 = new ElementRule(17);
   public static final ElementRule ELEMENT_18 = new ElementRule(18);
   public static final ElementRule ELEMENT_19 = new ElementRule(19);
   public static final ElementRule ELEMENT_20 = new ElementRule(20);
   public static final ElementRule ELEMENT_21 = new ElementRule(21);
   public static final ElementRule ELEMENT_22 = new ElementRule(22);
   public static final ElementRule ELEMENT_23 = new ElementRule(23);
   public static final ElementRule ELEMENT_24 = new ElementRule(24);
   public static final ElementRule ELEMENT_25 = new ElementRule(25);
   public static final ElementRule ELEMENT_26 = new ElementRule(26);
   public static final ElementRule ELEMENT_27 = new ElementRule(27);
   public static final ElementRule ELEMENT_28 = new ElementRule(28);
   public static final ElementRule ELEMENT_29 = new ElementRule(29);
   public final int kind;

   @Override
   public boolean test(Object value) {
      // Any kind without a case label, such as 0 or 29, falls to the default string check.
      switch (this.kind) {
      case 3:
         // strictly positive numbers
         return (Double) value > 0.0;
      case 4:
      case 5:
      case 12:
      case 13:
      case 15:
      case 16:
      case 24:
      case 25:
      case 27:
         // non-negative numbers
         return (Long) value >= 0L;
      case 7:
      case 11:
      case 26: {
         // fractions in [0, 1]
         double it = (Double) value;
         // Both ends count: 0.0 and 1.0 pass, while 1.5 and NaN fail.
         return it >= 0.0 && it <= 1.0;
      }
      default: {
         // non-empty strings
         String it = (String) value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         // Only the empty string fails; " " has length 1 and passes, and null throws one line
         // above.
         return it.length() >= 1;
      }
      }
   }

   @Override
   public boolean isValid(List list) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
      // Elements are not checked, so a one-element list always passes; a null list throws on the
      // line above.
      return list.size() >= 1;
   }

   public ElementRule(int kind) {
      this.kind = kind;
   }
}
