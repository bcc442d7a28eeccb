/*
 * Builder that records a fragment, then creates a FragmentModuleImpl tied to the app, retained and
 * activity components it was given.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import builders.FragmentBuilder;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentImpl implements FragmentBuilder {
  public final AppModule appComponent;
  public final RetainedComponentImpl retainedComponent;
  public final ActivityComponentImpl activityComponent;
  /**
   * Null until fragment is called. build forwards the current value, so calling fragment again
   * before build replaces the earlier one.
   */
  public Fragment fragment;

  public FragmentComponentImpl(
      AppModule appComponent, RetainedComponentImpl retainedComponent,
      ActivityComponentImpl activityComponent, NoArgsModule module) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentModuleImpl(appComponent, retainedComponent, activityComponent, fragment);
  }
}
