/*
 * Turns a mediation server's JSON reply into ad network descriptors, and those descriptors into
 * live ad modules. parseNetworkResponse checks the reply and applies its config through
 * AdResponseParser. It then builds one AdNetworkInfo per usable entry in the "Networks" array and
 * stores any tracker definitions in the shared AdRegistry. createNetworks takes that list and
 * builds an AdModule per entry: the built-in CampaignAdNetwork for S2S entries, or a class named
 * in the entry's config, loaded by reflection. A bad entry at either stage is logged and dropped
 * without stopping the rest, so the output can be shorter than the input.
 */
package ad.response;

import android.content.Context;

import ads.manager.AdManager;
import ads.manager.AdRegistry;

import ad.network.AdNetworkInfo;
import ad.network.CampaignAdNetwork;

import networks.AdModule;

import app.error.ErrorCode;

import util.core.ColorDefaults;

import app.tasks.HttpMethod;

import app.util7.StringChecks;

import settings.TrackerConfig;

import http.HttpException2;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediationParser
{
    /**
     * Walks the list in order and keeps only entries that produced a module, so the result keeps
     * input order but may skip items; an empty input gives an empty list.
     */
    public static List<AdModule> createNetworks(Context context, List<AdNetworkInfo> networkInfo)
    {
        List<AdModule> allNetworks = new ArrayList();
        int i=0;
        while(i < networkInfo.size())
        {
            AdNetworkInfo networkInfo1 = networkInfo.get(i);
            Logger2.debug("creating new network!");
            AdModule network=null;
            // Only an exact, case-sensitive "S2S" takes this path, and this module is initialized
            // with the context passed in by the caller.
            if("S2S".equals(networkInfo1.adapterName)){
                CampaignAdNetwork s2SNetwork = new CampaignAdNetwork();
                network = s2SNetwork;
                s2SNetwork.initialize(context, networkInfo1);
            }
            else{
                try
                {
                    // With no "className" key, or an empty value, network stays null and the entry
                    // is silently skipped at the end of the loop.
                    String className = "";
                    if(networkInfo1.parseConfig() != null && networkInfo1.parseConfig().containsKey("className"))
                        className = (String) networkInfo1.parseConfig().get("className");
                    if(StringChecks.isNotEmpty(className)){
                        // Passing false defers the class's static initializers until the instance
                        // is created; the class is looked up through the loader that loaded this
                        // parser.
                        Class<?> networkClass = Class.forName(className, false, MediationParser.class.getClassLoader());
                        // Checking the type before the cast means a class that is not an AdModule
                        // is logged and skipped instead of raising ClassCastException.
                        if(AdModule.class.isAssignableFrom(networkClass)){
                            // newInstance needs an accessible no-argument constructor; any failure
                            // here, including errors thrown by the class's static initializer,
                            // lands in the catch below.
                            network=(AdModule) networkClass.newInstance();
                            // This uses AdManager's context, not the method's parameter; when that
                            // context is null the module is still added, but uninitialized.
                            if(AdManager.getInstance().getContext() != null)
                                network.initialize(AdManager.getInstance().getContext(), networkInfo1);
                        }
                        else
                            Logger2.debug("Not a network class " + className);
                    }
                }
                catch(Throwable e){
                    // Catching Throwable lets a missing class or linkage error drop only this
                    // entry; resetting network ensures nothing half-built is added.
                    Logger2.error("Could not instantiate class",e);
                    network=null;
                }
            }
            if(network != null)
                allNetworks.add(network);
            i++;
        }
        return allNetworks;
    }

    /**
     * Null or empty data returns an empty list without throwing. Malformed top-level JSON
     * propagates the JSON exception, and HttpException2 is thrown when "others" is not a JSON
     * object, status is not "1", or "Networks" is absent.
     */
    public static List<AdNetworkInfo> parseNetworkResponse(String data) throws Exception
    {
        AdNetworkInfo networkInfo=null;
        List<AdNetworkInfo> networkList = new ArrayList();
        if(!StringChecks.isNotEmpty(data))
            return networkList;            // nothing to do!!
        JSONObject networkObj=new JSONObject(data);
        String status = networkObj.optString("status");
        String errorMessage = networkObj.optString("message");
        String others = networkObj.optString("others");

        // Config is applied before any status or payload check, so it takes effect even for
        // replies that are later rejected.
        AdResponseParser.applyConfig(networkObj, false, true);

        JSONObject otherJson=null;

        // "others" holds a JSON object encoded as a string; when the field is missing, optString
        // gives "" and parsing fails, which is reported as invalid data.
        try {
            otherJson = new JSONObject(others);
        } catch (Exception ex) {
            Logger2.error("Invalid Network Response." + errorMessage + " details " + others, ex);
            throw new HttpException2(ErrorCode.ERROR_INVALID_DATA.toString() + errorMessage);
        }

        String failedStatus = "1";
        // Parsing continues only when status equals "1", ignoring case; for example a status of
        // "0" throws with the server's message appended.
        if(!failedStatus.equalsIgnoreCase(status))
            throw new HttpException2(ColorDefaults.concat("Network Request Failed", errorMessage));
        JSONArray networks = otherJson.optJSONArray("Networks");
        if(networks == null)
        {
            Logger2.debug("No Network In Mediation Response");
            throw new HttpException2(ErrorCode.ERROR_NO_ADNETWORK.toString());
        }
        int i=0;
        // Each array element should be an object with one key, the network name, that maps to that
        // network's settings; only the first key returned by the iterator is read.
        while(i < networks.length()) {
            try {
                JSONObject singleObject = networks.optJSONObject(i);
                if (singleObject != null) {
                    Iterator itr = singleObject.keys();
                    // An empty object makes next() throw and a non-object value leaves data2 null;
                    // both exceptions are caught below, so that one entry is dropped.
                    String key = (String) itr.next();
                    Logger2.verbose("Network name " + key);
                    JSONObject data2 = singleObject.optJSONObject(key);
                    String adapterName = data2.optString("integration_type").trim();
                    String placementId = data2.optString("id").trim();
                    String adSpaceId = data2.optString("custom_data").trim();
                    String ttl = data2.optString("timeout", "").trim();
                    networkInfo = new AdNetworkInfo(key, adapterName, placementId, adSpaceId);

                    networkInfo.status = data2.optInt("network_type", 2);
                    // The info is added to the list before timeout is parsed, so a non-numeric
                    // timeout throws after the add: the entry stays in the list with only the
                    // fields set above.
                    networkList.add(networkInfo);
                    if (StringChecks.isNotEmpty(ttl)) {
                        // The timeout is given in seconds and stored in milliseconds, for example
                        // "30" becomes 30000.
                        long timeout = Long.parseLong(ttl) * 1000L;
                        networkInfo.lastUpdated = timeout;
                    }
                    networkInfo.allowNonVideo = data2.optInt("incent", 0);                // getting values from the mediation response
                    networkInfo.allowVideo = data2.optInt("non_incent", 0);
                    networkInfo.adTypeCode = data2.optInt("adFormat", 0);

                    if (adapterName.equalsIgnoreCase("S2S")) {
                        // For S2S entries, compared ignoring case here, a non-blank requestUrl is
                        // kept in the info's errorMessage field.
                        String requestUrl = data2.optString("requestUrl", "").trim();        // getting values from the mediation response
                        if (StringChecks.isNotEmpty(requestUrl))
                            networkInfo.errorMessage = requestUrl;
                    }
                } else
                    Logger2.debug("No Network At Priority" + i);
            } catch (Exception e) {
                Logger2.error("Discarding network at " + i, e);
            }
            i++;
        }
        // Trackers also arrive as a JSON string; a parse failure is only logged, so the parsed
        // network list is still returned.
        String trackerData = networkObj.optString("trackers").trim();
        if(StringChecks.isNotEmpty(trackerData)){
            try{
                JSONObject trackerObject = new JSONObject(trackerData);
                registerTracker("session_tracker",trackerObject.optJSONObject("session_tracker"));
                registerTracker("network_event_tracker",trackerObject.optJSONObject("network_event_tracker"));
                registerTracker("failed_tracker",trackerObject.optJSONObject("failed_tracker"));
                registerTracker("submit_feedback",trackerObject.optJSONObject("submit_feedback"));
                registerTracker("app_install_tracker",trackerObject.optJSONObject("app_install_tracker"));
            }
            catch(Throwable ex){
                Logger2.error("Could not parse API list",ex);
            }
        }
        return networkList;
    }

    /**
     * Stores one tracker in the process-wide AdRegistry, replacing any earlier entry with the same
     * name; a null config or an empty type or url leaves the registry unchanged.
     */
    public static void registerTracker(String trackerName,JSONObject trackerConfig){
        if(trackerConfig != null){
            String methodType = trackerConfig.optString("type");
            String trackerUrl = trackerConfig.optString("url");
            String trackerParam = trackerConfig.optString("params");

            if(StringChecks.isNotEmpty(methodType) && StringChecks.isNotEmpty(trackerUrl)){
                // Any type other than POST or PUT, ignoring case, falls back to GET; for example
                // "delete" gives GET, while "put" gives PUT.
                HttpMethod type = HttpMethod.GET;
                if("POST".equalsIgnoreCase(methodType))
                    type = HttpMethod.POST;
                else if("PUT".equalsIgnoreCase(methodType))
                    type = HttpMethod.PUT;
                AdRegistry registry = AdRegistry.getInstance();
                TrackerConfig config = new TrackerConfig(type,trackerUrl,trackerParam);
                registry.entries.put(trackerName,config);
            }
        }
    }
}
