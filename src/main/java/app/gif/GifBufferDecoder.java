package app.gif;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import bitmaps.BitmapResource;
import engine.Resource;
import gifdecoder.GifDecoder;
import loadoptions.Options;
import pools.BitmapPool;

/**
 * Accepts any source. decode requires a GifDecoder and wraps its next frame in a BitmapResource
 * backed by the pool.
 */
public final class GifBufferDecoder implements ResourceDecoder {
  public final BitmapPool bitmapPool;

  public GifBufferDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(Object source, Options options) throws IOException {
    return true;
  }

  @Override
  public Resource decode(Object source, int width, int height, Options options) throws IOException {
    // Any other source throws ClassCastException.
    GifDecoder decoder = (GifDecoder) source;
    BitmapResource resource = BitmapResource.obtain(decoder.getNextFrame(), bitmapPool);
    return resource;
  }
}
