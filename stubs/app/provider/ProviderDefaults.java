// Stand-in for a DivKit default object (not served here) that the app's ConstantProvider hands
// out; the one shared DEFAULT instance has no members the app uses.
package app.provider;

public final class ProviderDefaults {

    public static final ProviderDefaults DEFAULT = new ProviderDefaults();

    private ProviderDefaults() {
    }
}
