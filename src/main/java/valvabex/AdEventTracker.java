/*
 * Builds four lookup tables that map each AdEvent to a pair of integer codes. It also holds the
 * event manager and reporter objects that work alongside those tables. The constructor runs in a
 * fixed order: it stores its arguments, picks an event manager from the ad format, fills
 * codesByEvent, mediationCodes, reloadCodes and bidderCodes, and then creates five reporters, each
 * handed this tracker. A CodePair keeps one code per MediationType, and codeFor returns one of the
 * two for a given type, such as the dataProvider field. Every field is public, and all except
 * adFormat and dataProvider can be reassigned after construction.
 */
package valvabex;

import static valvabex.AdEvent.*;
import static valvabex.EventCodes.putCodes;

import app.ads.BannerLoader;

import app.events.EventManager;
import events.RewardedEventManager;
import events.StandardEventManager;

import java.util.HashMap;
import java.util.Map;

public final class AdEventTracker {
    /**
     * Fixed at construction; the constructor reads it only to choose the event manager stored in
     * settings.
     */
    public final BannerLoader.AdFormat adFormat;
    /**
     * The MediationType this tracker was built with; codeFor takes such a value to choose between
     * the two codes of a pair.
     */
    public final MediationType dataProvider;
    /**
     * Not final, so the manager chosen in the constructor can be replaced later by any code that
     * holds this tracker.
     */
    public EventManager settings;
    /**
     * Stored as given with no null check; the EventDataProvider interface maps an AdEvent to a
     * parameter map.
     */
    public EventDataProvider eventParamProvider;
    /**
     * Each of the four tables holds one CodePair per listed event, created either by putCodes or
     * by a direct put.
     */
    public Map<AdEvent, CodePair> codesByEvent;
    public Map<AdEvent, CodePair> mediationCodes;
    public Map<AdEvent, CodePair> reloadCodes;
    public Map<AdEvent, CodePair> bidderCodes;


    /**
     * The five reporter fields are filled only at the very end of the constructor, so they are
     * null while the tables are being built.
     */
    public AdRequestReporter requestReporter;
    public FormatterFactory showReporter;
    public LoadReporter loadReporter;
    public AuctionReporter auctionReporter;
    public Md5Hasher collectReporter;

