/*
 * Runnable that passes the stored y7_2 and AdMetaInfo to a static y7_2 method when run: C for case
 * 0 and z for every other number. Both objects are fixed at construction.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y7_2;

public final class AdMetaInfoRunnable implements Runnable {
    public final int caseId;
    public final y7_2 target;
    public final AdMetaInfo extra;

    public AdMetaInfoRunnable(y7_2 owner, AdMetaInfo adMetaInfo, int i) {
        caseId = i;
        target = owner;
        extra = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                y7_2.C(target, extra);
                break;
            }
            default: {
                y7_2.z(target, extra);
                break;
            }
        }
    }
}
