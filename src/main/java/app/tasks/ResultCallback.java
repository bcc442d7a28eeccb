package app.tasks;

/**
 * Generic callback that reports either a success value or a failure value, each with its own type.
 */
public interface ResultCallback<TSuccess, TFailure> {
    void onSuccess(TSuccess res);

    void onFailure(TFailure err);
}
