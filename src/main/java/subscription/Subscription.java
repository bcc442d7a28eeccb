/*
 * A handle for an observer registered under a variable name. Closing it removes that observer from
 * the controller's observer list for that name.
 */
package subscription;

import app.di.DeferredRemovalList;
import app.di.Disposable;
import kotlin.jvm.functions.Function1;

public final class Subscription implements Disposable {

    public final VariableController owner;

    public final String name;

    public final Function1 observer;

    @Override
    public final void close() {
        VariableController controller = owner;
        String key = this.name;
        Function1 callback = this.observer;
        DeferredRemovalList observers = controller.subscriptions.get(key);
        // When the name has no list there is nothing to remove, and close returns without doing
        // anything.
        if (observers != null) {
            observers.removeObserver(callback);
        }
    }

    public Subscription(VariableController owner, String name, Function1 observer) {
        this.owner = owner;
        this.name = name;
        this.observer = observer;
    }
}
