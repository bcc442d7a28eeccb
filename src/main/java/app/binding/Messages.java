package app.binding;

/**
 * Builds the short error messages that end in a number.
 */
public final class Messages {

  private Messages() {
  }

  /**
   * Returns the text followed by the number, as in "negative size: -1".
   */
  public static String withNumber(String text, int number) {
    return text + number;
  }
}
