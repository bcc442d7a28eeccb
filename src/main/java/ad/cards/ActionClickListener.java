/*
 * Forwards each click on its attached view unchanged to the presenter's onCardClick, passing along
 * the clicked view.
 */
package ad.cards;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final VideoAdPresenter ad;

    public ActionClickListener(VideoAdPresenter ad) {
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        this.ad.onCardClick(v);
    }
}
