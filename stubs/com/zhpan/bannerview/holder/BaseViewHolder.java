/*
 * Stand-in for zhpan BannerViewPager's BaseViewHolder (io.github.zhpanvip:bannerviewpager): the
 * view holder of one banner page.
 */
package com.zhpan.bannerview.holder;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        return (V) itemView.findViewById(id);
    }
}
