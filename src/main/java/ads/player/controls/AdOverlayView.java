/*
 * Ad view that passes its context and adView to BaseAdView; the first constructor argument is not
 * stored.
 */
package ads.player.controls;

import android.content.Context;
import com.smartadserver.android.library.ui.a_2;
import core.BaseAdView;

public class AdOverlayView extends BaseAdView {

    public AdOverlayView(a_2 ad, Context context, a_2 adView) {
        super(context, adView);
    }

}
