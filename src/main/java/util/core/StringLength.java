/*
 * Adds an offset to the length of the string's text form, where a null prefix counts as "null"
 * with length 4.
 */
package util.core;

public final class StringLength {

  public static int lengthWithOffset(String prefix, int depth) {
    return String.valueOf(prefix).length() + depth;
  }

}
