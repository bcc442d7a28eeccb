/*
 * Decodes a GIF from an input stream. It first confirms through the header parsers that the stream
 * is a GIF and that animation is enabled. It then reads the whole stream into memory and passes
 * the bytes, wrapped in a ByteBuffer, to the injected ByteBuffer GIF decoder.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public class StreamGifDecoder implements ResourceDecoder {
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
  public final ArrayPool arrayPool;

  public StreamGifDecoder(List<ImageHeaderParser> imageHeaderParsers,
                          ResourceDecoder<ByteBuffer, GifDrawable> imageDecoder, ArrayPool arrayPool) {
    this.parsers = imageHeaderParsers;
    this.gifDecoder = imageDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public boolean handles(Object source, Options options) throws IOException {
    InputStream is = (InputStream) source;
    // Checks the disable option first, so a disabled request never reads the stream header.
    return !options.get(GifOptions.disableAnimationOption)
        && ImageHeaderParserUtils.getType(this.parsers, is, this.arrayPool) ==
        ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public Resource<GifDrawable> decode(Object source, int width, int height,
                                      Options options) throws IOException {
    InputStream is = (InputStream) source;
    // Buffers in 16 KB chunks until read returns -1, so the entire GIF must fit in memory before
    // decoding starts.
    ByteArrayOutputStream baos = new ByteArrayOutputStream(16 * 1024);
    byte[] data;
    try {
      byte[] buffer = new byte[16 * 1024];
      int n;
      while ((n = is.read(buffer)) != -1) {
        baos.write(buffer, 0, n);
      }
      baos.flush();
      data = baos.toByteArray();
    } catch (IOException e) {
      // A read failure is logged only when WARN logging is enabled for the tag, and decode returns
      // null instead of throwing.
      data = null;
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
    }
    if (data == null) {
      return null;
    } else {
      // Wrapping avoids a copy, and width, height and options pass through unchanged to the
      // delegate decoder.
      ByteBuffer byteBuffer = ByteBuffer.wrap(data);
      return this.gifDecoder.decode(byteBuffer, width, height, options);
    }
  }
}
