// Stand-in for the decoder counters of the player bundled in Yandex Mobile Ads (not served here);
// the app's event calls only pass it on to the listener.
package media;

public final class Target {
}
