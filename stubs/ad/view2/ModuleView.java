// Stand-in for the AdColony SDK's module view (not served here) that ad/view2/ModuleRemoveHandler removes from
// its container; it only needs to be a view.
package ad.view2;

import android.content.Context;
import android.view.View;

public class ModuleView extends View {

    public ModuleView(Context context) {
        super(context);
    }
}
