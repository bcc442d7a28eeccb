/*
 * Adapts an a_2.r callback to AdListener2: each invoke calls callback.a(true).
 */
package ads.player.controls;

import com.smartadserver.android.library.ui.a_2;
import listeners.AdListener2;

public final class ExpandCallback implements AdListener2 {

    public final a_2.r callback;

    public ExpandCallback(a_2.r callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.a(true);
        // Nothing is returned to the AdListener2 caller.
        return null;
    }
}
