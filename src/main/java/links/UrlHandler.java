package links;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import logging.Logger2;

/**
 * Opens the links an ad is clicked through to: dialer, messaging, mail, intent: URIs, WhatsApp,
 * share sheet or any other URL in a viewer such as the browser. Each method returns false when
 * no app on the device can handle the link.
 */
public class UrlHandler {

    public final Context context;

    public UrlHandler(Context context) {
        this.context = context;
    }

    /**
     * tel:NUMBER, opens the dialer with the number filled in.
     */
    public boolean handleTel(String url) {
        return start(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    /**
     * sms:NUMBER or smsto:NUMBER, with an optional ?body=TEXT.
     */
    public boolean handleSms(String url) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url.split("\\?")[0]));
        String body = queryValue(url, "body");
        if (body != null) {
            intent.putExtra("sms_body", body);
        }
        return start(intent);
    }

    /**
     * mailto:ADDRESS, with optional subject and body as the mail apps read them from the URI.
     */
    public boolean handleMailto(String url) {
        return start(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
    }

    /**
     * intent:...#Intent;...;end URIs. When no app handles the intent, the fallback URL is opened:
     * the given one, else the URI's S.browser_fallback_url, else the store page of its package.
     */
    public boolean handleIntent(String url, String fallbackUrl) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (Throwable t) {
            Logger2.error("invalid intent url: " + url, t);
            return false;
        }
        // Only activities that can be reached from outside, never the intent's own component.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        intent.setComponent(null);
        intent.setSelector(null);
        if (start(intent)) {
            return true;
        }
        String fallback = fallbackUrl;
        if (fallback == null || fallback.isEmpty()) {
            fallback = intent.getStringExtra("browser_fallback_url");
        }
        if ((fallback == null || fallback.isEmpty()) && intent.getPackage() != null) {
            fallback = "market://details?id=" + intent.getPackage();
        }
        return fallback != null && !fallback.isEmpty() && handleWeb(fallback);
    }

    /**
     * whatsapp://send?text=TEXT (and other WhatsApp deep links).
     */
    public boolean handleWhatsapp(String url) {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * share:TEXT or share://?text=TEXT, offers the text in the system share sheet.
     */
    public boolean handleShare(String url) {
        String text = queryValue(url, "text");
        if (text == null) {
            text = url.substring(url.indexOf(':') + 1).replaceFirst("^//", "");
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return start(Intent.createChooser(send, null));
    }

    /**
     * Any other URL (http, https, market, app links), opened in the app that views it.
     */
    public boolean handleWeb(String url) {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static String queryValue(String url, String name) {
        int query = url.indexOf('?');
        if (query < 0) {
            return null;
        }
        for (String pair : url.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        return null;
    }

    private boolean start(Intent intent) {
        // The context may be the application, so the link always opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger2.warn("no app to open " + intent);
            return false;
        } catch (Throwable t) {
            Logger2.error("failed to open " + intent, t);
            return false;
        }
    }
}
