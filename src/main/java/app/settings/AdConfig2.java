/*
 * Ad configuration type built from a builder and options.
 */
package app.settings;

public final class AdConfig2 {
    public AdConfig2(AdConfigBuilder builder, AdConfigOptions options) {
    }

    public static final class AdConfigBuilder {
        public AdConfigBuilder() {
        }
    }
}
