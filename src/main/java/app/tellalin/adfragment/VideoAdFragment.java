/*
 * Plays a video ad inside a fragment. onCreate builds a VideoAdPresenter from the serialized
 * campaign, config and network info. onCreateView gives the presenter a new VideoLayout as its
 * screen, and onViewCreated wires that screen, a gesture recognizer and the controls, then shows
 * the content. Because the view callbacks and onConfigurationChanged all go through
 * videoController and its screen, onCreate must have run first. Presenter events come back through
 * the CardListener methods, which report to a hosting TellalinAdActivity, except in NATIVE display
 * where a close only rewinds the video.
 */
package app.tellalin.adfragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.gesture.GestureLibraries;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.tellalin.sdk.AdConfig;
import com.tellalin.sdk.TellalinAdActivity;

import java.util.Hashtable;

import org.json.JSONObject;

import ad.model.AdType;
import ad.view.VideoLayout;
import ad.campaign.Campaign;
import ad.cards.CardListener;
import ad.cards.VideoAdPresenter;
import display.AdDisplayType;
import gesture.GestureRecognizer;
import logging.Logger2;
import ad.network.AdNetworkInfo;
import ads.omid.OmSessionManager;
import sensor.position.DevicePositionListener;
import app.util7.StringUtils;

public class VideoAdFragment extends Fragment implements CardListener, GestureRecognizer.GestureListener {
    /**
     * Null until onCreate runs, which is why onPause and onDestroy check it before use.
     */
    public VideoAdPresenter videoController;
    public Campaign adCampaign;
    public AdConfig adConfig;
    public AdNetworkInfo networkInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getTheme().applyStyle(android.R.style.Theme_DeviceDefault, true);
        // Needs the arguments bundle to be set before creation, since getArguments() returning
        // null would throw here; a missing key yields null, which is passed on to the presenter.
        adCampaign = (Campaign) getArguments().getSerializable("AD_CAMPAIGN");
        adConfig = (AdConfig) getArguments().getSerializable("AD_CONFIG");
        networkInfo = (AdNetworkInfo) getArguments().getSerializable("AD_NETWORK_INFO");
        videoController = new VideoAdPresenter(getActivity(), adCampaign, networkInfo, adConfig);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter's screen field and the returned view are the same object, so the presenter
        // methods called from onViewCreated work on the layout that is actually shown.
        VideoLayout view = videoController.screen = new VideoLayout(videoController.context);
        getActivity().getWindow().addFlags(1024); // full screen, hides the status bar
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoController.attachVideoView();
        // The fragment is passed in and implements CardListener, so onClose, onCardStart and
        // onCardReady below can be driven from the presenter.
        videoController.initialize(this);
        TranslateAnimation slideUpAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideUpAnim.setDuration(300);
        TranslateAnimation slideDownAnim = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideDownAnim.setDuration(300);
        videoController.screen.animateView(videoController.screen.getScreenLayout(), 500);
        videoController.updateBrandingButton();

