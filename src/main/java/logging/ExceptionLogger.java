/*
 * Appends the throwable's message to the caller's builder, mutating it, then passes the tag and
 * the builder's full text to y_2.a.
 */
package logging;

import com.mbridge.msdk.foundation.tools.y_2;

public final class ExceptionLogger {
  public static void logException(Throwable throwable, StringBuilder builder, String tag) {
    builder.append(throwable.getMessage());
    y_2.a(tag, builder.toString());
  }
}
