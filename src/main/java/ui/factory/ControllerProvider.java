/*
 * Provider whose get() builds a new Controller on every call; SingletonHolder keeps one shared
 * provider instance.
 */
package ui.factory;

import inject.InstanceProvider;

public final class ControllerProvider implements InstanceProvider {
    @Override
    public Object get() {
        return new Controller();
    }

    public static final class SingletonHolder {
        public static final ControllerProvider instance = new ControllerProvider();
    }
}
