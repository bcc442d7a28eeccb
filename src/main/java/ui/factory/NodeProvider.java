/*
 * Provider returning a new Node on every get() call, shared through the SingletonHolder instance.
 */
package ui.factory;

import inject.InstanceProvider;

public final class NodeProvider implements InstanceProvider {
    @Override
    public Object get() {
        return new Node();
    }

    public static final class SingletonHolder {
        public static final NodeProvider instance = new NodeProvider();
    }
}
