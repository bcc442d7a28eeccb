package config;

/**
 * The main thread, looked up once from the main looper for main-thread checks.
 */
public final class ApiKeys {
  public static volatile Thread mainThread;

  private ApiKeys() {
  }
}
