/*
 * Parses the body text as a signed decimal int. Anything outside -2147483648 to 2147483647, such
 * as "3000000000", throws NumberFormatException rather than wrapping.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Integer} via {@link Integer#parseInt(String)}. */
public final class IntegerConverter implements Converter<ResponseBody, Integer> {
  public static final IntegerConverter instance = new IntegerConverter();

  @Override
  public Integer convert(ResponseBody value) throws IOException {
    return Integer.parseInt(value.string());
  }
}
