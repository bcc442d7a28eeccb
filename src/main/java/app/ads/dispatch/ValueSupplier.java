package app.ads.dispatch;

import com.yandex.mobile.ads.impl.dc_2;
import com.yandex.mobile.ads.impl.z71;

/**
 * Supplies a value computed from an int, using one of two functions chosen by {@code type}.
 */
public final class ValueSupplier implements z71 {
    public final int value;
    public final int type;
    @Override
    public Object get() {
        // Type 0 uses dc_2.a_2.c and any other value uses dc_2.a_2.d. The int is passed unchanged
        // either way.
        switch (type){
            case 0:
                return  dc_2.a_2.c(value);
            default:
                return  dc_2.a_2.d(value);
        }

    }
    public ValueSupplier(int value, int type) {
        this.type = type;
        this.value = value;
    }
}
