/*
 * Provider returning a fresh ViewState per get() call; SingletonHolder holds one shared provider
 * instance.
 */
package ui.factory;

import inject.InstanceProvider;

public final class ViewStateProvider implements InstanceProvider {
    @Override
    public Object get() {
        return new ViewState();
    }

    public static final class SingletonHolder {
        public static final ViewStateProvider instance = new ViewStateProvider();
    }
}
