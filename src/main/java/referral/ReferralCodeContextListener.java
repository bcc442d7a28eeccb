package referral;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.referralcode.Hilt_ReferralCodeActivity;
import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity;

/**
 * Injects ReferralCodeActivity through its activity component the first time a context is available.
 */
public class ReferralCodeContextListener implements OnContextAvailableListener {
    public final Hilt_ReferralCodeActivity activity;

    public ReferralCodeContextListener(Hilt_ReferralCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((ReferralCallback) activity.generatedComponent()).injectReferralCodeActivity((ReferralCodeActivity) activity);
        }
    }
}
