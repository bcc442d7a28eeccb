package ad.view2;

import android.view.View;

/**
 * Removes the view registered under the message's id from the container, and drops the
 * container's references to it.
 */
public class ModuleRemoveHandler implements MessageHandler
{
    @Override
    public void handle(final com.adcolony.sdk.z_2 message) {
        if (container.b(message)) {
            com.adcolony.sdk.i1_2.r(new Runnable()
            {
                @Override
                public void run() {
                    final int id = com.adcolony.sdk.l_2.q(message.b, "id");
                    com.adcolony.sdk.b0_2 context = com.adcolony.sdk.k_2.e();
                    // Both removals run before the check, so an id registered in only one map is
                    // still removed from it.
                    View v = container.i.remove(id);
                    ModuleView moduleView = container.e.remove(id);

                    // If either the view or the module was not registered, the removal failed.
                    if (moduleView == null || v == null) {
                        // The id is converted to a string for the failure report.
                        context.l().d(message.a, id + "");
                        return;
                    }

                    // Ad modules are released before their view is removed.
                    if (moduleView instanceof AdModule) {
                        context.q().f((AdModule) moduleView);
                    }
                    container.removeView(moduleView);
                }
            });
        }
    }

    public ModuleRemoveHandler(com.adcolony.sdk.m_2 container)
    {
        this.container = container;
    }

    public final com.adcolony.sdk.m_2 container;
}
