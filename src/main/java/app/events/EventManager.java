/*
 * Collects analytics events for one category, keeps them in an in-memory pending list and a shared
 * event database, and sends them in batches on a dedicated handler thread. initialize() must run
 * first: it creates the pending list, formatter, event thread and session id, then calls the
 * subclass's loadEventSettings(). init() then reloads the saved formatter type and URL, opens the
 * shared database, posts a flush of pending events to the thread and loads the four event-id
 * lists. sendEventAsync() posts each event to the thread, and sendEvents() merges stored and
 * pending events up to batchLimit, adds general properties, formats, optionally encrypts and
 * queues the request.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;

import app.ads.AdStub;
import app.ads.BannerLoader;
import app.ads.IronSourceCore;

import app.device.DeviceInfo;

import app.dispatch.TypedHolder;

import logging.Logger;
import app.logging.LoggerBase;
import app.logging.LoggerManager;

import app.model.EventData;

import app.requests.EventRequest;

import app.storage.EventDatabase;
import app.storage.EventStore;

import app.threads.RequestQueue;

import app.utils.EncryptionUtils;
import app.utils.IronSourceUtils;

import bridge.CallbackWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventManager implements EventStore {

    /**
     * Set at the end of init(); null before that.
     */
    public Context context;

    /**
     * Opt-out ids; null until init() loads them or saveOptOutEvents() sets them, and
     * containsEvent() treats null as an empty list.
     */
    public int[] optOutEvents = null;

    public int[] optInEvents = null;

    public int[] triggerEvents = null;

    public int[] nonConnectivityEvents = null;

    // Pending events - have not yet been stored into db
    public ArrayList<EventData> pendingEvents;
    /**
     * Recomputed by saveEvents() as stored plus pending events, and reset to 0 when sendEvents()
     * takes a batch.
     */
    public int pendingCount;

    /**
     * Created in initialize() and replaced by updateFormatter() only when the requested type
     * differs from the current one.
     */
    public EventFormatter formatter;
    /**
     * addSegmentData() reads its secondary value as a segment id String and its primary value as a
     * JSONObject of properties.
     */
    public CallbackWrapper segment;

    public boolean enabled;
    /**
     * Cleared at the start of every sendEvents() run.
     */
    public boolean sending = false;
    /**
     * When true, sendEvents() encrypts the formatted payload with encryptionKey and Base64-encodes
     * it.
     */
    public boolean encrypted = false;
    public int encryptionKey = -1;
    /**
     * Generated once in initialize().
     */
    public String sessionId;
    /**
     * When false, sendEventAsync() drops events without queuing them.
     */
    public boolean sendingEnabled = true;
    /**
     * The process-wide EventDatabase instance that init() creates lazily; rows are separated by
     * eventCategory.
     */
    public EventDatabase eventDb;
    /**
     * Also used as the database category, the event thread name prefix and the preference key
     * argument.
     */
    public String eventCategory;
    public String formatterType;
    public int formatterId;

    public int batchSize = 100;
    /**
     * Upper bound on events taken in one sendEvents() run; the excess is written back to the
     * database.
     */
    public int batchLimit = 5000;
    public int priority = 1;

    // Thread in which the event processing happens
    public EventThread eventThread;
    /**
     * Guards database reads and writes together with pendingEvents in saveEvents(), sendEvents()
     * and persistPending().
     */
    public final Object lock = new Object();

    /**
     * Added to each send's general properties only for keys not already present.
     */
    public Map<String, String> globalProperties = new HashMap<>();
    public Map<String, String> extraProperties = new HashMap<>();
    /**
     * Sent as the "abt" general property when not empty.
     */
    public String abTestGroup = "";
    /**
     * Created empty in initialize().
     */
    public Set<Integer> sentEventIds;

    /**
     * Called last in initialize(), after the formatter and event thread exist.
     */
    public abstract void loadEventSettings();
    public abstract boolean isSupported(EventData event);
    public abstract boolean shouldSend(EventData event);
    public abstract String getEventName(int id);
    public abstract int getPriority(EventData event);

    /**
     * Truncates a string property of the event to at most 1024 characters
     * @param event  Event data containing property
     * @param key     Name of property to truncate
     */
    public static void truncateProperty(EventManager manager, EventData event, String key) {

        // Nothing happens when the event has no data or lacks the key; optString with a null
        // fallback lets a missing value skip the write.
        JSONObject data = event.data;
        if (data == null || !data.has(key)) {
            return;
        }

        try {
            String value = data.optString(key, null);

            if (value != null) {
                // Keeps at most the first 1024 characters, so a 1500-character value is cut to
                // 1024 and a 20-character value is written back unchanged.
                event.put(key, value.substring(0, Math.min(value.length(), 1024)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ------------------ OPT OUT ----------------------*/

    /**
     * Stores the opt-out event ids and persists them to SharedPreferences
     * @param optOutEvents Array of event ids
     * @param context Context used to access SharedPreferences
     */
    public final void saveOptOutEvents(int [] optOutEvents, Context context) {
        // The in-memory list changes before persisting, so it stays updated even if the preference
        // write fails.
        this.optOutEvents = optOutEvents;
        String category = eventCategory;
        // Locking on the utility class's monitor serialises this write with the other save methods
        // in this class.
        synchronized (IronSourceUtils.class) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences("Mediation_Shared_Preferences", 0).edit();
                String value = null;
                if (optOutEvents != null) {
                    StringBuilder builder = new StringBuilder();
                    // Each id is followed by a comma, so {3, 7} is stored as "3,7,"; a null array
                    // stores a null value.
                    for (int i = 0; i < optOutEvents.length; i++) {
                        builder.append(optOutEvents[i]);
                        builder.append(",");
                    }
                    value = builder.toString();
                }
                editor.putString(IronSourceUtils.getOptOutEventsKey(category), value);
                // commit() writes synchronously on the calling thread.
                editor.commit();
            } catch (Exception e) {
                // Failures are logged, not rethrown, and the in-memory list keeps the new value.
                LoggerManager.getInstance().logException(LoggerBase.Category.NATIVE,
                        "IronSourceUtils:saveDefaultOptOutEvents(eventType: " + category + ", optOutEvents:" + optOutEvents + ")", e);
            }
        }
    }

    /* ------------------ OPT IN ----------------------*/

    /**
     * Stores the opt-in event ids and persists them to SharedPreferences
     * @param optInEvents Array of event ids
     * @param context Context used to access SharedPreferences
     */
    public final void saveOptInEvents(int [] optInEvents, Context context) {
        // Same scheme as saveOptOutEvents(): memory first, then a comma-terminated string such as
        // "5,9," under the opt-in key.
        this.optInEvents = optInEvents;
        String category = eventCategory;
        synchronized (IronSourceUtils.class) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences("Mediation_Shared_Preferences", 0).edit();
                String value = null;
                if (optInEvents != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < optInEvents.length; i++) {
                        builder.append(optInEvents[i]);
                        builder.append(",");
                    }
                    value = builder.toString();
                }
                editor.putString(IronSourceUtils.getOptInEventsKey(category), value);
                editor.commit();
            } catch (Exception e) {
                LoggerManager.getInstance().logException(LoggerBase.Category.NATIVE,
                        "IronSourceUtils:saveDefaultOptInEvents(eventType: " + category + ", optInEvents:" + optInEvents + ")", e);
            }
        }
    }

    /**
     * Returns false for the nine ids listed below and true for any other id.
     */
    public boolean isReportableEvent(EventData event) {

        switch (event.eventId) {
            case 14:
            case 114:
            case 514:
            case 140:
            case 40:
            case 41:
            case 50:
            case 51:
            case 52:
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns false for five of the ids that isReportableEvent() rejects; 14, 114, 514 and 140 are
     * accepted here.
     */
    public boolean isOptInCompatible(EventData event) {

        switch (event.eventId) {
            case 40:
            case 41:
            case 50:
            case 51:
            case 52:
                return false;
            default:
                return true;
        }
    }

    /* ------------------ END OPT IN ----------------------*/


    /* ------------------ TRIGGER ----------------------*/

    /**
     * Stores the trigger event ids and persists them to SharedPreferences
     * @param triggerEvents Array of event ids
     * @param context Context used to access SharedPreferences
     */
    public final void saveTriggerEvents(int [] triggerEvents, Context context) {
        // Same scheme as saveOptOutEvents(), written under the trigger key for this category.
        this.triggerEvents = triggerEvents;
        String category = eventCategory;
        synchronized (IronSourceUtils.class) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences("Mediation_Shared_Preferences", 0).edit();
                String value = null;
                if (triggerEvents != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < triggerEvents.length; i++) {
                        builder.append(triggerEvents[i]);
                        builder.append(",");
                    }
                    value = builder.toString();
                }
                editor.putString(IronSourceUtils.getTriggerEventsKey(category), value);
                editor.commit();
            } catch (Exception e) {
                LoggerManager.getInstance().logException(LoggerBase.Category.NATIVE,
                        "IronSourceUtils:saveDefaultTriggerEvents(eventType: " + category + ", triggerEvents:" + triggerEvents + ")", e);
            }
        }
    }

    /* ------------------ END TRIGGER ----------------------*/


    /* ------------------ NON CONNECTIVITY ----------------------*/

    /**
     * Stores the non-connectivity event ids and persists them to SharedPreferences
     * @param nonConnectivityEvents Array of event ids
     * @param context Context used to access SharedPreferences
     */
    public final void saveNonConnectivityEvents(int [] nonConnectivityEvents, Context context) {
        // Same scheme as saveOptOutEvents(), written under the non-connectivity key for this
        // category.
        this.nonConnectivityEvents = nonConnectivityEvents;
        String category = eventCategory;
        synchronized (IronSourceUtils.class) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences("Mediation_Shared_Preferences", 0).edit();
                String value = null;
                if (nonConnectivityEvents != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < nonConnectivityEvents.length; i++) {
                        builder.append(nonConnectivityEvents[i]);
                        builder.append(",");
                    }
                    value = builder.toString();
                }
                editor.putString(IronSourceUtils.getNonConnectivityEventsKey(category), value);
                editor.commit();
            } catch (Exception e) {
                LoggerManager.getInstance().logException(LoggerBase.Category.NATIVE,
                        "IronSourceUtils:saveDefaultNonConnectivityEvents(eventType: " + category + ", nonConnectivityEvents:"
                        + nonConnectivityEvents + ")", e);
            }
        }
    }

    /* ------------------ END NON CONNECTIVITY ----------------------*/

    /**
     * Checks if the passed array of event ids has any events
     * @param events  Array of event ids
     * @return true if the array contains at least one event
     */
    public static boolean hasEvents(int [] events) {
        // False for both null and zero-length arrays.
        return events != null && events.length > 0;
    }

    /**
     * Checks if a specific event id is in a supplied array of event ids
     * @param id     The event id
     * @param events Array of event ids
     * @return true if the event id is in the array
     */
    public boolean containsEvent(int id, int [] events) {
        // Linear scan; a null or empty array returns false without looping.
        if (hasEvents(events)) {
            for (int i = 0; i < events.length; i++) {
                if (id == events[i]) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Must run before init(), which posts to eventThread.handler.
     */
    public final void initialize() {
        // Initialise event queue list
        pendingEvents = new ArrayList<>();
        pendingCount = 0;
        formatter = FormatterFactory.create(formatterType, formatterId);

        // Initialize event processing thread
        eventThread = new EventThread(eventCategory + "EventThread");
        eventThread.start();
        // HandlerThread.getLooper() waits until the started thread has prepared its looper, so the
        // handler is created only after start().
        eventThread.handler = new Handler(eventThread.getLooper());
        sessionId = IronSourceUtils.generateSessionId();

        // Initialise sent events map
        sentEventIds = new HashSet<>();

        // Runs last so the subclass sees the formatter, thread, session id and sent-id set already
        // in place.
        loadEventSettings();
    }

    /**
     * Loads persisted settings, falling back to the current formatterType when nothing was saved.
     */
    public final synchronized void init(Context context, AdStub ad) {
        formatterType = IronSourceUtils.loadFormatterType(context, eventCategory, formatterType);
        updateFormatter(formatterType);
        // A null fallback means no saved URL leaves eventsUrl null, and sendEvents() then uses
        // getDefaultUrl().
        formatter.eventsUrl = IronSourceUtils.loadEventsUrl(context, eventCategory, null);

        EventDatabase database;
        // Creating the instance under the class lock lets every manager in the process share one
        // database file, opened at version 5.
        synchronized (EventDatabase.class) {
            if (EventDatabase.instance == null) {
                EventDatabase.instance = new EventDatabase(context, "supersonic_sdk.db", 5);
            }
            database = EventDatabase.instance;
        }
        eventDb = database;

        // Running on the event thread orders this flush after any event tasks already posted
        // there.
        eventThread.handler.post(new Runnable() {
            @Override
            public final void run() {
                persistPending(EventManager.this);
            }
        });

        optOutEvents = IronSourceUtils.loadOptOutEvents(context, eventCategory);
        optInEvents = IronSourceUtils.loadOptInEvents(context, eventCategory);
        triggerEvents = IronSourceUtils.loadTriggerEvents(context, eventCategory);
        nonConnectivityEvents = IronSourceUtils.loadNonConnectivityEvents(context, eventCategory);
        this.context = context;
    }

    /**
     * Empty or null URLs are ignored; a missing formatter skips the in-memory update but the value
     * is still persisted.
     */
    public final void saveDefaultEventsUrl(final String eventsUrl, Context ctx) {

        if (TextUtils.isEmpty(eventsUrl)) return;

        if (formatter != null) formatter.eventsUrl = eventsUrl;
        String category = eventCategory;
        synchronized (IronSourceUtils.class) {
            try {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("Mediation_Shared_Preferences", 0).edit();
                editor.putString(IronSourceUtils.getEventsUrlKey(category), eventsUrl);
                editor.commit();
            } catch (Exception e) {
                LoggerManager.getInstance().logException(LoggerBase.Category.NATIVE,
                        "IronSourceUtils:saveDefaultEventsURL(eventType: " + category + ", eventsUrl:" + eventsUrl + ")", e);
            }
        }
    }

    /**
     * Empty or null types are ignored; the formatter is rebuilt only after the new type is saved.
     */
    public final void saveFormatterType(final String formatterType, Context ctx) {

        if (TextUtils.isEmpty(formatterType)) return;

        this.formatterType = formatterType;
        String category = eventCategory;
        synchronized (IronSourceUtils.class) {
            try {
                SharedPreferences.Editor editor = ctx.getSharedPreferences("Mediation_Shared_Preferences", 0).edit();
                editor.putString(IronSourceUtils.getFormatterTypeKey(category), formatterType);
                editor.commit();
            } catch (Exception e) {
                LoggerManager.getInstance().logException(LoggerBase.Category.NATIVE,
                        "IronSourceUtils:saveDefaultEventsFormatterType(eventType: " + category + ", formatterType:" + formatterType
                        + ")", e);
            }
        }
        updateFormatter(formatterType);
    }

    public final void updateFormatter(String formatterType) {

        // When the type already matches, the same instance is kept, along with its eventsUrl and
        // config.
        if (formatter == null || !formatter.getFormatterType().equals(formatterType)) {
            formatter = FormatterFactory.create(formatterType, formatterId);
        }
    }

    /**
     * A null list is ignored. Example: if the category holds 7 rows after the insert and 2 events
     * are pending, pendingCount becomes 9.
     */
    public void saveEvents(ArrayList<EventData> events) {

        if (events != null) {
            synchronized (lock) {
                eventDb.insertEvents(events, eventCategory);
                pendingCount = eventDb.fetchEvents(eventCategory).size() + pendingEvents.size();
            }
        }
    }

    /**
     * Merge newly-added GlobalProperties with existing properties
     * @param properties
     */
    public final void putGlobalProperties(Map<String, String> properties) {
        // Existing keys with the same name are overwritten by the new values.
        this.globalProperties.putAll(properties);
    }

    /**
     * Merge newly-added ExtraProperties with existing properties
     * @param properties
     */
    public final void putExtraProperties(Map<String, String> properties) { this.extraProperties.putAll(properties);}

    public final synchronized void sendEventAsync(final EventData event) {

        synchronized (this) {

            if (!sendingEnabled) {
                return;
            }

            // The EventTask runs later on the event thread, not on the caller's thread.
            eventThread.handler.post(new EventTask(this, event, null));
        }
    }

    /**
     * Creates a bulk payload of all queued events in the EventManager instance
     * and queues the request that posts them to the server
     */
    public static void sendEvents(final EventManager manager) {

        // Runs on the event thread; every failure is logged and the batch is dropped rather than
        // rethrown.
        Logger logger = Logger.INTERNAL;

        try {

            manager.sending = false;

            // merge all events list
            ArrayList<EventData> combinedEventList = new ArrayList<>();
            try {
                List<EventData> dbEventList;
                // Fetching and deleting in one locked step keeps a concurrent saveEvents() from
                // adding rows between them.
                synchronized (manager.lock) {
                    dbEventList = manager.eventDb.fetchEvents(manager.eventCategory);
                    // delete the events from the db so we can store there temporary the events that exceed batch limit
                    manager.eventDb.deleteEvents(manager.eventCategory);
                }

                // Views stored events followed by pending events as one list, capped at
                // batchLimit.
                Batches.Window<EventData> combinedEvents = new Batches.Window<>(new Batches.Source<>(dbEventList, manager.pendingEvents), manager.batchLimit);

                List<EventData> events = combinedEvents.events;
                int limit = combinedEvents.limit;
                List exceeding;
                // Example with 5200 events and a limit of 5000: events 5000 to 5199 are written
                // back to the database and the first 5000 are sent.
                if (events.size() <= limit) {
                    exceeding = EmptyList.INSTANCE;
                } else {
                    exceeding = events.subList(limit, events.size());
                }
                manager.eventDb.insertEvents(exceeding, manager.eventCategory);
                int size = events.size();
                combinedEventList.addAll(events.subList(0, size > limit ? limit : size));

            } catch (Throwable e) {
                // On any failure while merging, only the in-memory pending events are sent.
                logger.log("CombinedEventList exception: " + e.getMessage());
                combinedEventList.clear();
                combinedEventList.addAll(manager.pendingEvents);
            }

            // With nothing to send, no request is made and pending state is untouched.
            if (combinedEventList.size() > 0) {
                manager.pendingEvents.clear();
                manager.pendingCount = 0;
                JSONObject generalProperties;

                DeviceInfo deviceInfo = DeviceInfo.getInstance();
                // A copy of the device's shared object, so the keys added below stay on this send
                // only.
                synchronized (deviceInfo) {
                    // The toString round-trip makes a separate copy, so keys added below stay in
                    // this send only.
                    generalProperties = new JSONObject(deviceInfo.generalProperties.toString());
                }

                try {

                    // segment support
                    manager.addSegmentData(generalProperties);

                    String abTestValue = manager.abTestGroup;
                    if (!TextUtils.isEmpty(abTestValue)) {
                        generalProperties.put("abt", abTestValue);
                    }

                    String mt = IronSourceCore.InstanceHolder.INSTANCE.mediationType;
                    if (!TextUtils.isEmpty(mt)) {
                        generalProperties.put("mt", mt);
                    }

                    Map<String, String> globalProperties = manager.globalProperties;
                    if (!globalProperties.isEmpty()) {
                        // Global properties never replace keys already present from the device,
                        // segment, "abt" or "mt".
                        for (Map.Entry<String, String> entry : globalProperties.entrySet()) {
                            if (!generalProperties.has(entry.getKey())) {
                                generalProperties.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }

                    JSONObject userProperties = new TypedHolder(20).toJsonObject();
                    Iterator<String> propertyNames = userProperties.keys();

                    while (propertyNames.hasNext()) {
                        String propertyName = propertyNames.next();
                        // Unlike global properties, these values overwrite keys that already
                        // exist.
                        generalProperties.put(propertyName, userProperties.get(propertyName));
                    }

                } catch (Throwable ex) {
                    // The send continues with whatever properties were added before the failure.
                    logger.log("Exception while building the event general properties: " + ex.getMessage());
                }

                // Format raw event payload, ready for sending to server
                String payload = manager.formatter.formatEvents(combinedEventList, generalProperties);

                if (TextUtils.isEmpty(payload)) {
                    logger.log("Failed to parse events.");
                    return;
                }

                // Encrypted bytes are Base64-encoded with default flags, which insert line breaks.
                if (manager.encrypted) {
                    try {
                        byte[] encryptedEventData = EncryptionUtils.encrypt(payload, manager.encryptionKey);
                        payload = Base64.encodeToString(encryptedEventData, Base64.DEFAULT);
                    } catch (Exception e) {
                        // silence is golden :)
                    }
                }

                // Send the request to the backend model
                EventRequest request = new EventRequest(new SendListener(manager), payload, TextUtils.isEmpty(manager.formatter.eventsUrl) ? manager.formatter.getDefaultUrl() : manager.formatter.eventsUrl, combinedEventList);
                // The request built above targets the formatter's eventsUrl, or getDefaultUrl()
                // when that is empty, and hands the sent list to a SendListener for this manager.
                RequestQueue.INSTANCE.add(request);
            }
        } catch (Throwable e) {
            logger.log("Send event exception: " + e.getMessage());
        }
    }

    public static void persistPending(EventManager manager) {
        // Moves every pending event into the database and empties the list in one locked step.
        synchronized (manager.lock) {
            manager.eventDb.insertEvents(manager.pendingEvents, manager.eventCategory);
            manager.pendingEvents.clear();
        }
    }


    /**
     * Adds the segment id when it is not empty, then copies each key of the segment JSONObject,
     * overwriting same-named keys; JSON errors are printed and stop the copy.
     */
    public final void addSegmentData(JSONObject eventProps) {

        try {

            CallbackWrapper segmentObj = segment;
            if (segmentObj != null) {
                String segmentId = (String) segmentObj.secondary;

                if (!TextUtils.isEmpty(segmentId)) {
                    eventProps.put("segmentId", segmentId);
                }

                JSONObject segment = (JSONObject) segmentObj.primary;

                Iterator<String> keys = segment.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    eventProps.put(key, segment.get(key));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * auctionTrials is always added; auctionFallback only when it is neither null nor empty.
     */
    public static void putAuctionInfo(Map<String, Object> eventProperties, int auctionTrials, String auctionFallback) {

        eventProperties.put("auctionTrials", auctionTrials);

        if (!TextUtils.isEmpty(auctionFallback)) {
            eventProperties.put("auctionFallback", auctionFallback);
        }
    }

    public final class EventThread extends HandlerThread {

        /**
         * Assigned by initialize() right after the thread starts; null before that.
         */
        public Handler handler;

        public EventThread (String name) {
            super(name);
        }
    }

    // Maps an event id and ad format to its category code, or -1 if none matches
    public static int getEventCategoryCode(int eventId, BannerLoader.AdFormat adFormat) {

        // Branches are tested in order and the first match wins, so eventId 305 with
        // REWARDED_VIDEO gives 1. With no matching format, 1500 or 91500 gives 3, 2500 gives 2,
        // 3500 gives 8, 4500 gives 4, and 50 gives -1.
        int result = -1;

        if (adFormat == BannerLoader.AdFormat.OFFERWALL || eventId == 15 || (eventId > 299 && eventId < 400)) {
            result = 1;
        } else if ( (adFormat == BannerLoader.AdFormat.REWARDED_VIDEO || (eventId > 999 && eventId < 2000) || (eventId > 90999 && eventId < 92000))) {
            result = 3;
        } else if ( (adFormat == BannerLoader.AdFormat.INTERSTITIAL || (eventId > 1999 && eventId < 3000) || (eventId > 91999 && eventId < 93000))) {
            result = 2;
        } else if ( (adFormat == BannerLoader.AdFormat.BANNER || (eventId > 2999 && eventId < 4000) || (eventId > 92999 && eventId < 94000))) {
            result = 8;
        }else if ( (adFormat == BannerLoader.AdFormat.NATIVE_AD || (eventId > 3999 && eventId < 5000) || (eventId > 93999 && eventId < 95000)) ) {
            result = 4;
        }

        return result;
    }

}
