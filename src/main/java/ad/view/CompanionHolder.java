package ad.view;

import ad.cards.MraidAdController;

/**
 * Ties a video layout to the HTML card that renders its companion ad.
 */
public class CompanionHolder {
    public VideoLayout layout;
    public MraidAdController card;
}
