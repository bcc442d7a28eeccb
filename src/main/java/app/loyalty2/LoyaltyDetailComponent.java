/*
 * Component contract that injects dependencies into the loyalty detail activity.
 */
package app.loyalty2;

import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2;

public interface LoyaltyDetailComponent {
    void injectLoyaltyDetail(LoyaltyDetailActivityV2 detailActivity);
}
