/*
 * Connects a CctvMapsFragment to its GoogleMap once the map is ready. The map is stored on the
 * fragment, and the fragment itself is registered to receive marker clicks and info window clicks.
 */
package maplisteners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import id.co.cyvaren.databinding.FragmentCctvMapsBinding;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragment;

public final class MapReadyCallback implements OnMapReadyCallback {
    private final CctvMapsFragment fragment;
    private final FragmentCctvMapsBinding binding;

    public MapReadyCallback(CctvMapsFragment fragment, FragmentCctvMapsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        fragment.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(fragment);
        googleMap.setOnInfoWindowClickListener(fragment);
    }
}
