/*
 * Click handler shared by two controls of the route-creation screen, selected by the action code.
 * Action 0 fetches the current location unless the route type is 1. Any other code opens the
 * save-route bottom sheet when a route exists, or shows an error toast otherwise.
 */
package cctv;

import android.view.View;

import app.cctv.addroute.AddCctvRouteBottomSheet;
import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CctvClickListener implements View.OnClickListener {
    public final int action;
    public final CctvRouteCreateActivity activity;

    public CctvClickListener(CctvRouteCreateActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CctvRouteCreateActivity this$0 = activity;
                int i = CctvRouteCreateActivity.DEFAULT_ROUTE_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Route type 1 ignores the click. For other types, locationRequested is raised
                // before the fetch starts.
                if (this$0.routeType != 1) {
                    this$0.locationRequested = true;
                    this$0.fetchCurrentLocation();
                    return;
                }
                return;
            default:
                CctvRouteCreateActivity this$02 = activity;
                int i2 = CctvRouteCreateActivity.DEFAULT_ROUTE_TYPE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The sheet is offered only when a route has been built.
                if (this$02.cctvRoute != null) {
                    String routeName = this$02.routeName;
                    AddCctvRouteBottomSheet addCctvRouteBottomSheet = new AddCctvRouteBottomSheet();
                    // The activity becomes the sheet's listener, and the current route name is
                    // passed in as its initial name before J is called with the fragment manager
                    // and tag.
                    addCctvRouteBottomSheet.listener = this$02;
                    addCctvRouteBottomSheet.initialRouteName = routeName;
                    addCctvRouteBottomSheet.J(this$02.getSupportFragmentManager(), "SAVE_CCTV_ROUTE_BOTTOM_SHEET");
                    return;
                }
                // With no route to save, only a toast is shown and no sheet opens.
                BaseActivity.showToastWithDefaults$default(this$02, this$02.getString(R.string.cr_message_unable_create_route), 0, 2, null);
                return;
        }
    }
}
