package app.attrs;

public final class ThemeAttrs {

  /**
   * Entries are positional: inserting, removing or reordering one shifts every later index.
   */
  public static final int[] THEME_ATTRS = new int[] {
          16843071,      // index = 0
          16843072,      // index = 1
          2130968784,    // index = 2
          2130968785,    // index = 3
          2130968786,    // index = 4
          2130968788,    // index = 5
          2130968789,    // index = 6
          2130968790,    // index = 7
          2130968952,    // index = 8
          2130968953,    // index = 9
          2130968955,    // index = 10
          2130968956,    // index = 11
          2130968958     // index = 12
  };
}
