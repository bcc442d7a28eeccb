/*
 * Connects an ImageTask download to its ImageCard: a decoded bitmap is shown and the card finishes
 * loading through onCardLoaded, while a failure is logged and closes the card.
 */
package ad.cards;

import android.graphics.Bitmap;

import app.tasks.ImageTask;
import logging.Logger;

public class ImageLoadCallback implements ImageTask.ImageDelegate {

    public final ImageCard card;

    public ImageLoadCallback(ImageCard imageCard) {
        this.card = imageCard;
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap image = (Bitmap) result;
        card.showLoading(false);
        card.cardView.getTellalinImgViewAd().setImageBitmap(image);
        card.onCardLoaded();
    }

    @Override
    public void onFailure(Object err) {
        Logger.warn((String) err);
        card.close();
    }
}
