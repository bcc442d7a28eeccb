package app.ads.dispatch;

import android.content.Context;

import com.yandex.mobile.ads.impl.mt_2;
import com.yandex.mobile.ads.impl.rt_2;
import com.yandex.mobile.ads.impl.z71;

/**
 * Supplies a value built from its target, using one of three functions chosen by {@code type}.
 */
public final class ContextValueSupplier implements z71 {
    public final Object target;
    public final int type;
    @Override
    public Object get() {
        // Type 0 passes the target as a Context to mt_2.b_2.e, and type 1 passes it to f.
        switch (type){
            case 0:
                return mt_2.b_2.e((Context) target);
            case 1:
                return mt_2.b_2.f((Context) target);
            default:
                return rt_2.c((rt_2) target);
        }

    }
    /**
     * This is the only constructor and it takes a Context, so target always holds a Context.
     */
    public ContextValueSupplier(Context target, int type) {
        this.type = type;
        this.target = target;
    }
}
