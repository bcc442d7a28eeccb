/*
 * Defers a static call on q6_2 with the stored target: kind 0 calls b, and any other kind calls a.
 */
package app.dispatch3;

import com.inmobi.media.q6_2;

public final class Q6Runnable implements Runnable {
	public final int kind;
	public final q6_2 target;

	public Q6Runnable(q6_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0 : {
				q6_2.b(this.target);
				return;
			}
			default : {
				q6_2.a(this.target);
				return;
			}
		}
	}
}
