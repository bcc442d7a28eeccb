/*
 * Retrofit response converter that reads the whole body as a string and returns true only for
 * "true", ignoring case. Any other text gives false.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Boolean} by string conversion. */
public final class BooleanConverter implements Converter<ResponseBody, Boolean> {
  public static final BooleanConverter instance = new BooleanConverter();

  @Override
  public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
