/*
 * Exposes one public static array of four int values. The field is final, but its elements are
 * not, so writing to the array changes what every reader sees.
 */
package app.theme;

public final class ThemeAttributes {

    public static final int[] attributeIds =
            new int[] {
                2130968875,
                2130968876,
                2130968877,
                2130968878
            };

}
