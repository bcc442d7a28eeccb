/*
 * Single shared object that coordinates ad slots for the app. setTellalinConfig stores the app id,
 * key and Application that getContext reads. fetchAdNetworks runs its precondition checks in
 * order, answers at once from the adNetworks list when it is already set, and otherwise fetches an
 * ad id in the background before starting AdNetworksTask. cacheAd and getNativeAd rely on that
 * step and on slotManager's per-slot entries and locks. notifyAdClosed and notifyAdFailed end a
 * slot by clearing its entry, releasing its lock and then telling the registered delegate.
 */
package ads.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;

import com.tellalin.sdk.AdConfig;
import ad.campaign.Campaign;
import ad.network.AdNetworkInfo;
import ad.network.CampaignAdNetwork;
import ads.banner.BannerUtils;
import ads.banner2.AdChain;
import ads.tellalin.ClickableAdSession;
import app.audio.MessageCallback;
import app.audio.OutcomeCallback;
import util.core.StringBuilderFactory;
import app.mediation.AdCacheManager;
import app.tasks.AdNetworksTask;
import app.util7.AdIdFetcher;
import app.util7.ExpiredOffersTask;
import app.util7.LocationUpdater;
import app.util7.NetworkUtils;
import app.util7.AdSdkUtils;
import app.util7.Toaster;
import delegates.DelegateRegistry;
import display.AdDisplayType;
import networks.AdModule;
import app.error.ErrorCode;
import tracking.CampaignTracker;
import logging.Logger2;
import remote.RemoteConfig;
import tracking.Ids;
import app.strings.StringConcat;

import java.util.ArrayList;
import java.util.List;

public final class AdManager {

    public static AdManager instance;
    public static List<String> pendingNames = new ArrayList<>();
    /**
     * Static, so one expiry task is shared by every manager; onReady starts a new one only when
     * this one is neither RUNNING nor PENDING.
     */
    public static ExpiredOffersTask expiryTask = null;
    /**
     * Null until a network list is available; fetchAdNetworks answers straight from this list once
     * it is non-null, and getNativeAd returns null with a log while it is null.
     */
    public List<AdModule> adNetworks = null;
    /**
     * appId and appKey are set by setTellalinConfig and passed unchanged to AdNetworksTask.
     */
    public String appId = null;
    public String appKey = null;
    /**
     * getContext reads the context from here, so it stays null until setTellalinConfig receives a
     * non-null Activity.
     */
    public Application application;
    public String sdkVersion = "";
    public CampaignTracker campaignTracker = new CampaignTracker();
    /**
     * Holds per-slot entries and locks; every path in this class that ends a slot clears the entry
     * first and then releases the lock.
     */
    public AdCacheManager slotManager = new AdCacheManager();
    public AdChain networkState = new AdChain();
    /**
     * Its callbacks map, keyed by AdConfig, is filled by cacheAd and read by notifyAdClosed.
     */
    public DelegateRegistry delegateRegistry = new DelegateRegistry();
    public BannerUtils.BannerState adCallbacks = new BannerUtils.BannerState();
    public RemoteConfig remoteConfig = new RemoteConfig();

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Returns a native ad session for the given config from the first available
     * network that has a campaign for it.
     *
     * @param adconfig configuration details of the ad slot.
     * @return the native ad session, or null if no network has a campaign.
     */
    public ClickableAdSession getNativeAd(AdConfig adconfig) {
        Logger2.info(StringBuilderFactory.create("get TellalinNativeAd for ").append(adconfig.getSlotName()).toString());
        // Read once into a local, so the loop and the null check below use the same list.
        List<AdModule> networks = adNetworks;
        AdLogger.logSlotMessage(adconfig, new StringBuilder().append("getTellalinNativeAd requested for: "), "!");
        if (networks != null) {
            for (AdModule adNetworkInfo : networks) {
                // List order sets priority: the first network that is non-null, enabled, supports
                // the config, is active and has a non-null campaign wins.
                if (adNetworkInfo == null || !adNetworkInfo.isEnabled() || !adNetworkInfo.supports(adconfig) || !adNetworkInfo.isNetworkActive()) {
                    continue;
                }
                // The cast requires every network that passes the checks above to be a
                // CampaignAdNetwork; any other AdModule throws ClassCastException here.
                CampaignAdNetwork network = (CampaignAdNetwork) adNetworkInfo;
                Campaign campaign = network.getActiveCampaign(adconfig);
                if (campaign != null) {
                    return new ClickableAdSession(campaign, adconfig, network.getNetworkInfo());
                }
            }
            // No network had a campaign, so the slot is reset the same way as in notifyAdClosed
            // before null is returned.
            slotManager.clearEntry(adconfig);
            slotManager.releaseLock(adconfig);
        } else {
            // When adNetworks is still null, the slot's entry and lock are left untouched.
            Logger2.debug("CacheAd API still not called !");
        }
        return null;
    }

