/*
 * Pairs a fixed name with an icon that is transient, so the icon is null again after
 * deserialization.
 */
package ads.tellalin;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class NamedIcon implements Serializable {

    public transient Drawable icon = null;

    public final String name;

    public NamedIcon(String name) {
        this.name = name;
    }
}
