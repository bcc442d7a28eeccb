/*
 * Callback contract with one completion method and one method that receives an added
 * QueuedTaskItem.
 */
package ad.bridge;

public interface TaskListener {

    void onFinished();
    void onAdded(QueuedTaskItem taskItemList);
}
