// Stand-in for an ad SDK's internal event type (not served here) that the loader and listener
// interfaces in app/ads2 take; they pass it on and call nothing on it.
package events;

public class AdShowParams {
}
