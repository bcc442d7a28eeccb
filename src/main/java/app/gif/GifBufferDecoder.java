/*
 * Adapts a GIF frame decoder into an image-loading resource decoder: it accepts any source and
 * returns the decoder's next frame as a bitmap resource backed by the given bitmap pool.
 */
package app.gif;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifBufferDecoder implements ResourceDecoder {
  public final BitmapPool bitmapPool;

  public GifBufferDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(Object source, Options options) throws IOException {
    // Accepts every source without inspecting it, so only frame decoders should be routed here;
    // decode casts the source unchecked.
    return true;
  }

  @Override
  public Resource decode(Object source, int width, int height, Options options) throws IOException {
    GifDecoder decoder = (GifDecoder) source;
    // Advances the decoder by one frame; width, height and options are ignored, and the bitmap
    // returns to bitmapPool when the resource is recycled.
    BitmapResource resource = BitmapResource.obtain(decoder.getNextFrame(), bitmapPool);
    return resource;
  }
}
