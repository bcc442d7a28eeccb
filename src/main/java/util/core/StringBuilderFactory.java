package util.core;

/**
 * Creates a StringBuilder with the given capacity and appends four strings to it.
 */
public final class StringBuilderFactory {

  public static StringBuilder buildString(int capacity, String shouldCreateString, String prefix, String suffix, String orderCont) {
    // Capacity is only the initial size. The four strings are appended in argument order, and a
    // null string appends "null".
    return new StringBuilder(capacity).append(shouldCreateString).append(prefix).append(suffix).append(orderCont);
  }

  public static StringBuilder create(String start) {
    return new StringBuilder().append(start);
  }

  public static StringBuilder newBuilder(String start) {
    return new StringBuilder().append(start);
  }

  public static StringBuilder of(String start) {
    return new StringBuilder().append(start);
  }

}
