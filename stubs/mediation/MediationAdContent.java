// Stand-in for the Smart AdServer SDK's mediation ad content (not served here), renamed
// mediation.MediationAdContent: what a mediated network delivered for ad/model's MediationAd, here the view
// that ads/player/controls/MediationViewTask shows. ads/player/controls/AdChoicesView names the same SDK
// type core.MediaContent, hence the extends.
package mediation;

import android.view.View;

import core.MediaContent;

public interface MediationAdContent extends MediaContent {

    View getMediationView();
}
