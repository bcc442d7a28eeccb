package id.co.braretro.base;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with one state row after the items, at position items.size(). The row follows
 * loadState: 2000 content (an empty, zero-height row), 2001 empty, 2002 loading, 2003 error.
 * Subclasses build and bind the item rows; the empty and loading rows come from the factory hooks,
 * whose defaults are built in code. The error row shows errorMessage and a retry button.
 */
public abstract class BaseAdapterRecyclerView<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int STATE_CONTENT = 2000;
    public static final int STATE_EMPTY = 2001;
    public static final int STATE_LOADING = 2002;
    public static final int STATE_ERROR = 2003;

    /**
     * Told when the user taps the empty row (refresh) or the retry button of the error row.
     */
    public interface Listener {
        void onRefresh();

        void onRetry();
    }

    @NonNull
    public final List<T> items = new ArrayList<>();

    /**
     * One of STATE_CONTENT, STATE_EMPTY, STATE_LOADING and STATE_ERROR; it decides the state row.
     */
    public int loadState = STATE_CONTENT;

    @Nullable
    public String errorMessage;

    @Nullable
    public Listener listener;

    @Nullable
    private String emptyText;

    @NonNull
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the whole list and redraws it.
     */
    public void setItems(@NonNull Collection<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Text of the default empty row.
     */
    @Nullable
    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(@Nullable String text) {
        emptyText = text;
    }

    @Nullable
    public String getEmptyMessage() {
        return emptyText;
    }

    public void setEmptyMessage(@Nullable String text) {
        emptyText = text;
    }

    @Nullable
    public String getCallbackText() {
        return emptyText;
    }

    public void setCallbackText(@Nullable String text) {
        emptyText = text;
    }

    @Nullable
    public String getEmptyInformationString() {
        return emptyText;
    }

    public void setEmptyInformationString(@Nullable String text) {
        emptyText = text;
    }

    /**
     * The load state; paging goes on only while it is STATE_CONTENT.
     */
    public int isEnabledThreshold() {
        return loadState;
    }

    /**
     * Returns false when the adapter is already in that state, so the caller only redraws the state
     * row (notifyItemChanged(items.size())) after a change. An error always counts as a change,
     * because its message may be new.
     */
    public boolean updateState(int state) {
        if (loadState == state && state != STATE_ERROR) {
            return false;
        }
        loadState = state;
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? VIEW_TYPE_ITEM : loadState;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case STATE_CONTENT: {
                View blank = new View(parent.getContext());
                blank.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new StateRowHolder(blank, null, null);
            }
            case STATE_EMPTY:
                return onCreateEmptyViewHolder(parent);
            case STATE_LOADING:
                return onCreateProgressViewHolder(parent);
            case STATE_ERROR:
                return createErrorRow(parent);
            default:
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    /**
     * Builds an item row. viewType is the value getItemViewType gave for an item position.
     */
    @NonNull
    public abstract VH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Item positions go to onBindViewHolder(holder, position); the state row to the bind hooks.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (position < items.size()) {
            onBindViewHolder(holder, position);
            return;
        }
        switch (holder.getItemViewType()) {
            case STATE_EMPTY:
                onBindEmptyViewHolder(holder);
                break;
            case STATE_LOADING:
                onBindLoadingViewHolder(holder);
                break;
            case STATE_ERROR:
                if (holder instanceof StateRowHolder) {
                    StateRowHolder row = (StateRowHolder) holder;
                    if (row.textView != null) {
                        row.textView.setText(errorMessage);
                    }
                    if (row.button != null) {
                        row.button.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onRetry();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateEmptyViewHolder(@NonNull ViewGroup parent) {
        return createEmptyViewHolder(parent);
    }

    @NonNull
    public RecyclerView.ViewHolder createEmptyViewHolder(@NonNull ViewGroup parent) {
        return onCreateEmptyState(parent);
    }

    /**
     * Default empty row: a centred text showing the empty text. Tapping it asks the listener to
     * refresh.
     */
    @NonNull
    public RecyclerView.ViewHolder onCreateEmptyState(@NonNull ViewGroup parent) {
        int padding = dp(parent, 24);
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);
        return new StateRowHolder(text, text, null);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateProgressViewHolder(@NonNull ViewGroup parent) {
        return createLoadingViewHolder(parent);
    }

    @NonNull
    public RecyclerView.ViewHolder createLoadingViewHolder(@NonNull ViewGroup parent) {
        return onCreateLoadingState(parent);
    }

    /**
     * Default loading row: a progress spinner in the middle of a full-width row.
     */
    @NonNull
    public RecyclerView.ViewHolder onCreateLoadingState(@NonNull ViewGroup parent) {
        int padding = dp(parent, 16);
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new ProgressViewHolder<T>(frame);
    }

    public void onBindEmptyViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        onBindEmptyState(holder);
    }

    public void onBindEmptyState(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof StateRowHolder) {
            StateRowHolder row = (StateRowHolder) holder;
            if (row.textView != null) {
                row.textView.setText(emptyText);
            }
            row.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRefresh();
                }
            });
        }
    }

    public void onBindLoadingViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        onBindLoadingState(holder);
    }

    public void onBindLoadingState(@NonNull RecyclerView.ViewHolder holder) {
    }

    private RecyclerView.ViewHolder createErrorRow(ViewGroup parent) {
        int padding = dp(parent, 24);
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(parent.getContext());
        message.setGravity(Gravity.CENTER);
        message.setTypeface(message.getTypeface(), Typeface.BOLD);
        Button retry = new Button(parent.getContext());
        retry.setText("Retry");
        column.addView(message, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(retry, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new StateRowHolder(column, message, retry);
    }

    private static int dp(ViewGroup parent, int value) {
        return (int) (value * parent.getResources().getDisplayMetrics().density);
    }

    /**
     * Holder for a loading row; T is the item type of the adapter that shows it.
     */
    public static class ProgressViewHolder<T> extends RecyclerView.ViewHolder {
        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static final class StateRowHolder extends RecyclerView.ViewHolder {
        @Nullable
        final TextView textView;
        @Nullable
        final Button button;

        StateRowHolder(@NonNull View itemView, @Nullable TextView textView, @Nullable Button button) {
            super(itemView);
            this.textView = textView;
            this.button = button;
        }
    }
}
