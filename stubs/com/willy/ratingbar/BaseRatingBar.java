// Stand-in for com.willy.ratingbar.BaseRatingBar (the star rating view library, not served): a
// platform RatingBar that reports changes through the library's listener interface.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class BaseRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /** The library's minified callback type the app's merged dispatcher is registered as; it has no members the app calls. */
    public interface a_2 {
    }

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        if (listener == null) {
            setOnRatingBarChangeListener(null);
            return;
        }
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChange(BaseRatingBar.this, rating));
    }
}
