/*
 * Runnable that runs a static method on the stored Context: ma_2.e for case 0 and ub_2.e for any
 * other number. The int chosen at construction decides which class receives the context.
 */
package app.dispatch3;

import android.content.Context;

import com.inmobi.media.ma_2;
import com.inmobi.media.ub_2;

public final class ContextRunnable implements Runnable {
    public final int caseId;
    public final Context target;

    public ContextRunnable(Context context, int id) {
        caseId = id;
        target = context;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                ma_2.e(target);
                break;
            }
            default: {
                ub_2.e(target);
                break;
            }
        }
    }
}