    /**
     * Ends the campaign life cycle of the slot and tells its delegate that the ad was closed.
     */
    public void notifyAdClosed(AdConfig adConfig, AdNetworkInfo adNetworkInfo, boolean isClosed) {
        Logger2.info("########## CAMPAIGN LIFE CYCLE FINISHED ##########");
        // Slot state is dropped before the delegate runs, so adClosed is called with the entry and
        // lock already gone.
        slotManager.clearEntry(adConfig);
        slotManager.releaseLock(adConfig);
        DelegateRegistry delegateRegistry = this.delegateRegistry;
        // Null when no delegate was registered for this config, for example when cacheAd was
        // called with a null adDelegate.
        BannerUtils.AdCallback callback = delegateRegistry.callbacks.get(adConfig);
        // adConfig.displayType selects the delegate type: NATIVE expects a BannerListener, anything else an
        // AdListener2. A delegate of the other type fails the cast.
        if (callback == null) {
            Logger2.debug(StringBuilderFactory.create("AdDelegate is not implemented!:Format").append(adConfig.displayType).append(" tellalinNativeAdType:").append(AdDisplayType.NATIVE == adConfig.displayType).toString());
        } else if (AdDisplayType.NATIVE == adConfig.displayType) {
            ((BannerUtils.BannerListener) callback).adClosed(adConfig.placement, isClosed);
        } else {
            ((BannerUtils.AdListener2) callback).adClosed(adConfig.placement, isClosed);
        }
    }

