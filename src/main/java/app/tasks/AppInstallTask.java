/*
 * Sends the app-install tracking request described by the "app_install_tracker" registry entry
 * and, once a non-empty response returns, records app_install_tracker_fired in preferences. The
 * entry is read when the task is constructed; if it is absent, the URL and body stay empty and the
 * method is left at the default config.
 */
package app.tasks;

import android.content.Context;

import ads.manager.AdManager;
import ads.manager.AdRegistry;
import app.config.AppConfig;
import settings.TrackerConfig;
import logging.Logger2;
import app.util7.MacroUtils;
import app.util7.AdSdkUtils;
import net.rallazo.TypedHolder;

public final class AppInstallTask extends BaseTask {
  public final TrackerConfig tracker = AdRegistry.getInstance().entries.get("app_install_tracker");

  public AppInstallTask(Context context) {
  }

  @Override
  public Object parseResponse(String response) {
    return response;
  }

  @Override
  public String buildRequestString() {
    String url = "";

    // The body is the tracker template with SDK placeholders filled; it is empty when there is no
    // template.
    if (tracker != null && AdSdkUtils.isNotEmpty(tracker.template)) {
      url = tracker.template;
      url = MacroUtils.fillSdkPlaceholders(AdManager.getInstance().getContext(), url);
    }

    return url;
  }

  @Override
  public String getUrl() {
    String trackerUrl = "";

    if (tracker != null && AdSdkUtils.isNotEmpty(tracker.url)) {
      trackerUrl = tracker.url;
    }

    return trackerUrl;
  }

  @Override
  public TypedHolder getRequestConfig() {
    TypedHolder config = new TypedHolder<>(24);

    if (tracker != null) {
      config.first = tracker.method;
    }

    return config;
  }

  @Override
  public void onPostExecute(Object response) {
    String content = (String) response;

    // A null or empty response leaves the fired flag unchanged.
    if (AdSdkUtils.isNotEmpty(content)) {
      Logger2.debug("successfully notified app install!");
      AppConfig.getInstance().prefs.edit().putBoolean("app_install_tracker_fired", true).apply();
    } else {
      Logger2.debug("failed to notify app install!");
    }
  }
}
