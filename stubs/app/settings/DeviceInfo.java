// Stand-in for an ad SDK's internal device info (not served here) that app/settings/AdRequestCallback
// passes on with each load.
package app.settings;

public final class DeviceInfo {
}
