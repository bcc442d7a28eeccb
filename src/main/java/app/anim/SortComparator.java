/*
 * Comparator whose ordering is chosen by kind, with shared instances for kinds 0 to 3 and 5. Kind
 * 0 sorts track entries in descending order, kind 1 sorts samples by ascending value, and the
 * other kinds delegate to static comparison helpers of their element types.
 */
package app.anim;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.yandex.mobile.ads.exo.metadata.mp4.SlowMotionData;
import com.yandex.mobile.ads.impl.b51;
import com.yandex.mobile.ads.impl.hf_2;
import com.yandex.mobile.ads.impl.vw_2;

import java.io.File;
import java.util.Comparator;

import stats.SampleWindow;

public final class SortComparator implements Comparator {
  public static final SortComparator TRACK_ORDER = new SortComparator(0);
  public static final SortComparator FLOAT_ORDER = new SortComparator(1);
  public static final SortComparator FILE_ORDER =  new SortComparator(2);
  public static final SortComparator SEGMENT_ORDER =   new SortComparator(3);
  public static final SortComparator SIZE_ORDER =   new SortComparator(5);
  public final int kind;

  public SortComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object a, Object b) {
    switch(this.kind) {
      case 0:
        {
          com.google.android.exoplayer2.ui.c_2.c_3 first = (com.google.android.exoplayer2.ui.c_2.c_3) a;
          com.google.android.exoplayer2.ui.c_2.c_3 second = (com.google.android.exoplayer2.ui.c_2.c_3) b;
          // The arguments are swapped, so the larger a sorts first, for example 3 before 1; ties
          // fall to c, then d, also descending.
          int result = Integer.compare(second.a, first.a);
          if (result == 0) {
            result = second.c.compareTo(first.c);
            if (result == 0) {
              result = second.d.compareTo(first.d);
            }
          }
          return result;
        }
      case 1:
        // Float.compare puts NaN after all other values and -0.0 before 0.0.
        return Float.compare(((SampleWindow.Sample) a).value, ((SampleWindow.Sample) b).value);
      case 2:
        return CrashlyticsReportPersistence.a((File)a, (File)b);
      case 3:
        return SlowMotionData.Segment.b((SlowMotionData.Segment) a, (SlowMotionData.Segment) b);
      case 4:
        return b51.d((b51.a_2) a, (b51.a_2) b);
      // Any kind outside 0 to 4, including SIZE_ORDER's 5, uses this branch.
      default:
        return hf_2.b((vw_2) a, (vw_2) b);
    }
  }

}
