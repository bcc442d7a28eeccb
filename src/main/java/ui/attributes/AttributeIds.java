/*
 * Holds two fixed arrays of resource attribute IDs: styleableIds with eleven entries and
 * themeAttrIds with six.
 */
package ui.attributes;

public final class AttributeIds {

    public static final int[] styleableIds = new int[] {
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969200,
            2130969201,
            2130969323,
            2130969324,
            2130969563,
            2130969564,
            2130969818,
    };

    public static final int[] themeAttrIds = new int[] {
            2130968746,
            2130969049,
            2130969085,
            2130969086,
            2130969087,
            2130969472,
    };

}
