/*
 * Hands each click on its attached view to the presenter's onCardClick, with the clicked view as
 * the argument.
 */
package ad.cards;

import android.view.View;

public class AdClickListener implements View.OnClickListener {

    public final VideoAdPresenter ad;

    public AdClickListener(VideoAdPresenter ad) {
        this.ad = ad;
    }
    @Override
    public void onClick(View v) {
        this.ad.onCardClick(v);
    }
}
