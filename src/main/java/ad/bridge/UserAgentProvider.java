/*
 * Refreshes the shared static user-agent string. It prefers the WebView default and otherwise
 * keeps the http.agent system property. Each failure is reported through g3_2.c as a
 * user_agent_update_error event and is never rethrown.
 */
package ad.bridge;

import android.content.Context;
import android.webkit.WebSettings;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgentProvider {

   public static String userAgent = "Invalid user-agent value";

   public static final void updateUserAgent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      String agent;
      try {
         agent = System.getProperty("http.agent");
      } catch (Exception e) {
         String message = e.toString();
         try {
            com.chartboost.sdk.impl.g3_2.c(new com.chartboost.sdk.impl.a3_2("user_agent_update_error", message, "", ""));
         } catch (Exception ignored) {
         }
         // If the WebView lookup below also fails, this empty string is stored, since only null is
         // skipped.
         agent = "";
      }

      // The WebView default, when available, replaces the system property value
      try {
         agent = WebSettings.getDefaultUserAgent(context);
      } catch (Exception e) {
         String message = e.toString();
         try {
            com.chartboost.sdk.impl.g3_2.c(new com.chartboost.sdk.impl.a3_2("user_agent_update_error", message, "", ""));
         } catch (Exception ignored) {
         }
      }

      // System.getProperty returns null when the property is unset; in that case the previous
      // value, initially the placeholder, is kept.
      if (agent != null) {
         userAgent = agent;
      }

   }
}
