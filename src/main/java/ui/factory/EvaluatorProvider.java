/*
 * Provider whose get() creates a new Evaluator per call; SingletonHolder keeps one shared provider
 * instance.
 */
package ui.factory;

import inject.InstanceProvider;

public final class EvaluatorProvider implements InstanceProvider {
    @Override
    public Object get() {
        return new Evaluator();
    }

    public static final class SingletonHolder {
        public static final EvaluatorProvider instance = new EvaluatorProvider();
    }
}
