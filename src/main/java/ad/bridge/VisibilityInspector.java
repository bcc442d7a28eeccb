/*
 * Acts as the top-level ClickTarget for a view walk. getState returns a new state object with a
 * noOutputDevice flag, which can be true only when the stored state of a CTV device maps to case 1
 * of the switch. visitChildren collects the distinct root views of currently visible ad views from
 * the registered sessions, sorts them by ascending Z, and passes each root to the visitor with
 * delegate as the next target.
 */
package ad.bridge;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ViewBindings;

public class VisibilityInspector implements ClickTarget {
    public final ClickTarget delegate;

    public VisibilityInspector(ClickTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public JSONObject getState(View view) {
        boolean noOutputDevice = false;
        JSONObject state = ViewStateUtils.createState(0, 0, 0, 0);
        com.chartboost.sdk.impl.q0_2 outputStatus = DeviceTypeDetector.getDeviceType() == com.chartboost.sdk.impl.w1_2.CTV ? AdStateHolder.state : com.chartboost.sdk.impl.q0_2.UNKNOWN;
        // On devices other than CTV the switch reads UNKNOWN; any mapped case other than 1 leaves
        // the flag false.
        switch (ViewStateUtils$a.$SwitchMap$com$chartboost$sdk$impl$q0_2[outputStatus.ordinal()]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            ViewBindings.logError("Error with setting output device status", e);
        }
        return state;
    }

    @Override
    public void visitChildren(View view, JSONObject jSONObject, ClickTarget.Visitor visitor, boolean unusedFlag, boolean forwardedFlag) {
        ArrayList arrayList = new ArrayList();
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            Collection<AdSessionImpl> sessions = registry.getAdSessions();
            // IdentityHashMap compares roots by reference, so a root shared by several ad views is
            // added only once.
            IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
            for (AdSessionImpl adSessionImpl : sessions) {
                View adView = adSessionImpl.getAdView();
                if (adView != null) {
                    // Visible when attached, shown and no view up the tree is fully transparent
                    boolean visible = false;
                    if (adView.isAttachedToWindow() && adView.isShown()) {
                        View view2 = adView;
                        // Climbs the parents until the chain ends, which counts as visible, or
                        // until a view has alpha exactly 0, which does not. A parent that is not a
                        // View ends the chain.
                        while (true) {
                            if (view2 == null) {
                                visible = true;
                                break;
                            } else if (view2.getAlpha() == 0.0f) {
                                break;
                            } else {
                                ViewParent parent = view2.getParent();
                                view2 = parent instanceof View ? (View) parent : null;
                            }
                        }
                    }
                    if (visible) {
                        View rootView = adView.getRootView();
                        if (rootView != null && !identityHashMap.containsKey(rootView)) {
                            identityHashMap.put(rootView, rootView);
                            float rootZ = rootView.getZ();
                            int size = arrayList.size();
                            // Insertion sort by Z: step back past entries with a higher Z, so
                            // roots with equal Z keep their arrival order. Example: with Z values
                            // [0, 2] and a new root at Z 1, size stops at 1, giving [0, 1, 2].
                            while (size > 0 && ((View) arrayList.get(size - 1)).getZ() > rootZ) {
                                size--;
                            }
                            arrayList.add(size, rootView);
                        }
                    }
                }
            }
        }
        // With no registry the list is empty and nothing is visited. The visitor is cast to
        // ViewTreeWalker, so any other Visitor implementation throws ClassCastException.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ViewTreeWalker) visitor).visitView((View) it.next(), this.delegate, jSONObject, forwardedFlag);
        }
    }
}
