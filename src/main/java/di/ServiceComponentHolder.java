package di;

import android.content.Context;

/**
 * Holds what the application component is built from.
 */
public final class ServiceComponentHolder {
  private ServiceComponentHolder() {
  }

  /**
   * Carries the application whose context the application component provides.
   */
  public abstract static class Entry {
    public final Context holder;

    protected Entry(Context holder) {
      this.holder = holder;
    }
  }
}
