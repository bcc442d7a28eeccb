/*
 * Holds the views of one layout as a view binding. The constructor receives a root
 * ConstraintLayout and nine child views but keeps only the root and the button as public fields,
 * and getRoot returns that root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ActionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  public ActionGuideBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
      @NonNull ConstraintLayout firstContainer, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView text, @NonNull ConstraintLayout secondContainer) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout stored at construction, so getRoot and rootLayout always
    // refer to one object.
    return rootLayout;
  }
}
