// Stand-in for DivKit's closeable subscription (not served here) that subscription2's owner keeps
// and closes; EMPTY is the subscription that holds nothing and is never kept.
package app.di;

import java.io.Closeable;

public interface Subscription extends Closeable {
    Subscription EMPTY = () -> { };

    @Override
    void close();
}
