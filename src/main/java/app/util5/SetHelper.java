/*
 * Adds four strings to a raw HashSet in one call; duplicate values collapse, so the set may grow
 * by fewer than four.
 */
package app.util5;

import java.util.HashSet;

public final class SetHelper
{
    // adds four strings to the set
    public static void addAllStrings(HashSet set,String object1,String object2,String object3,String object4)
    {
        set.add(object1);
        set.add(object2);
        set.add(object3);
        set.add(object4);
    }
}
