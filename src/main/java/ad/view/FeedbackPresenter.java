package ad.view;

/**
 * Shown by FeedbackController once the controller's web view has loaded.
 */
public interface FeedbackPresenter {
    void show();
}
