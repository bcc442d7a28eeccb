/*
 * Pairs a camera's parsed numeric id and a validity flag with a profile provider object. The
 * widget constructor stores a View there; the camera constructor stores a TypedHolder around a
 * camcorder quirk looked up from camera characteristics. detachFromCoordinator needs the View form
 * because it casts the provider to View.
 */
package app.callbacks3;

import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.util.AdUtils;
import app.camera.compat.CameraCharacteristicsCache;
import app.dispatch.TypedHolder;
import logging.Logger;
import quirks.CamcorderQuirk;
import widget.ExpandableView;

public class CameraProfileHolder {
  /**
   * Set exactly once by whichever constructor runs, so its runtime type depends on the constructor
   * used.
   */
  public final Object profileProvider;
  public boolean valid = false;
  public int cameraId = 0;

  public CameraProfileHolder(ExpandableView widget) {
    profileProvider = (View) widget;
  }

  public void detachFromCoordinator() {
    View view = (View) profileProvider;
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout parentCoordinatorLayout = (CoordinatorLayout) parent;
      // Only a CoordinatorLayout parent is notified; any other parent, or no parent, makes this a
      // no-op.
      parentCoordinatorLayout.dispatchDependentViewsChanged(view);
    }
  }

  public CameraProfileHolder(String cameraId,
      CameraCharacteristicsCache cameraInfoCompat) {
    int id = -1;
    boolean idCheck = false;
    try {
      id = Integer.parseInt(cameraId);
      idCheck = true;
    } catch (NumberFormatException ex) {
      Logger.warn("Camera2CamcorderProfileProvider", "Camera id is not an integer: "
          + cameraId + ", unable to create CamcorderProfileProvider");
    }
    // Example: "0" gives valid true and cameraId 0, while "abc" logs a warning and leaves valid
    // false and cameraId -1.
    valid = idCheck;
    this.cameraId = id;

    // Do a quirk check
    CamcorderQuirk camcorderQuirk = AdUtils.createCameraQuirks(cameraInfoCompat)
        .get(CamcorderQuirk.class);
    // The quirk lookup runs even when parsing failed, so an invalid holder still carries a
    // provider.
    profileProvider = new TypedHolder(camcorderQuirk);
  }
}
