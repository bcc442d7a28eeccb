/*
 * Base for ad cards that run on a countdown and report events through tracking URLs. startTimer
 * runs a CountDownTimer with 100 ms ticks that records remainingMillis, sets ticked, forwards to
 * onTick2 and the progress listener, and calls onTimeout at the end. stopTimer cancels it and any
 * haptic feedback, so a later startTimer with remainingMillis resumes where it stopped. trackEvent
 * looks up trackers by event key in trackingEvents, which subclasses fill from their creative, and
 * fireTrackers replaces macros before sending each URL with UrlTrackerTask. handleClick sends a
 * click URL to UrlHandler by scheme and stops the timer once it is handled.
 */
package ad.cards;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ad.campaign.Campaign;
import ad.campaign.Creative;
import ad.campaign.InlineAdInfo;
import ad.campaign.VideoAdInfo;
import ad.network.AdNetworkInfo;
import app.binding.Tracker;
import app.tasks.HtmlTask;
import app.tasks.UrlTrackerTask;
import app.util7.AdChecks;
import app.util7.HttpUtils;
import app.util7.MacroUtils;
import app.util.PermissionUtils;
import app.util7.StringUtils;
import com.tellalin.sdk.AdConfig;
import display.AdDisplayType;
import events.OfferFilter;
import gesture.GestureRecognizer;
import haptics.HapticFeedback;
import logging.Logger;

public abstract class TimedAdCard extends BaseAdCard {

    /**
     * Time left as of the last tick; the resume point for startTimer and the base for the
     * ADPLAYHEAD macro.
     */
    public long remainingMillis = 0;
    /**
     * Counts down from 10 per tick so the debug log is written once per 10 ticks, about once a
     * second; stopTimer resets it.
     */
    public int tickCounter = 10;
    /**
     * Set by the first tick; nothing shown resets it, so pause and resume act only once a timer
     * has ticked.
     */
    public boolean ticked = false;
    /**
     * Holds the startTimer caller code; only mode 3 can turn on haptic feedback.
     */
    public int timerMode = 1;
    /**
     * Guards prefetchHtmlCard so the download starts at most once per card.
     */
    public boolean prefetchStarted = false;

    public CountDownTimer timer;
    /**
     * Maps an event key to its trackers; while null, trackEvent sends nothing.
     */
    public Map<String, List<Tracker>> trackingEvents;

    /**
     * Receives elapsed milliseconds on every tick.
     */
    public GestureRecognizer progressListener;
    public HapticFeedback hapticFeedback;

    public TimedAdCard(Context context, Campaign payload, AdNetworkInfo adNetworkInfo, AdConfig adConfig) {
        super(context, payload, adNetworkInfo, adConfig);
    }

    /**
     * Cancels haptic feedback even when no timer runs, and nulls the timer so the next startTimer
     * builds a fresh one.
     */
    public void stopTimer() {
        Logger.debug("stop timer");
        if (hapticFeedback != null) {
            hapticFeedback.running = false;
            hapticFeedback.vibrating = false;
            Vibrator vibrator = hapticFeedback.vibrator;
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
            tickCounter = 10;
        }
    }

