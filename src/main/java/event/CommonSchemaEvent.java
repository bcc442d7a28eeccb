/*
 * Reports its event type to BaseEvent callers as the fixed string commonSchemaEvent.
 */
package event;

import base.BaseEvent;

public class CommonSchemaEvent extends BaseEvent {
    @Override
    public String getType() {
        return "commonSchemaEvent";
    }
}
