/*
 * Static helpers for ad campaigns: they fire a companion's tracker URLs, check the configured app
 * id and key, test permissions, convert dp and sp to pixels, parse hex colours and remove cached
 * offers. Offer removal goes through deleteVideoOffer2, which first consults hasDuplicateOffer and
 * then calls deleteOffer. deleteOffer reads the offer's file paths from the tbl_offer table of an
 * OfferDatabase, deletes those files and then deletes the row. Most checks rely on isNotEmpty,
 * which treats null, blank and the literal text "null" alike, and the shared state comes from the
 * AdManager and AppConfig singletons.
 */
package app.util7;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.util.TypedValue;

import com.tellalin.sdk.TellalinAdActivity;

import util.core.StringBuilderFactory;
import app.binding.Tracker;
import app.tasks.UrlTrackerTask;
import ad.campaign.Campaign;
import ad.network.AdNetworkInfo;
import ad.network.CampaignAdNetwork;
import ads.manager.AdManager;
import networks.AdModule;
import events.OfferFilter;
import logging.Logger2;
import app.config.AppConfig;
import ad.vast.Companion;
import util.core.ColorDefaults;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdSdkUtils {

    /**
     * Each tracker whose URL passes isNotEmpty gets its own UrlTrackerTask, built with the trimmed
     * URL, the companion's adId and the application context instead of the context passed in;
     * blank or "null" URLs are skipped without logging.
     */
    public static void sendTrackers(Context context, Companion companion) {
        if (companion.trackers.size() > 0) {
            final List<Tracker> urlTrackers = companion.trackers;
            if (urlTrackers != null && !urlTrackers.isEmpty()) {
                for (Tracker urlTracker : urlTrackers) {
                    if (AdSdkUtils.isNotEmpty(urlTracker.url)) {

                        UrlTrackerTask task = new UrlTrackerTask(context.getApplicationContext(), urlTracker.url.trim(), companion.adId);
                        task.execute();
                    }
                }
            }
        } else {
            Logger2.info(StringBuilderFactory.create("Extra Tracker URL is not present for").append(companion.program).toString());
        }

    }

    /**
     * appId and appKey must both pass isNotEmpty, and the first one that fails is logged and gives
     * false. Only when both pass is a non-empty sdkVersion stored under third_party_user_id, and
     * then only if AdManager has a context; MacroUtils later sends that stored value as
     * [SDK_OPT_USER_ID].
     */
    public static boolean isConfigValid() {
        if(!AdSdkUtils.isNotEmpty(AdManager.getInstance().appId)) {
            Logger2.info("Provide a valid Application Id!");
            return false;
        }
        if (!AdSdkUtils.isNotEmpty(AdManager.getInstance().appKey)) {
            Logger2.info("Provide a valid Security Key!");
            return false;
        }

        if (AdSdkUtils.isNotEmpty(AdManager.getInstance().sdkVersion) && AdManager.getInstance().getContext() != null) {
            PrefsUtils.putStringPref(AppConfig.getInstance().prefs, "third_party_user_id", AdManager.getInstance().sdkVersion);
        }

        return true;
    }

    /**
     * When no row matches offerID, it deletes the campaign's resolved template file (if a campaign
     * and network are given) and returns true. Otherwise it deletes the first row's video and
     * image files and then every row with that id. It returns false if no row was deleted or
     * anything throws, and a file that cannot be deleted is ignored.
     */
    public static boolean deleteOffer(Context context, String offerID, Campaign campaign, AdNetworkInfo mAdNetwork) {
        OfferDatabase offerDatabase = new OfferDatabase(context);
        Cursor offersCursor = null;
        try {
            offerDatabase.open();
            boolean deleteOfferIdStatus = true;
            offersCursor = offerDatabase.query("tbl_offer", 1, "offer_id=?",
                    new String[]{offerID}, null, null, null);
            if (offersCursor == null || offersCursor.getCount() <= 0) {
                Logger2.debug("No Offers To Delete !");
                if(campaign!=null && mAdNetwork!=null) {
                    String resolveTemplate = campaign.resolveTemplate(context, mAdNetwork.name);
                    if (AdSdkUtils.isNotEmpty(resolveTemplate)) {
                        File file = new File(resolveTemplate);
                        if (file.delete()) {
                            Logger2.debug("Deleted file: " + resolveTemplate);
                        }
                    }
                }
                return true;
            }
            offersCursor.moveToFirst();

            String videoFileName = offersCursor.getString(offersCursor.getColumnIndex("video_file_name"));
            String imageFileName = offersCursor.getString(offersCursor.getColumnIndex("image_file_name"));
            if (AdSdkUtils.isNotEmpty(videoFileName)) {
                File file = new File(videoFileName);
                if (file.delete()) {
                    Logger2.debug("Deleted file: " + videoFileName);
                }
            }

            if (AdSdkUtils.isNotEmpty(imageFileName)) {
                File file = new File(imageFileName);
                if (file.delete()) {
                    Logger2.debug("Deleted file: " + imageFileName);
                }
            }

            synchronized (offerDatabase) {
                if (offerDatabase.database.delete("tbl_offer", "offer_id=?", new String[]{offerID}) <= 0) {
                    deleteOfferIdStatus = false;
                }
            }
            Logger2.debug("Deleted offer with id:" + offerID + deleteOfferIdStatus);
            return deleteOfferIdStatus;
        } catch (Exception e) {
            Logger2.exception("Inside deleteOfferFromDb() :: ", e);
            return false;
        } finally {
            if (offersCursor != null) {
                offersCursor.close();
            }
            // The cursor and the database helper are closed on every path, including the early
            // return and the exception path.
            offerDatabase.helper.close();
        }
    }

    /**
     * The error is always logged when the permission is missing, but the toast appears only when
     * sendErrorReport is true.
     */
    public static boolean hasPermission(Context context, String permissionName, boolean sendErrorReport) {
        boolean hasPermission = context.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            Logger2.error("Undefined permission: " + permissionName + ", Please make sure you have added this permission in manifest");
            if(sendErrorReport) {
                Toaster.show(context, "Undefined permission: " + permissionName);
            }
        }
        return hasPermission;
    }

    public static boolean hasOffers(OfferFilter filter, Campaign campaign) {
        boolean hasOffer = false;

        // The tracker map is keyed by filter.key; a missing key and an empty list both give false.
        List<Tracker> trackers = (List<Tracker>) campaign.getTrackers().get(filter.key);
        if (trackers != null && !trackers.isEmpty()) {
            hasOffer = true;
        }
        return hasOffer;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds up, so 3 dp at density 1.5 gives 4.5 and becomes 5 px.
        return (int) Math.ceil((float) dp * context.getResources().getDisplayMetrics().density);
    }

    public static int spToPx(Context context, int sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        // Clamped to at least 1 px, so 0 sp still gives 1; other values are truncated, so 10.9
        // becomes 10.
        if (px < 1.0F) {
            px = 1.0F;
        }
        Logger2.debug("spToPx  sp : " + sp + " px : " + px);
        return (int) px;
    }

    public static int parseHexColor(String color) {
        String colorRef = color.replace("#", "");
        // An 8-digit value is read as RRGGBBAA: for "#11223344" the rgb part is 112233 and the
        // alpha part is 44, and both go to ColorDefaults.concat after "#", alpha first. Any other
        // length is prefixed with "#ff". Color.parseColor throws IllegalArgumentException for text
        // it cannot parse.
        if (AdSdkUtils.isNotEmpty(colorRef) && colorRef.length() == 8) {
            // RRGGBBAA is turned into #AARRGGBB
            String rgb = colorRef.substring(0, 6);
            String argb = colorRef.substring(6);
            colorRef = ColorDefaults.concat("#", !AdSdkUtils.isNotEmpty(argb) ? "ff" : argb, rgb);
        } else {
            colorRef = ColorDefaults.concat("#ff", colorRef);
        }

        return Color.parseColor(colorRef);
    }

    /**
     * Only the first ad module that is a CampaignAdNetwork with network info equal to
     * campaignAdNetwork is examined. Its active campaigns whose title equals campaign's title,
     * ignoring case, are counted, and more than one gives true. For example, "Sale" and "SALE"
     * count 2, giving true; a null title on campaign matches nothing and gives false.
     */
    public static boolean hasDuplicateOffer(Campaign campaign, AdNetworkInfo campaignAdNetwork) {
        if (AdManager.getInstance().adNetworks != null) {
            for (int i = 0; i < AdManager.getInstance().adNetworks.size(); i++) {
                AdModule adModule = AdManager.getInstance().adNetworks.get(i);
                if (adModule instanceof CampaignAdNetwork && adModule.getNetworkInfo().equals(campaignAdNetwork)) {
                    CampaignAdNetwork campaignAdNetwork1 = (CampaignAdNetwork) adModule;
                    String campaignTitle = campaign.getTitle();
                    int titleCount = 0;
                    for (Campaign camp : campaignAdNetwork1.activeCampaigns.values()) {
                        if (AdSdkUtils.isNotEmpty(camp.getTitle()) && camp.getTitle().equalsIgnoreCase(campaignTitle)) {
                            titleCount++;
                        }
                    }
                    return titleCount > 1;
                }
            }
        }
        return false;
    }

    public static void addToCalendar(Context context, Intent intent) throws Throwable {
        // An instance of the SDK's ad activity starts the chooser for a result with request code
        // 100. Any other context needs FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from a non-activity context. Note that setFlags replaces any flags
        // already on the intent.
        if (context instanceof TellalinAdActivity) {
            ((TellalinAdActivity) context).startActivityForResult(Intent.createChooser(intent, "Please Add The Event To Calendar"), 100);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Please Add The Event To Calendar"));
        }
    }

    public static void runInBackground(Runnable task) {
        // Each call creates its own single-thread executor; shutdown lets the submitted task
        // finish and then lets the thread end. Any exception from the task is held in the returned
        // Future, which is not kept.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(task);
        executor.shutdown();
    }

    /**
     * A blank offerId returns true and deletes nothing. With a campaign, a duplicate title returns
     * false before deleteOffer runs, so nothing is deleted; otherwise deleteOffer's result is
     * returned. Without a campaign, deleteOffer runs with null, so no template file is removed.
     */
    public static boolean deleteVideoOffer2(Context context, Campaign campaign, String offerId, AdNetworkInfo mAdNetwork) {
        try {
            final boolean allOffersDeleted;
            if (AdSdkUtils.isNotEmpty(offerId)) {
                if (campaign != null) {
                    if(!AdSdkUtils.hasDuplicateOffer(campaign, mAdNetwork) && AdSdkUtils.deleteOffer(context, offerId, campaign, mAdNetwork)) {
                        return true;
                    }
                    return false;
                } else {
                    allOffersDeleted = deleteOffer(context, offerId, null, mAdNetwork);
                }
            } else {
                allOffersDeleted = true;
            }
            return allOffersDeleted;
        } catch (Exception e) {
            Logger2.exception("Inside deleteVideoOffer() :: ", e);
        }
        return false;
    }

    /**
     * Returns true if {@code value} is non-null, not blank and not the text "null".
     */
    public static boolean isNotEmpty(String value) {
        // Values are trimmed before comparing, so " NULL " and "   " both give false.
        return value != null && !"".equalsIgnoreCase(value.trim()) && !"null".equalsIgnoreCase(value.trim());
    }
}
