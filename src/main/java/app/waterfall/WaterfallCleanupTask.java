/*
 * Timer task that drops one waterfall id from a WaterfallManager. It removes both the smash list
 * and the AdInfo for that id and logs each map's size after the removal.
 */
package app.waterfall;

import logging.LogLevel;

import java.util.TimerTask;

public final class WaterfallCleanupTask extends TimerTask {
    public WaterfallManager manager;
    public String waterfallId;

    public WaterfallCleanupTask(WaterfallManager waterfallManager, String str) {
        this.manager = waterfallManager;
        this.waterfallId = str;
    }

    @Override
    public final void run() {
        try {
            LogLevel logLevel = LogLevel.INTERNAL;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("removing waterfall with id ");
            String str = this.waterfallId;
            sb2.append(str);
            sb2.append(" from memory");
            logLevel.log(sb2.toString());
            // ConcurrentHashMap.remove ignores an absent key, so an id that is already gone
            // changes nothing; a null id would throw.
            this.manager.waterfalls.remove(str);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("waterfall size is currently ");
            sb3.append(this.manager.waterfalls.size());
            logLevel.log(sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append("removing adInfo with id ");
            String str2 = this.waterfallId;
            sb4.append(str2);
            sb4.append(" from memory");
            logLevel.log(sb4.toString());
            this.manager.adInfos.remove(str2);
            StringBuilder sb5 = new StringBuilder();
            sb5.append("adInfo size is currently ");
            sb5.append(this.manager.adInfos.size());
            logLevel.log(sb5.toString());
        } finally {
            // cancel() sits in finally, so it runs and stops any repeat scheduling of this task
            // even when a removal or log call throws.
            cancel();
        }
    }
}
