/*
 * Runs ad fetches across a list of network modules. fetchFromNetworks walks a ListIterator, skips
 * networks that are inactive or do not support the ad, and gives the first usable one either a
 * cache request guarded by a timeout timer or a show request. A failure in any callback clears the
 * entry and resumes the same iterator at the next network. When the list runs out, the failure is
 * reported through AdManager's delegate registry. A per-AdConfig AtomicBoolean in the static locks
 * map is taken by acquireLock and released on cache success or on final failure.
 */
package app.mediation;

import ad.network.AdNetworkInfo;
import ads.manager.AdManager;
import app.audio.ResultCallback;
import util.core.StringBuilderFactory;
import com.tellalin.sdk.AdConfig;
import app.util.DeviceInfo;
import logging.Logger2;
import networks.AdModule;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * It maintains & process the ad requests/responses to and from networks.
 * It ensures that the ad-frame is locked and released.
 */
public class AdCacheManager {

    /**
     * Links an ad to the network now serving it and to an optional timeout timer. lock guards only
     * the timer field, so cancelTimer can be called both from callbacks and from the timer's own
     * thread.
     */
    public class CacheEntry {

        public final Object lock = new Object();
        public Timer timer;
        public AdModule network;

        public CacheEntry(AdModule network) {
            this.network = network;
        }

        public void cancelTimer() {
            // Errors are logged, not thrown, and timer ends up null either way, so calling this
            // twice does no harm.
            try {
                synchronized (lock) {
                    if (timer != null) {
                        // Timer allows cancel from inside its own task: the running task finishes,
                        // but nothing further is scheduled.
                        timer.cancel();
                        timer.purge();
                        Logger2.info("caching timeout timer cancelled!");
                    }
                    timer = null;
                }
            } catch (Throwable t) {
                Logger2.error("", t);
            }
        }
    }

    public enum Mode {
        /**
         * FetchAndCache loads an ad and reports the result; FetchAndShow asks the network to
         * display it straight away.
         */
        FetchAndCache, FetchAndShow
    }

    /**
     * Static, so it is shared by every AdCacheManager. Keys use AdConfig equality; lockKey strings are
     * only used in logs and messages.
     */
    public static ConcurrentMap<AdConfig, AtomicBoolean> locks = new ConcurrentHashMap<>();

    // ad -> cache entry
    public Map<AdConfig, CacheEntry> entries = new HashMap<>();
    /**
     * The entry being shown in FetchAndShow mode; while it is non-null, acquireLock refuses every
     * ad, not only this one.
     */
    public CacheEntry displayingEntry = null;

    public static String lockKey(AdConfig ad) {
        return ad.placement + "_" + ad.incentivised + "_" + ad.displayType;
    }

    // Recursive method
    public final void fetchFromNetworks(AdConfig ad, ListIterator<AdModule> iterator, Mode mode, String errorMsg) {
        // A null iterator means there is no network list, so the fetch fails at once with no
        // network info.
        if (iterator == null) {
            Logger2.debug("net-itr is null!");
            reportFailure(ad, mode, null, "no ad network found!");
            return;
        }
        // When this is reached through CacheFetchFallbackCallback, the entry was just cleared, so
        // lastNetwork stays null and only errorMsg describes the last failure.
        if (!iterator.hasNext()) {
            AdModule lastNetwork = null;
            if (entries != null && entries.containsKey(ad)) {
                CacheEntry lastEntry = entries.get(ad);
                if (lastEntry != null) {
                    Logger2.debug("Reporting caching failure  for last valid network");
                    lastNetwork = lastEntry.network;
                }
            }
            reportFailure(ad, mode, lastNetwork, errorMsg);
            return;
        }
        AdModule network = iterator.next();
        // A skipped network recurses at once with the same errorMsg, which adds one stack level
        // for each unusable module in a row.
        if (network != null && network.isNetworkActive() && network.supports(ad)) {
            // Replaces any earlier entry for this ad. The fallback callback holds the same
            // iterator, so a later failure resumes after this network instead of starting over.
            entries.put(ad, new CacheEntry(network));
            final ResultCallback cacheFailureCallback = new CacheFetchFallbackCallback(this, network, ad, iterator, mode);
            switch (mode) {
                case FetchAndCache:
                    CacheEntry entry = entries.get(ad);
                    // caching timeout task
                    TimerTask cachingTimerTask = new CacheTimeoutTask(this, entry, ad, cacheFailureCallback);
                    // A non-zero lastUpdated is used directly as the delay in milliseconds. Zero
                    // picks a default by connection type: 2G 300 s, 3G 180 s, 4G or wifi 120 s,
                    // and anything else or no context 300 s.
                    long timeout = entry.network.getNetworkInfo().lastUpdated;
                    if (timeout == 0) {
                        if (AdManager.getInstance().getContext() != null) {
                            String connectionType = DeviceInfo.getConnectionType(AdManager.getInstance().getContext());
                            if ("2G".equalsIgnoreCase(connectionType)) {
                                timeout = 300 * 1000;
                            } else if ("3G".equalsIgnoreCase(connectionType)) {
                                timeout = 180 * 1000;
                            } else if ("4G".equalsIgnoreCase(connectionType) || "wifi".equalsIgnoreCase(connectionType)) {
                                timeout = 120 * 1000;
                            } else {
                                timeout = 300 * 1000;
                            }
                        } else {
                            timeout = 300 * 1000;
                        }
                    }
                    // A daemon timer, so a pending timeout does not keep the process alive; each
                    // cache attempt creates its own timer thread.
                    entry.timer = new Timer(true);
                    entry.timer.schedule(cachingTimerTask, timeout);
                    // The timer is started before cacheAd, so even an immediate result from the
                    // network finds it and cancels it through CacheSuccessCallback.
                    network.cacheAd(ad, new CacheSuccessCallback(this, ad, network, cacheFailureCallback));

                    break;
                case FetchAndShow:
                    // displayingEntry is set before showAd so that acquireLock turns away other
                    // ads during display. A show failure goes through the same fallback callback
                    // and tries the next network.
                    displayingEntry = entries.get(ad);
                    network.showAd(ad, cacheFailureCallback);
                    break;
            }
        } else {
            fetchFromNetworks(ad, iterator, mode, errorMsg);
        }
    }


