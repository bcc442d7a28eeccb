/*
 * Hosts an ImageCard start or end card in a fragment. It builds the card's overlay view and hands
 * it to the controller. The card's countdown pauses and resumes with the fragment. The dismissed
 * flag makes the close report happen once and keeps onDestroy from closing a card twice.
 */
package app.tellalin.adfragment;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ad.campaign.Campaign;
import ad.model.AdType;
import ad.network.AdNetworkInfo;
import ad.view.AdOverlayLayout;
import ad.cards.CardListener;
import ad.cards.ImageCard;
import com.tellalin.sdk.TellalinAdActivity;

/**
 * Hosts an ImageCard start or end card and reports its ready and close events to TellalinAdActivity.
 */
public class CardFragment extends Fragment implements CardListener {
  public ImageCard cardController;
  public boolean isStartCard = false;
  public boolean dismissed = false;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    isStartCard = getArguments().getBoolean("is_card_type_start");
    Campaign adCampaign = (Campaign) getArguments().getSerializable("AD_CAMPAIGN");
    com.tellalin.sdk.AdConfig adConfig = (com.tellalin.sdk.AdConfig) getArguments().getSerializable("AD_CONFIG");
    AdNetworkInfo networkInfo = (AdNetworkInfo) getArguments().getSerializable("AD_NETWORK_INFO");
    // Arguments are read without null checks, so the fragment must be created with its argument
    // bundle.
    cardController = new ImageCard(getActivity(), isStartCard, this, adCampaign, networkInfo, adConfig);
    AdOverlayLayout cardView = new AdOverlayLayout(cardController.context);
    // The controller draws into this view, so it must be assigned before showContent runs in
    // onViewCreated.
    cardController.cardView = cardView;
    return cardView;
  }

  @Override
  public void onDestroy() {
    // Closes on teardown only when no close was reported, so a card is never closed twice.
    if (cardController != null && !dismissed) {
      cardController.close();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The timer is stopped only if it has started ticking; a card whose countdown never began
    // stays untouched.
    if (cardController.ticked) {
      cardController.stopTimer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (cardController.ticked) {
      // Restarts from the saved remaining time rather than from the full duration. For example, a
      // card paused with 3000 ms left resumes counting down from 3000.
      cardController.startTimer(cardController.remainingMillis, 1);
    }
  }

  @Override
  public void onClose(boolean clicked, boolean notify) {
    if (getActivity() == null) {
      return;
    }
    if (dismissed) {
      return;
    }
    // Assumes the host is a TellalinAdActivity. Any other host throws ClassCastException.
    if (isStartCard) {
      ((TellalinAdActivity) getActivity()).onAdClosed(AdType.AD_TYPE_START_CARD, notify);
    } else {
      ((TellalinAdActivity) getActivity()).onAdClosed(AdType.AD_TYPE_END_CARD, notify);
    }
    // Set after the report, so later close callbacks return at the dismissed check.
    dismissed = true;
  }

  @Override
  public void onCardStart() {

  }

  @Override
  public void onCardReady() {
    // A detached fragment skips the ready report, since it needs the host activity.
    if (getActivity() == null) {
      return;
    }
    if (isStartCard) {
      ((TellalinAdActivity) getActivity()).onAdReady(AdType.AD_TYPE_START_CARD);
    } else {
      ((TellalinAdActivity) getActivity()).onAdReady(AdType.AD_TYPE_END_CARD);
    }
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() == null) {
      return;
    }
    // Only end cards release the orientation lock.
    if (!isStartCard) {
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
    cardController.showContent();
  }
}
