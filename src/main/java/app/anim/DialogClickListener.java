/*
 * Click listener shared by several dialogs, where the constructor used fixes kind and what the
 * three Object fields hold, and onClick casts them back by kind. Kind 0 applies a track override
 * to the player, kind 1 requests a new route by name, kinds 2 and 4 open an ad banner from a
 * fragment or an activity, and kind 3 disconnects a linked web entry. Kinds 1 to 4 each dismiss
 * their AlertDialog; kind 0 calls dismiss on the outer instance's o0 only when a player is set.
 */
package app.anim;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import app.binding2.RecyclerListBinding;
import app.util6.ViewExtensionsKt;
import com.google.android.exoplayer2.Player;
import com.google.common.collect.a0_2;
import com.google.common.collect.i0_2;
import com.google.common.collect.t1_2;

import data.model.AdsDataModel;
import id.co.obtedex.model.request.cctv.RequestCctvRoute;
import id.co.obtedex.model.request.linkweb.DisconnectLinkWebRequest;
import id.co.obtedex.model.response.linkweb.LinkWebDataModel;
import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity;
import id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel;
import id.co.cyvaren.presentation.home.HomeFragment;
import id.co.cyvaren.presentation.linkweb.LinkWebActivity;
import id.co.cyvaren.presentation.linkweb.LinkWebViewModel;
import id.co.cyvaren.presentation.main.MainActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import source.MediaTrackGroup;
import tracks.TrackOverrides;
import tracks.TrackParameters;

public final class DialogClickListener implements View.OnClickListener {
  /**
   * Holds the fragment, activity or adapter for most kinds, but the AlertDialog for kind 3.
   */
  public final Object owner;
  public final Object argument;
  /**
   * For kind 3 this holds the web link data model, and for kind 0 the k_2 entry, rather than an
   * AlertDialog.
   */
  public final Object dialog;
  public final int kind;

  public DialogClickListener(
      HomeFragment owner,
      AdsDataModel argument,
      AlertDialog dialog) {
    this.kind = 2;
    this.owner = owner;
    this.argument = argument;
    this.dialog = dialog;
  }

  public DialogClickListener(
      com.google.android.exoplayer2.ui.d_2.l_2 owner,
      MediaTrackGroup argument,
      com.google.android.exoplayer2.ui.d_2.k_2 dialog) {
    this.kind = 0;
    this.owner = owner;
    this.argument = argument;
    this.dialog = dialog;
  }

  public DialogClickListener(CctvRouteActivity owner, String argument,AlertDialog dialog) {
    this.kind = 1;
    this.owner = owner;
    this.argument = argument;
    this.dialog = dialog;
  }

  /**
   * Kind 3 takes its values in a different order: the dialog goes into owner, the activity into
   * argument and the data model into dialog.
   */
  public DialogClickListener(AlertDialog owner,
      LinkWebActivity argument,
      LinkWebDataModel dialog) {
    this.kind = 3;
    this.owner = owner;
    this.argument = argument;
    this.dialog = dialog;
  }

