/*
 * Requests one ad for a given AdModule and AdConfig and reports a Campaign or a failure to its
 * single delegate. getUrl takes the network's URL template and replaces bracketed SDK macros with
 * screen size, location, battery level, a placement code and 360 support, then leaves the
 * remaining placeholders to MacroUtils.fillSdkPlaceholders. For the native display type,
 * getRequestConfig switches to POST with a JSON body, and buildRequestString fills that body with
 * the list of requested native assets; other types send an empty body with the default config.
 * parseResponse extracts the campaign markup, checks that the network supports the config and
 * parses it into a Campaign, recording errorMessage when it cannot.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import ad.campaign.Campaign;
import ad.campaign.CampaignParser;
import display.AdDisplayType;
import networks.AdModule;
import ad.response.AdResponseParser;
import ads.manager.AdManager;
import app.error.ErrorCode;
import logging.Logger2;
import http.HttpException2;
import app.util.DeviceInfo;
import app.util.IntentUtils;
import app.util7.MacroUtils;
import com.tellalin.sdk.AdConfig;
import net.rallazo.TypedHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTask extends BaseTask {
  public final AdConfig adConfig;
  public final AdModule adNetwork;
  public final AdTaskDelegate delegate;
  /**
   * Filled by parseResponse when no campaign is produced and appended to the failure text given to
   * the delegate.
   */
  public String errorMessage = "";

  public interface AdTaskDelegate extends ResultCallback { }

  public AdTask(Context context, AdModule adNetwork, AdConfig adConfig, AdTaskDelegate delegate) {
    this.adNetwork = adNetwork;
    this.adConfig = adConfig;
    this.delegate = delegate;
  }

  @Override
  public Object parseResponse(String response) {
    Campaign campaign = null;

    try {
      String campaignXml = AdResponseParser.parseAdResponse(response, adConfig);
      // Availability is checked only after parseAdResponse, so an exception from that parse is
      // reported even when the config would also be unsupported.
      if (!adNetwork.getNetworkInfo().isAvailableFor(adConfig)) {
        errorMessage = "AdUnit Not Supported";
      } else {
        campaign = CampaignParser.parseResponse(campaignXml, AdManager.getInstance().getContext(), adNetwork.getNetworkInfo(), adConfig);
        if (campaign != null && campaign.isLocked()) campaign.statusText = campaignXml; //just save the message, in case campaign request if locked.
      }
    } catch (HttpException2 h) {
      errorMessage = h.getMessage();
      Logger2.warning(errorMessage);
    } catch (Throwable t) {
      // Any non-HTTP failure is logged and reported as ERROR_UNKNOWN; the campaign stays null, so
      // the delegate gets onFailure.
      errorMessage = ErrorCode.ERROR_UNKNOWN.toString();
      Logger2.error("Ad request failed ", t);
    }

    return campaign;
  }

  @Override public String buildRequestString() {
    // Only native ads carry a body; every other display type sends an empty string.
    if(adConfig.displayType!=AdDisplayType.NATIVE)
      return "";

    String requestJson = "";

    JSONObject requestBody = new JSONObject();
    JSONObject nativeObjectRootLevel = null;
    // Root Level object for native
    try {
      nativeObjectRootLevel = new JSONObject();
      // These root fields are fixed and go out unchanged with every native request.
      nativeObjectRootLevel.put("ver", "1.2");
      nativeObjectRootLevel.put("context", 1);
      nativeObjectRootLevel.put("contextsubtype", 10);
      nativeObjectRootLevel.put("plcmttype", 1);
      nativeObjectRootLevel.put("plcmtcnt", 1);
      nativeObjectRootLevel.put("seq", 0);
      nativeObjectRootLevel.put("aurlsupport", 0);
      nativeObjectRootLevel.put("durlsupport", 0);
      nativeObjectRootLevel.put("privacy", 0);


      JSONArray assetsArray = new JSONArray();

      // The loop runs i from 1 to 11, producing one asset per pass whose id equals i, so the ids
      // run 1 to 11 in order. Only the title, id 1, is marked required.
      for (int i = 1; i < 12; ++i) {
        final JSONObject assetObject = new JSONObject();
        switch (i) {
          case 1:  //Title
            assetObject.put("id", i);
            assetObject.put("required", 1);
            final JSONObject titleObject = new JSONObject();
            titleObject.put("len", 140);
            assetObject.put("title", titleObject);
            break;
          case 2:  //Big Image
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject bigImageObject = new JSONObject();
            bigImageObject.put("type", 3);
            bigImageObject.put("hmin", 200);
            bigImageObject.put("wmin", 200);
            assetObject.put("img", bigImageObject);
            break;
          case 3:  //Icon
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject iconObject = new JSONObject();
            iconObject.put("type", 1);
            iconObject.put("hmin", 50);
            iconObject.put("wmin", 50);
            assetObject.put("img", iconObject);
            break;
          case 4:
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject appName = new JSONObject();
            appName.put("type", 1);
            appName.put("len", 25);
            assetObject.put("data", appName);
            break;
          case 5:  //Description
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject description = new JSONObject();
            description.put("type", 2);
            description.put("len", 140);
            assetObject.put("data", description);
            break;
          case 6:  //Rating
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject rating = new JSONObject();
            rating.put("type", 3);
            assetObject.put("data", rating);
            break;
          case 7:  //Like
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject like = new JSONObject();
            like.put("type", 4);
            assetObject.put("data", like);
            break;
          case 8:  //Downloads
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject downloads = new JSONObject();
            downloads.put("type", 5);
            assetObject.put("data", downloads);
            break;
          case 9:
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject buttons = new JSONObject();
            buttons.put("type", 6);
            assetObject.put("data", buttons);
            break;
          case 10: //Button Text
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject btnText = new JSONObject();
            btnText.put("type", 12);
            btnText.put("len", 15);
            assetObject.put("data", btnText);
            break;
          case 11: //Videos
            assetObject.put("id", i);
            assetObject.put("required", 0);
            final JSONObject videoObject = new JSONObject();
            videoObject.put("minduration", 5);
            videoObject.put("maxduration", 60);
            // The video asset lists a single mime type with duration bounds of 5 and 60 and
            // protocol values 2 and 3.
            JSONArray mimeArray = new JSONArray();
            mimeArray.put("video/mp4");
            videoObject.put("mimes", mimeArray);
            JSONArray protocolsArray = new JSONArray();
            protocolsArray.put(2);
            protocolsArray.put(3);
            videoObject.put("protocols", protocolsArray);
            assetObject.put("video", videoObject);
            break;

          default:

            continue;
        }
        assetsArray.put(assetObject);
      }


      nativeObjectRootLevel.put("assets", assetsArray);


      // Two event trackers are declared, for events 1 and 2, each with the method list [1].
      JSONArray eventTrackArray = new JSONArray();
      final JSONObject eventTrackObject1 = new JSONObject();
      eventTrackObject1.put("event", 1);
      JSONArray methodsArray = new JSONArray();
      methodsArray.put(1);
      eventTrackObject1.put("methods", methodsArray);
      eventTrackArray.put(eventTrackObject1);

      final JSONObject eventTrackObject2 = new JSONObject();
      eventTrackObject2.put("event", 2);
      methodsArray = new JSONArray();
      methodsArray.put(1);
      eventTrackObject2.put("methods", methodsArray);
      eventTrackArray.put(eventTrackObject2);
      nativeObjectRootLevel.put("eventtrackers", eventTrackArray);

      requestBody.put("native", nativeObjectRootLevel);
    } catch (Throwable t) {
      // If any put throws, the error is logged and requestBody is still serialized. Because
      // "native" is added last, a failure anywhere above yields "{}".
      Logger2.error("Failed to create native request param", t);
    }
    requestJson = requestBody.toString();
    return requestJson;
  }

  @Override public String getUrl() {
    // The network info's errorMessage field holds the URL template whose bracketed macros are
    // replaced below.
    String requestUrl = adNetwork.getNetworkInfo().errorMessage;
    Context context = AdManager.getInstance().getContext();
    AdConfig info = adConfig;

    String screenWidth = "", screenHeight = "", slotId = MacroUtils.encodeParam(info.placement), cpiIncentive = "";
    String preRoll="1", installedGameAppType="0", placement="";
    String latitude = "";
    String longitude = "";
    String addressLatLng = "";
    String batteryPercentage = "";
    String ecs="1";
    String sdk360Supported="";


    boolean restrictedMode = AdManager.getInstance().adCallbacks.isPending();

    // String.replace substitutes every occurrence of a macro, not only the first.
    requestUrl = requestUrl.replace("[SDK_SCREEN_ID]", slotId);

    // Restricted mode sends these empty. Otherwise a configured size of 0 means the device size is
    // used, URL-encoded. A configured width of 320 is inserted as "320" without encoding.
    screenWidth = restrictedMode ? "" : (info.screenWidth == 0) ?
        MacroUtils.encodeParam(DeviceInfo.getScreenWidth(context)) : info.screenWidth + "";
    requestUrl = requestUrl.replace("[SDK_SCREEN_WIDTH]", screenWidth);

    screenHeight = restrictedMode ? "" : (info.screenHeight == 0) ?
        MacroUtils.encodeParam(DeviceInfo.getScreenHeight(context)) : info.screenHeight + "";
    requestUrl = requestUrl.replace("[SDK_SCREEN_HEIGHT]", screenHeight);

    // The incentive macro is always empty; pre-roll is fixed at "1" and the IGA type at "0".
    cpiIncentive = "";
    requestUrl = requestUrl.replace("[SDK_INCENT]", cpiIncentive);
    requestUrl = requestUrl.replace("[SDK_PRE_ROLL]", MacroUtils.encodeParam(preRoll));
    requestUrl = requestUrl.replace("[SDK_IGA_TYPE]", MacroUtils.encodeParam(installedGameAppType));

    if (!restrictedMode) {
      Location location = DeviceInfo.getLastLocation(context);

      if (null != location) {
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
        addressLatLng = DeviceInfo.getAddress(context, location);
      }
    }

    requestUrl = requestUrl.replace("[SDK_LAT]", MacroUtils.encodeParam(latitude));
    requestUrl = requestUrl.replace("[SDK_LON]", MacroUtils.encodeParam(longitude));
    requestUrl = requestUrl.replace("[SDK_ADDRESS]", MacroUtils.encodeParam(addressLatLng));
    // ARS is always "0".
    requestUrl = requestUrl.replace("[SDK_ARS]", MacroUtils.encodeParam("0"));


    Intent batteryStatus = IntentUtils.getStickyIntent(Intent.ACTION_BATTERY_CHANGED, context, null);
    // The percentage is level divided by scale, times 100, truncated: level 45 with scale 100
    // gives "45". With no sticky intent both are 0, and 0/0f is NaN, which casts to 0, giving "0".
    // If both extras are missing, -1/-1 gives "100".
    int level = (batteryStatus != null) ?
        batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : 0;

    int scale = (batteryStatus != null) ?
        batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : 0;

    float batteryLevel = (level / (float) scale) * 100;

    batteryPercentage = String.valueOf((int) batteryLevel);
    requestUrl = requestUrl.replace("[SDK_BATTERY_LEVEL]", MacroUtils.encodeParam(batteryPercentage));

    // Native ads always send placement "4"; all other types send the orientation code, 6 or 0.
    if(info.displayType==AdDisplayType.NATIVE) placement = "4";
    else {
      int orientation = 6;
      try {
        // Orientation comes from the manifest entry of TellalinAdActivity. Any landscape mode gives
        // 0. The user, nosensor and locked modes follow the current configuration. All other modes
        // stay 6.
        if (context instanceof Activity || context instanceof Application) {
          ActivityInfo activityInfo = context.getPackageManager()
              .getActivityInfo(new ComponentName(context, "com.tellalin.sdk."+"TellalinAdActivity"), 0);
          int screenOrientation = activityInfo.screenOrientation;
          if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
              || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
              || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || screenOrientation ==
              ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            orientation = 0;
          } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER
              || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
              || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
            // In these configuration-dependent modes, only a current landscape configuration turns
            // 6 into 0; portrait or undefined keeps 6.
            Configuration mConfiguration = context.getResources().getConfiguration(); //Get the current configuration
            int ori = mConfiguration.orientation; //Get the screen direction
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
              orientation = 0;
            } //Landscape screen
          }
        } else {
          orientation = 0;
        }
      } catch (Throwable t) {
        Logger2.error("", t);
        // A failed lookup, for example when getActivityInfo throws NameNotFoundException because
        // the activity is not declared, also gives 0.
        orientation = 0;
      }

      placement = String.valueOf(orientation);
    }
    requestUrl = requestUrl.replace("[SDK_VIDEO_PLACEMENT_TYPE]", MacroUtils.encodeParam(placement));

    boolean is360SdkAvailable;
    try {
      // The optional 360 library is detected by class lookup. Any throwable, including a linkage
      // error, counts as unavailable and logs a warning on every call.
      Class.forName("com.tellalin.sdk360ext.md360director.vrlib.MDVRLibrary");
      is360SdkAvailable = true;
    } catch (Throwable ig) {
      Logger2.warning(" 360 ADKIT SDK not found");
      is360SdkAvailable = false;
    }

    sdk360Supported = Boolean.toString(is360SdkAvailable);
    requestUrl = requestUrl.replace("[SDK_360_SUPPORTED]", MacroUtils.encodeParam(sdk360Supported));

    // ecs=1 is appended only for non-native ads, after the macro replacement, so it is never
    // encoded.
    if(info.displayType != AdDisplayType.NATIVE)
      requestUrl += "&ecs=" + ecs;
    if (Build.VERSION.SDK_INT >= 23) {
      // On API 23 and later, server_https carries the result of isCleartextTrafficPermitted, so
      // its value is "true" when cleartext traffic is allowed.
      requestUrl += "&server_https=" + (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted());
    }

    // This runs after the replacements above, so those macros are already gone when it processes
    // the URL.
    return MacroUtils.fillSdkPlaceholders(context, requestUrl);
  }

  @Override
  public TypedHolder getRequestConfig() {
    // Non-native requests keep this default config; native requests set first to POST and second
    // to the JSON media type.
    TypedHolder config = new TypedHolder<>(24);

    if(adConfig.displayType==AdDisplayType.NATIVE) {
      config.first = HttpMethod.POST;
      config.second = "application/json";
    }

    return config;
  }

  @Override
  public void onPostExecute(Object response) {
    Campaign campaign = (Campaign) response;
    // A missing delegate only logs. The failure text combines the slot name with errorMessage,
    // which may be empty.
    if (delegate == null) {
      Logger2.info("resultDelegate for GetAdTask not present, cannot notify result!");
    } else {
      if (campaign != null) delegate.onSuccess(campaign);
      else
        delegate.onFailure("failed to get ad with " + adConfig.getSlotName() + "! " + errorMessage);
    }
  }
}
