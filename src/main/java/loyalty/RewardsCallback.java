package loyalty;

import id.co.cyvaren.presentation.vallerix.ValleRixFragmentV2;

/**
 * Callback that receives a {@link ValleRixFragmentV2}.
 */
public interface RewardsCallback {
  /**
   * Called with the loyalty rewards fragment for the implementer to act on.
   */
  void onRewardsLoaded(ValleRixFragmentV2 rewardsFragment);
}
