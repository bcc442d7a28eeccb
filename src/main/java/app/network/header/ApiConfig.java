package app.network.header;

import java.util.TimeZone;

import interceptor.AppInfo;

/**
 * Base URLs of the four servers the app talks to, the debug flag that turns on body logging, and
 * the build identity sent in request headers.
 */
public final class ApiConfig implements AppInfo {
   public final String baseUrl;
   public final String deviceUrl;
   public final String mapsUrl;
   public final String fishyUrl;
   public final boolean debug;
   public final String device;
   public final String buildVersion;
   public final String buildNumber;

   public ApiConfig(String baseUrl, String deviceUrl, String mapsUrl, String fishyUrl, boolean debug,
                    String device, String buildVersion, String buildNumber) {
      this.baseUrl = baseUrl;
      this.deviceUrl = deviceUrl;
      this.mapsUrl = mapsUrl;
      this.fishyUrl = fishyUrl;
      this.debug = debug;
      this.device = device;
      this.buildVersion = buildVersion;
      this.buildNumber = buildNumber;
   }

   @Override
   public String getDeviceType() {
      return device;
   }

   @Override
   public String getAppVersion() {
      return buildVersion;
   }

   @Override
   public String getBuildNumber() {
      return buildNumber;
   }

   /**
    * Read on every call, so a time zone change on the device shows up in the next request.
    */
   @Override
   public String getTimezone() {
      return TimeZone.getDefault().getID();
   }
}
