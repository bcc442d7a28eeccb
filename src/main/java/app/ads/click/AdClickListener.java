/*
 * Handles a tap on an ad in the player activity. When the captured flag allows clicks and the URL
 * is non-empty, it marks the activity completed and posts an ad event for the captured position
 * with the mapped user and the device id. It then opens the URL in a VIEW intent and, 300 ms
 * later, posts a DispatchRunnable for the activity on the main looper.
 */
package app.ads.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.common.AppUtils;
import app.dispatch3.DispatchRunnable;
import app.mapper.UserMapper;
import id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel;
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;

public final class AdClickListener implements View.OnClickListener {
    public final boolean $clickable;
    public final AdsExoPlayerActivity localAdsExoPlayerActivity;
    public final String $url;
    public final int $position;

    public AdClickListener(boolean clickable, AdsExoPlayerActivity activity, String url, int position) {
        $clickable = clickable;
        localAdsExoPlayerActivity = activity;
        $url = url;
        $position = position;
    }

    @Override
    public final void onClick(View it) {
        boolean clickable = $clickable;
        AdsExoPlayerActivity activity = localAdsExoPlayerActivity;
        String url = $url;
        int position = $position;
        // report the click, then open the ad link
        if (clickable && url != null && url.length() > 0) {
            activity.setCompleted(true);
            AdsPlayerViewModel model = activity.getViewModel();
            String deviceId = AppUtils.Companion.getDeviceId(activity);
            model.getAdsSource().postAdEvent(model.getCompositeDisposable(), position, UserMapper.INSTANCE.map(model.getAdsRepository().getUser()), deviceId);
            Intent intent = new Intent("android.intent.action.VIEW");
            // The URL goes through AppUtils.Companion.withHttpScheme before it is parsed into the
            // intent data.
            intent.setData(Uri.parse(AppUtils.Companion.withHttpScheme(url)));
            activity.startActivity(intent);
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(activity), 300L);
        }
    }
}
