package ad.view2;

/**
 * Releases the ad view's module through the controller when its flag is set, and drops the
 * reference to it.
 */
public class AdViewCleanupTask implements Runnable
{
    @Override
    public void run() {
        // When adView.d.j is false nothing happens, and adView.c stays set.
        if (adView.d.j) {
            com.adcolony.sdk.k_2.e().q().k();
            adView.c = null;
        }
    }

    public AdViewCleanupTask(com.adcolony.sdk.a1_2 adView)
    {
        this.adView = adView;
    }

    public final com.adcolony.sdk.a1_2 adView;
}
