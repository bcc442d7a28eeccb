/*
 * Works in two phases. doInBackground compares the new JSON with the holder's last one, records it
 * and returns its text only if it differs. onPostExecute then sends that text to each registered
 * session that is in the target set and whose view's e value is not above this task's timestamp.
 * It finally clears the serial queue's active task and runs the next one.
 */
package ad.bridge;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * This task sends the view hierarchy information of the custom views to the webviews
 * of the targeted sessions.
 *
 * If the json to be sent to webview is same as prev sent json, nothing is sent.
 */
public class NativeViewHierarchyTask extends ViewCardUserBinding {
    public NativeViewHierarchyTask(QueuedTask.JsonHolder jsonHolder, HashSet<String> targetSessionIds, JSONObject newNativeHierarchy, long currentTimestamp) {
        super(jsonHolder, targetSessionIds, newNativeHierarchy, currentTimestamp);
    }

    @Override
    public void onPostExecute(String newHierarchyJsonText) {
        // A null result from doInBackground, meaning the JSON was unchanged, counts as empty here,
        // so only the queue release below happens.
        if (!TextUtils.isEmpty(newHierarchyJsonText)) {
            AdSessionRegistry registry = AdSessionRegistry.instance;
            if (registry != null) {
                for (AdSessionImpl session : registry.getSessions()) {
                    if (this.ids.contains(session.id)) {
                        com.chartboost.sdk.impl.s1_2 adViewInfo = session.view;
                        // A session is skipped when its view's e exceeds this task's timestamp;
                        // for example, e of 200 against a timestamp of 150.
                        if (this.timestamp >= adViewInfo.e) {
                            // The view's state is set to visible before the hierarchy text is sent
                            // to the web view returned by g().
                            adViewInfo.d = com.chartboost.sdk.impl.s1_2.a_2.AD_STATE_VISIBLE;
                            OmidBridge.instance.callOmidBridge(adViewInfo.g(), "setNativeViewHierarchy", newHierarchyJsonText);
                        }
                    }
                }
            }
        }
        // The queue is released even when nothing was sent; without this, runNext would not be
        // called for the following task.
        QueuedTask.TaskQueueListener taskQueueListener = this.listener;
        if (taskQueueListener != null) {
            SerialTaskQueue serialTaskQueue = (SerialTaskQueue) taskQueueListener;
            serialTaskQueue.activeTask = null;
            serialTaskQueue.runNext();
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        Object obj = this.holder;
        // holder must be a LastJsonState, or these casts throw ClassCastException.
        if (JsonUtils.areJsonEqual(this.json, ((LastJsonState) obj).lastJson)) {
            return null;
        }
        LastJsonState lastJsonState = (LastJsonState) obj;
        // The new JSON is stored during the background phase, so a later task compares against it
        // even before this send happens.
        lastJsonState.lastJson = this.json;
        return this.json.toString();
    }
}
