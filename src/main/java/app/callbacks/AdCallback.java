package app.callbacks;

/**
 * Handles the links an ad's web view opens, one method per link scheme.
 */
public interface AdCallback {
    /** An "sms:" or "smsto:" link. */
    void onSms(String url);

    /** A "tel:" link. */
    void onText(String url);

    void onMailto(String url);

    /** An "intent:" link; fallback is the URL to open when no app handles it. */
    void onIntent(String url, String fallback);

    void onWhatsapp(String url);

    void onShare(String url);

    /** Any other link, as the page gave it. */
    void onLink(String url);
}
