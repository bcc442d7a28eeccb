/*
 * Binds a BaseEventReporter to one AdEventTracker and adds no behaviour of its own.
 */
package valvabex;

import reporting.BaseEventReporter;

public final class AdRequestReporter extends BaseEventReporter {
    public AdRequestReporter(AdEventTracker adEventTracker) {
        super(adEventTracker);
    }
}
