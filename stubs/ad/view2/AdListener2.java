// Stand-in for the AdColony SDK's interstitial listener (not served here) that ad/view2's AdInfoTask, AdShowTask
// and DeferredCallback call: the zone info when no ad filled, the interstitial closed, the request handed over.
package ad.view2;

import com.adcolony.sdk.f_2;
import com.adcolony.sdk.x_2;

public interface AdListener2 {

    void onAdInfo(x_2 zoneInfo);

    void onClosed(f_2 interstitial);

    void handleRequest(f_2 interstitial);
}
