/*
 * Dialog click listener that forwards the geolocation permission callback and origin, together
 * with the clicked dialog and button, to a static handler on w9_2$h. Kind 0 goes to a and any
 * other kind to b; which is passed through as DialogInterface delivers it.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.w9_2$h;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final String origin;
	public final GeolocationPermissions.Callback callback;

	public GeoPermissionClickListener(
		GeolocationPermissions.Callback callback,
		String origin,
		int kind) {
		this.kind = kind;
		this.callback = callback;
		this.origin = origin;
	}

	@Override
	public final void onClick(
		DialogInterface dialog,
		int which) {
		switch (this.kind) {
			case 0: {
				w9_2$h.a(
					this.callback,
					this.origin,
					dialog,
					which
				);

				return;
			}
			default: {
				w9_2$h.b(
					this.callback,
					this.origin,
					dialog,
					which
				);

				return;
			}
		}
	}

}
