/*
 * Stores the Context passed at construction; either value of the variant argument leads to the
 * same null check and assignment.
 */
package ad.bridge;

import android.content.Context;

public final class ContextHolder {
    public Context context;

    // Both variants require a non-null context
    public ContextHolder(Context context, int variant) {
        if (variant != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
