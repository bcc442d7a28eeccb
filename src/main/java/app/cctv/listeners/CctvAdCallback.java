/*
 * Serves three callbacks for the player activity: it paints the countdown label red with formatted
 * time, starts screen recording once the projection result returns, and shows a freshly loaded
 * native ad in the activity's ad layout. Recording output goes to a MediaStore video entry on API
 * 29 and up, or to a folder under the public Movies directory before that. Each handler reads
 * state through the activity's binding and accessors and writes results back to it, such as the
 * recording URI and the current native ad.
 */
package app.cctv.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.zzep;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import util.core.StringBuilderFactory;
import id.co.cyvaren.databinding.ActivityCctvPlayerBinding;
import app.util6.ViewExtensionsKt;
import kotlin.Unit;
import androidx.activity.result.ActivityResultCallback;
import capture.screen.MediaProjectResult;
import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import id.co.cyvaren.utils.CountdownTimer;
import kotlin.jvm.internal.Intrinsics;
import app.error.ErrorFactory;
import com.hbisoft.hbrecorder.HBRecorder;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CctvAdCallback implements NativeAd.OnNativeAdLoadedListener, CountdownTimer.StatusListener, ActivityResultCallback<MediaProjectResult> {
    public final CctvPlayerActivity activity;

    /**
     * Text and color are both set on every update, so the label is red from the first tick.
     */
    @Override
    public void showStatus(int i) {
        BaseActivity cctvPlayerActivity = this.activity;
        int i2 = CctvPlayerActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cctvPlayerActivity, "this$0");
        ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).tvCounterTimer.setText(CountdownTimer.formatTime(i));
        ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).tvCounterTimer.setTextColor(androidx.core.content.ContextCompat.getColor(cctvPlayerActivity, R.color.red));
    }

    @Override
    public void onActivityResult(MediaProjectResult obj) {
        CctvPlayerActivity cctvPlayerActivity = this.activity;
        MediaProjectResult mediaProjectResult = obj;
        int i = CctvPlayerActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cctvPlayerActivity, "this$0");
        // A null result, or one without data, shows the toast and returns before any file or
        // recorder is touched.
        if ((mediaProjectResult != null ? mediaProjectResult.getData() : null) == null) {
            cctvPlayerActivity.showToastWithDefaults("Recorder Failed", 0);
            return;
        }
        String format = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
        String fileName = kotlin.text.StringsKt.replace(format, " ", "", false);
        Uri uri = null;
        // From API 29 the output is a MediaStore entry, so no direct file path is needed.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = cctvPlayerActivity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The values object is stored on the activity first, then read back through its getter
            // for the remaining keys.
            cctvPlayerActivity.setContentValues(contentValues);
            contentValues.put("relative_path", "Movies/Cyvaren-Recorder");
            ContentValues contentValues2 = cctvPlayerActivity.getContentValues();
            if (contentValues2 != null) {
                contentValues2.put("title", fileName);
            }
            ContentValues contentValues3 = cctvPlayerActivity.getContentValues();
            if (contentValues3 != null) {
                contentValues3.put("_display_name", fileName);
            }
            ContentValues contentValues4 = cctvPlayerActivity.getContentValues();
            if (contentValues4 != null) {
                String str = "video/mp4";
                contentValues4.put("mime_type", str);
            }
            // With a null resolver, uri stays null and both the activity and the recorder receive
            // null.
            if (contentResolver != null) {
                uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cctvPlayerActivity.getContentValues());
            }
            cctvPlayerActivity.setRecordingUri(uri);
            HBRecorder recorderState = cctvPlayerActivity.getRecorder();
            if (recorderState != null) {
                recorderState.setFileName(fileName);
            }
            if (recorderState != null) {
                recorderState.setOutputUri(uri);
            }
        } else {
            // Before API 29 the recorder writes to a folder path; the log records whether it
            // existed, and it is created only when absent.
            File file = new File(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()).append(File.separator).append("Cyvaren-Recorder").toString());
            StringBuilder message = StringBuilderFactory.create("Folder is exists ");
            message.append(file.exists());
            ErrorFactory.log(message.toString());
            if (!file.exists() && file.mkdirs()) {
                ErrorFactory.log("Folder created");
            }
            HBRecorder recorderState2 = cctvPlayerActivity.getRecorder();
            if (recorderState2 != null) {
                String separator = File.separator;
                // Only the folder is set in this branch; no file name is given to the recorder
                // here.
                recorderState2.setOutputPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + separator + "Cyvaren-Recorder");
            }
        }
        // Both branches fall through to here; recording starts with the projection data and result
        // code only when a recorder exists.
        HBRecorder recorderState3 = cctvPlayerActivity.getRecorder();
        if (recorderState3 != null) {
            recorderState3.startScreenRecording(mediaProjectResult.getData(), mediaProjectResult.getCode());
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        CctvPlayerActivity cctvPlayerActivity = this.activity;
        int i = CctvPlayerActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cctvPlayerActivity, "this$0");
        // For a destroyed activity, a() is called on the new ad and nothing is kept.
        if (cctvPlayerActivity.isDestroyed()) {
            nativeAd.a();
            return;
        }
        // Any previously held ad gets a() before being replaced, so the activity holds one ad at a
        // time.
        NativeAd nativeAd2 = cctvPlayerActivity.getNativeAd();
        if (nativeAd2 != null) {
            nativeAd2.a();
        }
        cctvPlayerActivity.setNativeAd(nativeAd);
        NativeAdView nativeAdView = ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).nativeAdParent;
        Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.nativeAdParent");
        // The media view is attached before setNativeAd, since the ad view registers its asset
        // views when the ad is set.
        nativeAdView.setMediaView(((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).mediaIcon);
        MediaContent d = nativeAd.d();
        // With null content, the media view gets nothing and no VideoLifecycleAdapter is attached.
        if (d != null) {
            ((ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding()).mediaIcon.setMediaContent(d);
            ((zzep) d).b().a(new VideoLifecycleAdapter(NoOpAction.INSTANCE, EmptyAction.INSTANCE));
        }
        nativeAdView.setNativeAd(nativeAd);
        ActivityCctvPlayerBinding videoAdLayoutBinding = (ActivityCctvPlayerBinding) cctvPlayerActivity.getBinding();
        AppCompatImageView appCompatImageView = videoAdLayoutBinding.ivAdSticky;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivAdSticky");
        // Tapping the sticky close icon hides the whole sticky ad container; CctvCleanupRunnable
        // is what makes that icon visible.
        cctvPlayerActivity.setClickAction(appCompatImageView, () -> {
            ViewExtensionsKt.gone(videoAdLayoutBinding.consAdMobSticky);
            return Unit.INSTANCE;
        });
    }

    public CctvAdCallback(CctvPlayerActivity cctvPlayerActivity, int i) {
        this.activity = cctvPlayerActivity;
    }
}
