package app.hilt.inject;

import android.content.Context;

import di.ServiceComponentHolder;

/**
 * Source of the application component: ServiceComponentManager builds the component from the
 * application passed here.
 */
public abstract class ServiceComponentBuilder extends ServiceComponentHolder.Entry
    implements FragmentComponentBase {
  protected ServiceComponentBuilder(Context application) {
    super(application);
  }
}
