// Stand-in for Microsoft App Center's log base class (the ingestion model's abstract log, App Center is not
// served here) that event/CommonSchemaEvent extends as base.BaseEvent: each log names its own type. It is a
// log (request.Request), as App Center's abstract log implements its Log interface.
package base;

import request.Request;

public abstract class BaseEvent implements Request {

    /** The log's type name, as the subclass gives it. */
    public abstract String getType();
}
