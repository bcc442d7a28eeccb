/*
 * Fills bracketed placeholders in request and tracking URLs with URL-encoded device, app and offer
 * values. fillSdkPlaceholders handles the [SDK_...] set: it builds a token from the device id, the
 * time and the app key, and lists the cached offer ids from the OfferDatabase. It then passes the
 * URL to replaceAdMacros, which handles the macros shared with VAST tracking. replaceAdMacros also
 * accepts a VastParser, whose fields fill the macros that only the parser can supply. Both methods
 * read AdManager.getInstance().adCallbacks.isPending(), and when it is true several device values
 * and query parameters are blanked.
 */
package app.util7;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.location.Location;

import util.core.StringBuilderFactory;
import app.binding.VastParser;
import ads.manager.AdManager;
import app.error.ErrorCode;
import logging.Logger2;
import app.config.AppConfig;
import tracking.Ids;
import app.util.DeviceInfo;
import app.util.HashUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class MacroUtils {
   
    /**
     * Trims the value and URL-encodes it as UTF-8, so "a b," becomes "a+b%2C". Any exception,
     * including the NullPointerException from a null value, is logged and gives an empty string.
     */
    public static String encodeParam(String value) {
        try {
        	return URLEncoder.encode(value.trim(), "UTF-8");
        } catch(Exception ex) {            
            Logger2.exception("Could not add  to request with value " , ex);
        }
        return "";
    }
	
	public static String fillSdkPlaceholders(Context context, String url) {
		boolean isOptedOut = AdManager.getInstance().adCallbacks.isPending();
        
        final String timestamp = Long.toString(System.currentTimeMillis());
        String udID=(AppConfig.getInstance().getUdid());
        String token="";
        
        try {
            // The token is the HashUtils.md5 result of udid, timestamp and appKey joined in that
            // order, using the same timestamp string that fills [SDK_TIMESTAMP]. If hashing
            // throws, the token stays empty, and so does [SDK_TOKEN].
            String hashKey=""+udID+timestamp+AdManager.getInstance().appKey;
            token = HashUtils.md5(hashKey);
            
        } catch (Exception e) {
            Logger2.exception("",e);
        }
        url = url.replace("[SDK_TIMESTAMP]",encodeParam(timestamp));
        url = url.replace("[SDK_APP_ID]",encodeParam(AdManager.getInstance().appId));
        url = url.replace("[SDK_UD_ID]",encodeParam(udID));
        url = url.replace("[SDK_TOKEN]",encodeParam(token));
        
        int res =0;
        // [SDK_RESOLUTION] carries 1 when the connection type equals "Wifi" ignoring case and 0
        // otherwise, and it is blank when isPending() is true.
        if(DeviceInfo.getConnectionType(context).equalsIgnoreCase("Wifi")){
        	res = 1;
        }
        
        url = url.replace("[SDK_RESOLUTION]",isOptedOut ? "" : encodeParam(Integer.toString(res)));
        
        StringBuilder offerIds = new StringBuilder();
        OfferDatabase offerDatabase=new OfferDatabase(context);
        Cursor cursor= null;
        try{
            offerDatabase.open();
            // Offer ids are joined with commas in use_date order and the trailing comma is
            // removed, so ids 7 and 9 give "7,9", sent encoded as 7%2C9. When there are no rows,
            // the query fails or the database throws, the builder stays empty and "0" is sent
            // instead.
            cursor=offerDatabase.queryOrdered("tbl_offer",1, null,"use_date");
            if(cursor != null) {
                if(cursor.getCount()>0){
                    cursor.moveToFirst();
                    while (true) {
                        String eachOfferId = cursor.getString(cursor.getColumnIndex("offer_id"));
                        offerIds.append(eachOfferId);
                        offerIds.append(",");
                        if(!cursor.moveToNext())break;
                    }
                    offerIds.deleteCharAt(offerIds.length()-1);
                }
            }
        }catch(SQLException e){
            Logger2.exception("",e);
            Logger2.error(ErrorCode.ERROR_DATABASE_OPEN.toString());
        }catch(Exception e){
            Logger2.exception("",e);
        }finally {
            if (cursor != null) {
                cursor.close();
            }
            offerDatabase.helper.close();
        }
        if(!AdSdkUtils.isNotEmpty(offerIds.toString()))
            offerIds.append("0");

        url = url.replace("[SDK_CACHED_OFFER_IDS]",encodeParam(offerIds.toString()));
        
        // String.replace swaps every occurrence, so a placeholder repeated in the URL is filled
        // each time. The placeholders replaced with "" here are always removed, and [SDK_PAGE] is
        // always 1.
        url = url.replace("[SDK_ANDROID_ID]","");
        url = url.replace("[SDK_CONNECTION_TYPE]",isOptedOut ? "" : encodeParam(DeviceInfo.getConnectionType(context)));
        url = url.replace("[SDK_OPT_USER_ID]",isOptedOut ? "" : encodeParam(AppConfig.getInstance().prefs.getString("third_party_user_id", "")));
        url = url.replace("[SDK_PAGE]","1");
        url = url.replace("[SDK_MAC_ADDRESS]","");
        url = url.replace("[SDK_MOBILE_NO]","");
        url = url.replace("[SDK_EMAIL_ADDRESS]","");
        url = url.replace("[SDK_SCREEN_DENSITY_X]","");
        url = url.replace("[SDK_SCREEN_DENSITY_Y]",isOptedOut ? "" : encodeParam(DeviceInfo.getScreenDensityY(context)));
        url = url.replace("[SDK_SCREEN_DENSITY_CATEGORY]",isOptedOut ? "" : encodeParam(DeviceInfo.getScreenDensityCategory(context)));
        url = url.replace("[SDK_MATURITY_RATING]","");
        url = url.replace("[SDK_ASSET_VALUE]","");
        url = url.replace("[SDK_PUB_META]","");
        url = url.replace("[SDK_SOURCE]","");
        url = url.replace("[SDK_NAME]","");
        url = url.replace("[SDK_AGE]","");
        url = url.replace("[SDK_SEX]","");
        url = url.replace("[SDK_LOCATION]","");
        url = url.replace("[SDK_MARITAL_STATUS]","");
        url = url.replace("[SDK_BIRTHDAY]","");
        url = url.replace("[SDK_FACEBOOK_ID]","");
        url = url.replace("[SDK_TWITTER_HANDLE]","");
        url = url.replace("[SDK_EDUCATION]","");
        url = url.replace("[SDK_NATIONALITY]","");
        // A null session id becomes an empty value. [SDK_GDPR_APPLICABLE] takes adCallbacks.active
        // and [SDK_GDPR_CONSENT] takes adCallbacks.paused, each as "true" or "false".
        UUID sessionId = Ids.getSessionId();
        url = url.replace("[SDK_SESSION_ID]",encodeParam(sessionId!=null?sessionId.toString(): ""));
        url = url.replace("[SDK_ENCODED_PUB_PARAMS]",encodeParam("" ));
        url = url.replace("[SDK_GDPR_APPLICABLE]",encodeParam(Boolean.toString(AdManager.getInstance().adCallbacks.active)));
        url = url.replace("[SDK_GDPR_CONSENT]",encodeParam(Boolean.toString(AdManager.getInstance().adCallbacks.paused)));
		// Data collection restricted: blank out device and app parameters
		if(isOptedOut){  
			url = url.replaceFirst("\\bos_version=.*?(&|$)","os_version=&");
			url = url.replaceFirst("\\bapp_version=.*?(&|$)","app_version=&");
			url = url.replaceFirst("\\bapp_bundle_name=.*?(&|$)","app_bundle_name=&");
			url = url.replaceFirst("\\badvertisingID=.*?(&|$)","advertisingID=&");
			url = url.replaceFirst("\\blimitedTracking=.*?(&|$)","limitedTracking=&");
			url = url.replaceFirst("\\bdevice_type=.*?(&|$)","device_type=&");
			url = url.replaceFirst("\\bcarrier_name=.*?(&|$)","carrier_name=&");
			url = url.replaceFirst("\\bdevice_model=.*?(&|$)","device_model=&");
			url = url.replaceFirst("\\blanguage=.*?(&|$)","language=&");
			url = url.replaceFirst("\\bip=.*?(&|$)","ip=&"); 
			url = url.replaceFirst("\\bappName=.*?(&|$)","appName=&"); 
			url = url.replaceFirst("\\bua=.*?(&|$)","ua=&");
			url = url.replaceFirst("\\bapp_storeurl=.*?(&|$)","app_storeurl=&");
		} 
		// The shared macros are filled last with no VastParser, so [CLIENTUA] gets the fixed
		// player string and the parser-only macros are left as they are.
		url = replaceAdMacros(url, context,null);
        return url;
	}

	/**
	 * Each macro is filled only when it is present. Macros that need parser fields are handled
	 * only when vastParser is non-null. [IFA], [CACHEBUSTING], [ADTYPE], [IFATYPE], [SERVERSIDE]
	 * and [LIMITADTRACKING] are inserted without URL encoding.
	 */
	public static String replaceAdMacros(String url, Context context, VastParser vastParser) {

		boolean isOptedOut = AdManager.getInstance().adCallbacks.isPending();

		if (url.contains("[BLOCKEDADCATEGORIES]")) {
			url = url.replace("[BLOCKEDADCATEGORIES]", encodeParam(AppConfig.getInstance().getBlockedCategories()));
		}

		if(vastParser != null && url.contains("[TRANSACTIONID]")) {
			url = url.replace("[TRANSACTIONID]", encodeParam(vastParser.trackId));
		}

		if (url.contains("[TIMESTAMP]")) {
			String currentDate = "";
			// Formats with an offset like +05:30 (pattern XXX) first. If that throws, it falls
			// back to an offset like +0530 (pattern Z), and if that throws too, the macro is
			// replaced with an empty value.
			try {
				String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
				SimpleDateFormat df1 = new SimpleDateFormat(pattern, Locale.ENGLISH);
				df1.setTimeZone(TimeZone.getDefault());
				currentDate = df1.format(new Date());
			} catch (Throwable e) {
				Logger2.error("Could not replace time in proper format");
				try {
					String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
					SimpleDateFormat df1 = new SimpleDateFormat(pattern, Locale.ENGLISH);
					df1.setTimeZone(TimeZone.getDefault());
					currentDate = df1.format(new Date());
				} catch (Throwable ex) {
					Logger2.error("Could not replace time in proper format");
				}
			}
			url = url.replace("[TIMESTAMP]", encodeParam(currentDate));
		}

		if (url.contains("[PLAYERSIZE]")) {
			// Width and height are joined by a comma, so 1080 by 1920 is sent as 1080%2C1920.
			String wxh = DeviceInfo.getScreenWidth(context)+","+ DeviceInfo.getScreenHeight(context);
			url = url.replace("[PLAYERSIZE]", encodeParam(wxh));
		}

		if (url.contains("[CACHEBUSTING]")) {
			// Gives a random non-negative whole number below the fixed bound; the long cast drops
			// the fraction.
			String number = Long.toString( (long) (Math.random()*0x5f5e0ff) );
			url = url.replace("[CACHEBUSTING]", number);
		}

		if (url.contains("[ADTYPE]")) {
			url = url.replace("[ADTYPE]", "Video");
		}

		if (url.contains("[IFA]")) {
			url = url.replace("[IFA]", AppConfig.getInstance().getAdvertisingId());
		}

		if (url.contains("[IFATYPE]")) {
			url = url.replace("[IFATYPE]", "aaid");
		}

		// Without a parser, the fixed player user-agent string is used; with one, [CLIENTUA] is
		// filled from vastParser.clientUa further down.
		if (vastParser == null && url.contains("[CLIENTUA]")) {
			url = url.replace("[CLIENTUA]", encodeParam("TellalinAndroidPlayer/8.2.0 TellalinVastPlugin/8.2.0"));
		}

		if(url.contains("[SERVERSIDE]")) {
			url = url.replace("[SERVERSIDE]", "0");
		}

		if(url.contains("[DEVICEUA]")) {
			url = url.replace("[DEVICEUA]", encodeParam(System.getProperty("http.agent")));
		}

		if(vastParser != null) {

			if(url.contains("[UNIVERSALADID]")) {
				url = url.replace("[UNIVERSALADID]", encodeParam(vastParser.adSystem+" "+vastParser.adType));
			}

			if(url.contains("[SERVERUA]")) {
				url = url.replace("[SERVERUA]", encodeParam(vastParser.serverUa));
			}

			if(url.contains("[DEVICEIP]")) {
				url = url.replace("[DEVICEIP]", encodeParam(vastParser.deviceIp));
			}

			if(url.contains("[ADSERVINGID]")) {
				url = url.replace("[ADSERVINGID]", encodeParam(vastParser.trackId));
			}

			if(url.contains("[OMIDPARTNER]")) {
				url = url.replace("[OMIDPARTNER]", encodeParam(vastParser.omidPartner));
			}

			if(url.contains("[PLAYERCAPABILITIES]")) {
				url = url.replace("[PLAYERCAPABILITIES]", encodeParam(vastParser.playerCapability));
			}

			if(url.contains("[INVENTORYSTATE]")) {
				url = url.replace("[INVENTORYSTATE]", encodeParam(vastParser.inventoryState));
			}

			if(url.contains("[GDPRCONSENT]")) {
				url = url.replace("[GDPRCONSENT]", encodeParam(vastParser.gdprConsent));
			}

			if(url.contains("[VASTVERSIONS]")) {
				url = url.replace("[VASTVERSIONS]", encodeParam(vastParser.vastVersions));
			}

			if(url.contains("[APIFRAMEWORKS]")) {
				url = url.replace("[APIFRAMEWORKS]", encodeParam(vastParser.apiFrameworks));
			}

			if(url.contains("[VERIFICATIONVENDORS]")) {
				url = url.replace("[VERIFICATIONVENDORS]", encodeParam(vastParser.verificationVendors));
			}

			if(url.contains("[CLIENTUA]")) {
				url = url.replace("[CLIENTUA]", encodeParam(vastParser.clientUa));
			}

			if(url.contains("[EXTENSIONS]")) {
				url = url.replace("[EXTENSIONS]", encodeParam(vastParser.supportedExtension));
			}

			if(url.contains("[MEDIAMIME]")) {
				url = url.replace("[MEDIAMIME]", encodeParam(vastParser.mimeType));
			}

			if(url.contains("[CLICKTYPE]")) {
				url = url.replace("[CLICKTYPE]", encodeParam(vastParser.clickType));
			}

			// Builds "COPPA" when coppaEnabled is set, then adds "GDPR" when adCallbacks.active is
			// true, separated by a comma. Both give "COPPA,GDPR", encoded as COPPA%2CGDPR, and
			// neither gives an empty value.
			StringBuilder regulations = new StringBuilder();

			if(vastParser.coppaEnabled) {
				regulations.append("COPPA");
			}

			if(url.contains("[REGULATIONS]")) {
				if(AdManager.getInstance().adCallbacks.active) {
					if(regulations.length()>0) {
						regulations.append(",");
					}
					regulations.append("GDPR");
				}
				url = url.replace("[REGULATIONS]", encodeParam(regulations.toString()));
			}
		}

		// When isPending() is true this block is skipped and [LATLONG] stays in the URL unchanged.
		// A known location gives "lat,long", such as "12.5,77.25"; with no location the value is
		// empty.
		if (url.contains("[LATLONG]") && !isOptedOut) {
			Location location = DeviceInfo.getLastLocation(context);
			String latitude ="";
			String longitude ="";
			if(location!=null){
				latitude = String.valueOf(location.getLatitude());
				longitude = String.valueOf(location.getLongitude());
			}
			StringBuilder latLong = StringBuilderFactory.create(latitude);
			if(latLong.length()>0) {
				latLong.append(",");
			}
			latLong.append(longitude);
			url = url.replace("[LATLONG]", encodeParam(latLong.toString()));
		}

		if (url.contains("[APPBUNDLE]")) {
			url = url.replace("[APPBUNDLE]", encodeParam(DeviceInfo.getAppBundleName(context)));
		}

		if (url.contains("[LIMITADTRACKING]")) {
			String val = "";
			// Becomes "true" or "false" from AppConfig.limitAdTracking, the flag that AdIdFetcher
			// stores, or stays empty when isPending() is true.
			if(!isOptedOut) {
				val = Boolean.toString(AppConfig.getInstance().limitAdTracking);
			}
			url = url.replace("[LIMITADTRACKING]", val);
		}
		return url;
	}
}
