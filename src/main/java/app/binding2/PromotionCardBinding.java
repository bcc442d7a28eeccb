/*
 * Binds four different card layouts through one type. Each constructor records its layout in
 * variant (the first sets 3, the second 0, the third 1, the fourth 2) and stores its views in
 * shared Object or ImageView slots. The static bind method looks up the views of a CardView-rooted
 * layout by ID and builds variant 1. The static inflate method inflates a shimmer placeholder
 * layout, attaches it if asked, looks up eight image views and builds variant 2. Both factories
 * check their IDs in a fixed order and throw on the first one not found. getRoot then picks the
 * root slot that matches variant.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.cyvaren.R;

public final class PromotionCardBinding implements ViewBinding {

    public final Object cardView;

    public final ImageView imageOne;

    public final Object containerLayout;

    public final Object nameText;

    public final Object pointsText;

    public final Object rootView;

    public final Object iconThree;

    public final ImageView pointsIcon;

    public final Object userAvatar;

    public final int variant;

    /**
     * In variant 3, cardView holds the CardView, rootView and containerLayout hold
     * ConstraintLayouts, userAvatar holds a CircleImageView, and nameText, pointsText and
     * iconThree hold TextViews. getRoot has no case for 3, so it falls through to the trailing
     * switch and returns cardView.
     */
    public PromotionCardBinding(final CardView cardView, final ConstraintLayout view, final ConstraintLayout constraintLayout,
                                final ImageView imageView, final CircleImageView imageView2, final ImageView imageView3, final TextView view2, final TextView textView, final TextView textView2) {
        this.variant = 3;
        this.cardView = cardView;
        this.rootView = view;
        this.containerLayout = constraintLayout;
        this.imageOne = imageView;
        this.userAvatar = imageView2;
        this.pointsIcon = imageView3;
        this.nameText = view2;
        this.pointsText = textView;
        this.iconThree = textView2;
    }

    /**
     * In variant 0, the ConstraintLayout is the root that getRoot returns. In this variant
     * cardView holds a plain ImageView and containerLayout holds a Button, so callers must not
     * cast cardView to CardView here.
     */
    public PromotionCardBinding(final ConstraintLayout rootView, final ImageView imageView, final Button button2,
                                final AppCompatEditText textView, final FrameLayout cardView2, final ImageView linearLayout, final LinearLayout imageView2, final View imageView3, final ImageView view) {
        this.variant = 0;
        this.rootView = rootView;
        this.imageOne = imageView;
        this.containerLayout = button2;
        this.userAvatar = textView;
        this.nameText = cardView2;
        this.pointsIcon = linearLayout;
        this.pointsText = imageView2;
        this.iconThree = imageView3;
        this.cardView = view;
    }

    /**
     * Variant 1, built by bind, uses cardView as the root that getRoot returns. The slot names
     * differ from the lookup IDs: img_user lands in containerLayout, points_loyalty_layout in
     * userAvatar, the shimmer in nameText, tv_user_name in pointsText and tv_point in iconThree.
     */
    public PromotionCardBinding(final CardView cardView, final ConstraintLayout rootView, final ImageView imageView,
                                final CircleImageView imageView2, final ImageView imageView3, final ConstraintLayout view,
                                final ShimmerFrameLayout shimmerFrameLayout, final TextView linearLayout, final TextView textView) {
        this.variant = 1;
        this.cardView = cardView;
        this.rootView = rootView;
        this.imageOne = imageView;
        this.containerLayout = imageView2;
        this.pointsIcon = imageView3;
        this.userAvatar = view;
        this.nameText = shimmerFrameLayout;
        this.pointsText = linearLayout;
        this.iconThree = textView;
    }

    /**
     * Variant 2, built by inflate, puts the ShimmerFrameLayout root into rootView. The eight
     * ImageViews fill imageOne, pointsIcon, cardView, containerLayout, userAvatar, nameText,
     * pointsText and iconThree, in argument order.
     */
    public PromotionCardBinding(final ShimmerFrameLayout shimmerFrameLayout, final ImageView imageView, final ImageView imageView2,
                                final ImageView imageView3, final ImageView imageView4, final ImageView imageView5,
                                final ImageView nameText, final ImageView pointsText, final ImageView iconThree) {
        this.variant = 2;
        this.rootView = shimmerFrameLayout;
        this.imageOne = imageView;
        this.pointsIcon = imageView2;
        this.cardView = imageView3;
        this.containerLayout = imageView4;
        this.userAvatar = imageView5;
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.iconThree = iconThree;
    }

    /**
     * Expects view to be the CardView root of the card and searches its children by ID. missingId
     * is set before each lookup, so when one returns null, control falls out of the nested ifs
     * with missingId naming that exact view. For example, if card_anonim_user and img_point are
     * found but img_user is not, the exception names img_user. The final cast to CardView runs
     * only after all eight lookups succeed.
     */
    public static PromotionCardBinding bind(final View view) {
        int missingId = R.id.card_anonim_user;
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.card_anonim_user);
        if (constraintLayout != null) {
            missingId = R.id.img_point;
            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_point);
            if (imageView != null) {
                missingId = R.id.img_user;
                final CircleImageView imageView2 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_user);
                if (imageView2 != null) {
                    missingId = R.id.img_user_anonim;
                    final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_user_anonim);
                    if (imageView3 != null) {
                        missingId = R.id.points_loyalty_layout;
                        final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.points_loyalty_layout);
                        if (constraintLayout2 != null) {
                            missingId = R.id.shimmer_point_loyalty;
                            final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_point_loyalty);
                            if (shimmerFrameLayout != null) {
                                missingId = R.id.tv_user_name;
                                final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_name);
                                if (textView != null) {
                                    missingId = R.id.tv_point;
                                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_point);
                                    if (textView2 != null) {
                                        return new PromotionCardBinding((CardView) view, constraintLayout, imageView, imageView2, imageView3, constraintLayout2, shimmerFrameLayout, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message identifies
        // which child was absent.
        final String str = view.getResources().getResourceName(missingId);
        // Callers get an unchecked NullPointerException instead of a null binding, so they never
        // need to check the return value for null.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates with attachToRoot false, so the inflater returns the inflated view itself rather
     * than parent. The view is then added to parent by hand only when attachToParent is true. In
     * that case parent must be non-null, or addView throws.
     */
    public static PromotionCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.placeholder_promotion, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // These lookups run after any attach above, so if one of the eight IDs is missing, the
        // exception is thrown while the inflated view is already in parent. missingId tracks each
        // ID exactly as in bind.
        int missingId = R.id.tv_categories;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_categories);
        if (imageView != null) {
            missingId = R.id.tv_categories_1;
            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_categories_1);
            if (imageView2 != null) {
                missingId = R.id.tv_categories_2;
                final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_categories_2);
                if (imageView3 != null) {
                    missingId = R.id.tv_categories_3;
                    final ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_categories_3);
                    if (imageView4 != null) {
                        missingId = R.id.tv_see_more;
                        final ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_see_more);
                        if (imageView5 != null) {
                            missingId = R.id.tv_see_more_1;
                            final ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_see_more_1);
                            if (imageView6 != null) {
                                missingId = R.id.tv_see_more_2;
                                final ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_see_more_2);
                                if (imageView7 != null) {
                                    missingId = R.id.tv_see_more_3;
                                    final ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tv_see_more_3);
                                    if (imageView8 != null) {
                                        // The inflated root is cast to ShimmerFrameLayout, so the
                                        // top element of the placeholder layout must be one.
                                        return new PromotionCardBinding((ShimmerFrameLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String str = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Picks the root by variant. Variant 0 returns rootView as a ConstraintLayout, 1 returns
     * cardView as a CardView, 2 returns rootView as a ShimmerFrameLayout, and 3 falls through to
     * the trailing switch. Each cast matches the class that variant's constructor put in that
     * slot.
     */
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                switch (this.variant) {
                    case 1:
                        return (CardView) this.cardView;
                    case 0:
                    default:
                        return (CardView) this.cardView;
                }
            case 2:
                return (ShimmerFrameLayout) this.rootView;
        }
        // Only variant 3 reaches this point, because cases 0, 1 and 2 all return above. The
        // variant 3 constructor put a CardView into cardView.
        switch (this.variant) {
            case 1:
                return (CardView) this.cardView;
            case 0:
            default:
                return (CardView) this.cardView;
        }
    }

}
