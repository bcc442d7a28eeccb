// Stand-in for the InMobi SDK internal touch handler w9_2$h; the app's merged touch listener routes to it,
// and app/dispatch3's dialog listeners hand it the web page's geolocation and JavaScript dialog answers.
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public final class w9_2$h {

    /** The InMobi SDK is not part of this build: the touch is not consumed, so the view handles it itself. */
    public static boolean a(View view, MotionEvent event) {
        return false;
    }

    /** The geolocation dialog's allow button: the origin may use the location this time. */
    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
        dialog.dismiss();
    }

    /** The geolocation dialog's deny button. */
    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
        dialog.dismiss();
    }

    /** The JavaScript dialog's OK button. */
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
        dialog.dismiss();
    }

    /** The JavaScript dialog's cancel button. */
    public static void c(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
        dialog.dismiss();
    }
}
