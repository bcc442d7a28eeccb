/*
 * Immutable record pairing an overlay view with an integer purpose and an optional description,
 * which the two-argument constructor leaves null.
 */
package app.anim;

import android.view.View;

public final class AdOverlayInfo {

  public final View view;

  public final int purpose;

  public final String description;

  public AdOverlayInfo(View view, int purpose) {
    this.view = view;
    this.purpose = purpose;
    this.description = null;
  }

  public AdOverlayInfo(
      View view, int purpose, String description) {
    this.view = view;
    this.purpose = purpose;
    this.description = description;
  }
}
