/*
 * Activates the OM SDK as a Runnable task and hands a partner to an OmSessionManager. run() calls
 * Omid.activate with the stored context, then, only if the SDK reports itself active, reuses the
 * manager's existing partner or creates one from the stored name and version. A failed activation
 * clears HtmlWrapperLoader.omJsService, which the session manager checks before it builds any
 * session.
 */
package app.cylalix;

import android.content.Context;

import com.iab.omid.library.pokkt.Omid;
import com.iab.omid.library.pokkt.adsession.Partner;

import ads.interstitial.HtmlWrapperLoader;
import logging.Logger2;

public class OmActivator implements Runnable {
    public final String partnerName;
    public final String partnerVersion;
    public final OmSessionManager sessionManager;
    public final Context appContext;

    public OmActivator(OmSessionManager omAndroidBridge, Context applicationContext, String partnerName, String partnerVersion) {
        sessionManager = omAndroidBridge;
        appContext = applicationContext;
        this.partnerName = partnerName;
        this.partnerVersion = partnerVersion;
    }

    @Override
    public void run() {
        try {
            Omid.activate(appContext);
            if (Omid.isActive()) {
                Logger2.info("TELLALIN_OM_MANAGER OM initialized at [initializeOM]");
                // Only create a partner when the session manager doesn't have one yet
                Partner partner = sessionManager.partner;
                if (partner == null) {
                    try {
                        partner = Partner.createPartner(partnerName, partnerVersion);
                        Logger2.info("TELLALIN_OM_MANAGER Partner created successfully in [createPartner]");
                    } catch (Throwable error) {
                        Logger2.error("TELLALIN_OM_MANAGER Error occurred in [createPartner] with message: " + error.toString());
                    }
                }
                // Written back even when unchanged, or still null after a failed createPartner, in
                // which case a later run() tries to create it again.
                sessionManager.partner = partner;

            } else {
                // With the OM JS service content cleared, setUpWebView and setUpNativeSession stop
                // at their content check, so no session is built after a failed activation.
                HtmlWrapperLoader.omJsService = "";
                Logger2.error("TELLALIN_OM_MANAGER OM initialization failed at [initializeOM] with message: ");
            }
        } catch (Throwable error) {
            HtmlWrapperLoader.omJsService = "";
            Logger2.error("TELLALIN_OM_MANAGER OM initialization failed at [initializeOM] with message: " + error.toString());
        }
    }
}
