/*
 * Decides on each layout change whether the player controller is too small for its controls and
 * must hide its bars. A change of that flag posts a layout update task; a width change while bars
 * are shown posts a second task, and View.post runs both later on the UI thread.
 */
package app.anim;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
  public final ApplicationComponent target;

  public LayoutChangeListener(ApplicationComponent target) {
    this.target = target;
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    int controllerWidth = this.target.playerControlView.getWidth() - this.target.playerControlView.getPaddingLeft() - this.target.playerControlView.getPaddingRight();
    int controllerHeight = this.target.playerControlView.getHeight() - this.target.playerControlView.getPaddingBottom() - this.target.playerControlView.getPaddingTop();
    // Width of the center controls with margins, less their own horizontal padding; a null group
    // contributes no padding.
    int buttonWidth = ApplicationComponent.getWidthWithMargins(this.target.centerControls);
    ViewGroup centerControls = this.target.centerControls;
    int padding;
    if(centerControls != null) {
      int paddingLeft = centerControls.getPaddingLeft();
      int paddingRight = this.target.centerControls.getPaddingRight();
      padding = paddingLeft + paddingRight;
    } else {
      padding = 0;
    }

    buttonWidth -= padding;
    int buttonHeight = ApplicationComponent.getHeightWithMargins(this.target.centerControls);
    centerControls = this.target.centerControls;
    if(centerControls != null) {
      int paddingTop = centerControls.getPaddingTop();
      padding = paddingTop+ this.target.centerControls.getPaddingBottom();
    } else {
      padding = 0;
    }

    buttonHeight -= padding;
    int timeWidth = ApplicationComponent.getWidthWithMargins(this.target.timeView);
    int minimumWidth = timeWidth+ApplicationComponent.getWidthWithMargins(this.target.overflowButton);
    // Required width is the larger of the center controls and time view plus overflow button; with
    // 300 against 120 + 48 = 168 it is 300.
    minimumWidth = Math.max(buttonWidth, minimumWidth);
    // Room for two bottom bars is added; center controls of 100 and a bar of 48 need 196, so a
    // controller 180 high hides the bars.
    int minimumHeight = buttonHeight + 2*ApplicationComponent.getHeightWithMargins(this.target.bottomBar);
    boolean needToHideBars = controllerWidth <= minimumWidth || controllerHeight <= minimumHeight;
    // Only a change of the flag posts the update, so repeated layouts with the same result post
    // nothing.
    if(this.target.needToHideBars != needToHideBars) {
      this.target.needToHideBars = needToHideBars;
      v.post(new LayoutUpdateTask(this.target,3));
    }

    if (!this.target.needToHideBars && right - left != oldRight - oldLeft) {
      v.post(new FeedbackPresenter(this.target, 2));
    }

  }
}
