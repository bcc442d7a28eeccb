// Stand-in for the Smart AdServer SDK's native ad element (not served here), renamed
// ad.model.MediationResponse: the mediated ad picked for it and its own AdChoices URL, which
// ads/player/controls/AdChoicesView reads.
package ad.model;

public class MediationResponse {

    public MediationAd mediationAd;
    public String adChoicesUrl;
}
