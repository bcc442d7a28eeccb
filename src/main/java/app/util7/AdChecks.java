package app.util7;

import ad.campaign.Campaign;
import ad.campaign.InlineAdInfo;
import ad.campaign.VastCreative;
import app.binding.Tracker;
import app.binding.VastParser;
import app.binding.ViewBindings;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks on the creatives of a campaign, and the step that turns the start and end cards of a
 * VAST response into creatives of its inline campaign. Creative type ids: 1 start card, 2 end
 * card.
 */
public final class AdChecks {

    public static boolean hasCreative(Campaign campaign, int typeId) {
        return campaign != null && campaign.getCreative(typeId) != null;
    }

    /**
     * Adds one creative per card of the Tellalin VAST extension. Cards without a media URL are
     * dropped, like cards without a URL in JSON responses.
     */
    public static void validateAd(InlineAdInfo ad) {
        for (VastParser.Card card : ad.adModel.cards) {
            if (card == null || ViewBindings.isBlank(card.mediaUrl)) {
                Logger2.warn("Card without media dropped");
                continue;
            }
            VastCreative creative = new VastCreative(0);
            creative.setBaseUrl(card.mediaUrl);
            creative.setPosition(cardPosition(card.cardId));
            creative.setMediaType(card.creativeType);
            creative.duration = card.duration != null ? card.duration.seconds : 0L;
            creative.setLabel(card.clickThrough != null ? card.clickThrough.trim() : null);
            creative.mediaFiles.putAll(card.trackers);
            creative.mediaFiles.put("clickTracking", card.clickTracking);
            creative.mediaFiles.put("creativeView", card.viewTracking);
            ad.creatives.add(creative);
        }
    }

    /**
     * Uses the VAST companion ads as end card when the response has no end card of its own: the
     * first companion, in their natural order, with a static image resource becomes the end card.
     */
    public static void validateCompanions(InlineAdInfo ad) {
        for (VastParser.Card card : ad.adModel.cards) {
            if (card != null && cardPosition(card.cardId) == 2) {
                return;
            }
        }
        List<VastParser.Companion> companions = new ArrayList<>(ad.adModel.companions);
        Collections.sort(companions);
        for (VastParser.Companion companion : companions) {
            if (ViewBindings.isBlank(companion.staticResource)
                    || (companion.creativeType != null && !companion.creativeType.startsWith("image"))) {
                continue;
            }
            VastCreative creative = new VastCreative(0);
            creative.setBaseUrl(companion.staticResource);
            creative.setPosition(2);
            creative.setMediaType("image");
            creative.setLabel(companion.clickThrough != null ? companion.clickThrough.trim() : null);
            creative.mediaFiles.putAll(companion.trackingEvents);
            List<Tracker> clicks = new ArrayList<>(companion.companionClickTrackings);
            creative.mediaFiles.put("clickTracking", clicks);
            ad.creatives.add(creative);
            return;
        }
        Logger2.debug("No companion usable as end card");
    }

    /**
     * "startCard" is 1 and "endCard" 2, ignoring case; any other id is 0.
     */
    private static int cardPosition(String cardId) {
        if ("startCard".equalsIgnoreCase(cardId)) {
            return 1;
        }
        if ("endCard".equalsIgnoreCase(cardId)) {
            return 2;
        }
        return 0;
    }
}
