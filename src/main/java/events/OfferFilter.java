package events;

/**
 * Ad events that fire trackers. key is the name the campaign's tracker map files the event's
 * URLs under: the VAST tracking event or element name for video events, and the card JSON key
 * ("creativeView", "clickTracking", or a "trackingEvents" key) for start and end cards.
 */
public enum OfferFilter {
    VIDEO_EVENT_IMPRESSION("Impression"),
    VIDEO_EVENT_PUBLISHER_VIEWABLE_IMPRESSION("Viewable"),
    VIDEO_EVENT_VENDOR_VIEWABLE_IMPRESSION("ViewableImpression"),
    VIDEO_EVENT_CREATIVE_VIEW("creativeView"),
    VIDEO_EVENT_LOADED("loaded"),
    VIDEO_EVENT_START("start"),
    VIDEO_EVENT_FIRSTQUARTILE("firstQuartile"),
    VIDEO_EVENT_MIDPOINT("midpoint"),
    VIDEO_EVENT_THIRDQUARTILE("thirdQuartile"),
    VIDEO_EVENT_COMPLETE("complete"),
    VIDEO_EVENT_MUTE("mute"),
    VIDEO_EVENT_UNMUTE("unmute"),
    VIDEO_EVENT_PAUSE("pause"),
    VIDEO_EVENT_SKIP("skip"),
    VIDEO_EVENT_CLOSE("close"),
    VIDEO_EVENT_CLOSE_LINEAR("closeLinear"),
    VIDEO_EVENT_VIEW_CLICK("ClickTracking"),
    VIDEO_EVENT_CUSTOM_CLICK("CustomClick"),
    VIDEO_EVENT_PLAY_BUTTON_CLICK("playButtonClick"),
    VIDEO_EVENT_GRATIFICATION("adGratify"),
    VIDEO_EVENT_FILE_ERROR("Error"),
    VIDEO_EVENT_PLAY_ERROR("Error"),
    VIDEO_EVENT_START_CARD_VIEW("creativeView"),
    VIDEO_EVENT_START_CARD_CLICK("clickTracking"),
    VIDEO_EVENT_START_CARD_CLOSE("close"),
    VIDEO_EVENT_START_CARD_CALENDAR_ADDED("calendarAdded"),
    VIDEO_EVENT_END_CARD_FETCH("fetch"),
    VIDEO_EVENT_END_CARD_VIEW("creativeView"),
    VIDEO_EVENT_END_CARD_CLICK("clickTracking"),
    VIDEO_EVENT_END_CARD_CLOSE("close"),
    VIDEO_EVENT_END_CARD_CALENDAR_ADDED("calendarAdded");

    public final String key;

    OfferFilter(String key) {
        this.key = key;
    }
}
