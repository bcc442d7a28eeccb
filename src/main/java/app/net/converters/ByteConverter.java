/*
 * Reads the response body as text and parses it as a decimal byte, so "127" works while "128" or
 * text with spaces throws NumberFormatException.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Converts to {@link Byte} via {@link Byte#parseByte(String)}. */
public final class ByteConverter implements Converter<ResponseBody, Byte> {
  public static final ByteConverter instance = new ByteConverter();

  @Override
  public Byte convert(ResponseBody value) throws IOException {
    return Byte.parseByte(value.string());
  }
}
