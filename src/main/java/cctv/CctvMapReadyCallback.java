/*
 * Configures the route-creation map once it is ready, then starts loading route data. The map is
 * stored on the activity, zoomed to level 15, traffic is turned off, getUiSettings().a(false) is
 * called, and the activity is registered as the marker click listener. Without a routeId, the view
 * model's fetchRoute runs. With one, the view state is reset and the get-route use case is run for
 * that id.
 */
package cctv;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import id.co.obtedex.model.request.cctv.RequestCctvRoute;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CctvMapReadyCallback implements OnMapReadyCallback {
    public final CctvRouteCreateActivity activity;

    public CctvMapReadyCallback(CctvRouteCreateActivity cctvRouteCreateActivity) {
        this.activity = cctvRouteCreateActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        CctvRouteCreateActivity this$0 = this.activity;
        int i = CctvRouteCreateActivity.DEFAULT_ROUTE_TYPE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The map is stored first because every later step reads it back from the activity field.
        // A null at any of those reads throws Kotlin's uninitialized-property exception naming
        // googleMap.
        this$0.googleMap = googleMap;
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f));
        GoogleMap googleMap2 = this$0.googleMap;
        if (googleMap2 != null) {
            googleMap2.setTrafficEnabled(false);
            GoogleMap googleMap3 = this$0.googleMap;
            if (googleMap3 != null) {
                googleMap3.getUiSettings().a(false);
                GoogleMap googleMap4 = this$0.googleMap;
                if (googleMap4 != null) {
                    googleMap4.setOnMarkerClickListener(this$0);
                    // A null routeId takes the fetchRoute path. Otherwise the id is null-checked
                    // and sent in a RequestCctvRoute whose first field is null.
                    if (this$0.routeId == null) {
                        this$0.getViewModel().fetchRoute();
                        return;
                    }
                    CctvRouteCreateViewModel viewModel = this$0.getViewModel();
                    String str = this$0.routeId;
                    Intrinsics.checkNotNull(str);
                    Objects.requireNonNull(viewModel);
                    // Reset the screen state before loading the existing route
                    CctvRouteCreateViewModel.ViewState.Loading loading = new CctvRouteCreateViewModel.ViewState.Loading(true);
                    // Loading(true), Empty(false) and Failure(false) are set one after another, so
                    // the value left in viewState is Failure(false).
                    viewModel.viewState.setValue(loading);
                    CctvRouteCreateViewModel.ViewState.Empty empty = new CctvRouteCreateViewModel.ViewState.Empty(false);
                    viewModel.viewState.setValue(empty);
                    CctvRouteCreateViewModel.ViewState.Failure failure = new CctvRouteCreateViewModel.ViewState.Failure(false);
                    viewModel.viewState.setValue(failure);
                    RequestCctvRoute route = new RequestCctvRoute(null, str);
                    // The use case is started with the view model's scope and the request; nothing
                    // in this callback reads its result.
                    viewModel.getCctvRouteUseCase.execute(viewModel.scope, route);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
        throw null;
    }
}
