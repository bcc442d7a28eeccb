package ad.model;

/**
 * Part of a full-screen ad that the ad activity shows: the start card, the main ad or the end
 * card.
 */
public enum AdType {
    AD_TYPE_START_CARD,
    AD_TYPE_TELLALIN,
    AD_TYPE_END_CARD
}
