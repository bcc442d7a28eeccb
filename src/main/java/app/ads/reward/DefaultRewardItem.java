/*
 * Supplies a fixed reward item whose type is an empty string and whose amount is one.
 */
package app.ads.reward;

import com.google.android.gms.ads.rewarded.RewardItem;

public class DefaultRewardItem implements RewardItem {

    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }

}
