/*
 * FrameLayout that builds one AdMediaLayout from the same context, adds it as its child during
 * construction and exposes it as contentView.
 */
package ads.tellalin;

import android.content.Context;
import android.widget.FrameLayout;

import app.ad.AdMediaLayout;

public class WrapperFrameLayout extends FrameLayout {

    public final AdMediaLayout contentView;

    public WrapperFrameLayout(Context context) {
        super(context);
        contentView = new AdMediaLayout(context);
        addView(contentView);
    }

}
