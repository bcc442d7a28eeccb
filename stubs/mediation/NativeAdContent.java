// Stand-in for the Smart AdServer SDK's mediated native ad content (not served here), renamed
// mediation.NativeAdContent: the AdChoices URL that ads/player/controls/AdChoicesView opens.
package mediation;

public interface NativeAdContent {

    String getAdChoicesUrl();
}