        // The recognizer watches the screen layout and reports gestures to this fragment as its
        // GestureListener.
        GestureRecognizer webGestureRecognizer = new GestureRecognizer();
        webGestureRecognizer.targetView = videoController.screen.getScreenLayout();
        webGestureRecognizer.listener = this;//gestureListener
        Context activity = getActivity();
        // The gesture config is JSON held in the campaign's fallback URL field; only its "gt"
        // object is read below.
        String gestureConfig = adCampaign.getFallbackUrl();
        String caption = adCampaign.getCaption();
        // gestures are read from the cache folder when no library is loaded yet
        boolean gesturesLoaded = true;
        if (webGestureRecognizer.gestureLibrary == null || !webGestureRecognizer.gestureLibrary.load()) {
            try {
                String gestureDir = activity.getCacheDir() + "/pkt_gestures";
                // The path is built from the app cache dir, e.g. cacheDir "/x/cache" gives
                // "/x/cache/pkt_gestures/gestures_data/gestures".
                webGestureRecognizer.gestureLibrary = GestureLibraries.fromFile(gestureDir + "/gestures_data/gestures");
                gesturesLoaded = webGestureRecognizer.gestureLibrary.load();
            } catch (Exception e) {
                // Any failure here leaves gesturesLoaded false, so the JSON parsing below is
                // skipped and the recognizer is attached with no actions or caption.
                Logger2.e("failed to load gesture library!", e);
                gesturesLoaded = false;
            }
        }
        // Gesture actions are parsed only when a library loaded and the config string is
        // non-empty.
        if (gesturesLoaded && StringUtils.isNotEmpty(gestureConfig)) {
            try {
                JSONObject gestures = new JSONObject(gestureConfig).optJSONObject("gt");
                // Without a "gt" object, actions and cache stay unset but the caption is still
                // stored.
                if (gestures != null) {
                    webGestureRecognizer.gestureActions = webGestureRecognizer.parseGestures(gestures);
                    webGestureRecognizer.gestureCache = new Hashtable<>();
                }
                webGestureRecognizer.caption = caption;
            } catch (Throwable e) {
                Logger2.e("", e);
            }
        }
        // The recognizer must be attached before addControlClickListeners() and showContent().
        videoController.progressListener = webGestureRecognizer;
        videoController.addControlClickListeners();
        videoController.showContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoController != null) {
            // The DevicePositionListener instance is static and lives beyond this fragment, so it
            // is switched off on pause rather than left tracking.
            if (DevicePositionListener.instance != null) {
                ((DevicePositionListener) DevicePositionListener.instance).active = false;
            }
            videoController.pauseIfAttached();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoController != null) {
            // Resets the shared position listener to its idle values: orientation is re-read from
            // the current display rotation and target is cleared.
            if (DevicePositionListener.instance != null) {
                DevicePositionListener positionListener = (DevicePositionListener) DevicePositionListener.instance;
                positionListener.orientation = positionListener.getDisplayRotation();
                positionListener.axisMode = -1;
                positionListener.reset();
                positionListener.resetRequested = false;
                positionListener.positionState = -1;
                positionListener.target = null;
            }
            if (videoController.orientationListener != null) {
                videoController.orientationListener.disable();
            }
            // The video view is suspended here only for a campaign that is not playable.
            if (videoController.campaign != null && !videoController.campaign.isPlayable()) {
                videoController.screen.getTellalinVideoView().suspend();
            }
            // Runs for every destroy that has a presenter, even when the campaign is null; the 3
            // is passed as is.
            OmSessionManager.getInstance().destroySession(videoController.campaign, 3);
        }
    }


    @Override
    public void onClose(boolean isCloseBtnTapped, boolean isCardVisible) {
        try {
            // In NATIVE display a close rewinds the video to 0 and returns, without suspending it
            // or telling the activity.
            if (AdDisplayType.NATIVE == adConfig.displayType) {
                if (videoController.screen.getTellalinVideoView() != null) {
                    videoController.screen.getTellalinVideoView().seekTo(0);
                }
                return;
            }
            if (videoController.screen.overlay != null) {
                videoController.screen.overlay.refresh();
            }
            videoController.screen.getTellalinVideoView().suspend();
            // After detach getActivity() is null; the video has already been suspended, so only
            // the report is skipped.
            if (getActivity() == null) {
                return;
            }
            // Hosts other than TellalinAdActivity get no close report.
            if (getActivity() instanceof TellalinAdActivity) {
                TellalinAdActivity activity = (TellalinAdActivity) getActivity();
                activity.onAdClosed(AdType.AD_TYPE_TELLALIN, isCardVisible);
            }
        } catch (Throwable e) {
            Logger2.e("", e);
        }
    }

    @Override
    public void onCardStart() {
        if (getActivity() != null && getActivity() instanceof TellalinAdActivity) {
            TellalinAdActivity activity = (TellalinAdActivity) getActivity();
            activity.onAdError(AdType.AD_TYPE_TELLALIN);
        }
    }

    @Override
    public void onCardReady() {
        // Unlike onClose, a null adConfig is tolerated here and the ready report still goes out.
        if (adConfig != null && AdDisplayType.NATIVE == adConfig.displayType) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof TellalinAdActivity) {
            TellalinAdActivity activity = (TellalinAdActivity) getActivity();
            activity.onAdReady(AdType.AD_TYPE_TELLALIN);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen is null until onCreateView has run.
        if (videoController.screen != null) {
            videoController.screen.updateOrientation(newConfig.orientation, false);
        }
    }
}
