// Stand-in for the media load data of the player bundled in Yandex Mobile Ads (not served here);
// the app's event calls only pass it on to the listener.
package app.cctv.callbacks;

public final class ConnectionState {
}
