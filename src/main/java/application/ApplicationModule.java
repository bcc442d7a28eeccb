package application;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/**
 * Provides the Application behind the application component's context.
 */
public final class ApplicationModule {
  private ApplicationModule() {
  }

  public static Application provideApplication(Context context) {
    return Contexts.getApplication(context);
  }
}
