// Stand-in for the delivery step of camera-core's LiveDataObservable observer adapter as the R8-merged code names it
// (app.callbacks3.ResultDeliveryTask; no file of the tree holds it): run on the observer's executor, it hands the
// result on only while the wrapper is still active. The tree's ResultSource.Observer declares no callback, so an
// active wrapper's result has nowhere further to go.
package app.callbacks3;

import app.render.LiveResultSource;

public final class ResultDeliveryTask implements Runnable {
    public final LiveResultSource.ExecutorObserver<?> observer;
    public final LiveResultSource.Result<?> result;

    public ResultDeliveryTask(LiveResultSource.ExecutorObserver<?> observer, LiveResultSource.Result<?> result) {
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void run() {
        if (!observer.active.get()) {
            return;
        }
    }
}
