/*
 * Supplies a new CommonSchemaEvent as the request object each time the factory base asks for one.
 */
package adapter2;

import factory.AbstractAdapterFactory;

import request.Request;

import event.CommonSchemaEvent;

public class AdapterFactory extends AbstractAdapterFactory {
    @Override
    public Request createRequest() {
        return new CommonSchemaEvent();
    }
}
