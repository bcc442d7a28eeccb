/*
 * Subclass of i_2 tied to an l_2 host. Its three context hooks E, F and G do nothing, and B fires
 * the click-count pixels of the host's native ad element.
 */
package ads.player.controls;

import android.content.Context;
import android.util.Log;

import ad.model.NativeAdElement;

import com.smartadserver.android.library.ui.i_2;
import com.smartadserver.android.library.ui.l_2;

public class NativeAdView2 extends i_2 {

    public final l_2 host;

    public NativeAdView2(l_2 host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void E(Context context) {

    }

    @Override
    public void F(Context context) {

    }

    @Override
    public void G(Context context) {

    }

    @Override
    public void B() {
        // Without a native ad element, B neither logs nor calls any pixel.
        if (host.getNativeAdElement() != null) {
            NativeAdElement nativeAdElement = host.getNativeAdElement();
            Log.d("SASNativeAdElement", "NativeAd triggerClickCount");
            nativeAdElement.callPixels(nativeAdElement.clickCountPixels);
        }
    }
}
