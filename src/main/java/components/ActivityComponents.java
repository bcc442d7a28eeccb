package components;

import builders.ActivityBuilder;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Entry point of the retained component through which an activity gets its own component.
 */
public final class ActivityComponents {
  private ActivityComponents() {
  }

  public interface ActivityBuilderEntryPoint
      extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    ActivityBuilder activityBuilder();

    @Override
    default ActivityComponentBuilder activityComponentBuilder() {
      return activityBuilder();
    }
  }
}
