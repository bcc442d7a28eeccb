/*
 * Defers a static call on w9_2 for the stored target: kind 0 calls a, and any other kind calls b.
 */
package app.dispatch3;

import com.inmobi.media.w9_2;

public final class W9Runnable implements Runnable {
	
	public final int kind;
	public final w9_2 target;

	public W9Runnable(
	w9_2 target,
		int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0 : {
				w9_2.a(this.target);
				return;
			}
			default : {
				w9_2.b(this.target);
				return;
			}
		}
	}
}
