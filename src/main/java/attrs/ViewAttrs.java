/*
 * Holds three public int arrays of attribute ids, labelled base, text and shape; the first two
 * have nine entries and the shape set has seven, each listed in ascending order.
 */
package attrs;

// Styleable attribute id sets.
public final class ViewAttrs {

    public static final int[] ATTRS_BASE = new int[]{2130969027, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969032, 2130969035, 2130969546, 2130969590};
    public static final int[] ATTRS_TEXT = new int[]{2130968996, 2130969027, 2130969028,
            2130969029, 2130969031, 2130969032, 2130969033, 2130969034, 2130969689};
    public static final int[] ATTRS_SHAPE = new int[]{2130969027, 2130969028, 2130969029,
            2130969031, 2130969032, 2130969033, 2130969034};
}
