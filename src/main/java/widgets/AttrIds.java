/*
 * Holds thirteen consecutive attribute resource ids as one array.
 */
package widgets;

public final class AttrIds {
  public static final int[] attrs = {0x7f04043b,0x7f04043c,0x7f04043d,0x7f04043e,0x7f04043f,0x7f040440,0x7f040441,0x7f040442,0x7f040443,0x7f040444,0x7f040445,0x7f040446,0x7f040447 };
}
