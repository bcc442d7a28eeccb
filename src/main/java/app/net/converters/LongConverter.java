/*
 * Parses the body text as a signed decimal long. Surrounding whitespace or a decimal point, as in
 * "1.0", throws NumberFormatException.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Long} via {@link Long#parseLong(String)}. */
public final class LongConverter implements Converter<ResponseBody, Long> {
  public static final LongConverter instance = new LongConverter();

  @Override
  public Long convert(ResponseBody value) throws IOException {
    return Long.parseLong(value.string());
  }
}
