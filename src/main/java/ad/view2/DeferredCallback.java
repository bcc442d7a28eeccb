/*
 * Runnable that, when run, sets flag A on the object from k_2.e() to false and then passes the
 * stored request to owner.handleRequest.
 */
package ad.view2;

/**
 * Callback for deferred calls
 */
public class DeferredCallback implements Runnable {

    public final AdListener2 owner;
    public final com.adcolony.sdk.f_2 request;

    public DeferredCallback(AdListener2 owner, com.adcolony.sdk.f_2 request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        com.adcolony.sdk.k_2.e().A = false;
        this.owner.handleRequest(request);
    }
}
