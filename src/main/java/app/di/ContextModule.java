package app.di;

import android.content.Context;

import java.util.Objects;

import app.context2.ContextHolder;

/**
 * Provides the application context held by the application component.
 */
public final class ContextModule {
  private ContextModule() {
  }

  public static Context provideContext(ContextHolder holder) {
    return Objects.requireNonNull(holder.context,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
