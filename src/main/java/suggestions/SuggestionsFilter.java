package suggestions;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

import java.util.Objects;

/**
 * SuggestionsFilter - Custom Filter implementation.
 *
 * <p>Handles filtering suggestions based on user input text and
 * manages the cursor-based filtering logic.
 *
 * @see Filter
 */
public class SuggestionsFilter extends Filter {

  /**
   * Host interface for suggestion filters.
   */
  public interface FilterHost {
  }

  /**
   * The filter host, used as a SuggestionsAdapter.
   */
  public FilterHost adapter;

  /**
   * Constructs a new SuggestionsFilter.
   *
   * @param host The filter host (usually SuggestionsAdapter)
   */
  public SuggestionsFilter(FilterHost host) {
    adapter = host;
  }

  /**
   * Converts the filtered cursor to a CharSequence for display.
   *
   * @param resultValue The cursor result
   * @return String representation of the result
   */
  @Override
  public CharSequence convertResultToString(Object resultValue) {
    // The host must be a SuggestionsAdapter; each result value must be a Cursor, and turning it
    // into text is left to the host.
    return ((SuggestionsAdapter) adapter).convertToString((Cursor) resultValue);
  }

  /**
   * Performs the actual filtering operation.
   *
   * <p>Queries suggestions matching the constraint while the host view
   * is visible, limiting results to 50 items.
   *
   * @param constraint The filter constraint (user input)
   * @return FilterResults containing the matching cursor
   */
  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) adapter;
    Objects.requireNonNull(suggestionsAdapter);

    // A null constraint is queried as an empty string, so the host never gets null text.
    String queryText = constraint == null ? "" : constraint.toString();
    Cursor cursor = null;

    // The query runs only while both the view and its window are visible; otherwise the results
    // stay empty.
    if (suggestionsAdapter.n.getVisibility() != View.VISIBLE ||
        suggestionsAdapter.n.getWindowVisibility() != View.VISIBLE) {
      // View not visible, return empty results
    } else {
      try {
        // Limit to 50 results
        cursor = suggestionsAdapter.g(
            suggestionsAdapter.o,
            queryText,
            50);

        // Calling getCount here makes the cursor do its work on the filtering thread, inside the
        // try block, instead of later on the UI thread.
        if (cursor != null) {
          // Force count to be evaluated
          cursor.getCount();
        }
      } catch (RuntimeException e) {
        // A failing query is logged and treated as no results rather than propagated.
        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
        cursor = null;
      }
    }

    FilterResults results = new FilterResults();
    // Hidden views and failed queries both give count 0 and null values.
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }

    return results;
  }

  /**
   * Publishes the filter results to the adapter.
   *
   * <p>Updates the adapter's cursor if the results are different
   * from the current cursor.
   *
   * @param constraint The filter constraint (unused)
   * @param results The filter results containing the cursor
   */
  @Override
  public void publishResults(CharSequence constraint, FilterResults results) {
    // The host must also be a BaseCursorAdapter for this cast to succeed.
    Cursor currentCursor = ((BaseCursorAdapter) adapter).cursor;

    // Null results and the cursor already held are ignored, so the current cursor stays in place.
    if (results.values != null && results.values != currentCursor) {
      ((SuggestionsAdapter) adapter).b((Cursor) results.values);
    }
  }
}
