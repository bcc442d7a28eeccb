package handlers;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

/**
 * Shared callbacks for Rx subscriptions.
 */
public final class RxErrorHandlers {

    /** The completion callback that does nothing. */
    public static final Action DEFAULT_HANDLER = Functions.EMPTY_ACTION;

    private RxErrorHandlers() {
    }
}
