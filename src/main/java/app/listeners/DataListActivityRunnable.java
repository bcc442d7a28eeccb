/*
 * Posted against a DataListActivity, this either re-binds the row after the last item or decides
 * whether to load the next page. Variant 1 does the paging check, and 0 and every other value do
 * the refresh. It reads the activity's adapter, recyclerView and isLoading fields directly, so it
 * must run on the UI thread after they are set.
 */
package app.listeners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import id.co.cyvaren.base.DataListActivity;

import id.co.braretro.base.BaseAdapterRecyclerView;

public final class DataListActivityRunnable implements Runnable {
    public final int variant;
    public final DataListActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                RecyclerView.Adapter<?> adapter = this.activity.adapter;
                // The position equals items.size(), one past the last item: with 10 items, row 10
                // is notified.
                adapter.notifyItemChanged(this.activity.adapter.items.size());
                return;
            }
            case 1: {
                if (!this.activity.isFinishing()) {
                    ViewGroup listView = this.activity.recyclerView;
                    // load the next page once the list cannot scroll further down
                    if (!listView.canScrollVertically(1) && !this.activity.isLoading) {
                        BaseAdapterRecyclerView adapter = this.activity.adapter;
                        // loadData runs only when the list cannot scroll down, no load is in
                        // flight and loadState equals 2000. Any other state leaves paging alone.
                        if (adapter.loadState == 2000) {
                            this.activity.loadData();
                        }
                    }
                }
                return;
            }
            default: {
                RecyclerView.Adapter<?> adapter = this.activity.adapter;
                adapter.notifyItemChanged(this.activity.adapter.items.size());
                return;
            }
        }
    }

    public DataListActivityRunnable(DataListActivity dataListActivity, int i) {
        this.variant = i;
        this.activity = dataListActivity;
    }
}
