// Stand-in for DivKit's view creator (not served here; the app names it WidgetRegistry): the
// context that the app's view factories build their views in.
package ui.factory;

import android.content.Context;

public class WidgetRegistry {

    public final Context context;

    public WidgetRegistry(Context context) {
        this.context = context;
    }
}
