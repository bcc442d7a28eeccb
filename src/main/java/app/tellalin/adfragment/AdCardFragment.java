/*
 * Hosts one ad card inside an activity and reports its lifecycle to the hosting
 * TellalinAdActivity. The two argument flags pick the controller: MRAID cards get an HtmlCard
 * built as a start or end card, and any other card gets an InterstitialVideoAd. The fragment
 * forwards pause and resume only to HTML cards. The dismissed flag makes the close report happen
 * at most once and keeps onDestroy from closing an already closed card.
 */
package app.tellalin.adfragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ad.campaign.Campaign;
import ad.model.AdType;
import ad.network.AdNetworkInfo;
import ad.cards.CardListener;
import ad.cards.HtmlCard;
import ad.cards.InterstitialVideoAd;
import ad.cards.TimedAdCard;
import ads.interstitial.InterstitialView;
import ads.omid.OmSessionManager;
import com.tellalin.sdk.TellalinAdActivity;

public class AdCardFragment extends Fragment implements CardListener {
  public TimedAdCard controller;
  public InterstitialView cardView;
  public boolean isStartCard;
  public boolean isMraidCard;
  public boolean dismissed = false;
  public Campaign adCampaign = null;
  public com.tellalin.sdk.AdConfig adConfig = null;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final Activity activity = getActivity();
    final Bundle args = getArguments();
    // The arguments bundle must be present; the flags default to false when absent.
    isStartCard = args.getBoolean("is_card_type_start");
    isMraidCard = args.getBoolean("is_mraid_ad_type_card");
    adCampaign = (Campaign) getArguments().getSerializable("AD_CAMPAIGN");
    adConfig = (com.tellalin.sdk.AdConfig) getArguments().getSerializable("AD_CONFIG");
    AdNetworkInfo networkInfo = (AdNetworkInfo) getArguments().getSerializable("AD_NETWORK_INFO");
    if (isMraidCard) {
      if (isStartCard) {
        // The second constructor argument selects the start variant as 1 and the end variant as 2.
        controller = new HtmlCard(activity, 1, this, adCampaign, networkInfo, adConfig);
      } else {
        controller = new HtmlCard(activity, 2, this, adCampaign, networkInfo, adConfig);
      }
    } else {
      controller = new InterstitialVideoAd(activity, this, adCampaign, networkInfo, adConfig);
    }
    // The controller's view is kept in cardView because onCardReady later wires its skip button.
    cardView = (InterstitialView) controller.createView();
    return cardView;
  }

  @Override
  public void onDestroy() {
    // Closes the controller on teardown only if onClose has not already reported it.
    if (controller != null && !dismissed) {
      ((HtmlCard) controller).close();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only HTML cards receive pause and resume; the video controller is left to run its own
    // lifecycle.
    if (controller instanceof HtmlCard) {
      controller.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (controller instanceof HtmlCard) {
      controller.onResume(false);
    }
  }

  @Override
  public void onClose(boolean clicked, boolean notify) {
    // Returns early when the fragment is detached, because the report needs the hosting activity.
    if (getActivity() == null) {
      return;
    }
    if (dismissed) {
      return;
    }
    // Non-MRAID cards report AD_TYPE_TELLALIN, matching onCardReady.
    if (isMraidCard) {
      if (isStartCard) {
        ((TellalinAdActivity) getActivity()).onAdClosed(AdType.AD_TYPE_START_CARD, notify);
      } else {
        ((TellalinAdActivity) getActivity()).onAdClosed(AdType.AD_TYPE_END_CARD, notify);
      }
    } else {
      ((TellalinAdActivity) getActivity()).onAdClosed(AdType.AD_TYPE_TELLALIN, notify);
    }
    // Set after reporting, so a repeated close callback returns at the dismissed check above.
    dismissed = true;
  }

  @Override
  public void onCardStart() {
  }

  @Override
  public void onCardReady() {
    if (getActivity() == null) {
      return;
    }
    if (isMraidCard) {
      if (isStartCard) {
        ((TellalinAdActivity) getActivity()).onAdReady(AdType.AD_TYPE_START_CARD);
      } else {
        ((TellalinAdActivity) getActivity()).onAdReady(AdType.AD_TYPE_END_CARD);
        // Only the MRAID end card wires the skip image: it first marks the campaign's measurement
        // session inactive, then passes the click to the controller.
        cardView.skipImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            OmSessionManager.getInstance().setSessionActive(adCampaign, false);
            controller.onCardClick(v);
          }
        });
      }
    } else {
      ((TellalinAdActivity) getActivity()).onAdReady(AdType.AD_TYPE_TELLALIN);
    }
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getActivity() == null) {
      return;
    }
    // An MRAID end card releases any orientation lock, so it can follow the device rotation.
    if (isMraidCard && !isStartCard) {
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
    // Content is shown only once the view exists and the fragment is attached.
    controller.showContent();
  }
}
