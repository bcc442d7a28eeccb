/*
 * Holds the root layout, toolbar and DecoratedBarcodeView of a scanning screen, giving callers
 * typed access to the barcode view without a lookup by id; getRoot returns the constraint-layout
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.co.braretro.base.BaseToolbarView;
import androidx.viewbinding.ViewBinding;

/**
 * A {@link ViewBinding} implementation.
 */
public final class ScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final BaseToolbarView toolbar;

  /**
   * Takes the toolbar before the barcode view, the reverse of the field order.
   */
  public ScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarView toolbar, @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
