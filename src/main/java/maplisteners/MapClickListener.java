/*
 * Stateless click listener that ignores every click; the private constructor makes INSTANCE the
 * only object.
 */
package maplisteners;

import android.view.View;

public final class MapClickListener implements View.OnClickListener {
    public static final MapClickListener INSTANCE = new MapClickListener();

    private MapClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
