/*
 * Stand-in for the mediation adapter's reward wrapper (not served here) under the minified package z3:
 * the ad network's Reward seen as the mediation SDK's RewardItem.
 */
package z3;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.rewarded.Reward;

public class RewardWrapper implements RewardItem {
    public final Reward reward;

    public RewardWrapper(Reward reward) {
        this.reward = reward;
    }

    @Override
    public String getType() {
        return reward.getType();
    }

    @Override
    public int getAmount() {
        return reward.getAmount();
    }
}
