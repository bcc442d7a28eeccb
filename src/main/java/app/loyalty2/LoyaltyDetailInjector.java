/*
 * Performs member injection of the loyalty detail activity once its context becomes available. It
 * casts the activity's generated component to LoyaltyDetailComponent and injects the activity into
 * it.
 */
package app.loyalty2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.loyaltydetail.Hilt_LoyaltyDetailActivityV2;
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2;

public class LoyaltyDetailInjector implements OnContextAvailableListener {
    public final Hilt_LoyaltyDetailActivityV2 activity;

    public LoyaltyDetailInjector(Hilt_LoyaltyDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        Hilt_LoyaltyDetailActivityV2 loyaltyDetailActivity = this.activity;

        // The flag is set before injecting, so a repeated context callback for this activity does
        // not inject twice.
        if(!loyaltyDetailActivity.injected) {
            loyaltyDetailActivity.injected = true;
            ((LoyaltyDetailComponent) loyaltyDetailActivity.generatedComponent())
                    .injectLoyaltyDetail((LoyaltyDetailActivityV2) loyaltyDetailActivity);
        }
    }
}
