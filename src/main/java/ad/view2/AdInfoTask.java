package ad.view2;

/**
 * Passes data derived from the container to the listener.
 */
public class AdInfoTask implements Runnable
{
    @Override
    public void run() {
        // The value is derived when the task runs, not when it is created.
        listener.onAdInfo(com.adcolony.sdk.a_2.a(container.i));
    }

    // MARK: -Constructor
    public AdInfoTask(com.adcolony.sdk.f_2 container, AdListener2 listener)
    {
        this.container = container;
        this.listener = listener;
    }

    // MARK: -Members
    public final com.adcolony.sdk.f_2 container;
    public final AdListener2 listener;
}
