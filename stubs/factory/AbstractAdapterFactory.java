// Stand-in for Microsoft App Center's log factory base (not served here) under the name
// factory.AbstractAdapterFactory, which adapter2/AdapterFactory extends: a factory makes a new log.
package factory;

import request.Request;

public abstract class AbstractAdapterFactory {

    /** A new, empty log of the factory's kind. */
    public abstract Request createRequest();
}
