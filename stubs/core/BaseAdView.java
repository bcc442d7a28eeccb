// Stand-in for the Smart AdServer SDK's base of the views it lays over an ad (not served here), renamed
// core.BaseAdView: ads/player/controls/AdOverlayView builds one for an ad view, which it keeps.
package core;

import android.content.Context;
import android.widget.FrameLayout;

import com.smartadserver.android.library.ui.a_2;

public class BaseAdView extends FrameLayout {

    public final a_2 adView;

    public BaseAdView(Context context, a_2 adView) {
        super(context);
        this.adView = adView;
    }
}
