package ad.bridge;

import android.os.Build;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Helper to obtain an SSLSocketFactory constrained to a TLS version chosen by the Android version.
 */
public final class TlsSocketFactories {
    /**
     * Create an SSLSocketFactory that is constrained to TLSv1.3 or TLSv1.2 based on the current Android OS.
     */
    public static final SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext;
            // API level 29 (Android 10) and above ask for TLSv1.3; older releases fall back to
            // TLSv1.2.
            if (Build.VERSION.SDK_INT >= 29) {
                sslContext = SSLContext.getInstance("TLSv1.3");
            } else {
                sslContext = SSLContext.getInstance("TLSv1.2");
            }
            // Null arguments select the platform default key managers, trust managers and random
            // source. Init must come before getSocketFactory.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(socketFactory, "sslContext.socketFactory");
            return socketFactory;
        } catch (Throwable e) {
            // Checked exceptions such as NoSuchAlgorithmException leave unwrapped, keeping their
            // original type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
