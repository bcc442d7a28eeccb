/*
 * Reads the body as text and parses it with Double.parseDouble, which trims surrounding
 * whitespace, so " 1.5 " gives 1.5, while empty text throws NumberFormatException.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Double} via {@link Double#parseDouble(String)}. */
public final class DoubleConverter implements Converter<ResponseBody, Double> {
  public static final DoubleConverter instance = new DoubleConverter();

  @Override
  public Double convert(ResponseBody value) throws IOException {
    return Double.parseDouble(value.string());
  }
}
