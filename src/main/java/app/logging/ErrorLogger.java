package app.logging;

import com.mbridge.msdk.foundation.tools.y_2;

public final class ErrorLogger {

  /**
   * Logs the issue followed by the error under the given placement id.
   */
  public static void logError(final String issue, final Throwable error, final String placementId) {
    // There is no separator between the two parts. A null error is appended as "null".
    final String errorMsg = issue + error;
    y_2.d(placementId, errorMsg);
  }
}
