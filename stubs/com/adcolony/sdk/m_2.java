// Stand-in for the AdColony SDK's ad container (not served here) under its minified name m_2: a frame holding the
// views (i) and module views (e) it was asked to create, by id; it has the id l, the ad session n, the module m
// its messages go to, and the flags j and w and the position k that its callers read.
package com.adcolony.sdk;

import ad.view2.ModuleView;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class m_2 extends FrameLayout {

    public final Map<Integer, View> i = new HashMap<>();
    public final Map<Integer, ModuleView> e = new HashMap<>();
    public int l;
    public String n = "";
    public int m;
    public int k;
    public boolean j;
    public boolean w;

    public m_2(Context context) {
        super(context);
    }

    /** Whether a message is meant for this container: its container id and ad session are this one's. */
    public boolean b(z_2 message) {
        return l_2.q(message.b, "container_id") == l && message.b.q("ad_session_id").equals(n);
    }
}
