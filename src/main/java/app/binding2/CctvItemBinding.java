/*
 * Stores the promotion card's views under new names: cardView becomes card, icTime timeIcon,
 * tvDate datePromo and tvDescription name. The field called name therefore holds the description
 * text view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the promotion card (item_promtions_card). Fields are typed Object like the other
 * shared item bindings; callers cast them to the view they know.
 */
public final class CctvItemBinding implements ViewBinding {

    public final Object rootView;

    public final Object card;

    public final Object timeIcon;

    public final Object premiumTag;

    public final Object thumbnail;

    public final Object content;

    public final Object datePromo;

    public final Object name;

    public CctvItemBinding(final ConstraintLayout rootView, final CardView cardView, final ImageView icTime,
                           final ImageView imgTagPremium, final ImageView imgThumbnail, final ConstraintLayout layoutDesc,
                           final TextView tvDate, final TextView tvDescription) {
        this.rootView = rootView;
        this.card = cardView;
        this.timeIcon = icTime;
        this.premiumTag = imgTagPremium;
        this.thumbnail = imgThumbnail;
        this.content = layoutDesc;
        this.datePromo = tvDate;
        this.name = tvDescription;
    }

    @Override
    public View getRoot() {
        // For a built binding this cast always succeeds, because rootView is only assigned from
        // the ConstraintLayout constructor argument. A null argument comes back as null.
        return (View) this.rootView;
    }
}
