// Stand-in for the Smart AdServer SDK's ad element contract (not served here), renamed ad.model.Ad: what
// ad/model's AdResponse and MediationAd answer about themselves (extras, format, creative type, priority,
// bidding price and the mediation ad picked).
package ad.model;

import java.util.HashMap;

import ads.sas.bidding.BiddingAdPrice;

public interface Ad {

    HashMap<String, Object> getExtras();

    AdFormat getAdFormat();

    String getCreativeType();

    int getPriority();

    BiddingAdPrice getMediaEvents();

    MediationAd getSelectedAd();
}
