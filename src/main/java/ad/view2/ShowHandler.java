/*
 * Message handler that calls c() on its view only when h_2.a accepts the view and message pair.
 */
package ad.view2;

public class ShowHandler implements MessageHandler {

    public final com.adcolony.sdk.h_2 adView;

    public ShowHandler(com.adcolony.sdk.h_2 adView) {
        this.adView = adView;
    }

    @Override
    public void handle(com.adcolony.sdk.z_2 message) {
        if (com.adcolony.sdk.h_2.a(adView, message))
            adView.c();
    }
}
