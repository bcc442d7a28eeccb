/*
 * Builder for ScanConfig, typed through the zzdw generics; the ApplicationModule constructor only
 * calls the no-argument one, which passes the ScanConfig default instance up.
 */
package barcode.options;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

import app.ApplicationModule;

public final class ScanConfigBuilder extends zzdw<ScanConfig, ScanConfigBuilder> implements zzfm {
    public ScanConfigBuilder() {
        super(ScanConfig.getDefaultInstance());
    }

    public ScanConfigBuilder(ApplicationModule applicationModule) {
        this();
    }
}
