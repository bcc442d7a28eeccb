/*
 * Turns a response body into one character and rejects any body that is not exactly one character
 * long.
 */
package app.net.converters;

import java.io.IOException;

import util.core.StringBuilderFactory;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Converts by taking the first character of the string.
 */
public final class CharacterConverter implements Converter<ResponseBody, Character> {
  public static final CharacterConverter instance = new CharacterConverter();

  @Override
  public Character convert(ResponseBody value) throws IOException {
    String content = value.string();
    // An empty body or one like "ab" fails here with an IOException naming the actual length, 0 or
    // 2. Length counts UTF-16 units, so a character outside the Basic Multilingual Plane counts as
    // 2 and is rejected.
    if (content.length() != 1) {
      throw new IOException(
          StringBuilderFactory.of("Expected body of length 1 for Character conversion but was ")
              .append(content.length()).toString());
    }
    return content.charAt(0);
  }
}
