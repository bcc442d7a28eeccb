package ad.view2;

import android.content.Context;

/**
 * Hands the ad to the listener when an activity context is available, otherwise releases it.
 * Afterwards the container's module is released.
 */
public class AdShowTask implements Runnable
{
    @Override
    public void run() {
        Context activityContext = com.adcolony.sdk.k_2.a;
        // A null context or any other context type takes the release path instead of showing.
        if (activityContext instanceof ActivityContext) {
            listener.a(activityContext, new com.adcolony.sdk.x_2(), adId);
        } else {
            AdListener2 adListener = container.a;
            if (adListener != null) {
                adListener.onClosed(container);
                // Cleared after onClosed so this task notifies the listener at most once.
                container.a = null;
            }
            container.d();
            com.adcolony.sdk.k_2.e().l().c.remove(container.g);
            com.adcolony.sdk.k_2.e().A = false;
        }

        // Release the module still held by the container.
        if (container.c != null) {
            listener.c(container.c);
            container.c = null;
        }
    }

    public AdShowTask(com.adcolony.sdk.f_2 container, com.adcolony.sdk.n_2 listener, String adId)
    {
        this.container = container;
        this.listener = listener;
        this.adId = adId;
    }

    public final com.adcolony.sdk.f_2 container;
    public final com.adcolony.sdk.n_2 listener;
    public final String adId;
}
