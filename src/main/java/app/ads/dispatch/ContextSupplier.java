package app.ads.dispatch;

import android.content.Context;

import com.yandex.mobile.ads.impl.mt_2;
import com.yandex.mobile.ads.impl.z71;

/**
 * Supplies a value built from a {@link Context}, using one of two functions chosen by {@code type}.
 */
public final class ContextSupplier implements z71 {
    public final Context context;
    public final int type;
    @Override
    public Object get() {
        // Type 0 builds the value with mt_2.b_2.g and any other value with h. The Context is
        // passed unchanged.
        switch (type){
            case 0:
                return mt_2.b_2.g(context);
            default:
                return mt_2.b_2.h(context);
        }

    }
    public ContextSupplier(Context context, int type) {
        this.type = type;
        this.context = context;
    }

}
