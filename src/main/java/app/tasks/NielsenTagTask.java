/*
 * Sends a view tag for one ad, built from its AdMetaData. buildRequestString assembles a query
 * string with fixed keys from the metadata plus device and app details, and getUrl takes the
 * endpoint from the metadata's body field. onPostExecute only logs whether the response body was
 * non-empty. A failure while building either string yields an empty string rather than an
 * exception.
 */
package app.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;

import ads.manager.AdManager;
import ads.omid.AdMetaData;
import net.rallazo.TypedHolder;
import app.config.AppConfig;
import app.util7.HttpUtils;
import app.util7.StringHelper;
import logging.Logger2;

public final class NielsenTagTask extends BaseTask {

    public AdMetaData tagData;

    @Override
    public final String buildRequestString() {
        // Any exception raised while building, including one from a null tagData, is caught below
        // and becomes an empty request string. The device id (c9) and the uoo value are appended
        // as they are, without URL encoding. The leading "?" makes the result read as a query
        // string.
        try {
            // Ad metadata values are URL-encoded as UTF-8. For opted-out users, the device group and
            // OS version are empty. The device group is "TAB" for large or bigger screens and
            // "PHN" otherwise. r is the current timestamp text with its space removed.
            return "?ci=" + encodeValue(this.tagData.callToAction) +
                    "&am=3&at=view" +
                    "&rt=banner" +
                    "&st=image" +
                    "&ca=" + encodeValue(this.tagData.domain) +
                    "&cr=" + encodeValue(this.tagData.imageUrl) +
                    "&pc=" + encodeValue(this.tagData.iconUrl) +
                    "&ce=examplesdk" +
                    "&c7=osgrp,ANDROID" +
                    "&c8=devgrp," + (AdManager.getInstance().adCallbacks.isPending() ? "" : (((AdManager.getInstance().getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) ? "TAB" : "PHN")) +
                    "&c9=devid," + AppConfig.getInstance().getUdid() +
                    "&c10=plt,MBL" +
                    "&c12=apv," + "8.2.0" +
                    "&c13=asid," + encodeValue(this.tagData.title) +
                    "&c14=osver," + (AdManager.getInstance().adCallbacks.isPending() ? "" : Build.VERSION.RELEASE) +
                    "&uoo=" + AppConfig.getInstance().limitAdTracking +
                    "&r=" + (new Timestamp(System.currentTimeMillis())).toString().replace(" ", "");
        } catch (Exception e) {
            Logger2.warn("failed to create parameters for sending nielsen tag");
            return "";
        }
    }

    @Override
    public final String getUrl() {
        try {
            // The body is used as the endpoint only when it is non-empty and HttpUtils.isValidUrl
            // accepts it. Otherwise, or on an exception such as one from a null tagData, the URL
            // is empty.
            if (StringHelper.isNotEmpty(this.tagData.body) && HttpUtils.isValidUrl(this.tagData.body))
                return this.tagData.body;
        } catch (Exception e) {
            Logger2.warn("failed to create url for sending nielsen tag");
        }
        return "";
    }

    @Override
    public final void onPostExecute(final Object result) {
        Logger2.warn(StringHelper.isNotEmpty((String) result) ? "successfully sent nielsen tag!" : "failed to send nielsen tag!");
    }

    public NielsenTagTask(final Context context, AdMetaData metaData) {
        this.tagData = metaData;
    }

    @Override
    public Object parseResponse(String buffer) {
        return buffer;
    }

    /**
     * String.valueOf turns null into the text "null" before encoding. URLEncoder writes a space as
     * '+' and reserved characters as %XX, so "a b&c" becomes "a+b%26c".
     */
    private static String encodeValue(final Object value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    @Override
    public TypedHolder getRequestConfig() {
        // Returned without setting a method, unlike the config-driven tasks.
        return new TypedHolder(24);
    }
}