    public void reportFailure(AdConfig ad, Mode mode, AdModule network, String errorMsg) {
        // The entry is cleared and the lock released before the delegate is notified, so the
        // delegate may start a new fetch of the same ad from inside its callback.
        clearEntry(ad);
        releaseLock(ad);
        switch (mode) {
            case FetchAndCache:
                AdManager.getInstance().delegateRegistry.notifyCacheResult(ad,
                        0.0,
                        "0",
                        network != null ? network.getNetworkInfo() : null,
                        StringBuilderFactory.create("no ").append(lockKey(ad)).append(" found, caching failed ! ").append(errorMsg).toString());
                break;
            case FetchAndShow:
                displayingEntry = null;
                AdManager manager = AdManager.getInstance();
                String showError = StringBuilderFactory.create("no ").append(lockKey(ad)).append(" found, show failed ! ").append(errorMsg).toString();
                AdNetworkInfo networkInfo = network != null ? network.getNetworkInfo() : null;
                // A failed show also clears and unlocks the ad in AdManager's slotManager before
                // the failure is reported.
                manager.slotManager.clearEntry(ad);
                manager.slotManager.releaseLock(ad);
                manager.delegateRegistry.notifyAdFailed(ad, showError, networkInfo);
                break;
        }
    }

    /**
     * Refuses when anything is being displayed or when the ad's flag is already true. Otherwise it
     * creates the flag if missing and sets it with compareAndSet, so of two callers racing past
     * the first check only one gets true.
     */
    public boolean acquireLock(AdConfig ad) {
        if (displayingEntry != null) {
            Logger2.info(ad.getSlotName() + " already being displayed!");
            return false;
        }
        boolean adLockedOrAdDisplaying = false;
        AtomicBoolean lock = locks.get(ad);
        if (lock != null && lock.get() == true) {
            adLockedOrAdDisplaying = true;
        }

        if (adLockedOrAdDisplaying) {
            Logger2.info(ad.getSlotName() + " is busy!");
            return false;
        } else {
            Logger2.info("acquiring lock");
            /*
                LOCK
             */
            Logger2.info("acquiring lock on: " + lockKey(ad));
            if (locks.get(ad) == null) {
                // putIfAbsent keeps a single AtomicBoolean per config even when two threads both
                // see null here.
                locks.putIfAbsent(ad, new AtomicBoolean(false));
            }
            if (locks.get(ad).compareAndSet(false, true)) {
                return true;
            } else {
                Logger2.info(ad.getSlotName() + " failed to lock!");
                return false;
            }
        }
    }

    public void clearEntry(AdConfig ad) {
        // Drops displayingEntry only when it is the entry of the ad being cleared.
        if (entries.containsKey(ad)) {
            CacheEntry entry = entries.get(ad);
            if (entry == displayingEntry) {
                displayingEntry = null;
            }
            // Cancels the timeout and asks the network to drop its campaign for this ad before the
            // entry is removed.
            if(entry!=null) {
                entry.cancelTimer();
                entry.network.removeCampaign(ad);
            }
            entries.remove(ad);
        }
    }

    public void releaseLock(AdConfig ad) {
        /*
            UNLOCK
        */
        Logger2.info("release lock");
        if (ad != null) {
            Logger2.info(StringBuilderFactory.create("release lock on: ").append(lockKey(ad)).toString());
            if (locks.get(ad) != null) {
                // Only flips true to false, so releasing an ad that was never locked or is already
                // unlocked does nothing.
                locks.get(ad).compareAndSet(true, false);
            }
        } else {
            Logger2.info("failed to release lock, ad-config is null!");
        }
    }
}
