// Stand-in for com.tbuonomo:dotsindicator's com.tbuonomo.viewpagerdotsindicator.DotsIndicator (the
// page-dots view library, not served): a row of dots, one per page of the attached ViewPager2, the
// current page's dot drawn opaque.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {

    private ViewPager2 viewPager;

    public DotsIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager2(ViewPager2 pager) {
        this.viewPager = pager;
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("You have to set an adapter to the view pager before initializing the dots indicator !");
        }
        buildDots(adapter.getItemCount());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildDots(adapter.getItemCount());
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void buildDots(int count) {
        removeAllViews();
        // Dots here are always 8dp dark grey ovals with 4dp side margins (16px and 8px at density
        // 2). No XML attributes are read, unlike the library, which styles its dots from them and
        // draws the selected dot wider.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.DKGRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            final int page = i;
            dot.setOnClickListener(v -> viewPager.setCurrentItem(page, true));
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
        }
    }
}
