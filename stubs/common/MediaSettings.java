// Stand-in for an ad SDK's media settings type (not served here) that adapter/ads/PlaybackState
// keeps in a field; nothing is called on it.
package common;

public class MediaSettings {
}
