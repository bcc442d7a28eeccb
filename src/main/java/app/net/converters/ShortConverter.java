/*
 * Parses the body text as a signed decimal short, accepting -32768 to 32767. "40000" is out of
 * range and throws NumberFormatException.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Short} via {@link Short#parseShort(String)}. */
public final class ShortConverter implements Converter<ResponseBody, Short> {
  public static final ShortConverter instance = new ShortConverter();

  @Override
  public Short convert(ResponseBody value) throws IOException {
    return Short.parseShort(value.string());
  }
}
