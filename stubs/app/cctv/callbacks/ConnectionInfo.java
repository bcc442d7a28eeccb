// Stand-in for the load event info of the player bundled in Yandex Mobile Ads (not served here);
// the app's event calls only pass it on to the listener.
package app.cctv.callbacks;

public final class ConnectionInfo {
}