    /**
     * adFormat must be non-null, because the event manager choice calls equals on it and a null
     * value would throw NullPointerException; dataProvider and eventParamProvider are stored
     * unchecked.
     */
    public AdEventTracker(BannerLoader.AdFormat adFormat, MediationType dataProvider, EventDataProvider eventParamProvider) {
        this.adFormat = adFormat;
        this.dataProvider = dataProvider;
        this.eventParamProvider = eventParamProvider;
        // Rewarded video and offerwall share one event manager, all other formats use the standard one.
        this.settings = (adFormat.equals(BannerLoader.AdFormat.REWARDED_VIDEO) || (adFormat.equals(BannerLoader.AdFormat.OFFERWALL))) ? RewardedEventManager.getInstance() : StandardEventManager.getInstance();
        // Each table starts empty. HashMap.put replaces an existing entry, so if an event were
        // listed twice the later pair would win. An event that is not listed has no key, so get
        // returns null for it. Example: LOAD_AD maps to (2001, 2002), so codeFor(MEDIATION)
        // returns 2001 and codeFor(PROVIDER) returns 2002.
        codesByEvent = new HashMap();
        // A direct put and putCodes both store a new CodePair under the event, so the two styles
        // give the same result and can be mixed.
        codesByEvent.put(INIT_STARTED, new CodePair(82312, -1));
        putCodes(82313, -1, codesByEvent, INIT_ENDED);
        // Whatever sits in a slot is what codeFor returns for that type, -1 included:
        // SESSION_CAPPED yields -1 for MEDIATION and 2401 for PROVIDER.
        putCodes(-1, 2401, codesByEvent, SESSION_CAPPED);
        putCodes(2400, -1, codesByEvent, PLACEMENT_CAPPED);
        putCodes(2000, -1, codesByEvent, AUCTION_REQUEST);
        putCodes(2301, -1, codesByEvent, AUCTION_SUCCESS);
        putCodes(2300, -1, codesByEvent, AUCTION_FAILED);
        putCodes(2310, -1, codesByEvent, AUCTION_REQUEST_WATERFALL);
        putCodes(2311, -1, codesByEvent, AUCTION_RESULT_WATERFALL);
        // INIT_SUCCESS and INIT_FAILED hold -1 in both slots in all four tables, so they have an
        // entry, yet codeFor returns -1 for either type.
        putCodes(-1, -1, codesByEvent, INIT_SUCCESS);
        putCodes(-1, -1, codesByEvent, INIT_FAILED);
        putCodes(-1, 2202, codesByEvent, SHOW_AD_SUCCESS);
        putCodes(-1, 2005, codesByEvent, AD_OPENED);
        putCodes(-1, 2204, codesByEvent, AD_CLOSED);
        putCodes(-1, 2006, codesByEvent, AD_CLICKED);
        putCodes(2001, 2002, codesByEvent, LOAD_AD);
        putCodes(2004, 2003, codesByEvent, LOAD_AD_SUCCESS);
        putCodes(2110, 2200, codesByEvent, LOAD_AD_FAILED_WITH_REASON);
        putCodes(-1, 2213, codesByEvent, LOAD_AD_NO_FILL);
        putCodes(2100, 2201, codesByEvent, SHOW_AD);
        putCodes(2111, 2203, codesByEvent, SHOW_AD_FAILED);
        putCodes(2303, -1, codesByEvent, AD_UNIT_CAPPED);
        putCodes(2320, -1, codesByEvent, COLLECT_TOKEN);
        putCodes(2321, -1, codesByEvent, COLLECT_TOKENS_COMPLETED);
        putCodes(2322, -1, codesByEvent, COLLECT_TOKENS_FAILED);
        putCodes(2020, -1, codesByEvent, INSTANCE_COLLECT_TOKEN);
        putCodes(2021, -1, codesByEvent, INSTANCE_COLLECT_TOKEN_SUCCESS);
        putCodes(2022, -1, codesByEvent, INSTANCE_COLLECT_TOKEN_FAILED);
        putCodes(2023, -1, codesByEvent, INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        // These troubleshoot entries repeat one value in both slots, so codeFor gives the same
        // code whatever the type. TROUBLESHOOT_NOTIFICATION_ERROR, added last, differs: its second
        // slot is -1.
        putCodes(82040, 82040, codesByEvent, TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        putCodes(82041, 82041, codesByEvent, TROUBLESHOOT_BIDDING_DATA_MISSING);
        putCodes(82050, 82050, codesByEvent, TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        putCodes(82051, 82051, codesByEvent, TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        putCodes(82060, 82060, codesByEvent, TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        putCodes(82061, 82061, codesByEvent, TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        putCodes(82070, 82070, codesByEvent, TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        putCodes(82071, 82071, codesByEvent, TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        putCodes(82074, 82074, codesByEvent, TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        putCodes(82075, 82075, codesByEvent, TROUBLESHOOT_UNEXPECTED_CLOSED);
        putCodes(82073, 82073, codesByEvent, TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        putCodes(82072, 82072, codesByEvent, TROUBLESHOOT_INTERNAL_ERROR);
        // 88001 is identical in all four tables, and 88002 in every table except mediationCodes,
        // so these two events give one code regardless of table or type.
        putCodes(88001, 88001, codesByEvent, TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        putCodes(88002, 88002, codesByEvent, TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        codesByEvent.put(TROUBLESHOOT_NOTIFICATION_ERROR, new CodePair(82317, -1));

        // Compared with codesByEvent, this table adds AD_VISIBLE, AD_STARTED, AD_ENDED,
        // AD_REWARDED, both availability changes, LOAD_AD_FAILED, SHOW_AD_CHANCE and several
        // troubleshoot events. It lacks SHOW_AD_SUCCESS and
        // TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR.
        mediationCodes = new HashMap<>();
        mediationCodes.put(INIT_STARTED, new CodePair(81312, -1));
        putCodes(81313, -1, mediationCodes, INIT_ENDED);
        putCodes(-1, 1401, mediationCodes, SESSION_CAPPED);
        putCodes(1400, -1, mediationCodes, PLACEMENT_CAPPED);
        putCodes(1300, -1, mediationCodes, AUCTION_REQUEST);
        putCodes(1302, -1, mediationCodes, AUCTION_SUCCESS);
        putCodes(1301, -1, mediationCodes, AUCTION_FAILED);
        putCodes(1310, -1, mediationCodes, AUCTION_REQUEST_WATERFALL);
        putCodes(1311, -1, mediationCodes, AUCTION_RESULT_WATERFALL);
        putCodes(-1, -1, mediationCodes, INIT_SUCCESS);
        putCodes(-1, -1, mediationCodes, INIT_FAILED);
        putCodes(-1, 1206, mediationCodes, AD_VISIBLE);
        putCodes(-1, 1005, mediationCodes, AD_OPENED);
        putCodes(-1, 1203, mediationCodes, AD_CLOSED);
        putCodes(-1, 1204, mediationCodes, AD_STARTED);
        putCodes(-1, 1205, mediationCodes, AD_ENDED);
        putCodes(-1, 1006, mediationCodes, AD_CLICKED);
        putCodes(-1, 1010, mediationCodes, AD_REWARDED);
        putCodes(1111, 1207, mediationCodes, AD_AVAILABILITY_CHANGED_TRUE);
        putCodes(1112, 1208, mediationCodes, AD_AVAILABILITY_CHANGED_FALSE);
        putCodes(1000, 1001, mediationCodes, LOAD_AD);
        putCodes(1003, 1002, mediationCodes, LOAD_AD_SUCCESS);
        putCodes(-1, 1200, mediationCodes, LOAD_AD_FAILED);
        putCodes(1220, 1212, mediationCodes, LOAD_AD_FAILED_WITH_REASON);
        putCodes(-1, 1213, mediationCodes, LOAD_AD_NO_FILL);
        putCodes(1100, 1201, mediationCodes, SHOW_AD);
        putCodes(-1, 1209, mediationCodes, SHOW_AD_CHANCE);
        putCodes(1113, 1202, mediationCodes, SHOW_AD_FAILED);
        putCodes(1303, -1, mediationCodes, AD_UNIT_CAPPED);
        putCodes(1320, -1, mediationCodes, COLLECT_TOKEN);
        putCodes(1321, -1, mediationCodes, COLLECT_TOKENS_COMPLETED);
        putCodes(1322, -1, mediationCodes, COLLECT_TOKENS_FAILED);
        putCodes(1020, -1, mediationCodes, INSTANCE_COLLECT_TOKEN);
        // Here the instance token success, failure and timeout events repeat their code in both
        // slots, whereas codesByEvent gives them -1 for PROVIDER. INSTANCE_COLLECT_TOKEN still
        // keeps -1 in that slot.
        putCodes(1021, 1021, mediationCodes, INSTANCE_COLLECT_TOKEN_SUCCESS);
        putCodes(1022, 1022, mediationCodes, INSTANCE_COLLECT_TOKEN_FAILED);
        putCodes(1023, 1023, mediationCodes, INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        putCodes(81040, 81040, mediationCodes, TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        putCodes(81041, 81041, mediationCodes, TROUBLESHOOT_BIDDING_DATA_MISSING);
        putCodes(81050, 81050, mediationCodes, TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        putCodes(81051, 81051, mediationCodes, TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        putCodes(81060, 81060, mediationCodes, TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        putCodes(81061, 81061, mediationCodes, TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        putCodes(81070, 81070, mediationCodes, TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        putCodes(81071, 81071, mediationCodes, TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        putCodes(81074, 81074, mediationCodes, TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        putCodes(81073, 81073, mediationCodes, TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        putCodes(81075, 81075, mediationCodes, TROUBLESHOOT_UNEXPECTED_CLOSED);
        putCodes(81001, 81001, mediationCodes, TROUBLESHOOT_LOAD_FAILED);
        putCodes(81072, 81072, mediationCodes, TROUBLESHOOT_INTERNAL_ERROR);
        putCodes(88001, 88001, mediationCodes, TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        putCodes(81318, 81318, mediationCodes, TROUBLESHOOTING_WATERFALL_OVERHEAD);
        putCodes(81317, -1, mediationCodes, TROUBLESHOOT_NOTIFICATION_ERROR);
        // This is the only table with TROUBLESHOOT_AD_EXPIRED.
        mediationCodes.put(TROUBLESHOOT_AD_EXPIRED, new CodePair(81323, 81323));

        // reloadCodes has no SESSION_CAPPED, SHOW_AD or AD_CLOSED entries. It adds RELOAD_AD with
        // its success, failure and no-fill variants, plus DESTROY_AD, SKIP_RELOAD_AD and the three
        // screen or leave-application events.
        reloadCodes = new HashMap();
        reloadCodes.put(INIT_STARTED, new CodePair(83312, -1));
        putCodes(83313, -1, reloadCodes, INIT_ENDED);
        putCodes(3400, -1, reloadCodes, PLACEMENT_CAPPED);
        putCodes(3500, -1, reloadCodes, AUCTION_REQUEST);
        putCodes(3502, -1, reloadCodes, AUCTION_SUCCESS);
        putCodes(3501, -1, reloadCodes, AUCTION_FAILED);
        putCodes(3510, -1, reloadCodes, AUCTION_REQUEST_WATERFALL);
        putCodes(3511, -1, reloadCodes, AUCTION_RESULT_WATERFALL);
        putCodes(-1, -1, reloadCodes, INIT_SUCCESS);
        putCodes(-1, -1, reloadCodes, INIT_FAILED);
        // AD_OPENED and AD_CLICKED get codes in both slots here, while codesByEvent and
        // mediationCodes give them -1 for MEDIATION.
        putCodes(3119, 3009, reloadCodes, AD_OPENED);
        putCodes(3112, 3008, reloadCodes, AD_CLICKED);
        putCodes(3001, 3002, reloadCodes, LOAD_AD);
        putCodes(3011, 3012, reloadCodes, RELOAD_AD);
        putCodes(3110, 3005, reloadCodes, LOAD_AD_SUCCESS);
        putCodes(3116, 3015, reloadCodes, RELOAD_AD_SUCCESS);
        putCodes(3111, 3300, reloadCodes, LOAD_AD_FAILED_WITH_REASON);
        putCodes(3201, 3301, reloadCodes, RELOAD_AD_FAILED_WITH_REASON);
        putCodes(-1, 3306, reloadCodes, LOAD_AD_NO_FILL);
        putCodes(-1, 3307, reloadCodes, RELOAD_AD_NO_FILL);
        putCodes(3506, -1, reloadCodes, AD_UNIT_CAPPED);
        putCodes(3520, -1, reloadCodes, COLLECT_TOKEN);
        putCodes(3521, -1, reloadCodes, COLLECT_TOKENS_COMPLETED);
        putCodes(3522, -1, reloadCodes, COLLECT_TOKENS_FAILED);
        putCodes(3020, -1, reloadCodes, INSTANCE_COLLECT_TOKEN);
        putCodes(3021, 3021, reloadCodes, INSTANCE_COLLECT_TOKEN_SUCCESS);
        putCodes(3022, 3022, reloadCodes, INSTANCE_COLLECT_TOKEN_FAILED);
        putCodes(3023, 3023, reloadCodes, INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        putCodes(3100, 3305, reloadCodes, DESTROY_AD);
        putCodes(3200, -1, reloadCodes, SKIP_RELOAD_AD);
        putCodes(3115, 3304, reloadCodes, AD_LEFT_APPLICATION);
        putCodes(3113, 3302, reloadCodes, AD_PRESENT_SCREEN);
        putCodes(3114, 3303, reloadCodes, AD_DISMISS_SCREEN);
        putCodes(83040, 83040, reloadCodes, TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        putCodes(83041, 83041, reloadCodes, TROUBLESHOOT_BIDDING_DATA_MISSING);
        putCodes(83050, 83050, reloadCodes, TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        putCodes(83051, 83051, reloadCodes, TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        putCodes(83060, 83060, reloadCodes, TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        putCodes(83061, 83061, reloadCodes, TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        putCodes(83070, 83070, reloadCodes, TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        putCodes(83071, 83071, reloadCodes, TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        putCodes(83074, 83074, reloadCodes, TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS);
        putCodes(83075, 83075, reloadCodes, TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED);
        putCodes(83073, 83073, reloadCodes, TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        putCodes(83076, 83076, reloadCodes, TROUBLESHOOT_UNEXPECTED_OPENED);
        putCodes(83072, 83072, reloadCodes, TROUBLESHOOT_INTERNAL_ERROR);
        putCodes(88001, 88001, reloadCodes, TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        putCodes(88002, 88002, reloadCodes, TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        reloadCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new CodePair(83317, -1));

        // bidderCodes lists the same kinds of events as reloadCodes but has no reload, skip,
        // screen or leave-application events and no UNEXPECTED_RELOAD troubleshoot entries. It
        // keeps DESTROY_AD and TROUBLESHOOT_UNEXPECTED_OPENED.
        bidderCodes = new HashMap();
        bidderCodes.put(INIT_STARTED, new CodePair(84312, -1));
        putCodes(84313, -1, bidderCodes, INIT_ENDED);
        putCodes(4400, -1, bidderCodes, PLACEMENT_CAPPED);
        putCodes(4500, -1, bidderCodes, AUCTION_REQUEST);
        putCodes(4502, -1, bidderCodes, AUCTION_SUCCESS);
        putCodes(4501, -1, bidderCodes, AUCTION_FAILED);
        putCodes(4510, -1, bidderCodes, AUCTION_REQUEST_WATERFALL);
        putCodes(4511, -1, bidderCodes, AUCTION_RESULT_WATERFALL);
        putCodes(-1, -1, bidderCodes, INIT_SUCCESS);
        putCodes(-1, -1, bidderCodes, INIT_FAILED);
        putCodes(4119, 4009, bidderCodes, AD_OPENED);
        putCodes(4112, 4008, bidderCodes, AD_CLICKED);
        putCodes(4001, 4002, bidderCodes, LOAD_AD);
        putCodes(4110, 4005, bidderCodes, LOAD_AD_SUCCESS);
        putCodes(4111, 4300, bidderCodes, LOAD_AD_FAILED_WITH_REASON);
        putCodes(-1, 4306, bidderCodes, LOAD_AD_NO_FILL);
        putCodes(4506, -1, bidderCodes, AD_UNIT_CAPPED);
        putCodes(4520, -1, bidderCodes, COLLECT_TOKEN);
        putCodes(4521, -1, bidderCodes, COLLECT_TOKENS_COMPLETED);
        putCodes(4522, -1, bidderCodes, COLLECT_TOKENS_FAILED);
        putCodes(4020, -1, bidderCodes, INSTANCE_COLLECT_TOKEN);
        putCodes(4021, 4021, bidderCodes, INSTANCE_COLLECT_TOKEN_SUCCESS);
        putCodes(4022, 4022, bidderCodes, INSTANCE_COLLECT_TOKEN_FAILED);
        putCodes(4023, 4023, bidderCodes, INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        putCodes(4100, 4305, bidderCodes, DESTROY_AD);
        putCodes(84040, 84040, bidderCodes, TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        putCodes(84041, 84041, bidderCodes, TROUBLESHOOT_BIDDING_DATA_MISSING);
        putCodes(84050, 84050, bidderCodes, TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        putCodes(84051, 84051, bidderCodes, TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        putCodes(84060, 84060, bidderCodes, TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        putCodes(84061, 84061, bidderCodes, TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        putCodes(84070, 84070, bidderCodes, TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        putCodes(84071, 84071, bidderCodes, TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        putCodes(84073, 84073, bidderCodes, TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        putCodes(84076, 84076, bidderCodes, TROUBLESHOOT_UNEXPECTED_OPENED);
        putCodes(84072, 84072, bidderCodes, TROUBLESHOOT_INTERNAL_ERROR);
        putCodes(88001, 88001, bidderCodes, TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        putCodes(88002, 88002, bidderCodes, TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        bidderCodes.put(TROUBLESHOOT_NOTIFICATION_ERROR, new CodePair(84317, -1));

        // The reporters are built only after settings and all four tables are filled, so a
        // reporter constructor that reads them through this tracker finds them complete. Moving
        // these lines above the tables would expose null fields.
        this.requestReporter = new AdRequestReporter(this);
        this.showReporter = new FormatterFactory(this);
        this.loadReporter = new LoadReporter(this);
        this.auctionReporter = new AuctionReporter(this);
        this.collectReporter = new Md5Hasher(this);
    }

    /**
     * Chooses which slot of a CodePair codeFor returns: MEDIATION picks mediationCode and PROVIDER
     * picks providerCode.
     */
    public enum MediationType {
        MEDIATION,
        PROVIDER
    }

    /**
     * Immutable, because both fields are final. Being a static nested class, it needs no enclosing
     * tracker, and every put in the constructor creates a separate instance.
     */
    public static final class CodePair {
        public final int mediationCode;
        public final int providerCode;

        public CodePair(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * Only MEDIATION selects mediationCode. PROVIDER and a null argument both fall through to
         * providerCode, since MEDIATION.equals(null) returns false rather than throwing.
         */
        public final int codeFor(MediationType dataProvider) {
            return MediationType.MEDIATION.equals(dataProvider) ? mediationCode : providerCode;
        }
    }
}
