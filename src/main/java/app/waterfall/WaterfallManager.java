/*
 * Keeps smash lists and their AdInfo in two concurrent maps keyed by waterfall id, plus the key
 * and placement of the current one. Readers reach the current list through getCurrentSmashes and
 * ad details through getAdInfo, and WaterfallCleanupTask removes an id from both maps.
 */
package app.waterfall;

import android.app.Activity;

import app.ads.BannerLoader;

import app.core.AdAdapter;

import ads.fullscreen.AdBase;

import logging.LogLevel;

import adunits.ActivityAwareAdUnit;
import adunits.AdUnit;

import adinfo.AdInfo;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WaterfallManager<Smash extends AdBase<?>> {
    public final Timer timer;
    public WaterfallCallback callback;
    public String currentKey, currentPlacement;
    public final List<String> ids;
    public final int capacity;
    public ConcurrentHashMap<String, AdInfo> adInfos;
    public ConcurrentHashMap<String, CopyOnWriteArrayList<Smash>> waterfalls;

    public static boolean shouldSkipForActivity(AdUnit manager, BannerLoader.AdFormat adFormat, String str) {
        LogLevel logLevel = LogLevel.INTERNAL;
        logLevel.trace();
        // Returns true only when AdAdapter holds no activity, the unit is an ActivityAwareAdUnit,
        // and the unit reports using the activity before impression for this format; every other
        // case returns false without logging.
        if (((Activity) AdAdapter.getInstance().adapter) != null || !(manager instanceof ActivityAwareAdUnit) || !((ActivityAwareAdUnit) manager).usesActivityBeforeImpression(adFormat)) {
            return false;
        }
        logLevel.log(str + " - " + "is using activity before impression and activity is null");
        return true;
    }

    public final AdInfo getAdInfo(String str) {
        // A cleanup task can remove the entry between this check and the get, in which case get
        // also returns null.
        if (this.adInfos.containsKey(str)) {
            return this.adInfos.get(str);
        }
        return null;
    }

    public final List<Smash> getCurrentSmashes() {
        CopyOnWriteArrayList<Smash> list = this.waterfalls.get(this.currentKey);
        // A missing waterfall yields a new empty list on each call, so anything added to it is not
        // stored in the map.
        return list == null ? new CopyOnWriteArrayList() : list;
    }

    public WaterfallManager(List<String> list, int i10, WaterfallCallback waterfallCallback) {
        this.waterfalls = new ConcurrentHashMap<>();
        this.currentKey = "";
        this.currentPlacement = "";
        this.timer = new Timer();
        this.adInfos = new ConcurrentHashMap<>();
        this.ids = list;
        this.capacity = i10;
        this.callback = waterfallCallback;
    }
}
