package ad.view2;

/**
 * Callback that ignores its result.
 */
public class NoOpCallback implements ResultCallback {

    /**
     * Nothing is stored or signalled, so the result is discarded.
     */
    @Override
    public void onResult(Object result) {
        /*
         * No Op
         */
    }
}
