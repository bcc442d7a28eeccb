// Stand-in for an ad SDK's playback item type (not served here) that adapter/ads/PlaybackState
// keeps in a list and a field; nothing is called on it.
package adapter.ads;

public class TextBuilder {
}
