// Stand-in for a minified merged class of the app's mediation adapters under package v3 (not served
// here), as ironsource/mediation/RewardedAdapterAd builds it: one class serving several roles,
// picked by the number it is built with, which it keeps.
package v3;

public class PrefsSource {
    public final int kind;

    public PrefsSource(int kind) {
        this.kind = kind;
    }
}
