package app.util3;

import android.view.View;

import util.core.StringBuilderFactory;

/**
 * Finds views by id inside a root view and fails when the view does not exist.
 */
public class ViewFinder {
    /**
     * Finds the view with the given id inside the given root view.
     * @param view the root view to search in.
     * @param id the id of the desired view.
     * @param <T> the desired view type.
     * @throws IllegalStateException if no view with the given id exists.
     * @return T the view found.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findRequiredView(final View view, int id) {
        View res = view.findViewById(id);
        if (res == null) {
            // The message looks up the id's resource name, so an id that is not a resource fails
            // in that lookup instead.
            throw new IllegalStateException(StringBuilderFactory.create("View with id [")
                    .append(view.getResources().getResourceName(id))
                    .append("] doesn't exist").toString());
        }
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment.
        return (T) res;
    }
}