  public DialogClickListener(MainActivity owner,
      AdsDataModel argument,
      AlertDialog dialog) {
    this.kind = 4;
    this.owner = owner;
    this.argument = argument;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
        case 0:
          {
            com.google.android.exoplayer2.ui.d_2.l_2 adapter =
                (com.google.android.exoplayer2.ui.d_2.l_2)this.owner;
            MediaTrackGroup trackGroup = (MediaTrackGroup)this.argument;
            com.google.android.exoplayer2.ui.d_2.k_2 track =
                (com.google.android.exoplayer2.ui.d_2.k_2)this.dialog;
            Player player = adapter.this$0.Q;
            // With no player the click has no effect at all, including no dismiss.
            if(player != null) {
              TrackParameters parameters = player.getTrackSelectionParameters();
              a0_2<MediaTrackGroup, TrackOverrides.TrackOverride> currentOverrides =
                  parameters.overrides.overrideMap;
              // The builder starts from the current overrides; the next steps drop those of the
              // new override's track type and add the new one keyed by its track group.
              TrackOverrides.Builder builder = new TrackOverrides.Builder(currentOverrides, null);
              Integer trackIndex = track.b;
              // The new override selects just the single index read from track.b.
              t1_2 trackIndices = new t1_2<>(trackIndex);
              TrackOverrides.TrackOverride override =
                  new TrackOverrides.TrackOverride(trackGroup, trackIndices);
              // Replace any override of the same track type with the new one.
              builder.clearOverridesOfType(override.getTrackType());
              builder.overrides.put(override.trackGroup, override);
              HashMap<MediaTrackGroup, TrackOverrides.TrackOverride> overrideMap = builder.overrides;
              TrackOverrides overrides = new TrackOverrides(overrideMap, null);
              i0_2 currentDisabledTypes = parameters.disabledTrackTypes;
              // A mutable HashSet copy, so one value can be removed before the parameters are
              // rebuilt.
              HashSet disabledTrackTypes = new HashSet<>(currentDisabledTypes);
              // Removing this value from the disabled set lets the chosen type play again once the
              // new parameters are applied.
              disabledTrackTypes.remove(track.a.e);
              Player currentPlayer = adapter.this$0.Q;
              Objects.requireNonNull(currentPlayer);
              // buildUpon keeps every other current setting and changes only the overrides and
              // disabled types.
              currentPlayer.setTrackSelectionParameters(
                  parameters.buildUpon().setOverrides(overrides).setDisabledTrackTypes(disabledTrackTypes).build());
              adapter.h(track.c);
              adapter.this$0.o0.dismiss();
            }
          }
          break;
        case 1:
          {
            CctvRouteActivity activity = (CctvRouteActivity)this.owner;
            String name = (String)this.argument;
            AlertDialog alertDialog = (AlertDialog)this.dialog;
            CctvRouteViewModel viewModel = activity.getViewModel();
            // Loading is published before the repository call; the add button is then hidden and
            // the dialog dismissed.
            viewModel.state.setValue(CctvRouteViewModel.State.ShowLoading.INSTANCE);
            viewModel.cctvRepository.addCctvRoute(
                viewModel.compositeDisposable, new RequestCctvRoute(null, name));
            RecyclerListBinding dataBinding = (RecyclerListBinding)activity.getBinding();
            Button btnAddCctvRoute = dataBinding.btnAddCctvRoute;
            ViewExtensionsKt.gone(btnAddCctvRoute);
            alertDialog.dismiss();
          }
          break;
        case 2:
          {
            HomeFragment fragment = (HomeFragment)this.owner;
            AdsDataModel banner = (AdsDataModel)this.argument;
            AlertDialog alertDialog = (AlertDialog)this.dialog;
            fragment.openBanner(banner);
            alertDialog.dismiss();
          }
          break;
        case 3:
          {
            AlertDialog alertDialog = (AlertDialog)this.owner;
            LinkWebActivity activity = (LinkWebActivity)this.argument;
            LinkWebDataModel webLink = (LinkWebDataModel)this.dialog;
            // Unlike the other kinds, this one dismisses the dialog before doing its work.
            alertDialog.dismiss();
            LinkWebViewModel viewModel = activity.getViewModel();
            Integer id = webLink.getId();
            // ResetState is set right after ShowLoading, and both come before the disconnect
            // request built from the entry's id.
            viewModel.state.setValue(LinkWebViewModel.State.ShowLoading.INSTANCE);
            viewModel.state.setValue(LinkWebViewModel.State.ResetState.INSTANCE);
            DisconnectLinkWebRequest request = new DisconnectLinkWebRequest(id);
            viewModel.linkWebRepository.disconnectLinkWeb(viewModel.compositeDisposable, request);
          }
          break;
        case 4:
          {
            MainActivity activity = (MainActivity)this.owner;
            AdsDataModel banner = (AdsDataModel)this.argument;
            AlertDialog alertDialog = (AlertDialog)this.dialog;
            // Same flow as kind 2, but through the activity.
            activity.openBanner(banner);
            alertDialog.dismiss();
          }
          break;
    }

  }
}
