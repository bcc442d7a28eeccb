package app.databinding.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by two layouts: kind 0 is a promotion category row (nested list, title, count, "see
 * more"), kind 1 the phone country code sheet. Views of the other layout stay null.
 */
public final class AdsBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout rootView;
    public final RecyclerView rvItemPromotions;
    public final TextView tvCategories;
    public final TextView tvCount;
    public final TextView tvSeeMore;
    public final ConstraintLayout layout;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView ivClose;

    public AdsBinding(ConstraintLayout rootView, RecyclerView rvItemPromotions, TextView tvCategories,
                      TextView tvCount, TextView tvSeeMore) {
        this.kind = 0;
        this.rootView = rootView;
        this.rvItemPromotions = rvItemPromotions;
        this.tvCategories = tvCategories;
        this.tvCount = tvCount;
        this.tvSeeMore = tvSeeMore;
        this.layout = null;
        this.guidelineLeft = null;
        this.guidelineRight = null;
        this.ivClose = null;
    }

    public AdsBinding(ConstraintLayout rootView, ConstraintLayout layout, Guideline guidelineLeft,
                      Guideline guidelineRight, ImageView ivClose) {
        this.kind = 1;
        this.rootView = rootView;
        this.rvItemPromotions = null;
        this.tvCategories = null;
        this.tvCount = null;
        this.tvSeeMore = null;
        this.layout = layout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
