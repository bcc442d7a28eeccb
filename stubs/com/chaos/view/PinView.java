/*
 * Stand-in for io.github.chaosleung:pinview's com.chaos.view.PinView: an edit text for a one-time
 * code, with the members the verify-OTP screen calls.
 */
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Unlike the library's PinView, this stub draws no boxes and plays no animation: a plain edit
 * text.
 */
public class PinView extends AppCompatEditText {

    private boolean animationEnable;
    private int itemCount = 4;

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    public boolean isAnimationEnable() {
        return animationEnable;
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(count)});
    }

    public int getItemCount() {
        return itemCount;
    }
}
