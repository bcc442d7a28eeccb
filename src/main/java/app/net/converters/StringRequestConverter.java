/*
 * Builds a plain-text UTF-8 request body from the string form of any value.
 */
package app.net.converters;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/** Call toString on object and wrap in text/plain request body. */
public final class StringRequestConverter<T> implements Converter<T, RequestBody> {
  public static final StringRequestConverter<Object> instance = new StringRequestConverter<>();

  public static final MediaType mediaType = MediaType.get("text/plain; charset=UTF-8");

  @Override
  public RequestBody convert(T value) throws IOException {
    // String.valueOf turns a null value into the text "null" rather than throwing. For example,
    // the int 42 becomes the body "42".
    return RequestBody.Companion.create(String.valueOf(value), mediaType);
  }
}
