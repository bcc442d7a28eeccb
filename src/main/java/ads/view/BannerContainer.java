package ads.view;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * View a banner placement is shown in. Banner units add the ad view to it and empty it on
 * refresh or destroy.
 */
public class BannerContainer extends RelativeLayout {

    public BannerContainer(Context context) {
        super(context);
    }
}
