/*
 * Stand-in for the place picker's PlacePicker.IntentBuilder (com.github.suchoX:PlacePicker) under
 * its minified name yq.a_2: the picker's settings, which the caller copies into the intent itself.
 * a activity, b/c initial latitude/longitude, d zoom, e address required, f marker drawable,
 * g hide location button, h Google API key, i search bar enabled.
 */
package yq;

import android.app.Activity;

public final class a_2 {

    public Activity a;
    public double b;
    public double c;
    public float d;
    public boolean e;
    public int f;
    public boolean g;
    public String h;
    public boolean i;

    public a_2() {
    }
}
