package util.core;

/**
 * Sums the length of a string and two further amounts.
 */
public final class LengthUtil {

  /**
   * Returns the length of the string plus the two given amounts.
   */
  public static int totalLength(String targetString, int initialLength, int extraLength) {
    // A null string throws NullPointerException. The sum wraps around on int overflow.
    return targetString.length() + initialLength + extraLength;
  }

}
