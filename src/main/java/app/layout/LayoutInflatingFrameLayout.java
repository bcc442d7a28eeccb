package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link FrameLayout} that inflates and holds a custom layout.
 */
public abstract class LayoutInflatingFrameLayout extends FrameLayout {

  public LayoutInflatingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Runs during construction, before subclass field initializers and constructor bodies, so
    // getLayout and onLayoutInflated must not rely on subclass fields.
    inflateLayout(context, attrs);
  }

  /**
   * Inflates the layout returned by {@link #getLayout()} into this view and hands it to
   * {@link #onLayoutInflated(View)}. Called from the constructor.
   */
  public void inflateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    // With attachToRoot true, inflate returns this container rather than the layout's own root, so
    // content is this view.
    View content = LayoutInflater.from(context).inflate(getLayout(), this, true);
    onLayoutInflated(content);
  }

  /**
   * Called when this view's content finished inflating. Concrete subclasses should perform any
   * binding between the root {@link View} and their components in this method.
   *
   * @param content the layout that was inflated and attached to this view.
   */
  public abstract void onLayoutInflated(@NonNull View content);

  /**
   * @return id of the layout to be used as the content of this container.
   */
  @LayoutRes
  public abstract int getLayout();
}
