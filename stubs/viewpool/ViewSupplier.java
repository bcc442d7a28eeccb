// Stand-in for DivKit's view-pool factory (not served here): builds one new view on each call.
package viewpool;

import android.view.View;

public interface ViewSupplier {
    View createView();
}
