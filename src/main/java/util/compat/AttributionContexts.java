/*
 * Finds the Application behind a Context while keeping any attribution tag. getAttributionContext
 * starts from the application context, then findApplication unwraps ContextWrapper layers from
 * there. On Android R and later, it applies each wrapper's tag to that wrapper's base context.
 */
package util.compat;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class AttributionContexts {

    public static Application findApplication(@NonNull Context context) {
        context = getAttributionContext(context);
        // Returns the first Application it finds; reaching a context that is not a wrapper returns
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Application) {
                return (Application) context;
            } else {
                ContextWrapper wrapper = (ContextWrapper) context;
                context = wrapper.getBaseContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The tag is read from the wrapper before moving down, so it carries over to
                    // the base context.
                    String tag = AttributionHelper.getAttributionTag(wrapper);
                    if (tag != null) {
                        context = AttributionHelper.withAttributionTag(context, tag);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取特性上下文，根据是否存在特性 tag 决定是否创建新的上下文
     */
    public static Context getAttributionContext(@NonNull Context context) {
        // Below R, or when the context has no tag, the plain application context is returned.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String tag = AttributionHelper.getAttributionTag(context);
            if (tag != null) {
                return AttributionHelper.withAttributionTag(appContext, tag);
            }
        }
        return appContext;
    }

    /**
     * Keeps the R-only calls in their own methods, each guarded by an SDK_INT check at its call
     * sites.
     */
    public static class AttributionHelper {

        @RequiresApi(Build.VERSION_CODES.R)
        public static Context withAttributionTag(Context context, @NonNull String tag) {
            return context.createAttributionContext(tag);
        }

        @RequiresApi(Build.VERSION_CODES.R)
        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }
    }

}