    /**
     * Stores the credentials and application, then runs fetchAdNetworks. The caller's callback
     * receives the error text on failure, for example the string of ERROR_NO_CONNECTION, or an
     * empty string on success. A null callback is allowed.
     */
    public void setTellalinConfig(final String callerAppId, final String callerAppKey, Activity callerContext, final MessageCallback callback) {
        synchronized (this) {
            // Fields are written on getInstance(), which is this object whenever the method is
            // called on the singleton.
            final AdManager adManager = getInstance();
            adManager.appId = callerAppId;
            adManager.appKey = callerAppKey;
            // With a null Activity the application keeps its previous value; if it was never set,
            // fetchAdNetworks then fails with ERROR_INVALID_CONTEXT.
            if (callerContext == null) {
                Logger2.warn(ErrorCode.ERROR_INVALID_CONTEXT.toString());
            } else {
                adManager.application = callerContext.getApplication();
            }
            fetchAdNetworks(new OutcomeCallback() {
                @Override
                public void onFailure(Object _error) {
                    String error = (String) _error;
                    if (callback != null) {
                        callback.onMessage(error);
                    }
                }

                @Override
                public void onSuccess(Object _networks) {
                    List<AdModule> networks = (List<AdModule>) _networks;
                    if (callback != null) {
                        // An empty message is how success reaches the caller.
                        String set = "";
                        callback.onMessage(set);
                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails calls onFailure and returns:
     * missing context gives ERROR_INVALID_CONTEXT, offline gives ERROR_NO_CONNECTION, a missing
     * permission gives ERROR_MISSING_PERMISSION, an invalid config gives ERROR_INVALID_APP_DETAIL.
     * callback must be non-null, since it is called without a check.
     */
    public final void fetchAdNetworks(final OutcomeCallback callback) {
        synchronized (this) {
            // Set only in the last branch, so one missing permission is enough to fail; INTERNET
            // is checked first and only the first missing permission is logged.
            boolean permissionsGranted = false;
            Logger2.info("fetching ad networks...");
            if (getContext() == null) {
                Logger2.warn("Please call setTellalinConfig.");
                callback.onFailure(ErrorCode.ERROR_INVALID_CONTEXT.toString());
                return;
            }
            boolean hasNetwork = NetworkUtils.isOnline(getContext());
            if (!hasNetwork) {
                // The toast is shown before the failure is reported, so the user sees the problem
                // even if the callback ignores it.
                Toaster.show(getContext(), "Problem connecting to the internet. Please Check your Internet connection.");
                Logger2.debug("no internet connection: Problem connecting to the internet. Please Check your Internet connection.");
            }
            boolean isConnected = hasNetwork;
            if (true != isConnected) {
                callback.onFailure(ErrorCode.ERROR_NO_CONNECTION.toString());
                return;
            }
            Context _context = getContext();
            Logger2.info("checking permissions...");
            if (false == AdSdkUtils.hasPermission(_context, "android.permission.INTERNET", true)) {
                String missing = "missing permission: android.permission.INTERNET";
                Logger2.warn(missing);
            } else if (false == AdSdkUtils.hasPermission(_context, "android.permission.ACCESS_NETWORK_STATE", true)) {
                String missing = "missing permission: android.permission.ACCESS_NETWORK_STATE";
                Logger2.warn(missing);
            } else {
                permissionsGranted = true;
            }
            if (!permissionsGranted) {
                callback.onFailure(ErrorCode.ERROR_MISSING_PERMISSION.toString());
                return;
            }
            if (!AdSdkUtils.isConfigValid()) {
                callback.onFailure(ErrorCode.ERROR_INVALID_APP_DETAIL.toString());
                return;
            }
            if (adNetworks != null) {
                // Cached list: onSuccess runs synchronously on the calling thread while this
                // monitor is held.
                Logger2.info("ad networks already available!");
                callback.onSuccess(adNetworks);
                return;
            }
            // Ids is initialised once, before the ad id fetch that leads to the network request.
            if (AdManager.getInstance().getContext() != null && !Ids.isInitialized()) {
                Ids.initialize(getContext());
            }
            Logger2.info("ad networks not available, requesting...");
            // Given to AdIdFetcher, which runs through AdSdkUtils.runInBackground; the network
            // request starts only from onReady.
            InitCallback initCallback = new InitCallback() {
                public void onReady() {
                    final AdManager manager = AdManager.this;
                    final OutcomeCallback callback2 = callback;
                    // Takes the same monitor as fetchAdNetworks and setTellalinConfig, so this
                    // setup cannot overlap a check pass or a config change.
                    synchronized (manager) {
                        if (AdManager.getInstance().getContext() == null) {
                            callback2.onFailure("Invalid Context");
                        }
                        // A running or pending expiry task is left alone, and the location setup
                        // in the same branch is skipped with it.
                        if (AdManager.expiryTask != null && (AdManager.expiryTask.getStatus() == AsyncTask.Status.RUNNING || AdManager.expiryTask.getStatus() == AsyncTask.Status.PENDING)) {
                            String msg = "Cancel Task : removeExpiredOffersTask Already Running";
                            Logger2.info(msg);
                        } else {
                            final Context context = manager.getContext();
                            try {
                                boolean isLocationEnabled = NetworkUtils.isLocationEnabled(context);
                                if (isLocationEnabled) {
                                    // "location" is the system service name for LocationManager.
                                    NetworkUtils.locationManager = (LocationManager) context.getSystemService("location");
                                    // A LocationUpdater is posted to the main looper only when no
                                    // listener exists yet, so repeated passes do not post another
                                    // one.
                                    if (NetworkUtils.locationListener == null) {
                                        new Handler(context.getMainLooper()).post(new LocationUpdater());
                                    }
                                }
                            } catch (Throwable t) {
                                Logger2.error("Error in getting location", t);
                            }
                            AdManager.expiryTask = new ExpiredOffersTask(manager.getContext());
                            AdManager.expiryTask.start();
                        }
                        // The original callback goes to SessionCallback, so on this path the
                        // outcome is delivered from there and not from fetchAdNetworks.
                        SessionCallback sessionCallback = new SessionCallback(manager, callback2);
                        AdNetworksTask.execute(manager.getContext(), manager.appId, manager.appKey, sessionCallback);
                    }
                }
            };
            AdIdFetcher adIdFetcher = new AdIdFetcher(getContext(), initCallback);
            AdSdkUtils.runInBackground(adIdFetcher);
        }
    }

    /**
     * Registers the delegate for the slot and, once the ad networks are available,
     * reports an already cached ad or starts fetching and caching one.
     *
     * @param adConfig configuration details of the ad slot.
     * @param adDelegate delegate that receives the result, may be null.
     */
    public void cacheAd(final AdConfig adConfig, BannerUtils.AdCallback adDelegate) {
        Logger2.info(StringBuilderFactory.create("starting to fetch ").append(adConfig.getSlotName()).toString());
        // A null delegate leaves any earlier registration for this config in place.
        if (adDelegate != null) {
            delegateRegistry.callbacks.put(adConfig, adDelegate);
        }
        fetchAdNetworks(new OutcomeCallback() {
            @Override
            public void onFailure(final Object _error) {
                String error = (String) _error;
                // Failure is reported with price 0.0, "0" and no network info, prefixed with
                // "failed to cache ad: ".
                delegateRegistry.notifyCacheResult(adConfig, 0.0, "0", null, StringConcat.concat("failed to cache ad: ", error));
            }

            @Override
            public void onSuccess(Object _networks) {
                List<AdModule> availableNetworks = (List<AdModule>) _networks;
                AdCacheManager manager = slotManager;
                Logger2.debug("cacheAd requested for: " + adConfig.getSlotName() + "!");
                // When the lock is held elsewhere, only a log is written and no delegate hears of
                // this call.
                if (!manager.acquireLock(adConfig)) {
                    AdLogger.logSlotMessage(adConfig, new StringBuilder(), " failed to acquire lock, this failure will not be delegated.!");
                } else {
                    AdLogger.logSlotMessage(adConfig, StringBuilderFactory.create("lock acquired "), "!");
                    if (manager.entries.containsKey(adConfig) && manager.entries.get(adConfig) != null) {
                        AdLogger.logSlotMessage(adConfig, new StringBuilder(), " is already available, verifying further...");
                        AdModule module = manager.entries.get(adConfig).network;
                        double defaultPrice = 0.0;
                        AdNetworkInfo networkInfo;
                        DelegateRegistry registry;
                        String message;
                        double price;
                        // Ready module: only the lock is released and the entry is kept, so a
                        // later show finds the cached ad in entries.
                        if (module != null && module.isCampaignReady(adConfig, true)) {
                            AdLogger.logSlotMessage(adConfig, new StringBuilder(), " available and healthy!");
                            // The module's price is used only when adConfig.incentivised is set. Otherwise
                            // the price is 0.0.
                            price = adConfig.incentivised ? module.getCampaignVolume(adConfig) : defaultPrice;
                            manager.releaseLock(adConfig);
                            registry = AdManager.getInstance().delegateRegistry;
                            networkInfo = module.getNetworkInfo();
                            message = "";
                        } else {
                            Logger2.debug(adConfig.getSlotName() + " is not valid!");
                            // A null or not-ready module drops the entry and reports "invalid slot
                            // key!" with price 0.0.
                            manager.clearEntry(adConfig);
                            manager.releaseLock(adConfig);
                            registry = AdManager.getInstance().delegateRegistry;
                            networkInfo = module != null ? module.getNetworkInfo() : null;
                            message = "invalid slot key!";
                            price = 0.0;
                        }
                        // Both branches end here; an empty message marks success. Example: an
                        // incentivised slot whose module reports volume 2.5 gives price 2.5, and a
                        // non-incentivised one gives 0.0.
                        registry.notifyCacheResult(adConfig, price, "0", networkInfo, message);
                    } else {
                        // The two warnings separate a missing key from a null value; both cases
                        // fall through to a fresh fetch.
                        if (!manager.entries.containsKey(adConfig)) {
                            Logger2.warn("activeAdSlots does not contain mentioned adConfig");
                        }
                        if (manager.entries.get(adConfig) == null) {
                            Logger2.warn("activeAdSlots contains null value for mentioned adConfig");
                        }
                        // Walks the list given to onSuccess in FetchAndCache mode, with the lock
                        // still held here.
                        manager.fetchFromNetworks(adConfig, availableNetworks.listIterator(), AdCacheManager.Mode.FetchAndCache, "");
                    }
                }
            }
        });
    }

    /**
     * Releases the slot and reports the failure to its delegate.
     *
     * @param adConfig configuration details of the ad slot.
     * @param cause  the reason of the failure.
     * @param network the network the failure came from, may be null.
     */
    public void notifyAdFailed(AdConfig adConfig, final String cause, final AdNetworkInfo network) {
        // Same clear-then-release order as notifyAdClosed, then the registry reports cause and
        // network.
        slotManager.clearEntry(adConfig);
        slotManager.releaseLock(adConfig);
        delegateRegistry.notifyAdFailed(adConfig, cause, network);
    }

    /**
     * Any Throwable, including the one raised while application is unset, yields null. Callers
     * read null as setTellalinConfig not yet having supplied a context.
     */
    public Context getContext() {
        Context context;
        try {
            context = application.getApplicationContext();
        } catch (Throwable e1) {
            context = null;
        }
        return context;
    }

    /**
     * Implemented inline by fetchAdNetworks; onReady continues the setup once AdIdFetcher has run.
     */
    public interface InitCallback {
        void onReady();
    }
}
