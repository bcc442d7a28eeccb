/*
 * Hosts an interstitial HTML ad in a web view, stacks overlay controls above it, and can wrap it
 * in a nine-slice frame image. The constructor stores the skippable flag in paused, the display
 * type in state and the action listener. setup then builds the web view, completes partial markup,
 * passes the result through OmSessionManager.injectOmScript and loads it. It also adds a loading
 * bar, a branding button and countdown text, plus replay and skip buttons and a feedback layout,
 * depending on display type. Each overlay that setup adds directly is recorded in
 * obstructionViews. The web view client reports page load, errors and link taps to the listener, a
 * skip click ends in release, and showFrame tears everything down.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;

import ads.interstitial.InterstitialView;
import ads.omid.OmSessionManager;
import ad.cards.BaseAdCard;
import display.AdDisplayType;
import links.UrlHandler;
import app.audio.ActionListener;
import app.binding.BindingLog;
import app.binding.StringAppender;
import util.core.StringBuilderFactory;
import app.config.AppConfig;
import app.feedback.web.PermissionChromeClient;
import app.feedback.web.TellalinWebView;
import logging.Logger2;
import app.util3.MiscUtilsKt;
import app.util7.AdUtils;
import app.util7.AdSdkUtils;
import ui.assets.ImageAssets;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class InterstitialAdView extends InterstitialView {

    /**
     * Later code reads only the stored fields: paused decides whether a skip button is built, and
     * state picks the layout variant. The view itself fills its parent and is centred.
     */
    public InterstitialAdView(Context context, boolean isSkippable, int adDisplayType, ActionListener actionListener) {
        super(context);
        this.context = context;
        this.paused = isSkippable;
        this.state = adDisplayType;
        this.callback = new UrlHandler(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(layoutParams);
        this.listener = actionListener;
    }

    /**
     * Tears the view down: removes every child and cleans up the given web view. The pendingFrame field
     * is cleared only when the argument is non-null.
     */
    @Override
    public void showFrame(TellalinWebView tellalinWebView) {
        Logger2.info("destroyWebview");

        // All children, including the web view and every overlay, are detached before the web view
        // itself is destroyed.
        this.removeAllViews();

        if (tellalinWebView != null) {
            tellalinWebView.destroyWebView();
            pendingFrame = null;
        }
    }

    /**
     * Each call creates a new pendingFrame and adds views without removing earlier ones, so
     * showFrame is what clears them.
     */
    @Override
    public void setup(String baseUrl, String content, BaseAdCard adData) {
        this.adUrl = baseUrl;
        // adData must be non-null, because its campaign is read here.
        this.config = adData.campaign;
        this.adData = adData;
        pendingFrame = new TellalinWebView(context);
        pendingFrame.setTag("tellalin_tag_non_mraid_web_view");
        this.pendingFrame.setup(context, config);
        pendingFrame.setWebChromeClient(new PermissionChromeClient(context, adData));
        pendingFrame.setWebViewClient(new InterstitialAdView.AdWebViewClient());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pendingFrame.setLayoutParams(layoutParams);
        // When createBridge returns an object, it is exposed to page scripts as the global
        // Android.
        if (null != adData.createBridge()) {
            pendingFrame.addJavascriptInterface(adData.createBridge(), "Android");
        }

        // isAdded records whether the framed container reached the view; any failure below leaves
        // it false and falls back to a transparent, unframed web view.
        boolean isAdded = false;
        // Framing is attempted only for display type 2 with a non-empty frame URL; everything else
        // goes straight to the transparent, unframed web view.
        if (2 == this.state &&
                AdSdkUtils.isNotEmpty(AppConfig.getInstance().getFrameUrl())) {
            try {
                // NATIVE ads skip the frame: the empty branch leaves isAdded false, so they get
                // the transparent fallback.
                if (adData != null && adData.adConfig != null && AdDisplayType.NATIVE == adData.adConfig.displayType) {
                    // Native
                } else {
                    // Frame Ad...
                    container = new RelativeLayout(context);
                    container.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    // The frame image is read from the local cache path derived from the frame
                    // URL. decodeFile yields null when that file is absent or not a bitmap, which
                    // takes the debug-log branch.
                    String localFrameFilePath = AdUtils.getCachedFilePath(context,
                            AppConfig.getInstance().getFrameUrl(), "TELLALIN", AdUtils.getCacheRoot());
                    Bitmap bitmap = BitmapFactory.decodeFile(localFrameFilePath);
                    if (null != bitmap
                            && AdSdkUtils.isNotEmpty(AppConfig.getInstance().prefs.getString("frame_9_slice_params", ""))) {

                        String frameConfig = AppConfig.getInstance().prefs.getString("frame_9_slice_params", "");
                        // Malformed JSON throws into the outer catch, and keys that are absent
                        // read as 0 through optInt. The insets from each edge become coordinates
                        // from the top-left: a 300x200 bitmap with top 20, bottom 20, left 30,
                        // right 30 gives top 20, bottom 180, left 30, right 270.
                        JSONObject frame = new JSONObject(frameConfig);
                        int top = frame.optInt("top");
                        int bottom = bitmap.getHeight() - frame.optInt("bottom");
                        int left = frame.optInt("left");
                        int right = bitmap.getWidth() - frame.optInt("right");

                        // The arguments go in the order top, left, bottom, right, which differs
                        // from the order in which they were computed.
                        container.setBackground(MiscUtilsKt.createNinePatchDrawable(getResources(), bitmap, top, left, bottom, right, null));

                        try {
                            // Background behind the frame edges
                            setBackgroundColor(AdSdkUtils.parseHexColor(AppConfig.getInstance().getBackgroundColor()));
                            getRootView().findViewById(android.R.id.content).setBackgroundColor(AdSdkUtils.parseHexColor(AppConfig.getInstance().getBackgroundColor()));
                        } catch (Throwable e) {
                            Logger2.error("Could not parse interstitial background color" + AppConfig.getInstance().getBackgroundColor(), e);
                        }

                        this.addView(container);

                        isAdded = true;
                    } else {
                        Logger2.debug("Could not add Interstitial Frame");
                    }
                }
            } catch (Throwable e) {
                // Any exception while building the frame, including a JSON error, is logged and
                // leaves isAdded false.
                Logger2.error("Could not add Interstitial Frame", e);
            }

            // When framed, the web view is added after the container with params from
            // setFrameLayoutParams, so it draws above the frame background.
            if (isAdded) {
                RelativeLayout.LayoutParams webLP = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                setFrameLayoutParams(webLP);
                this.addView(pendingFrame, webLP);
            } else {
                // Unframed paths clear the background to transparent.
                setBackgroundColor(getResources().getColor(android.R.color.transparent));
                this.addView(pendingFrame);
            }
        } else {
            setBackgroundColor(getResources().getColor(android.R.color.transparent));
            this.addView(pendingFrame);
        }

        // The tag checks are case-insensitive searches on the raw content, <head as a whole
        // word; not real parsing.
        Pattern em = Pattern.compile(Pattern.quote("<html"), Pattern.CASE_INSENSITIVE);
        Matcher matcher = em.matcher(content);
        boolean hasHTML = matcher.find();

        em = Pattern.compile("<head\\b", Pattern.CASE_INSENSITIVE);
        matcher = em.matcher(content);
        boolean hasHEAD = matcher.find();

        em = Pattern.compile(Pattern.quote("<body"), Pattern.CASE_INSENSITIVE);
        matcher = em.matcher(content);
        boolean hasBODY = matcher.find();

        // Markup is dropped when head or body appears without html, or html appears without body.
        // For example, <html><head></head></html> and <body>x</body> both end with adId null,
        // while <p>Hi</p> and <html><body>x</body></html> are completed below.
        if (!hasHTML && (hasHEAD || hasBODY) || hasHTML && !hasBODY) {
            // Markup that cannot be completed leaves no page content
            this.adId = null;
        } else {
            // Complete the markup with the missing tags.

            StringBuffer html = new StringBuffer(content);
            // Inserted tags are separated by the platform line separator.
            final String newLine = System.getProperty("line.separator");

            // Content with none of the three tags is wrapped whole. An html element with an empty
            // head and an opening body holding a centred div is prepended, then the div, body and
            // html are closed after it. For example, <p>Hi</p> ends as that prefix,
            // <p>Hi</p></div></body>, a newline and </html>.
            if (!hasHTML) {
                // Set complete html.
                html.insert(0, StringAppender.appendStrings(StringConcat.concatFive("<html>", newLine, "<head>",
                        newLine, "</head>"), newLine, "<body><div align='center'>", newLine));
                html.append("</div>").append("</body>").append(newLine);
                html.append("</html>");
            } else {
                // This is reached only when both html and body are present; an empty head is added
                // right after each opening html tag.
                if (!hasHEAD) {
                    // Insert empty head tags after the html tag

                    Pattern p = Pattern.compile("<html[^>]*>", Pattern.CASE_INSENSITIVE);
                    matcher = p.matcher(html);

                    int pos = 0;
                    // find(pos) resets the matcher and rescans the edited buffer from pos. pos
                    // moves to the end of the tag just matched, so the inserted text is scanned
                    // next and must never itself match the pattern, or the loop would not end.
                    while (matcher.find(pos)) {

                        html.insert(matcher.end(), StringUtils.concatStrings(newLine, "<head>", newLine, "</head>"));

                        pos = matcher.end();
                    }
                }
            }

            // Add viewport meta and style after each head tag
            String styleBlock = PathBuilder.wrap(StringConcat.concatFive("<style>", newLine,
                    "body { margin:0; padding:0;}", newLine,
                    "*:not(input) { -webkit-touch-callout:none; -webkit-user-select:none; " +
                            "-webkit-text-size-adjust:none; }"), newLine, "</style>");
            // Each opening head tag, original or inserted, gets a viewport meta tag and the style
            // block right after it. The style removes body margins and turns off touch callouts,
            // text selection and text size adjustment for every element except inputs. The same
            // find(pos) rule holds, because neither inserted tag matches <head\b.
            Pattern p = Pattern.compile("<head\\b[^>]*>", Pattern.CASE_INSENSITIVE);
            matcher = p.matcher(html);

            int pos = 0;
            while (matcher.find(pos)) {

                html.insert(matcher.end(), StringUtils.concatStrings(
                        newLine,
                        "<meta name='viewport' content='width=device-width, initial-scale=1.0'>",
                        newLine,
                        styleBlock));

                pos = matcher.end();
            }

            // Only the completed markup becomes adId, which is what gets loaded.
            this.adId = html.toString();
        }

        // This runs on both branches, so injectOmScript also receives a null adId when the markup
        // was dropped.
        this.adId = OmSessionManager.getInstance().injectOmScript(this.config, this.adId);
        Logger2.info("setting webview content...");
        // baseUrl becomes the document base for resolving relative URLs; the data is loaded as
        // UTF-8 HTML with no history URL.
        pendingFrame.loadDataWithBaseURL(baseUrl,
                this.adId, "text/html", "UTF-8", null);

        // Added after the web view, the loading bar draws on top of it until onPageFinished hides
        // it.
        loadingBar = new ProgressBar(context);
        loadingBar.setLayoutParams(LayoutParamsFactory.createLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                RelativeLayout.CENTER_IN_PARENT));
        this.addView(loadingBar);
        // Each overlay is mapped to its friendly-obstruction purpose: in setup only the skip
        // button uses CLOSE_AD, and all the others use OTHER.
        obstructionViews.put(loadingBar, FriendlyObstructionPurpose.OTHER);

        /*Branding Button*/
        ImageView brandingButton = new ImageView(context);
        brandingButton.setTag("tellalin_tag_branding_button");
        brandingButton.setId(1002);
        brandingButton.setImageBitmap(ImageAssets.getIconFourth());
        brandingButton.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams brandingButtonParams;

        // Display type 5 gets a 40dp branding button and every other type gets 50dp; either way it
        // sits bottom-left with a 5dp left margin.
        if (this.state == 5) {
            brandingButtonParams = new RelativeLayout.LayoutParams(
                    AdSdkUtils.dpToPx(context, 40),
                    AdSdkUtils.dpToPx(context, 40));
        } else {
            brandingButtonParams = new RelativeLayout.LayoutParams(
                    AdSdkUtils.dpToPx(context, 50),
                    AdSdkUtils.dpToPx(context, 50));
        }

        brandingButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        brandingButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        brandingButtonParams.setMargins(
                AdSdkUtils.dpToPx(context, 5),
                AdSdkUtils.dpToPx(context, 30), 0, 0);
        brandingButton.setLayoutParams(brandingButtonParams);
        this.addView(brandingButton);
        obstructionViews.put(brandingButton, FriendlyObstructionPurpose.OTHER);

        /*skip text*/
        countdownText = new TextView(context);
        countdownText.setText("Skip Message");
        countdownText.setTag("tellalin_tag_skip_text");
        countdownText.setEllipsize(TextUtils.TruncateAt.END);
        countdownText.setSelected(true);
        countdownText.setSingleLine(true);
        countdownText.setTextSize(AdSdkUtils.spToPx(context, 5));
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setVisibility(View.INVISIBLE);
        countdownText.setTextColor(Color.parseColor("#ffffff"));
        countdownText.setPadding(AdSdkUtils.dpToPx(context, 8), 0,
                AdSdkUtils.dpToPx(context, 8), 0);
        countdownText.setBackground(ImageAssets.createRoundedBackground());
        int skipTextHeight = AdSdkUtils.dpToPx(context, 30);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, skipTextHeight);
        layoutParams1.setMargins(0, AdSdkUtils.dpToPx(context, 5), AdSdkUtils.dpToPx(context, 5), 0);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        countdownText.setLayoutParams(layoutParams1);
        this.addView(countdownText);
        obstructionViews.put(countdownText, FriendlyObstructionPurpose.OTHER);

        // Display type 2 gets no replay button. The replay view reuses the fixed ID 1015 and the
        // tags of the overlay layout's replay button.
        if (2 != this.state) {
            /*replay button*/
            skipImage = new ImageView(context);
            skipImage.setImageBitmap(ImageAssets.getIconNinth());
            skipImage.setTag("tellalin_tag_replay_image_view");
            skipImage.setContentDescription("test_replayButton");
            skipImage.setId(1015);
            skipImage.setImageBitmap(ImageAssets.getIconNinth());
            skipImage.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams replayButtonLayoutParam = new RelativeLayout.LayoutParams(
                    AdSdkUtils.dpToPx(context, 30),
                    AdSdkUtils.dpToPx(context, 30));
            replayButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            replayButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            replayButtonLayoutParam.setMargins(AdSdkUtils.dpToPx(context, 5)
                    , AdSdkUtils.dpToPx(context, 5), 0, 0);
            skipImage.setLayoutParams(replayButtonLayoutParam);
            this.addView(skipImage);
            obstructionViews.put(skipImage, FriendlyObstructionPurpose.OTHER);
        }

        // A skip button is built only when the view was created skippable and the display type is
        // neither 4 nor 5. Its fixed ID 1011 is what ClickHandler checks before releasing.
        if (paused && this.state != 5 && this.state != 4) {

            iconImage = new ImageView(context);
            iconImage.setId(1011);
            iconImage.setContentDescription("test_skipButton");
            iconImage.setOnClickListener(new InterstitialAdView.ClickHandler());

            String iconPath;
            if (iconImage != null) {
                // Custom skip artwork is used only in display type 2 when both a skip image URL
                // and a frame URL are configured and the cached file loads into a drawable;
                // otherwise the built-in first icon is shown.
                if (this.state == 2 &&
                        AdSdkUtils.isNotEmpty(AppConfig.getInstance().getSkipImageUrl()) &&
                        AdSdkUtils.isNotEmpty(AppConfig.getInstance().getFrameUrl())) {

                    iconPath = AdUtils.getCachedFilePath(context, AppConfig.getInstance().getSkipImageUrl(),
                            "TELLALIN", AdUtils.getCacheRoot());
                    Drawable drawable = null;
                    if (AdSdkUtils.isNotEmpty(iconPath) && FileUtils.fileExists(iconPath)) {
                        drawable = Drawable.createFromPath(iconPath);
                    }

                    if (null != drawable) {
                        // The custom drawable goes in as the background, while the built-in icon
                        // is set as the image bitmap.
                        iconImage.setBackground(drawable);
                        iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        iconImage.setImageBitmap(ImageAssets.getIconFirst());
                    }
                } else {
                    iconImage.setImageBitmap(ImageAssets.getIconFirst());
                    iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            this.addView(iconImage);
            obstructionViews.put(iconImage, FriendlyObstructionPurpose.CLOSE_AD);

            // Display type 1 places the button once here and display type 2 places it on every
            // draw in onDraw; other types keep the default layout params that addView assigns.
            if (this.state == 1) {
                positionCloseButton();
            }
        }

        // Display types 4 and 1 get no feedback layout, and the null check keeps a repeated setup
        // from building a second one.
        if (4 != this.state && 1 != this.state) {
            // The feedback layout is built only once per view. It receives the same obstructionViews map.
            if (frame == null) {
                Logger2.info("Add feedback layout");
                frame = new FeedbackLayout(context, this.obstructionViews);
                frame.addTriggerButton(this, context, state);
                frame.addFeedbackPopup(this, context);
            }
        }
    }

    /**
     * Requires iconImage (the skip button) to exist, so it may only be called when one was created. With a frame,
     * the button is centred on the web view's top-right corner. For example, right 1000, top 100
     * and a 60px button give x 970, y 70. The feedback trigger is centred the same way on the
     * top-left corner. Without a frame, the button is pinned top-right with 5dp margins.
     */
    public final void positionCloseButton() {
        // Size and margins are the same in both branches below: a 30dp square with 5dp top and
        // right margins.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 30),
                AdSdkUtils.dpToPx(context, 30));
        lp.setMargins(0, AdSdkUtils.dpToPx(context, 5),
                AdSdkUtils.dpToPx(context, 5), 0);

        // container is assigned only in setup's framed branch, so its presence selects the framed
        // placement.
        if (null != container) {
            // Without a web view there is nothing to align to, so the method returns and leaves
            // the button's params unchanged.
            if (null == pendingFrame) {
                return;
            }
            // getRight, getTop and the view sizes are zero until layout has run, which is why
            // onDraw repeats this placement in display type 2.
            iconImage.setX(pendingFrame.getRight() - (iconImage.getWidth() / 2.0f));
            iconImage.setY(pendingFrame.getTop() - (iconImage.getHeight() / 2.0f));
            if (null != frame) {
                frame.triggerButton.setX(pendingFrame.getLeft()
                        - (frame.triggerButton.getWidth() / 2.0f));
                frame.triggerButton.setY(pendingFrame.getTop()
                        - (frame.triggerButton.getHeight() / 2.0f));
            }
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        // In the framed case the params set only size and margins, while the setX and setY calls
        // above decide the drawn position.
        iconImage.setLayoutParams(lp);
    }

    /**
     * Only notifies the listener's onDismiss; no views are removed, and with no listener nothing
     * happens.
     */
    @Override
    public void release() {
        // Notify the listener
        if (null != listener) {
            listener.onDismiss();
        }
    }

    /**
     * Returns the obstructionViews map itself, not a copy.
     */
    @Override
    public HashMap<View, FriendlyObstructionPurpose> getSubViews() {
        return obstructionViews;
    }

    /**
     * Ignores clicks from any view whose ID is not 1011.
     */
    private class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (v != null && v.getId() == 1011) {
                release();
            }
        }
    }

    /**
     * Reports page completion, load errors and link taps to the listener; each callback that uses
     * the listener checks it for null first.
     */
    public class AdWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            BindingLog.log("onPageFinished: ", url);
            super.onPageFinished(view, url);
            // loadingBar is created in setup, so this assumes setup ran on the view that owns this
            // client.
            loadingBar.setVisibility(View.GONE);
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            BindingLog.log("onReceivedError: ", description);
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onText(description);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            BindingLog.log("shouldOverrideUrlLoading: ", url);

            try {
                // A malformed percent escape makes decode throw. The catch below logs it and
                // nothing is dispatched, but the listener is still told afterwards.
                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                Logger2.info("JS callback open " + decodedUrl);
                if (decodedUrl.startsWith("sms") || decodedUrl.startsWith("smsto")) {
                    if (isFeatureSupported("sms")) {
                        callback.handleSms(decodedUrl);
                    }
                } else if (decodedUrl.startsWith("tel")) {
                    if (isFeatureSupported("tel")) {
                        callback.handleTel(decodedUrl);
                    }
                } else if (decodedUrl.startsWith("mailto")) {
                    callback.handleMailto(decodedUrl);
                } else if (decodedUrl.startsWith("intent")) {
                    callback.handleIntent(decodedUrl, "");
                } else if (decodedUrl.startsWith("whatsapp")) {
                    callback.handleWhatsapp(decodedUrl);
                } else if (decodedUrl.startsWith("share")) {
                    callback.handleShare(decodedUrl);
                } else {
                    // The fallback hands over the original, still-encoded URL rather than the
                    // decoded one.
                    callback.handleWeb(url);
                }
            } catch (Throwable e) {
                Logger2.error("", e);
            }
            // This runs even when dispatch threw.
            // Returning true means the web view never navigates away on its own.
            if (listener != null) {
                listener.bindView(view);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // WebResourceError.getDescription needs API 23. Older devices report errors only
            // through the other overload, and the super call forwards main-frame errors there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (listener != null && !request.isForMainFrame()) {
                    String description = (String) error.getDescription();
                    BindingLog.log("onReceivedError: ", description);
                    listener.onText(description);
                }
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            BindingLog.log("Intercepted res: ", url);
            super.onLoadResource(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only logs the URL and method; returning the superclass result leaves the request to
            // the web view's normal loading.
            Logger2.info(StringBuilderFactory.create("Intercepted request: ")
                    .append(request.getUrl())
                    .append(", method: ")
                    .append(request.getMethod())
                    .toString());

            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // In display type 2 with a skip button, the button is placed again before each draw so it
        // follows the web view's laid-out corners.
        if (2 == this.state) {
            if (this.paused) {
                positionCloseButton();
            }
        }
        super.onDraw(canvas);
    }
}
