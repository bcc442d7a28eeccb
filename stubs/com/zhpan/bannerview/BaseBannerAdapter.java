/*
 * Stand-in for zhpan BannerViewPager's BaseBannerAdapter (io.github.zhpanvip:bannerviewpager): pages
 * are inflated from getLayoutId(viewType) and filled by bindData; with more than one page the
 * adapter repeats the list so the pager can loop.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    static final int MAX_VALUE = 500;

    protected final List<T> mList = new ArrayList<>();
    private boolean isCanLoop = true;
    BannerViewPager.OnPageClickListener pageClickListener;

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, view, viewType);
    }

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        final int realPosition = getRealPosition(position);
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, realPosition);
            }
        });
        bindData(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(getRealPosition(position));
    }

    @Override
    public final int getItemCount() {
        if (isCanLoop && mList.size() > 1) {
            return MAX_VALUE;
        }
        return mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    public int getListSize() {
        return mList.size();
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }

    int getRealPosition(int position) {
        int size = mList.size();
        return size == 0 ? 0 : position % size;
    }

    protected int getViewType(int position) {
        return 0;
    }

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
