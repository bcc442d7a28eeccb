/*
 * Declares the in-memory options GIF decoding reads: the preferred decode format, defaulting to
 * ARGB_8888, and a switch to disable animation, defaulting to false.
 */
package app.gif;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.Option;

public final class GifOptions {
  public static final Option<DecodeFormat> decodeFormatOption = Option.memory(
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
      DecodeFormat.PREFER_ARGB_8888);
  public static final Option<Boolean> disableAnimationOption = Option.memory(
      "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
