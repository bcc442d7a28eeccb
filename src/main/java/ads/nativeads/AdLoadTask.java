/*
 * Defers one native ad load so it can run later as a Runnable, passing the five stored arguments
 * to one of two static p_2 methods chosen by mode.
 */
package ads.nativeads;

import com.yandex.mobile.ads.impl.az0;
import com.yandex.mobile.ads.impl.bn0;
import com.yandex.mobile.ads.impl.zm0;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.p_2;

public final class AdLoadTask implements Runnable {

    /**
     * Fixed at construction and read only by run(); the constructor takes it as its last
     * parameter.
     */
    public final int mode;
    public final p_2 loader;
    public final NativeAdRequestConfiguration requestConfig;
    public final zm0 parameters;
    public final bn0 listener;
    public final az0 reporter;

    public AdLoadTask(p_2 loader, NativeAdRequestConfiguration requestConfig,
               zm0 parameters, bn0 adLoadListener,
               az0 reportParameterManager, int mode) {
        this.mode = mode;
        this.loader = loader;
        this.requestConfig = requestConfig;
        this.parameters = parameters;
        this.listener = adLoadListener;
        this.reporter = reportParameterManager;
    }

    @Override
    public final void run() {
        // Only 0 calls p_2.a; any other value, negatives included, calls p_2.c with the same five
        // arguments in the same order.
        switch (mode) {
            case 0:
                p_2.a(
                        loader, requestConfig, parameters, listener, reporter);
                break;
            default:
                p_2.c(
                        loader, requestConfig, parameters, listener, reporter);
        }
    }

}
