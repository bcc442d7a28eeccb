// Stand-in for the Chartboost SDK's ad interface (not served here): the ad that ad/bridge's ad
// callback runnables report a failure for; they only pass it on, in the event they build.
package adformats;

public interface Ad {
}
