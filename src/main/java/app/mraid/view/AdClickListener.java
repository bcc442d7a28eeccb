/*
 * Forwards clicks on a view to the ad container by calling its setState with false and then true.
 */
package app.mraid.view;

import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final AdContainer container;

    public AdClickListener(AdContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        this.container.setState(false, true);
    }
}
