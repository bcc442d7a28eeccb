package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import ads.manager.AdManager;

/**
 * SDK-wide settings. The values from the ad server's config are kept in prefs (written by
 * AdResponseParser.applyConfig); the advertising id and its limit flag are kept in memory.
 */
public final class AppConfig {
    public static AppConfig instance;

    public SharedPreferences prefs;
    /**
     * Set by AdIdFetcher; empty while unknown or when ad tracking is limited.
     */
    public String advertisingId = "";
    public boolean limitAdTracking;

    /**
     * prefs is opened from AdManager's context; until that context is set it stays null and is
     * retried on the next call.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        if (instance.prefs == null) {
            Context context = AdManager.getInstance().getContext();
            if (context != null) {
                instance.prefs = context.getSharedPreferences("tellalin_config", Context.MODE_PRIVATE);
            }
        }
        return instance;
    }

    /**
     * A random id made on first use and kept in prefs, so it stays the same across launches.
     */
    public synchronized String getUdid() {
        String udid = prefs.getString("udid", "");
        if (udid.length() == 0) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString("udid", udid).apply();
        }
        return udid;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * HTTP timeout in milliseconds; the server sends seconds in http_requests_timeout. 30 s until
     * the server sets one.
     */
    public int getTimeout() {
        return prefs.getInt("http_timeout", 30000);
    }

    public String getBrandingUrl() {
        return prefs.getString("branding", "");
    }

    public String getBlockedCategories() {
        return prefs.getString("blocked_category", "");
    }

    /**
     * The interstitial frame (border) image.
     */
    public String getFrameUrl() {
        return prefs.getString("border_image_url", "");
    }

    public void setBorderImageUrl(String url) {
        prefs.edit().putString("border_image_url", url).apply();
    }

    /**
     * The close button image drawn on a framed interstitial.
     */
    public String getSkipImageUrl() {
        return prefs.getString("close_button_url", "");
    }

    /**
     * Colour behind the frame edges, black until the server sets one.
     */
    public String getBackgroundColor() {
        return prefs.getString("background_color", "#000000");
    }
}
