/*
 * Serializable holder for one clicked flag that starts false.
 */
package ads.tellalin;

import java.io.Serializable;

public class ToggleState implements Serializable {
    public boolean clicked = false;
}
