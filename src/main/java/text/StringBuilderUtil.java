/*
 * Appends two number-and-text pairs in order; for example 3, "a", 4, "b" appends 3a4b.
 */
package text;

public final class StringBuilderUtil {

  public static void appendAll(
      StringBuilder builder,
      int firstNumber,
      String firstText,
      int secondNumber,
      String secondText) {
    builder.append(firstNumber);
    builder.append(firstText);
    builder.append(secondNumber);
    builder.append(secondText);
  }

}
