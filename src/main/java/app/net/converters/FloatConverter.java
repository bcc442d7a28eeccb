/*
 * Parses the body text as a float and rounds it to the nearest float value, so "0.1" yields the
 * closest float, while non-numeric text throws NumberFormatException.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Float} via {@link Float#parseFloat(String)}. */
public final class FloatConverter implements Converter<ResponseBody, Float> {
  public static final FloatConverter instance = new FloatConverter();

  @Override
  public Float convert(ResponseBody value) throws IOException {
    return Float.parseFloat(value.string());
  }
}
