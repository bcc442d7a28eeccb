/*
 * Builder that stores an activity, then creates an ActivityComponentImpl bound to the shared app
 * and retained components. activity returns this for chaining.
 */
package app.di2;

import android.app.Activity;

import builders.ActivityBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl implements ActivityBuilder {
  public final AppModule appComponent;
  public final RetainedComponentImpl retainedComponent;
  /**
   * Null until activity is called; build passes whatever value is stored at that moment, including
   * null.
   */
  public Activity activity;

  public ActivityRetainedComponentImpl(
      AppModule appComponent, RetainedComponentImpl retainedComponent, NoArgsModule module) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityComponentImpl(appComponent, retainedComponent, activity);
  }
}
