/*
 * Keeps a voucher row's fourteen views as final fields that the constructor fills and nothing
 * changes afterwards. getRoot returns rootView widened to View, so a caller that needs
 * ConstraintLayout methods should read the rootView field rather than cast.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one item_voucher_loyalty row, in the order VoucherAdapter looks them up.
 */
public final class VoucherBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView borderVoucher;
    public final CardView cardVoucher;
    /**
     * A Guideline is never drawn. It only positions other views in the ConstraintLayout, so
     * changing its settings moves the views constrained to it.
     */
    public final Guideline guidelineCardVoucher;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView ivLogoVoucher;
    public final ImageView ivPremiumStatus;
    public final ImageView ivVoucher;
    public final ImageView ivVoucherFavorite;
    public final TextView tvBrandVoucher;
    public final TextView tvDateVoucher;
    public final TextView tvDescVoucher;
    public final TextView tvPointsVoucher;

    /**
     * Among the fourteen positional arguments are seven ImageView and four TextView. A swap inside
     * either group, for example tvDateVoucher with tvPointsVoucher, compiles but binds the wrong
     * text. No argument is checked for null.
     */
    public VoucherBinding(ConstraintLayout rootView, ImageView borderVoucher, CardView cardVoucher,
            Guideline guidelineCardVoucher, ImageView imageView6, ImageView imageView7,
            ImageView ivLogoVoucher, ImageView ivPremiumStatus, ImageView ivVoucher,
            ImageView ivVoucherFavorite, TextView tvBrandVoucher, TextView tvDateVoucher,
            TextView tvDescVoucher, TextView tvPointsVoucher) {
        this.rootView = rootView;
        this.borderVoucher = borderVoucher;
        this.cardVoucher = cardVoucher;
        this.guidelineCardVoucher = guidelineCardVoucher;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.ivLogoVoucher = ivLogoVoucher;
        this.ivPremiumStatus = ivPremiumStatus;
        this.ivVoucher = ivVoucher;
        this.ivVoucherFavorite = ivVoucherFavorite;
        this.tvBrandVoucher = tvBrandVoucher;
        this.tvDateVoucher = tvDateVoucher;
        this.tvDescVoucher = tvDescVoucher;
        this.tvPointsVoucher = tvPointsVoucher;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
