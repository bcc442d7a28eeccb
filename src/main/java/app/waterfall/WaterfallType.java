/*
 * Two waterfall modes, DEFAULT and BIDDER_SENSITIVE, with no behavior attached.
 */
package app.waterfall;

public enum WaterfallType {
    DEFAULT,
    BIDDER_SENSITIVE
}
