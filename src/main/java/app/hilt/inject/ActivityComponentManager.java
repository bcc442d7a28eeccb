/*
 * Builds the activity-level component on first request and hands back that same instance
 * afterwards. getValue guards creation with double-checked locking on a volatile field and
 * delegates to createComponent. createComponent first requires the activity's application to
 * implement ValueProvider. It then obtains an ActivityComponentBuilder through an entry point on
 * the retained-component manager made in the constructor, attaches the activity, and builds
 * ActivityComponentImpl from the builder's application, retained and activity parts. The
 * constructor needs a ComponentActivity, because it casts the activity for the retained manager.
 */
package app.hilt.inject;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import java.util.Objects;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.EntryPoints;
import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.provider2.ValueProvider;

/**
 * Lazily creates and caches the activity component.
 */
public class ActivityComponentManager implements ValueProvider<Object> {

  /**
   * Entry point that EntryPoints.get resolves against the retained component to reach its
   * ActivityComponentBuilder.
   */
  public interface ActivityComponentBuilderEntryPoint {

    ActivityComponentBuilder getActivityComponentBuilder();
  }

  public final ValueProvider<ActivityRetainedComponent> componentManager;

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
    // The cast throws ClassCastException if the activity is not a ComponentActivity, so only such
    // activities can use this manager.
    componentManager = new ActivityRetainedComponentManager((ComponentActivity) activity);
  }

  public final Object lock = new Object();

  /**
   * Volatile so that a thread reading a non-null value outside the lock sees a fully built
   * component; it is written only inside the lock.
   */
  public volatile Object component;

  @Override
  public Object getValue() {
    // The unlocked check skips locking once the component exists; the second check inside the lock
    // stops two threads that both saw null from each building a component.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Creates the activity component from the builder exposed by the retained component.
   */
  public Object createComponent() {
    // The application check runs before any builder lookup, so a wrongly configured app fails here
    // with a descriptive message.
    if (!(activity.getApplication() instanceof ValueProvider)) {
      // Exact class equality means only the plain Application class gets the manifest hint; any
      // other non-ValueProvider subclass falls to the else branch and is named in the message.
      if (Application.class.equals(activity.getApplication().getClass())) {
        throw new IllegalStateException(
            "Hilt Activity must be attached to an @HiltAndroidApp Application. "
                + "Did you forget to specify your Application's class name in your manifest's "
                + "<application />'s android:name attribute?");
      } else {
        throw new IllegalStateException(
            "Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: "
                + activity.getApplication().getClass());
      }
    }
    // The entry point is looked up on the retained manager's value, the ActivityRetainedComponent.
    ActivityComponentBuilder componentBuilder =
        EntryPoints.get(componentManager, ActivityComponentBuilderEntryPoint.class)
            .getActivityComponentBuilder();
    Activity activity = this.activity;
    // The builder is cast to ActivityRetainedComponentImpl, so any other builder type throws
    // ClassCastException here.
    ActivityRetainedComponentImpl builder = (ActivityRetainedComponentImpl) componentBuilder;
    // A null activity throws NullPointerException before it is stored on the builder.
    Objects.requireNonNull(activity);
    builder.activity = activity;
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    // Each call yields a new component; only getValue caches it.
    return new ActivityComponentImpl(builder.appComponent, builder.retainedComponent, builder.activity);
  }

  public final Activity activity;
}
