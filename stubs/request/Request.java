// Stand-in for Microsoft App Center's log interface (com.microsoft.appcenter.ingestion.models.Log, App Center
// is not served here) under the name request.Request: what adapter2/AdapterFactory makes; base.BaseEvent, the
// log base class, implements it.
package request;

public interface Request {
}
