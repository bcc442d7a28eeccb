package gesture;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import logging.Logger2;

/**
 * Recognises gestures drawn on an ad's target view against a gesture library. The ad's gesture
 * config ("gt") maps gesture names to the URL opened when that gesture is drawn; each gesture
 * acts once. While a gesture is being drawn, activeGesture is set.
 */
public class GestureRecognizer implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {

    /**
     * Lowest prediction score that counts as a match.
     */
    public static final double MIN_SCORE = 2.0D;

    /**
     * Host of the recognizer; notified of nothing beyond its own callbacks.
     */
    public interface GestureListener {
    }

    public View targetView;
    public GestureListener listener;
    public GestureLibrary gestureLibrary;
    /**
     * Gesture name to the URL opened when it is drawn.
     */
    public Hashtable<String, String> gestureActions;
    /**
     * Gesture name to the playback position (ms) at which it was performed.
     */
    public Hashtable<String, Integer> gestureCache;
    public String caption;
    public Gesture activeGesture;
    public GestureOverlayView overlay;
    public int playbackPosition;

    /**
     * Reads the "gt" object: each key is a gesture name of the library, each value the URL to
     * open. Entries without a URL are left out.
     */
    public Hashtable<String, String> parseGestures(JSONObject gestures) {
        Hashtable<String, String> actions = new Hashtable<>();
        Iterator<String> names = gestures.keys();
        while (names.hasNext()) {
            String name = names.next();
            String url = gestures.optString(name, "").trim();
            if (!url.isEmpty()) {
                actions.put(name, url);
            }
        }
        return actions;
    }

    /**
     * Called with the timer's elapsed time on each tick; attaches the overlay once actions exist.
     */
    public void onProgress(long elapsedMillis) {
        attach();
    }

    /**
     * Called with the video position on each tick.
     */
    public void update(int positionMillis) {
        this.playbackPosition = positionMillis;
        attach();
    }

    /**
     * Lays a transparent gesture overlay over the target view. Needs a loaded library, some
     * actions and a target that is a ViewGroup. Clicks still reach the views below it.
     */
    public final void attach() {
        if (overlay != null || gestureLibrary == null || gestureActions == null || gestureActions.isEmpty()
                || !(targetView instanceof ViewGroup)) {
            return;
        }
        overlay = new GestureOverlayView(targetView.getContext());
        overlay.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlay.setEventsInterceptionEnabled(false);
        if (caption != null) {
            overlay.setContentDescription(caption);
        }
        overlay.addOnGestureListener(this);
        overlay.addOnGesturePerformedListener(this);
        ((ViewGroup) targetView).addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        activeGesture = overlay.getGesture();
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {
        activeGesture = overlay.getGesture();
    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        activeGesture = null;
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
        activeGesture = null;
    }

    /**
     * Takes the best prediction; if it scores high enough, has an action and was not performed
     * before, records it and opens its URL.
     */
    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        activeGesture = null;
        if (gestureLibrary == null || gestureActions == null) {
            return;
        }
        ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
        if (predictions == null || predictions.isEmpty()) {
            return;
        }
        Prediction best = predictions.get(0);
        String url = gestureActions.get(best.name);
        Logger2.debug("gesture " + best.name + " score " + best.score);
        if (best.score < MIN_SCORE || url == null) {
            return;
        }
        if (gestureCache == null) {
            gestureCache = new Hashtable<>();
        }
        if (gestureCache.containsKey(best.name)) {
            return;
        }
        gestureCache.put(best.name, playbackPosition);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overlay.getContext().startActivity(intent);
        } catch (Throwable e) {
            Logger2.error("could not open gesture action " + url, e);
        }
    }
}
