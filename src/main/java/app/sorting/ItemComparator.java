/*
 * One Comparator class that chooses its comparison by a kind number fixed at construction, with a
 * shared static instance for each kind from 0 to 5. Kinds 0, 1 and 4 delegate to static comparison
 * methods of imported classes, kind 2 compares scored items behind a crash guard, kind 3 orders
 * entries by timestamp, and any other kind goes to the default branch. Because the Comparator is
 * raw, elements are cast inside compare, so a wrong element type fails with ClassCastException.
 */
package app.sorting;

import com.applovin.exoplayer2.g.f.c_2;
import com.applovin.exoplayer2.i.a.b_2;
import com.yandex.mobile.ads.impl.lp_2;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import ranking.ScoreRanker;
import safety.CrashGuard;
import scoring.ScoredItem;
import timeline.TimedEntry;

public final class ItemComparator implements Comparator {

    public static final ItemComparator SORT_BY_PRIORITY = new ItemComparator(0);

    public static final ItemComparator SORT_BY_BID = new ItemComparator(1);

    public static final ItemComparator SORT_BY_SCORE = new ItemComparator(2);

    public static final ItemComparator SORT_BY_TIMESTAMP = new ItemComparator(3);

    public static final ItemComparator SORT_BY_DOWNLOAD_STATE = new ItemComparator(4);

    public static final ItemComparator SORT_BY_RANK = new ItemComparator(5);
    /**
     * Selects the branch in compare; any value other than 0 to 4, including 5, uses the default
     * branch.
     */
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return c_2.a_2.b((c_2.a_2) obj, (c_2.a_2) obj2);
            case 1:
                return b_2.a_2.b((b_2.a_2) obj, (b_2.a_2) obj2);
            case 2: {
                ScoredItem first = (ScoredItem) obj;
                ScoredItem second = (ScoredItem) obj2;
                int result = 0;
                // reading the instance makes sure the ranker class is initialised
                ScoreRanker ranker = ScoreRanker.INSTANCE;
                // While CrashGuard reports the ranker as crashing, the comparison is skipped and 0
                // is returned, so every pair counts as equal. An exception during the comparison
                // is passed to CrashGuard and also yields 0.
                if (!CrashGuard.isCrashing(ScoreRanker.class)) {
                    try {
                        Intrinsics.checkNotNullExpressionValue(second, "o2");
                        result = first.compareWith(second);
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, ScoreRanker.class);
                    }
                }
                return result;
            }
            case 3: {
                TimedEntry first = (TimedEntry) obj;
                TimedEntry second = (TimedEntry) obj2;
                // Sorts by ascending timestamp; Long.compare avoids the overflow that a
                // subtraction-based comparison could hit with values far apart.
                return Long.compare(first.timestamp, second.timestamp);
            }
            case 4:
                return com.yandex.mobile.ads.exo.offline.c_2.b_2.b((com.yandex.mobile.ads.exo.offline.b_2) obj,
                        (com.yandex.mobile.ads.exo.offline.b_2) obj2);
            default:
                return lp_2.h_2.e((lp_2.h_2) obj, (lp_2.h_2) obj2);
        }
    }
}
