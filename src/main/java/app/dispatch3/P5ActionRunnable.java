/*
 * Defers one of three static calls on p5_2, each taking the stored target, key and value: kind 0
 * calls e, kind 1 calls a, and any other kind calls c.
 */
package app.dispatch3;

import com.inmobi.media.p5_2;

public final class P5ActionRunnable implements Runnable {
	public final int kind;
	public final p5_2 target;
	public final String key;
	public final String value;

	public P5ActionRunnable(p5_2 target, String key, String value, int kind) {
		this.kind = kind;
		this.target = target;
		this.key = key;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0 : {
				p5_2.e(
					this.target,
					this.key,
					this.value
				);
				return;
			}
			case 1 : {
				p5_2.a(
					this.target,
					this.key,
					this.value
				);
				return;
			}
			default : {
				p5_2.c(
					this.target,
					this.key,
					this.value
				);
				return;
			}
		}
	}
}
