package network;

import inject.InstanceProvider;

/**
 * {@link InstanceProvider} implementation that returns a new {@link NetworkClient} on every call.
 */
public final class ClientProvider implements InstanceProvider {
  @Override
  public Object get() {
    // Each call returns a new client, even through the shared provider.
    return new NetworkClient();
  }

  /**
   * Nested static class that holds the shared {@link ClientProvider} instance.
   */
  public static final class Holder {
    /**
     * The holder-class pattern delays creating the instance until Holder is first accessed.
     */
    public static final ClientProvider INSTANCE = new ClientProvider();
  }
}
