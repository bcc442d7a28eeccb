/*
 * Inflates a map screen layout and collects its required child views by ID into a binding that
 * keeps the root, a location button and a nested empty-state binding. inflate either returns a
 * complete binding or throws, naming the first missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.binding.ViewLookup;
import id.co.cyvaren.R;
import androidx.viewbinding.ViewBinding;

public final class CctvMapsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView locationButton;

  @NonNull
  public final VariantLayoutBinding emptyState;

  public CctvMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView locationButton, @NonNull VariantLayoutBinding emptyState,
      @NonNull FragmentContainerView mapFragment, @NonNull ConstraintLayout viewMaps) {
    this.rootView = rootView;
    this.locationButton = locationButton;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CctvMapsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens below,
    // before any lookup, so a later failure leaves root already added to parent.
    View root = inflater.inflate(R.layout.fragment_cctv_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup sets id first, and a null result breaks out of this block. For example, if the
    // map fragment is absent, id is R.id.map_fragment when the message is built.
    missingId: {
      id = R.id.btn_get_location;
      AppCompatImageView locationButton = (AppCompatImageView) ViewLookup.findChildView(root, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.empty_state_cctv;
      View emptyState = ViewLookup.findChildView(root, id);
      if (emptyState == null) {
        break missingId;
      }
      // Binding happens only after the null check, so bind never receives null.
      VariantLayoutBinding binding_emptyState = VariantLayoutBinding.bind(emptyState);

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = (FragmentContainerView) ViewLookup.findChildView(root, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.view_maps;
      ConstraintLayout viewMaps = (ConstraintLayout) ViewLookup.findChildView(root, id);
      if (viewMaps == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new CctvMapsBinding((ConstraintLayout) root, locationButton, binding_emptyState,
          mapFragment, viewMaps);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