    /**
     * Has no effect on a timer that already exists; a 5000 ms duration gives about 50 ticks before
     * onFinish.
     */
    public void startTimer(final long timerDurationMillis, int calledFrom) {
        try {
            timerMode = calledFrom;
            Logger.info("Start timer at " + remainingMillis);
            // Haptic feedback needs a non-empty click URL, mode 3 and the VIBRATE permission; the
            // cards here all call with mode 1.
            boolean shouldShowEmotionHr = StringUtils.isNotEmpty(campaign.getClickUrl()) && timerMode == 3
                    && PermissionUtils.isGranted(context,
                    "android.permission.VIBRATE");
            if (shouldShowEmotionHr && hapticFeedback == null) {
                hapticFeedback = new HapticFeedback("AcmeEmotion", context, campaign.getClickUrl());
                hapticFeedback.start(context);
            }
            if (timer == null) {
                timer = new CountDownTimer(timerDurationMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            ticked = true;
                            remainingMillis = millisUntilFinished;
                            // With the counter at 10, the first tick and every tenth after it are
                            // logged.
                            if (tickCounter == 10) {
                                Logger.debug("Timer ticked " + millisUntilFinished);
                            }
                            tickCounter--;
                            if (tickCounter == 0) {
                                tickCounter = 10;
                            }
                            onTick2(millisUntilFinished);
                            if (null != progressListener) {
                                // Elapsed time is duration minus remaining, e.g. 5000 - 3200 =
                                // 1800 ms.
                                progressListener.onProgress(timerDurationMillis - remainingMillis);
                            }
                        } catch (Throwable ex) {
                            Logger.error("", ex);
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            Logger.info("Timer Finished");
                            // The timer is cleared before onTimeout, so the stopTimer inside a
                            // card's close finds nothing to cancel and a later start can create a
                            // new timer.
                            timer = null;
                            onTimeout();
                            if (hapticFeedback != null) {
                                hapticFeedback.running = false;
                                hapticFeedback.started = false;
                                hapticFeedback = null;
                            }
                        } catch (Throwable ex) {
                            Logger.error("", ex);
                        }
                    }
                };
                timer.start();
                // Feedback is marked running only after the countdown has started.
                if (hapticFeedback != null) {
                    hapticFeedback.running = true;
                }
            }
        } catch (Throwable ex) {
            Logger.error("", ex);
        }
    }

    /**
     * Downloads the end card's HTML ahead of time, once the given progress reaches the creative's
     * prefetch threshold. Runs at most once per card.
     */
    public void prefetchHtmlCard(Context context, int progress) {
        try {
            if (AdChecks.hasCreative(campaign, 2)) {
                final Creative endCard = campaign.getCreative(2);
                // Needs fetch mode 2 and a threshold below 100. progress must use the same scale
                // as getHeight().
                if (2 == endCard.getWidth() && endCard.getHeight() < 100
                        && progress >= endCard.getHeight()) {
                    Logger.info("Start HTML card Pre Fetching");
                    // The log line above runs before this guard, so repeated calls past the
                    // threshold still log.
                    if (prefetchStarted) {
                        return;
                    }
                    prefetchStarted = true;
                    if (StringUtils.isNotEmpty(endCard.getAltText())) {
                        new HtmlTask(context.getApplicationContext(), endCard.getAltText(), new HtmlTask.HtmlDelegate() {
                            @Override
                            public void onFailure(Object error) {
                                Logger.info((String) error);
                            }

                            @Override
                            public void onSuccess(Object content) {
                                String html = (String) content;
                                // Stores the downloaded HTML on the creative through setUrl; a
                                // failure is only logged, and since prefetchStarted stays true it
                                // is not retried.
                                endCard.setUrl(html);
                            }
                        }).execute();
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.error("", ex);
        }
    }

    public void fireReplayTrackers() {
        // Replay trackers go straight to fireTrackers, so they are sent even when campaign.muted
        // is set.
        List<Tracker> urls = (List<Tracker>) campaign.getTrackers().get("canReplay");
        if (urls != null && !urls.isEmpty()) {
            fireTrackers(urls);
        }
    }

    public void trackEvent(OfferFilter videoEventClickStartCard) {
        // A muted campaign sends no event trackers; the cards set muted when launching a replay.
        if (campaign.muted) {
            return;
        }
        if (trackingEvents == null) {
            return;
        }
        List<Tracker> urls = trackingEvents.get(videoEventClickStartCard.key);
        if (urls == null || urls.isEmpty()) {
            return;
        }
        fireTrackers(urls);
    }

    public void fireTrackers(List<Tracker> urls) {
        if (!urls.isEmpty()) {
            for (final Tracker tracker : urls) {
                if (tracker != null && StringUtils.isNotEmpty(tracker.url)) {
                    String trackingUrl = tracker.url.trim();
                    if (trackingUrl.contains("[ASSETURI]")) {
                        // ASSETURI becomes the URL-encoded campaign title.
                        trackingUrl = trackingUrl.replace("[ASSETURI]", HttpUtils.urlEncode(campaign.getTitle()));
                    }
                    if (trackingUrl.contains("[ADPLAYHEAD]")) {
                        // The rating is taken as seconds, so rating 30 with 12500 ms left gives
                        // 17500 ms, formatted as 00:00:17.500; zero or less leaves the macro
                        // replaced by an empty string.
                        long remaining = (long) (campaign.getRating() * 1000L) - remainingMillis;
                        String playhead = "";
                        if (remaining > 0) {
                            try {
                                playhead = String
                                        .format(
                                                Locale.ENGLISH,
                                                "%02d:%02d:%02d.%03d",
                                                TimeUnit.MILLISECONDS.toHours(remaining),
                                                TimeUnit.MILLISECONDS.toMinutes(remaining) -
                                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remaining)),
                                                TimeUnit.MILLISECONDS.toSeconds(remaining) -
                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining)),
                                                TimeUnit.MILLISECONDS.toMillis(remaining) -
                                                        TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(remaining)));
                            } catch (Throwable exp) {
                                Logger.error("", exp);
                            }
                        }
                        trackingUrl = trackingUrl.replace("[ADPLAYHEAD]", HttpUtils.urlEncode(playhead));
                    }
                    // Only a VideoAdPresenter with a laid-out video view (width above 0) fills
                    // PLAYERSIZE, as width,height, e.g. 1080,608; otherwise the macro stays in the
                    // URL.
                    if (this instanceof VideoAdPresenter && trackingUrl.contains("[PLAYERSIZE]")) {
                        if (((VideoAdPresenter) this).screen.getTellalinVideoView().getWidth() > 0) {
                            trackingUrl = trackingUrl.replace("[PLAYERSIZE]", HttpUtils.urlEncode(((VideoAdPresenter) this).screen.getTellalinVideoView().getWidth() + "," +
                                    ((VideoAdPresenter) this).screen.getTellalinVideoView().getHeight()));
                        }
                    }
                    // Yields muted, fullscreen, both as muted,fullscreen, or an empty string;
                    // fullscreen means there is no overlay view or it is gone.
                    if (this instanceof VideoAdPresenter && trackingUrl.contains("[PLAYERSTATE]")) {
                        StringBuilder playerStateBuilder = new StringBuilder();
                        if (((VideoAdPresenter) this).screen.getScreenLayout().getTellalinAudioStateButton().isChecked()) {
                            playerStateBuilder.append("muted");
                        }
                        if (((VideoAdPresenter) this).screen.getOverlayView() == null ||
                                ((VideoAdPresenter) this).screen.getOverlayView().getVisibility() == View.GONE) {
                            if (playerStateBuilder.length() > 0) {
                                playerStateBuilder.append(",");
                            }
                            playerStateBuilder.append("fullscreen");
                        }
                        trackingUrl = trackingUrl.replace("[PLAYERSTATE]", HttpUtils.urlEncode(playerStateBuilder.toString()));
                    }
                    // Inline campaigns get a further macro pass with their ad model.
                    if (campaign instanceof InlineAdInfo) {
                        trackingUrl = MacroUtils.replaceAdMacros(trackingUrl, context, ((InlineAdInfo) campaign).adModel);
                    }
                    // Each tracker is sent by its own task, tagged with the campaign caption.
                    new UrlTrackerTask(context.getApplicationContext()
                            , trackingUrl, campaign.getCaption()).execute();
                }
            }
        }
    }

    /**
     * Empty or null URLs are ignored. tel, mailto, intent, whatsapp and share are matched on the
     * parsed scheme, sms by a text prefix, and everything else goes to handleWeb.
     */
    public void handleClick(String url) {
        Logger.debug("Handle click url:" + url);
        if (!StringUtils.isNotEmpty(url)) {
            return;
        }

        try {
            url = url.trim();
            Uri destination = Uri.parse(url);
            boolean isLinkHandled = false;
            if ("tel".equalsIgnoreCase(destination.getScheme())) {
                isLinkHandled = urlHandler.handleTel(url);
            } else if (url.startsWith("sms") || url.startsWith("smsto")) {
                isLinkHandled = urlHandler.handleSms(url);
            } else if ("mailto".equalsIgnoreCase(destination.getScheme())) {
                isLinkHandled = urlHandler.handleMailto(url);
            } else if ("intent".equalsIgnoreCase(destination.getScheme())) {
                isLinkHandled = urlHandler.handleIntent(url, "");
            } else if ("whatsapp".equalsIgnoreCase(destination.getScheme())) {
                isLinkHandled = urlHandler.handleWhatsapp(url);
            } else if ("share".equalsIgnoreCase(destination.getScheme())) {
                isLinkHandled = urlHandler.handleShare(url);
            } else {
                isLinkHandled = urlHandler.handleWeb(url);
            }
            if (isLinkHandled) {
                onClickHandled();
                // Stopping the timer once the click is handled keeps the card from timing out
                // after the click.
                stopTimer();
            } else {
                // For native display, an unhandled URL is retried with the campaign's trimmed
                // source URL.
                if (AdDisplayType.NATIVE == adConfig.displayType) {
                    VideoAdInfo videoAdInfo = (VideoAdInfo) campaign;
                    if (StringUtils.isNotEmpty(videoAdInfo.sourceUrl)) {
                        url = videoAdInfo.sourceUrl.trim();
                        isLinkHandled = urlHandler.handleWeb(url);
                        if (isLinkHandled) {
                            onClickHandled();
                            stopTimer();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.error("Ad Click Failed", t);
        }
    }

    /**
     * Hook run after a click is handled; subclasses may override it, the default does nothing.
     */
    public void onClickHandled() { /* do optional */ }

    /**
     * True when at least half the view's area is on screen, e.g. 90x100 visible of a 200x100 view
     * is 45%, so false; a hidden or zero-size view is never counted as visible.
     */
    public boolean isVisibleOnScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        final Rect visibleRect = new Rect();
        if (view.getGlobalVisibleRect(visibleRect)) {
            final float visibleRectArea = visibleRect.height() * visibleRect.width();
            final float totalViewArea = (view.getHeight() * view.getWidth());
            if (totalViewArea > 0) {
                final float viewVisibilityPercent = ((visibleRectArea * 100) / totalViewArea);
                return ((int) viewVisibilityPercent >= 50);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public abstract void onCardClick(View view);

    public abstract void showContent();

    public abstract void onHide2();

    public abstract void onPause();

    public abstract void onTick2(long millis);

    public abstract void onResume(boolean paused);

    public abstract View createView();

    /**
     * Called from the timer's onFinish after the timer field has been cleared.
     */
    public abstract void onTimeout();

}
