package util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups for hand-written bindings.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The direct or nested child of rootView with the given id, or null when there is none. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
