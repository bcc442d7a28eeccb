package ad.bridge;

import android.content.Context;

public final class ContextHolder {
    public Context context;

    // Both variants require a non-null context
    public ContextHolder(Context context, int variant) {
        // Every variant value stores the context the same way after the check.
        if (variant != 1) {
            lf.e_2.n(context, "context");
            this.context = context;
            return;
        }
        lf.e_2.n(context, "context");
        this.context = context;
    }
}
