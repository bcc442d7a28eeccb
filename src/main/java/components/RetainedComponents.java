package components;

import app.context.RetainedBuilder;
import app.hilt.components.ViewModelComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Entry points around the retained (per-activity, configuration-surviving) component, as Hilt's
 * ActivityRetainedComponentManager looks them up.
 */
public final class RetainedComponents {
  private RetainedComponents() {
  }

  /**
   * Implemented by the application component: the builder it returns makes a new retained
   * component for each activity.
   */
  public interface ViewModelComponentBuilderEntryPoint
      extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    ViewModelComponentBuilder getViewModelBuilder();

    @Override
    default ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return getViewModelBuilder();
    }
  }

  /**
   * Implemented by the retained component: its lifecycle is told when the activity is gone for
   * good.
   */
  public interface ActivityRetainedEntryPoint
      extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    RetainedBuilder getRetainedBuilder();

    @Override
    default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return ((RetainedListenerSet) getRetainedBuilder()).lifecycle;
    }
  }

  /**
   * The retained lifecycle: keeps the on-cleared listeners in Hilt's own lifecycle object, which
   * Hilt notifies when the retained view model is cleared.
   */
  public static final class RetainedListenerSet implements RetainedBuilder {
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
      lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
      lifecycle.removeOnClearedListener(listener);
    }
  }
}
