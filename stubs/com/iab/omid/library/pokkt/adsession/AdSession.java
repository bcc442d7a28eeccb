// Stand-in for com.iab.omid.library.pokkt.adsession.AdSession of the IAB Open Measurement SDK
// (partner build, not served here). It measures nothing: it records the registered view, the
// friendly obstructions, whether it was started or finished, and the events sent through
// AdEvents and MediaEvents, so a caller's state can be checked.
package com.iab.omid.library.pokkt.adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.iab.omid.library.pokkt.Omid;

public final class AdSession {
    public final AdSessionConfiguration configuration;
    public final AdSessionContext context;
    public View adView;
    public final Map<View, FriendlyObstructionPurpose> friendlyObstructions = new LinkedHashMap<>();
    /** Event names in the order they were sent, e.g. "loaded", "impressionOccurred", "midpoint". */
    public final List<String> events = new ArrayList<>();
    public boolean started;
    public boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("AdSessionConfiguration and AdSessionContext must not be null");
        }
        return new AdSession(configuration, context);
    }

    public void start() {
        if (finished) {
            return;
        }
        started = true;
    }

    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }

    public void registerAdView(View view) {
        if (finished) {
            return;
        }
        if (view == null) {
            throw new IllegalArgumentException("AdView is null");
        }
        adView = view;
    }

    /** The detailed reason is not kept. */
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished) {
            return;
        }
        if (view == null) {
            throw new IllegalArgumentException("FriendlyObstruction is null");
        }
        friendlyObstructions.put(view, purpose);
    }

    /** Records one event; events are refused once the session is finished. */
    public void record(String event) {
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        events.add(event);
    }
}
