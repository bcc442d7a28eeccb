package app.config;

import app.network.header.ApiConfig;

/**
 * Builds the API configuration from the JVM system property {@code cyvaren.server}, the root URL of
 * the one server that serves all four APIs under their own prefixes.
 */
public final class ApiConfigProvider {
   public static final String SERVER_PROPERTY = "cyvaren.server";

   private ApiConfigProvider() {
   }

   /**
    * Returns a new config on every call. Throws IllegalStateException when the property is unset.
    */
   public static ApiConfig provide() {
      String server = System.getProperty(SERVER_PROPERTY);
      if (server == null || server.trim().isEmpty()) {
         throw new IllegalStateException("System property " + SERVER_PROPERTY + " is not set");
      }
      String root = server.trim();
      while (root.endsWith("/")) {
         root = root.substring(0, root.length() - 1);
      }
      return new ApiConfig(
              root + "/api/",
              root + "/device/",
              root + "/maps/",
              root + "/fishy/",
              false,
              "android",
              "3.3.1",
              "112");
   }
}
