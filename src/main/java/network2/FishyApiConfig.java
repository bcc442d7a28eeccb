package network2;

/**
 * Settings of the promotion ("fishy") server: its API key, the debug flag that turns on body
 * logging, and the encoded device description sent with each request.
 */
public final class FishyApiConfig {
   public final String apiKey;
   public final boolean debug;
   public final String deviceInfo;

   public FishyApiConfig(String apiKey, boolean debug, String deviceInfo) {
      this.apiKey = apiKey;
      this.debug = debug;
      this.deviceInfo = deviceInfo;
   }
}
