/*
 * Builds the feedback UI for an ad: a small trigger icon pinned top-left on a host view, and a
 * hidden web-view popup pinned to the bottom of the same host. The usual order is init (or
 * addTriggerButton then addFeedbackPopup), then setupFeedbackListener. A click on the icon toggles
 * the popup through onTriggerClick and setControlVisibility, and then tells the listener whether
 * the popup is now open. Each view added is recorded in the obstructions map as an Open
 * Measurement friendly obstruction. The constructor takes that map from the caller, so the caller
 * sees every view added.
 */
package ad.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;

import app.feedback.web.FeedbackWebView;
import logging.Logger2;
import app.util7.DisplayUtils;
import ui.assets.ImageAssets;

import java.util.HashMap;

public class FeedbackLayout extends RelativeLayout implements FeedbackWebView.OnReportSubmitListener {
    public FeedbackListener listener;

    /**
     * The listener is always stored, but the click handler is attached only if addTriggerButton
     * has already created the button; calling this first leaves the icon without a click action.
     */
    public void setupFeedbackListener(final FeedbackListener cb) {
        this.listener = cb;
        if (triggerButton != null) {
            triggerButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs before the callback, so onStateChanged receives the state
                    // after the click: a click on a hidden popup reports true.
                    FeedbackLayout.this.onTriggerClick(triggerButton);
                    FeedbackListener listener1 = cb;
                    if (listener1 != null) {
                        FeedbackLayout layout = FeedbackLayout.this;
                        listener1.onStateChanged(layout.isPopupVisible());
                    }
                }
            });
        }
    }

    public interface FeedbackListener {
        void onSkip();

        void onStateChanged(boolean open);

        void onAdEvent(String eventKey, String eventValue, String label);
    }

    /**
     * Removes the popup container first and logs any failure without rethrowing it, so the rest of
     * the teardown still runs. Then all child views are removed and the web view is destroyed.
     * Clearing the field afterwards makes isPopupVisible and setControlVisibility no-ops.
     */
    public void destroy(Context context) {
        try {

            if (this.popupContainer != null) {
                this.removeView(popupContainer);
                popupContainer = null;
            }

        } catch (Throwable th) {
            Logger2.error("", th);
        }
        removeAllViews();
        if (feedbackPopup != null) {
            Logger2.debug("Feedabck:destroyWebview");
            feedbackPopup.destroyWebView();
            feedbackPopup = null;
        }
    }

    /**
     * Maps each added view to its obstruction purpose; this class always records OTHER. The
     * constructor replaces this initial map with the caller's map.
     */
    public HashMap<View, FriendlyObstructionPurpose> obstructions = new HashMap<View, FriendlyObstructionPurpose>();

    /**
     * Sizes this layout to wrap its content, aligned top-left with 5dp margins on the top, left
     * and bottom. The icon is 30dp square. For adType 5 it drops to 15dp when the host is at most
     * 50dp tall. For example, a 40dp host gives 15dp. A host that has not been laid out yet
     * reports height 0, so it also gets the small icon.
     */
    public void addTriggerButton(View viewToAddTriggerButton, Context context, int adType) {
        RelativeLayout.LayoutParams buttonContainerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonContainerParams.setMargins(DisplayUtils.dpToPx(context, 5),
                DisplayUtils.dpToPx(context, 5),
                0,
                DisplayUtils.dpToPx(context, 5));
        buttonContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        this.setLayoutParams(buttonContainerParams);
        triggerButton = new ImageView(context);
        triggerButton.setId(1001 + 5);
        triggerButton.setTag(TRIGGER_INFO_BUTTON_TAG);
        triggerButton.setContentDescription("test_submitFeedbackButton");
        // The bitmap is decoded only once and then cached in a shared static field, so every later
        // layout reuses it.
        if (ImageAssets.iconFifth == null) {
            byte[] decodedString = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyZpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQyIDc5LjE2MDkyNCwgMjAxNy8wNy8xMy0wMTowNjozOSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTggKFdpbmRvd3MpIiB4bXBNTTpJbnN0YW5jZUlEPSJ4bXAuaWlkOjRBRjU2MkRFQTVFRDExRThCNUMzQjVDMjlBREY4NjA2IiB4bXBNTTpEb2N1bWVudElEPSJ4bXAuZGlkOjRBRjU2MkRGQTVFRDExRThCNUMzQjVDMjlBREY4NjA2Ij4gPHhtcE1NOkRlcml2ZWRGcm9tIHN0UmVmOmluc3RhbmNlSUQ9InhtcC5paWQ6NEFGNTYyRENBNUVEMTFFOEI1QzNCNUMyOUFERjg2MDYiIHN0UmVmOmRvY3VtZW50SUQ9InhtcC5kaWQ6NEFGNTYyRERBNUVEMTFFOEI1QzNCNUMyOUFERjg2MDYiLz4gPC9yZGY6RGVzY3JpcHRpb24+IDwvcmRmOlJERj4gPC94OnhtcG1ldGE+IDw/eHBhY2tldCBlbmQ9InIiPz7sfIodAAACtElEQVR42tSYTWsaQRjHdzdmxZdC0BwK6aHkEBAsGJJcdkuhPXix4CkXwQ/Qz9B8A/HgyQ8g5KKXHAI9BUnSQvGQQw6WHgTFQA4bWIkpaqT2mfC4jLtrqDMTM3ngv8jIzvx2Xp6Z+auTyUSROQLkoarqou+RFzZAm6A3oHVQFKTj/yNQH2SBuqAW6Aq0UG+QzlMfHv8PGAbtgbZBawt+lA26ADVAf0QDkp42UTrnqJHe/Y4aiwB8DdoHxQVPrxtQFXTNA/gOlJ3O1ScI0oNHoEsWQDLXMktarMc4Nz2A2iM9l1liNslgm57Q5sy57DOkvCy2/ShgABcE05zTNI03J3vadtdosKzWUCikVavVTLvdPuh0Ol9rtdrnSCSywgAZx1TmC0iS8HuWTy8UCoZpmrsrEAEIwzB2isWiydiTJrJ4APdYk3Aqldp0lyWTybeMgDqyzACquH0xhW3bfXdZr9e745iP28jkAG4w7K1OwHCeDYfDgbOXQZRKpXMOwDVkchL1B/j9iWcJJhKJaD6fT5D8WqlUfjWbzT5n2jkBttMpYA4KtiQ7Cv4GtsMAtbyZg6SZWCw2s8AsyxrBsP/lqHZdoZLiKx7Acrn8MZ1Oz6Soer3+M5fLfeOoNkovEq4znq7rq+6yYDC4yjnE+ry9WEjA8N6LqEejTrmyxYgGvJUQsE8D3kgIaNGAXQkBuzRgS0LAFg14hfdWWcJGJgdwgpdqYREOh4Mcr19MXQg6DzZEphuVwU+h0kvD78BK7AimI9JgMLgXeB48p60R972Y7M1fnsBFWMRtKE8tEb978RjtiPEzwPm27bcXX6Mdsew48vNp5h0WLtGOWFYcz/NnXrR5RFsh0tpv9Oo28GIvwsAkqeSHIsjAVFzug5QWsGfuKrMmehzvNbSJfovDyG+iyxz/BBgAIvP9V7xpho0AAAAASUVORK5CYII=",
                    0);
            ImageAssets.iconFifth = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }
        triggerButton.setImageBitmap(ImageAssets.iconFifth);
        // The icon starts hidden; setControlVisibility with the trigger tag is what shows it.
        triggerButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 30),
                DisplayUtils.dpToPx(context, 30));
        if (adType == 5) {
            if (viewToAddTriggerButton.getHeight() <= DisplayUtils.dpToPx(context, 50)) {
                buttonParams =
                        new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 15), DisplayUtils.dpToPx(context, 15));
            }
        }
        buttonParams.setMargins(DisplayUtils.dpToPx(context, 5),
                DisplayUtils.dpToPx(context, 5),
                0,
                DisplayUtils.dpToPx(context, 5));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        triggerButton.setLayoutParams(buttonParams);
        ((ViewGroup) viewToAddTriggerButton).addView(triggerButton);
        obstructions.put(triggerButton, FriendlyObstructionPurpose.OTHER);
    }

    /**
     * The click handler checks this tag to recognise the icon, and setControlVisibility uses it as
     * the key for the icon.
     */
    private static final String TRIGGER_INFO_BUTTON_TAG = "tellalin_tag_trigger_info_button";
    private static final String FEEDBACK_POPUP_TAG = "tellalin_tag_info_pop_up";
    public RelativeLayout popupContainer;
    public FeedbackWebView feedbackPopup;
    public ImageView triggerButton;

    /**
     * This requires addFeedbackPopup to have run first, and it is ignored when the popup reports
     * an error. A visible popup is hidden. A hidden popup has its container raised above sibling
     * views before it is shown.
     */
    public void onTriggerClick(View trigger) {
        if (feedbackPopup.hasError)
            return;
        if (TRIGGER_INFO_BUTTON_TAG.equals((String) trigger.getTag())) {
            int controlVisibility = View.VISIBLE;
            if (isPopupVisible()) {
                controlVisibility = View.GONE;
            } else {
                popupContainer.bringToFront();
            }
            setControlVisibility(FEEDBACK_POPUP_TAG, controlVisibility);
        }
    }

    /**
     * Does nothing when there is no popup or the popup has an error, and ignores unknown
     * identifiers. For the popup, only VISIBLE and GONE are applied; any other value, such as
     * INVISIBLE, returns before the popup is touched.
     */
    public void setControlVisibility(String popUpIdentifier, int popUpVisibility) {
        if (feedbackPopup != null && !feedbackPopup.hasError) {
            switch (popUpIdentifier) {
                case TRIGGER_INFO_BUTTON_TAG:
                    triggerButton.setVisibility(popUpVisibility);
                    break;
                case FEEDBACK_POPUP_TAG:
                    switch (popUpVisibility) {
                        case View.VISIBLE: {
                            // In ARGB form this is white with alpha 0x50 (80 of 255), which dims
                            // the icon while the popup is open.
                            int TRIGGER_ICON_FILTER_COLOR = Color.parseColor("#50ffffff");
                            triggerButton.setColorFilter(TRIGGER_ICON_FILTER_COLOR);
                            break;
                        }
                        case View.GONE: {
                            // A transparent filter color restores the icon's normal look when the
                            // popup closes.
                            triggerButton.setColorFilter(Color.TRANSPARENT);
                            break;
                        }
                        default:
                            return;
                    }
                    feedbackPopup.setVisibility(popUpVisibility);
                    break;
            }
        }
    }


    /**
     * Wraps the popup in its own container so that onTriggerClick can raise the whole container.
     * The popup starts hidden, aligned to the container bottom, with this layout as its
     * report-submit listener. Both the popup and the container are recorded as obstructions. The
     * host must be a ViewGroup.
     */
    public void addFeedbackPopup(View viewToAddFeedbackPopup, Context context) {
        popupContainer = new RelativeLayout(context);
        feedbackPopup = new FeedbackWebView(context);
        feedbackPopup.setup(context, null);
        feedbackPopup.setOnReportSubmitListener(this);
        feedbackPopup.setTag(FEEDBACK_POPUP_TAG);
        feedbackPopup.setVisibility(View.GONE);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        webParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        feedbackPopup.setLayoutParams(webParams);
        popupContainer.addView(feedbackPopup);
        obstructions.put(feedbackPopup, FriendlyObstructionPurpose.OTHER);
        ((ViewGroup) viewToAddFeedbackPopup).addView(popupContainer);
        obstructions.put(popupContainer, FriendlyObstructionPurpose.OTHER);
    }

    /**
     * Uses adType 2, so the icon is always the 30dp size, and creates the button before the popup.
     */
    public void init(View host, Context context) { addTriggerButton(host, context, 2); addFeedbackPopup(host, context); }

    /**
     * Returns false when the popup is missing or has an error; otherwise returns true only when
     * the popup's visibility is VISIBLE.
     */
    public boolean isPopupVisible() {
        return !(feedbackPopup == null || feedbackPopup.hasError) && feedbackPopup != null && feedbackPopup.getVisibility() == View.VISIBLE;
    }
    /**
     * Keeps the caller's map by reference, so views added later appear in it as well.
     */
    public FeedbackLayout(Context context, HashMap<View, FriendlyObstructionPurpose> obstructions) {
        super(context);
        this.obstructions = obstructions;
    }

}
