/*
 * Timer task that runs when caching takes too long. It tells the entry's network about the
 * timeout, then passes a "caching timed out" message to the fallback callback, naming the network
 * when its info is not null, which moves on to the next network.
 */
package app.mediation;

import util.core.StringBuilderFactory;
import app.audio.ResultCallback;
import com.tellalin.sdk.AdConfig;
import java.util.TimerTask;

public class CacheTimeoutTask extends TimerTask {

    public final AdCacheManager.CacheEntry entry;
    public final AdConfig ad;
    public final ResultCallback callback;

    public CacheTimeoutTask(AdCacheManager mediator, AdCacheManager.CacheEntry entry, AdConfig ad, ResultCallback callback) {
        super();
        this.entry = entry;
        this.ad = ad;
        this.callback = callback;
    }

    @Override
    public void run() {
        entry.network.onCacheTimeout(ad);
        callback.onResult(entry.network.getNetworkInfo() != null ?
                StringBuilderFactory.create("caching timed out on ").append(entry.network.getNetworkInfo().name).toString() : "caching timed out ");
    }
}
