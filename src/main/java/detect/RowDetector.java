/*
 * Row detector over a binary bitmap with a reusable byte buffer and a 32-bucket count array;
 * prepareBuffers readies both for a given length, and findSplitPoint turns such counts into a
 * threshold.
 */
package detect;

import com.google.zxing.NotFoundException;

import imaging.BinaryBitmap;
import imaging.BitmapDetector;

public final class RowDetector extends BitmapDetector {

  public static final byte[] EMPTY = new byte[0];

  public byte[] buffer = EMPTY;
  public final int[] counts = new int[32];
  public RowDecoder decoder;

  public RowDetector(BinaryBitmap image) {
    super(image);
  }

  /**
   * 在直方圖的兩個峰值之間找出最佳分界點，並換算回亮度值。
   */
  public static int findSplitPoint(int[] posArr) throws NotFoundException {
    // Steps: take the tallest bucket, then the bucket with the highest count times squared
    // distance from it, and order the two; reject them if they lie length/16 or fewer buckets
    // apart; then pick the valley scoring squared distance from the lower-index peak, nearness to
    // the other and depth below the tallest. With 32 buckets, counts 10 at 3 and 8 at 25 and 1
    // elsewhere: valley 18, return 8 × 18 = 144.
    int i = 0;
    int max = posArr.length;
    int inc = 0, maxCount = 0;
    int pmax = 0;
    for (int j = 0; j < max; j++) {
      if (posArr[j] > maxCount) {
        maxCount = posArr[j];
        inc = j;
      }
      if (posArr[j] > pmax) {
        pmax = posArr[j];
      }
    }
    int nmaxIdx = 0;
    int wmax = 0;
    for (; i < max; i++) {
      int dist = i - inc;
      int score = posArr[i] * dist * dist;
      if (score > wmax) {
        wmax = score;
        nmaxIdx = i;
      }
    }
    if (inc > nmaxIdx) {
      int temp = inc;
      inc = nmaxIdx;
      nmaxIdx = temp;
    }
    if (nmaxIdx - inc <= max / 16) {
      throw NotFoundException.getNotFoundInstance();
    }
    int bestSplitPoint = nmaxIdx - 1;
    int 最大分數 = -1;
    for (int x = nmaxIdx - 1; x > inc; x--) {
      int range = x - inc;
      int score = range * range * (nmaxIdx - x) * (pmax - posArr[x]);
      if (score > 最大分數) {
        最大分數 = score;
        bestSplitPoint = x;
      }
    }
    return 8 * bestSplitPoint;
  }

  public final void prepareBuffers(int length) {
    byte[] array = buffer;
    // The buffer grows only when too short and never shrinks; old bytes are not copied.
    if (array.length < length) {
      buffer = new byte[length];
    }
    for (int x = 0; x < 32; x++) {
      counts[x] = 0;
    }
  }
}
