// Stand-in for the IronSource SDK's log tags (not served here), as ironsource/mediation's ad
// wrappers pass them to app.ads.IronSourceCore's logger: only the API category they name.
package logging;

public final class LogCategory {
    private LogCategory() {
    }

    public enum AdLogCategory {
        API
    }
}
