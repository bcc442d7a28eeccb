// Stand-in for an ad SDK's media timing type (not served here) that adapter/ads/PlaybackState
// keeps in a field; nothing is called on it.
package media;

public class MediaTiming {
}
