/*
 * Dialog click listener that passes the stored JsResult, with the dialog and the clicked button,
 * to w9_2$h.a for kind 0 or to w9_2$h.c for any other kind.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.w9_2$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
	
	public final int kind;
	public final JsResult result;

	public JsResultClickListener(
		JsResult result,
		int kind) {
		this.kind = kind;
		this.result = result;
	}

	@Override
	public final void onClick(
		DialogInterface dialog,
		int which) {
		switch (this.kind) {
			case 0 : {
				w9_2$h.a(
					this.result,
					dialog,
					which
				);
				return;
			}
			default : {
				w9_2$h.c(
					this.result,
					dialog,
					which
				);
				return;
			}
		}
	}
}
