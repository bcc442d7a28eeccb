// Stand-in for Microsoft App Center's log base class (the ingestion model's abstract log, App Center is not
// served here) that event/CommonSchemaEvent extends as base.BaseEvent: each log names its own type.
package base;

public abstract class BaseEvent {

    /** The log's type name, as the subclass gives it. */
    public abstract String getType();
}
