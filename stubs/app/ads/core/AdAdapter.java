// Stand-in for the Amazon APS SDK's ad controller base (not served here), renamed app.ads.core.AdAdapter:
// ads/util/ApsAdAdapter extends it. It keeps the context and the video ad listener it is built with;
// load() is the subclass's.
package app.ads.core;

import android.content.Context;

public abstract class AdAdapter {

    public final Context context;
    public final VideoAdListener listener;

    protected AdAdapter(Context context, VideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void load();
}
