package referral;

import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity;

/**
 * Injects the ReferralCodeActivity activity; called once, when it first attaches.
 */
public interface ReferralCallback {
    void injectReferralCodeActivity(ReferralCodeActivity referralCodeActivity);
}
