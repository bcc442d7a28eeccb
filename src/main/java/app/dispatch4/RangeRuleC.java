/*
 * Wraps a set of per-kind checks in one final class, where the int kind passed to the constructor
 * selects the branch that accepts and isValid run. accepts casts its argument to String, Long or
 * Double. It then requires a non-empty string, a Long of at least 0, a Double above 0, or a Double
 * in [0, 1]. isValid requires at least one list element. The static instances give shared objects
 * for the kinds in use, and with kind as the only field, each instance answers the same way for
 * the same input.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// One class for many small rules; kind picks the check to run.
public final class RangeRuleC implements ListValidator, ValidatorContract {
   public static final RangeRuleC NON_EMPTY_STRING_KIND_0 = new RangeRuleC(0);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_2 = new RangeRuleC(2);
   /**
    * Kind 3 reaches the strict Double test, so 0.0 is rejected and 0.001 is accepted.
    */
   public static final RangeRuleC POSITIVE_DOUBLE_KIND_3 = new RangeRuleC(3);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_4 = new RangeRuleC(4);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_5 = new RangeRuleC(5);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_6 = new RangeRuleC(6);
   public static final RangeRuleC UNIT_INTERVAL_DOUBLE_KIND_7 = new RangeRuleC(7);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_8 = new RangeRuleC(8);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_9 = new RangeRuleC(9);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_10 = new RangeRuleC(10);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_11 = new RangeRuleC(11);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_13 = new RangeRuleC(13);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_15 = new RangeRuleC(15);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_16 = new RangeRuleC(16);
   public static final RangeRuleC NON_EMPTY_STRING_KIND_17 = new RangeRuleC(17);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_18 = new RangeRuleC(18);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_19 = new RangeRuleC(19);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_20 = new RangeRuleC(20);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_22 = new RangeRuleC(22);
   public static final RangeRuleC NON_EMPTY_LIST_KIND_23 = new RangeRuleC(23);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_25 = new RangeRuleC(25);
   public static final RangeRuleC NON_NEGATIVE_LONG_KIND_27 = new RangeRuleC(27);
   /**
    * Kinds 28 and 29 have no case in either switch, so accepts checks them as non-empty Strings
    * and isValid checks them as non-empty lists.
    */
   public static final RangeRuleC DEFAULT_RULE_KIND_28 = new RangeRuleC(28);
   public static final RangeRuleC DEFAULT_RULE_KIND_29 = new RangeRuleC(29);
   /**
    * Final and set only by the constructor, so an instance's check never changes after it is
    * built.
    */
   public final int kind;

   @Override
   public boolean accepts(Object value) {
      // Unlike RangeRuleA and RangeRuleB, unmatched kinds here default to a String length check,
      // so list kinds such as 2 expect a String in accepts.
      switch(this.kind) {
      case 0:
         return ((String)value).length() >= 1;
      case 1:
         return (Long)value >= 0L;
      case 3:
         // The test is strict, so 0.0 and -0.0 both fail, and NaN fails as well.
         return (Double)value > 0.0D;
      case 4:
         return (Long)value >= 0L;
      case 5:
         return (Long)value >= 0L;
      case 7: {
         // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.5 and -0.5 fail.
         double number = (Double)value;
         return number >= 0.0D && number <= 1.0D;
      }
      case 12:
         return (Long)value >= 0L;
      case 13:
         return (Long)value >= 0L;
      case 14:
         return ((String)value).length() >= 1;
      case 15:
         return (Long)value >= 0L;
      case 16:
         return (Long)value >= 0L;
      case 17:
         return ((String)value).length() >= 1;
      case 19:
         return (Long)value >= 0L;
      case 21:
         return (Long)value >= 0L;
      case 22:
         return (Long)value >= 0L;
      case 24:
         return (Long)value >= 0L;
      case 25:
         return (Long)value >= 0L;
      case 26:
         return (Long)value >= 0L;
      case 27:
         return (Long)value >= 0L;
      // A null value throws NullPointerException on length(), and a non-String throws
      // ClassCastException. The empty string returns false.
      default:
         return ((String)value).length() >= 1;
      }
   }

   @Override
   public boolean isValid(List list) {
      // Each branch and the default run the same test, so whatever the kind, a list with zero
      // elements gives false and any longer list gives true.
      switch(this.kind) {
      case 2:
         return list.size() >= 1;
      case 6:
         return list.size() >= 1;
      case 8:
         return list.size() >= 1;
      case 9:
         return list.size() >= 1;
      case 10:
         return list.size() >= 1;
      case 11:
         return list.size() >= 1;
      case 18:
         return list.size() >= 1;
      case 20:
         return list.size() >= 1;
      case 23:
         return list.size() >= 1;
      default:
         return list.size() >= 1;
      }
   }

   /**
    * Stores the given kind unchecked. Kinds that no case names, such as 1 in isValid, use the
    * default branch.
    */
   public RangeRuleC(int kind) {
      this.kind = kind;
   }
}
