// Stand-in for the Smart AdServer SDK's native ad element (not served here), renamed
// ad.model.NativeAdElement: its click-count pixels, which ads/player/controls/NativeAdView2 has called
// (each URL gets one GET request, answers ignored).
package ad.model;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class NativeAdElement {

    public String[] clickCountPixels;

    public void callPixels(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (url == null || url.isEmpty()) {
                continue;
            }
            f_2.d().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        }
    }
}
