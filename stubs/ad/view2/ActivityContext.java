// Stand-in for the AdColony SDK's own ad activity (not served here) that ad/view2/AdShowTask checks the SDK's
// context against; it is not declared in this app, so no context is ever one and ads are not shown.
package ad.view2;

import android.app.Activity;

public abstract class ActivityContext extends Activity {
}
