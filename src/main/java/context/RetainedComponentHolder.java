package context;

/**
 * Lifecycle of a retained component, whose listeners run when it is cleared.
 */
public interface RetainedComponentHolder {

  interface ClearableListener {
    void onCleared();
  }
}
