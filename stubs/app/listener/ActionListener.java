// Stand-in for an ad SDK's internal action listener (not served here) that
// app/callbacks/ActionConsumer implements.
package app.listener;

import app.action.Action;

public interface ActionListener {
    void accept(Action action);
}
