/*
 * Holds the views of one inflated layout for view-binding callers. The constructor that runs
 * decides the kind, and the kind decides which view fields are set. Each constructor stores the
 * views it takes and sets every other view field to null, so code that reads a field must check
 * kind first. getRoot returns the outer ConstraintLayout for every kind.
 */
package app.databinding.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Shared by two layouts: kind 0 is a promotion category row (nested list, title, count, "see
 * more"), kind 1 the phone country code sheet, kind 2 the home feed's ad card. Views of the other layouts
 * stay null.
 */
public final class AdsBinding implements ViewBinding {
    /**
     * Fixed at 0, 1 or 2 by the constructor used; it is the only field that tells which group of
     * views below is non-null.
     */
    public final int kind;
    public final ConstraintLayout rootView;
    public final RecyclerView rvItemPromotions;
    public final TextView tvCategories;
    public final TextView tvCount;
    public final TextView tvSeeMore;
    /**
     * Set by both the kind 1 and the kind 2 constructors, so besides rootView it is the only view
     * shared by two kinds; under kind 0 it is null.
     */
    public final ConstraintLayout layout;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView ivClose;
    public final ImageView iconPlay;
    public final ImageView imgAdmob;
    public final ProgressBar progressBar;

    /**
     * Kind 0 keeps only the category list, title, count and see-more views; the seven other view
     * fields become null.
     */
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
        this.iconPlay = null;
        this.imgAdmob = null;
        this.progressBar = null;
    }

    /**
     * Kind 1 keeps layout, the two guidelines and the close icon; the four kind 0 views and the
     * three kind 2 views are null.
     */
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
        this.iconPlay = null;
        this.imgAdmob = null;
        this.progressBar = null;
    }

    /**
     * Kind 2, the home feed's ad card: play icon, ad image and its loading spinner.
     */
    public AdsBinding(ConstraintLayout rootView, ImageView iconPlay, ImageView imgAdmob,
                      ConstraintLayout layout, ProgressBar progressBar) {
        this.kind = 2;
        this.rootView = rootView;
        this.rvItemPromotions = null;
        this.tvCategories = null;
        this.tvCount = null;
        this.tvSeeMore = null;
        this.layout = layout;
        this.guidelineLeft = null;
        this.guidelineRight = null;
        this.ivClose = null;
        this.iconPlay = iconPlay;
        this.imgAdmob = imgAdmob;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
