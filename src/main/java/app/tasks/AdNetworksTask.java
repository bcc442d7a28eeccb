/*
 * Fetches the list of ad networks for an app from the mediation server and hands the resulting
 * modules to every waiting subscriber. The static execute method keeps at most one task running
 * and collects delegates in the shared static list guarded by lock. onPostExecute notifies them
 * all, clears the list and resets instance, so the next execute call starts a fresh request.
 * buildRequestString assembles a query string of app, device, location and session parameters,
 * sending most device fields empty while adCallbacks.isPending() reports true. parseResponse turns
 * the body into AdModule objects, or leaves the result null and records errorMessage.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import networks.AdModule;
import ad.network.AdNetworkInfo;
import ad.response.MediationParser;
import ads.manager.AdManager;
import app.config.AppConfig;
import app.error.ErrorCode;
import logging.Logger2;
import http.HttpException2;
import tracking.Ids;
import app.util.DeviceInfo;
import app.util.HashUtils;
import app.util7.HttpUtils;
import app.util7.AdSdkUtils;
import net.rallazo.TypedHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class AdNetworksTask extends BaseTask {
  /**
   * Delegates waiting on the current request. In this class it is read and changed only inside
   * synchronized(lock), and it is emptied after each result, so a delegate hears from one request
   * at most once.
   */
  public static List<AdNetworksDelegate> delegates = new ArrayList<>();
  public static final Object lock = new Object();
  /**
   * Non-null while a request is outstanding, so further execute calls only register their delegate
   * instead of starting another task; onPostExecute sets it back to null.
   */
  public static AdNetworksTask instance = null;
  public String appId;
  public String secretKey;
  /**
   * Set by parseResponse when parsing fails and appended to the failure text given to every
   * delegate; it stays empty on success.
   */
  public String errorMessage = "";

  @SuppressWarnings("unchecked")
  @Override public Object parseResponse(String response) {
    // Stays null when the server lists no networks or when parsing throws; onPostExecute treats
    // null as failure, so an empty network list is reported as a failure too.
    List<AdModule> networks = null;
    try {
      List<AdNetworkInfo> networkConfigs = MediationParser.parseNetworkResponse(response);

      if (!networkConfigs.isEmpty()) {
        networks = MediationParser.createNetworks(AdManager.getInstance().getContext(), networkConfigs);
      }
    } catch (HttpException2 h) {
      // HTTP errors keep their own message; any other throwable is logged with its stack and
      // reported as ERROR_UNKNOWN.
      errorMessage = h.getMessage();
      Logger2.warning(errorMessage);
    } catch (Throwable t) {
      errorMessage = ErrorCode.ERROR_UNKNOWN.toString();
      Logger2.error("Ad Network request failed ", t);
    }

    return networks;
  }

  @Override public String getUrl() {
    // The tellalin.server system property, when set, replaces the built-in host. The trailing
    // question mark lets the parameters from buildRequestString follow directly.
    return System.getProperty("tellalin.server", "https://ads.example") + "/api/AdNetworksV3?";
  }

  @Override public String buildRequestString() {
    Context context = AdManager.getInstance().getContext();
    String sdkMd5AppId = appId;
    String sdkSecretKey = secretKey;
    // Sampled once here. When true, most device-describing parameters below are sent with empty
    // values, but their keys are still appended, so the set of keys stays the same.
    boolean restrictedMode = AdManager.getInstance().adCallbacks.isPending();
    String requestJson = "";

    // With an invalid SDK configuration no parameters are built and the request string is empty.
    if (!AdSdkUtils.isConfigValid()) {
      Logger2.debug("failed to prepare request string, invalid adkit-config!");
      return requestJson;
    }

    // Milliseconds since the epoch, as a decimal string. The same value is hashed into the token
    // and sent as the timestamp parameter.
    String timestamp = Long.toString(System.currentTimeMillis());
    String udid = AppConfig.getInstance().getUdid();
    String token = "";
    try{
      // The token is the MD5 of udid, timestamp and secret key joined in that order. If hashing
      // throws, the token stays empty and the request is still built.
      String hashKey = udid + timestamp + sdkSecretKey;
      token = HashUtils.md5(hashKey);
    }
    catch(Exception exp) {
      Logger2.error("" ,exp);
    }

    StringBuilder result = new StringBuilder();
    // Only this first key lacks a leading ampersand; every later key carries its own.
    HttpUtils.appendParam(result, "token=", token);
    HttpUtils.appendParam(result, "&timestamp=", timestamp);
    HttpUtils.appendParam(result, "&udid=", udid);
    HttpUtils.appendParam(result, "&appId=", sdkMd5AppId);
    // os_version and app_version re-check isPending at this point as well as using the earlier
    // sample, so either reading true sends them empty.
    HttpUtils.appendParam(result, "&os_version=", (restrictedMode ||
        AdManager.getInstance().adCallbacks.isPending()) ? "" : Build.VERSION.RELEASE);

    String appVersion = "";
    if (!restrictedMode &&  !AdManager.getInstance().adCallbacks.isPending() ) {
      try {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        appVersion = info.versionName;
      } catch (Exception e) {
        Logger2.error("" , e);
      }
    }
    HttpUtils.appendParam(result, "&app_version=",  appVersion);

    // device_id is always sent with an empty value.
    HttpUtils.appendParam(result, "&device_id=", "");
    HttpUtils.appendParam(result, "&app_bundle_name=", (restrictedMode) ? "" : DeviceInfo.getAppBundleName(context));
    // The SDK version is a fixed literal, not read from the package.
    HttpUtils.appendParam(result, "&sdk_version=", "8.2.0");
    HttpUtils.appendParam(result, "&advertisingID=", (restrictedMode) ?
        "" : AppConfig.getInstance().getAdvertisingId());
    HttpUtils.appendParam(result, "&limitedTracking=", (restrictedMode) ?
        "" : Boolean.toString(AppConfig.getInstance().limitAdTracking));
    HttpUtils.appendParam(result, "&device_type=", (restrictedMode) ?
        "" : DeviceInfo.getDeviceType(context));
    HttpUtils.appendParam(result, "&connection_type=", (restrictedMode) ?
        "" : DeviceInfo.getConnectionType(context));

    String screenDensityX = "";
    if (!restrictedMode) {
      // On API 30 and later this is the configuration's integer densityDpi, such as "420". Older
      // versions append the display's float xdpi, such as "403.411", and leave the value empty if
      // no WindowManager is returned.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        screenDensityX = Integer.toString(context.getResources().getConfiguration().densityDpi);
      } else {
        DisplayMetrics metrics = new DisplayMetrics();
        @SuppressWarnings("ConstantConditions")
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
          wm.getDefaultDisplay().getMetrics(metrics);
          screenDensityX += metrics.xdpi;
        }
      }
    }

    HttpUtils.appendParam(result, "&screen_density_x=", screenDensityX);
    HttpUtils.appendParam(result, "&screen_density_y=", (restrictedMode) ?
        "" : DeviceInfo.getScreenDensityY(context));
    HttpUtils.appendParam(result, "&sheight=", (restrictedMode) ?
        "" : DeviceInfo.getScreenHeight(context));
    HttpUtils.appendParam(result, "&swidth=", (restrictedMode) ?
        "" : DeviceInfo.getScreenWidth(context));

    String carrierName = "";
    if (!restrictedMode) {
      // The carrier stays empty when there is no TelephonyManager or it reports no operator name.
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      if (tm != null) {
        String networkOperator = tm.getNetworkOperatorName();

        if (networkOperator != null) {
          carrierName += networkOperator;
        }
      }
    }

    HttpUtils.appendParam(result, "&carrier_name=", carrierName);
    HttpUtils.appendParam(result, "&screen_density_category=", (restrictedMode) ?
        "" : DeviceInfo.getScreenDensityCategory(context));

    String deviceModel = "";
    if (!restrictedMode) {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;

      // The case-sensitive prefix test avoids naming the maker twice. With manufacturer "abc",
      // model "abc 5" gives formatName("abc 5"), while model "Z1" gives formatName("abc") + " Z1".
      deviceModel = model.startsWith(manufacturer)
          ? DeviceInfo.formatName(model)
          : DeviceInfo.formatName(manufacturer) + " " + model;
    }

    HttpUtils.appendParam(result, "&device_model=", deviceModel);
    HttpUtils.appendParam(result, "&language=", (restrictedMode) ? "" : Locale.getDefault().getLanguage());
    // opt_userid is the saved third_party_user_id preference, or empty if it was never stored.
    HttpUtils.appendParam(result, "&opt_userid=", (restrictedMode) ?
        "" : AppConfig.getInstance().prefs.getString("third_party_user_id", ""));

    String latitude = "";
    String longitude = "";
    String addressLatLng = "";

    if (!restrictedMode) {
      // Latitude, longitude and the address from DeviceInfo.getAddress are filled only when not
      // restricted and a last location exists; otherwise all three keys are sent empty.
      Location location = DeviceInfo.getLastLocation(context);

      if (null != location) {
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        addressLatLng = DeviceInfo.getAddress(context, location);
      }
    }

    HttpUtils.appendParam(result, "&lat=", latitude);
    HttpUtils.appendParam(result, "&long=", longitude);
    HttpUtils.appendParam(result, "&address=", addressLatLng);
    UUID appsessionId = Ids.getSessionId();
    // Without a session id the sessionId key is left out entirely, unlike the other keys, which
    // are sent with empty values.
    if(null != appsessionId) {
      HttpUtils.appendParam(result, "&sessionId=", appsessionId.toString());
    }
    // Both gdpr keys are sent whatever the restricted state, as the string form of
    // adCallbacks.active and adCallbacks.paused.
    HttpUtils.appendParam(result, "&gdpr_applicable=", ""+ AdManager.getInstance().adCallbacks.active);
    HttpUtils.appendParam(result, "&gdpr_consent=", ""+ AdManager.getInstance().adCallbacks.paused);
    requestJson = result.toString();
    return requestJson;
  }

  @SuppressWarnings("unchecked")
  @Override public void onPostExecute(Object response) {
    // The response is what parseResponse returned: a list of modules, or null on failure.
    List<AdModule> networks = (List<AdModule>) response;

    // Iterating, clearing and resetting instance all happen under lock, so execute cannot add to
    // the list while delegates are being notified.
    synchronized (lock) {
      if (delegates == null) {
        Logger2.info("no subscribing resultDelegates for GetAdNetworksTask, cannot notify result!");
      } else {
        Iterator<AdNetworksDelegate> iterator = delegates.iterator();
        while (iterator.hasNext()) {
          final AdNetworksDelegate delegate = iterator.next();
          // Null entries are skipped. Every other delegate receives the same outcome, either the
          // same list or the same failure text.
          if (null != delegate) {
            if (networks != null) delegate.onSuccess(networks);
            else delegate.onFailure("failed to get ad-networks " + errorMessage);
          }
        }
        delegates.clear();
        instance = null;//make this eligible to call again.
      }
    }
  }

  /**
   * The context argument is not stored; only the ids used by buildRequestString are kept.
   */
  public AdNetworksTask(Context context, String appId, String secretKey) {
    this.appId = appId;
    this.secretKey = secretKey;
    Logger2.info("GetAdNetworksTask is ready to execute!");
  }

  //one instance is enough to provide you slots on any parts of app.
  public static synchronized void execute(Context context, String appId, String secretKey, AdNetworksDelegate delegate) {
    // Only a call that finds no task pending creates and starts one with its appId and secretKey.
    // Calls made before onPostExecute reuse the running task, and their own ids are ignored.
    if (instance == null) {
      instance = new AdNetworksTask(context, appId, secretKey);
      instance.execute();
    }

    synchronized (lock) {
      // The contains check uses equals, so registering the same delegate twice still yields one
      // notification.
      if (!delegates.contains(delegate)) delegates.add(delegate);
    }
  }

  @Override public TypedHolder getRequestConfig() {
    return new TypedHolder<>(24);
  }

  public interface AdNetworksDelegate extends ResultCallback { }
}
