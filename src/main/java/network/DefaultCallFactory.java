/*
 * Supplies a shared factory whose create ignores every argument and returns a fresh NoOpCall, so
 * cancelling the result does nothing.
 */
package network;

import ui.factory.BindView;

import image.Cancellable;

public final class DefaultCallFactory implements CallFactory {

    public static final DefaultCallFactory INSTANCE = new DefaultCallFactory();

    @Override
    public final Cancellable create(BindView bindView, String id, FormatterFactory formatterFactory) {
        return new NoOpCall();
    }
}
