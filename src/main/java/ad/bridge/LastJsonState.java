/*
 * Keeps the JSON a hierarchy task last stored, so that equal JSON can be skipped, plus a queue.
 */
package ad.bridge;

import org.json.JSONObject;

public class LastJsonState implements QueuedTask.JsonHolder {
    public JSONObject lastJson;
    public final SerialTaskQueue callback;

    public LastJsonState(SerialTaskQueue serialTaskQueue) {
        this.callback = serialTaskQueue;
    }
}
