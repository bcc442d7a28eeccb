// Stand-in for an ad SDK's internal action callback (not served here) that
// app/callbacks/ActionHandler implements.
package app.listener;

import app.action.Action;

public interface ActionCallback {
    void accept(Action action);
}
