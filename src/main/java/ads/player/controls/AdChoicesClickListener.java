/*
 * Opens the ad-choices URL of an AdChoicesView in a browser or other viewer when the view is
 * clicked; a null or empty URL makes the click do nothing.
 */
package ads.player.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdChoicesClickListener implements View.OnClickListener {

    public final AdChoicesView adView;

    public AdChoicesClickListener(AdChoicesView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        String url = adView.getAdChoicesUrl();
        if (url != null && url.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                Context c = adView.getContext();
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (!(c instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Exceptions from startActivity, such as no app handling the URL, are caught and
                // ignored, so the click then has no effect.
                c.startActivity(intent);
            } catch (Exception exception) {

            }
        }
    }
}
