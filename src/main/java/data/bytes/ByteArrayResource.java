/*
 * Wraps a non-null byte array as a Glide Resource whose size is the array length; recycle does
 * nothing, so the array is simply left to the garbage collector.
 */
package data.bytes;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Objects.requireNonNull(data, "Argument must not be null");
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
