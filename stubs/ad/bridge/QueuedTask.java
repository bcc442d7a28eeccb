// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names QueuedTask:
// the background task that ad/bridge/SerialTaskQueue runs one at a time. It is an AsyncTask; when
// one finishes, it tells its queue (taskQueueListener) so the next one starts. JsonHolder marks
// what keeps a task's JSON between runs (ad/bridge/LastJsonState).
package ad.bridge;

import android.os.AsyncTask;

public abstract class QueuedTask extends AsyncTask<Object, Void, String> {
    public TaskQueueListener taskQueueListener;

    @Override
    protected void onPostExecute(String result) {
        if (taskQueueListener != null) {
            taskQueueListener.onTaskFinished();
        }
    }

    public interface JsonHolder {
    }

    public interface TaskQueueListener {
        void onTaskFinished();
    }
}
