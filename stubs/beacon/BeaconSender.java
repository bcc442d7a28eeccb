// Stand-in for an internal class of the Smart AdServer SDK (not served here) under the name
// beacon.BeaconSender: the one pixel sender (getInstance), which calls each tracking URL that
// pixel/PixelDispatcher renders with a GET on a background thread. A failed call is dropped.
package beacon;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class BeaconSender implements BeaconClient {

    private static BeaconSender instance;

    private final OkHttpClient client = new OkHttpClient();

    private BeaconSender() {
    }

    public static synchronized BeaconSender getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconSender();
        }
        return instance;
    }

    /** Calls the pixel URL; with retry a failed call is tried once more. */
    public void send(final String url, final boolean retry) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException notAUrl) {
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retry) {
                    send(url, false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
