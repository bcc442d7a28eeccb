/*
 * Supplies a fixed list holding one AndroidDispatcherFactory for callers that expect an iterator
 * of MainDispatcherFactory. Any failure while building it is rethrown as
 * ServiceConfigurationError, the error type ServiceLoader lookups raise.
 */
package app.dispatch2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// loads the available dispatcher factories
public final class DispatcherLoader
{
    // returns an iterator over the Android dispatcher factory
    public static Iterator loadFactories()
    {
        try
        {
            MainDispatcherFactory[] dispatcherFactories=new MainDispatcherFactory[]{new AndroidDispatcherFactory()};
            // Arrays.asList gives a fixed-size list, so the returned iterator yields exactly one
            // factory.
            List factories=Arrays.asList(dispatcherFactories);
            return factories.iterator();
        }
        catch(Throwable error)
        {
            throw new ServiceConfigurationError(error.getMessage(),error);
        }
    }
}
