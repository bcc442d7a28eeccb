package util.core;

/**
 * Utility to build string with StringBuilder
 */
public final class StringBuilders {

  /**
   * Appends the two strings and the number to the builder and returns the resulting string.
   */
  public static String appendAndBuild(StringBuilder sb, String string, String intPropertyName, int len) {
    // Appends to whatever sb already holds, so the result includes earlier content and sb keeps
    // the new text.
    sb.append(string);
    sb.append(intPropertyName);
    sb.append(len);
    return sb.toString();
  }

}
