package app.net.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/** Performs no conversion at all and returns the body as a {@link String}. */
public final class StringResponseConverter implements Converter<ResponseBody, String> {
  public static final StringResponseConverter instance = new StringResponseConverter();

  @Override
  public String convert(ResponseBody value) throws IOException {
    // ResponseBody.string reads the whole body into memory and closes it, so it can only be called
    // once.
    return value.string();
  }
}
