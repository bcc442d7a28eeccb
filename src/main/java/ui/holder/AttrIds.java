/*
 * Holds one shared array of fifteen integer constants that rise by one from the first entry.
 * Because the array is public, any caller can read or overwrite its elements.
 */
package ui.holder;

public final class AttrIds {

    public static final int[] attrIds = {
            2130968762,
            2130968763,
            2130968764,
            2130968765,
            2130968766,
            2130968767,
            2130968768,
            2130968769,
            2130968770,
            2130968771,
            2130968772,
            2130968773,
            2130968774,
            2130968775,
            2130968776
    };

}
