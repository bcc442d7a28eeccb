// Stand-in for DivKit's tab-title binder (not served here): the context that tab title views are
// built in.
package tabtitles;

import android.content.Context;

public class TabTitleBinder {

    public final Context context;

    public TabTitleBinder(Context context) {
        this.context = context;
    }
}
