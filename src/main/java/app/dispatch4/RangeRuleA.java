/*
 * Holds a set of small value checks behind one final class. Each instance carries an int kind, and
 * both accepts and isValid switch on it to pick a test. accepts casts the incoming Object to Long,
 * Double or String, depending on the kind, and then either compares it with zero or checks its
 * length. isValid tests that a list has at least one element. The public static instances are
 * shared objects for the kinds in use, and since kind is final and nothing else is stored, an
 * instance gives the same answer for the same input every time.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// One class for many small rules; kind picks the check to run.
public final class RangeRuleA implements ValidatorContract, ListValidator {
   /**
    * Each constant's number is the kind it passes to the constructor. Kind 0 reaches case 0 of
    * isValid, but in accepts it has no case and would fall to the Long default.
    */
   public static final RangeRuleA NON_EMPTY_LIST_KIND_0 = new RangeRuleA(0);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_1 = new RangeRuleA(1);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_2 = new RangeRuleA(2);
   public static final RangeRuleA NON_NEGATIVE_DOUBLE_KIND_5 = new RangeRuleA(5);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_7 = new RangeRuleA(7);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_8 = new RangeRuleA(8);
   public static final RangeRuleA NON_EMPTY_STRING_KIND_9 = new RangeRuleA(9);
   public static final RangeRuleA NON_NEGATIVE_LONG_KIND_10 = new RangeRuleA(10);
   public static final RangeRuleA NON_EMPTY_STRING_KIND_11 = new RangeRuleA(11);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_12 = new RangeRuleA(12);
   public static final RangeRuleA NON_NEGATIVE_LONG_KIND_13 = new RangeRuleA(13);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_15 = new RangeRuleA(15);
   public static final RangeRuleA NON_NEGATIVE_LONG_KIND_16 = new RangeRuleA(16);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_17 = new RangeRuleA(17);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_18 = new RangeRuleA(18);
   public static final RangeRuleA NON_NEGATIVE_LONG_KIND_19 = new RangeRuleA(19);
   public static final RangeRuleA NON_NEGATIVE_LONG_KIND_20 = new RangeRuleA(20);
   public static final RangeRuleA NON_EMPTY_STRING_KIND_21 = new RangeRuleA(21);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_22 = new RangeRuleA(22);
   public static final RangeRuleA NON_EMPTY_STRING_KIND_23 = new RangeRuleA(23);
   public static final RangeRuleA NON_EMPTY_STRING_KIND_24 = new RangeRuleA(24);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_25 = new RangeRuleA(25);
   public static final RangeRuleA NON_EMPTY_LIST_KIND_26 = new RangeRuleA(26);
   /**
    * Kinds 27 and 29 have no case of their own, so accepts treats the value as a Long that must be
    * at least 0, and isValid asks for a non-empty list.
    */
   public static final RangeRuleA DEFAULT_RULE_KIND_27 = new RangeRuleA(27);
   public static final RangeRuleA DEFAULT_RULE_KIND_29 = new RangeRuleA(29);
   /**
    * Fixed at construction and never reassigned. Both switches read it on every call, and it
    * decides which cast accepts performs.
    */
   public final int kind;

   @Override
   public boolean accepts(Object value) {
      // The cast in each branch must match the value's runtime type. A Double given to a Long kind
      // throws ClassCastException instead of returning false, and null throws NullPointerException
      // when unboxed or when length() is called.
      switch(this.kind) {
      case 3:
         return (Long)value >= 0L;
      case 4:
         return (Long)value >= 0L;
      // -0.0 passes because it compares equal to 0.0, while NaN fails because every comparison
      // with NaN is false.
      case 5:
         return (Double)value >= 0.0D;
      case 6:
         return (Long)value >= 0L;
      // Length counts chars, so a single space passes and only the empty string fails.
      case 9:
         return ((String)value).length() >= 1;
      case 10:
         return (Long)value >= 0L;
      case 11:
         return ((String)value).length() >= 1;
      case 13:
         return (Long)value >= 0L;
      case 14:
         return (Long)value >= 0L;
      case 16:
         return (Long)value >= 0L;
      case 19:
         return (Long)value >= 0L;
      case 20:
         return (Long)value >= 0L;
      case 21:
         return ((String)value).length() >= 1;
      case 23:
         return ((String)value).length() >= 1;
      case 24:
         return ((String)value).length() >= 1;
      case 28:
         return ((String)value).length() >= 1;
      // Any kind not listed, including list kinds such as 0, lands here and is checked as a
      // non-negative Long: 0L gives true and -1L gives false.
      default:
         return (Long)value >= 0L;
      }
   }

   @Override
   public boolean isValid(List list) {
      // Every branch, default included, returns size() >= 1, so kind does not change the result.
      // An empty list gives false and a one-element list gives true.
      switch(this.kind) {
      case 0:
         return list.size() >= 1;
      case 1:
         return list.size() >= 1;
      case 2:
         return list.size() >= 1;
      case 7:
         return list.size() >= 1;
      case 8:
         return list.size() >= 1;
      case 12:
         return list.size() >= 1;
      case 15:
         return list.size() >= 1;
      case 17:
         return list.size() >= 1;
      case 18:
         return list.size() >= 1;
      case 22:
         return list.size() >= 1;
      case 25:
         return list.size() >= 1;
      case 26:
         return list.size() >= 1;
      default:
         return list.size() >= 1;
      }
   }

   /**
    * No range check is made, so any int is kept, and kinds without cases follow the default
    * branches.
    */
   public RangeRuleA(int kind) {
      this.kind = kind;
   }
}
