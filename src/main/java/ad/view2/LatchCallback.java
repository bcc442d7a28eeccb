package ad.view2;

import java.util.concurrent.CountDownLatch;

/**
 * Super simple callback. Just unpacks the result and signals that it's done.
 */
public class LatchCallback implements ResultCallback {

    public final AdResult[]         results;
    public final CountDownLatch latch;

    public LatchCallback(AdResult[] unpacker, CountDownLatch latch) {
        this.results = unpacker;
        this.latch = latch;
    }

    @Override
    public void onResult(Object result) {
        // Only slot 0 is written, so the array needs length one or more. The result is stored
        // before countDown, so a thread waiting on the latch sees it.
        results[0] = (AdResult) result;
        latch.countDown();
    }
}
