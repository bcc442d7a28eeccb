/*
 * Applies one of several small numeric, string or list checks, chosen by the instance's final int
 * kind. accepts casts the value according to the kind and then tests it. The tests are: a Long of
 * at least 0 (or above 0 for kind 28), a Double within [0, 1] or at least 0, or a String of length
 * at least 1. isValid requires a list with at least one element. The static instances share these
 * checks by kind, and because the object holds nothing but kind, one instance can serve any number
 * of calls.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// One class for many small rules; kind picks the check to run.
public final class RangeRuleB implements ListValidator, ValidatorContract {
   /**
    * Kind 1 reaches the closed-interval Double branch in accepts, so 0.0 and 1.0 both pass.
    */
   public static final RangeRuleB UNIT_INTERVAL_DOUBLE_KIND_1 = new RangeRuleB(1);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_3 = new RangeRuleB(3);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_4 = new RangeRuleB(4);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_5 = new RangeRuleB(5);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_6 = new RangeRuleB(6);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_7 = new RangeRuleB(7);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_8 = new RangeRuleB(8);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_9 = new RangeRuleB(9);
   public static final RangeRuleB UNIT_INTERVAL_DOUBLE_KIND_10 = new RangeRuleB(10);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_11 = new RangeRuleB(11);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_12 = new RangeRuleB(12);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_13 = new RangeRuleB(13);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_14 = new RangeRuleB(14);
   public static final RangeRuleB UNIT_INTERVAL_DOUBLE_KIND_15 = new RangeRuleB(15);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_16 = new RangeRuleB(16);
   public static final RangeRuleB NON_EMPTY_STRING_KIND_17 = new RangeRuleB(17);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_19 = new RangeRuleB(19);
   public static final RangeRuleB NON_EMPTY_STRING_KIND_20 = new RangeRuleB(20);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_21 = new RangeRuleB(21);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_22 = new RangeRuleB(22);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_23 = new RangeRuleB(23);
   public static final RangeRuleB NON_EMPTY_LIST_KIND_24 = new RangeRuleB(24);
   public static final RangeRuleB NON_EMPTY_STRING_KIND_25 = new RangeRuleB(25);
   /**
    * Kind 26 has no case in either switch. accepts falls to the default unit-interval Double test,
    * and isValid falls to the non-empty list test.
    */
   public static final RangeRuleB DEFAULT_RULE_KIND_26 = new RangeRuleB(26);
   public static final RangeRuleB NON_NEGATIVE_LONG_KIND_27 = new RangeRuleB(27);
   /**
    * Set once by the constructor. Both switches read it on each call, and it alone decides whether
    * accepts casts to Long, Double or String.
    */
   public final int kind;

   @Override
   public boolean accepts(Object value) {
      // A value whose runtime type differs from the cast in its branch throws ClassCastException
      // rather than returning false. A null value throws NullPointerException.
      switch(this.kind) {
      case 0:
         return (Double)value >= 0.0D;
      case 1: {
         // The value is unboxed once into a primitive so that both bounds compare the same number.
         // 0.5 and 1.0 pass, 1.0001 and -0.1 fail, and NaN fails both comparisons.
         double number = (Double)value;
         return number >= 0.0D && number <= 1.0D;
      }
      case 2:
         return ((String)value).length() >= 1;
      case 4:
         return (Long)value >= 0L;
      case 5:
         return (Long)value >= 0L;
      case 8:
         return (Long)value >= 0L;
      case 10: {
         double number = (Double)value;
         return number >= 0.0D && number <= 1.0D;
      }
      case 14:
         return (Long)value >= 0L;
      case 15: {
         double number = (Double)value;
         return number >= 0.0D && number <= 1.0D;
      }
      case 16:
         return (Long)value >= 0L;
      case 17:
         return ((String)value).length() >= 1;
      case 18:
         return (Long)value >= 0L;
      case 19:
         return (Long)value >= 0L;
      case 20:
         return ((String)value).length() >= 1;
      case 25:
         return ((String)value).length() >= 1;
      case 27:
         return (Long)value >= 0L;
      // This test is strictly greater than zero, unlike the other Long branches, so 0L is rejected
      // here while 1L passes.
      case 28:
         return (Long)value > 0L;
      // Kinds without a case, including list kinds like 3 and 26, reach this branch and must be a
      // Double in [0, 1]. A Long value here throws ClassCastException.
      default: {
         double number = (Double)value;
         return number >= 0.0D && number <= 1.0D;
      }
      }
   }

   @Override
   public boolean isValid(List list) {
      // All branches return the same size() >= 1 test, so kind does not change the answer: an
      // empty list is false and a list with one element is true.
      switch(this.kind) {
      case 3:
         return list.size() >= 1;
      case 6:
         return list.size() >= 1;
      case 7:
         return list.size() >= 1;
      case 9:
         return list.size() >= 1;
      case 11:
         return list.size() >= 1;
      case 12:
         return list.size() >= 1;
      case 13:
         return list.size() >= 1;
      case 21:
         return list.size() >= 1;
      case 22:
         return list.size() >= 1;
      case 23:
         return list.size() >= 1;
      case 24:
         return list.size() >= 1;
      default:
         return list.size() >= 1;
      }
   }

   /**
    * Accepts any int without checking it. A kind missing from a switch takes that switch's default
    * branch.
    */
   public RangeRuleB(int kind) {
      this.kind = kind;
   }
}
