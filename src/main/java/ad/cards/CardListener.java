/*
 * Callbacks through which a card tells its host it became ready or closed.
 */
package ad.cards;

public interface CardListener {
    void onCardStart();
    void onCardReady();
    void onClose(boolean closed, boolean closeAd);
}
