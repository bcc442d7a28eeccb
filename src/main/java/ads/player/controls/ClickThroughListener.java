/*
 * On click, passes the content of ad.L to ad.O, or passes null when ad.L is null.
 */
package ads.player.controls;

import android.view.View;
import ad.model.AdResponse;
import com.smartadserver.android.library.ui.a_2;

public class ClickThroughListener implements View.OnClickListener {

    public final a_2 ad;

    public ClickThroughListener(a_2 ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {

        AdResponse ar = ad.L;
        String url = ar != null ? ar.getContent() :null;
        ad.O(url);
    }
}
