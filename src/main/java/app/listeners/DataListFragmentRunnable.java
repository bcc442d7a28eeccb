/*
 * Fragment counterpart of the activity runnable. Variants 0 and 1 re-bind the row at items.size(),
 * and every other variant checks whether to load more. That load step calls the fragment's
 * initViews.
 */
package app.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.co.cyvaren.base.DataListFragmentV2;

import id.co.braretro.base.BaseAdapterRecyclerView;

public final class DataListFragmentRunnable implements Runnable {
    public final int variant;
    public final DataListFragmentV2 fragment;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                RecyclerView.Adapter<?> adapter = this.fragment.adapter;
                // With 5 items, position 5, just past the last item, is re-bound.
                adapter.notifyItemChanged(this.fragment.adapter.items.size());
                return;
            }
            case 1: {
                RecyclerView.Adapter<?> adapter = this.fragment.adapter;
                adapter.notifyItemChanged(this.fragment.adapter.items.size());
                return;
            }
            default: {
                // Proceeds when the fragment has no activity or its activity is not finishing.
                // requireActivity is reached only after getActivity returned non-null, so it does
                // not throw here.
                if (this.fragment.getActivity() == null || !this.fragment.requireActivity().isFinishing()) {
                    ViewGroup listView = this.fragment.recyclerView;
                    // load the next page once the list cannot scroll further down
                    if (!listView.canScrollVertically(1) && !this.fragment.isLoading) {
                        BaseAdapterRecyclerView adapter = this.fragment.adapter;
                        // initViews runs only at the bottom of the list, with no load in progress
                        // and loadState at 2000.
                        if (adapter.loadState == 2000) {
                            this.fragment.initViews();
                        }
                    }
                }
                return;
            }
        }
    }

    public DataListFragmentRunnable(DataListFragmentV2 dataListFragmentV2, int i) {
        this.variant = i;
        this.fragment = dataListFragmentV2;
    }
}
