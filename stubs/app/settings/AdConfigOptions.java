// Stand-in for an ad SDK's internal config options (not served here) that app/settings/AdConfig2
// takes and ignores.
package app.settings;

public final class AdConfigOptions {
}
