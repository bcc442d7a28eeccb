/*
 * Abstract RecyclerView view holder that passes its item view to the base class; Data names the
 * item type that subclasses bind.
 */
package ui.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListViewHolder<Data> extends RecyclerView.ViewHolder {

    public ListViewHolder(View view) {
        super(view);
        new SparseArray<>();
    }

}
