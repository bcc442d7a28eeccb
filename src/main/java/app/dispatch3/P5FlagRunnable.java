/*
 * Defers a static call on p5_2 with the stored target, flag and value. Kind 0 calls b and any
 * other kind calls a, both through the overloads that take a boolean.
 */
package app.dispatch3;

import com.inmobi.media.p5_2;

public final class P5FlagRunnable implements Runnable {
	public final int kind;
	public final p5_2 target;
	public final String value;
	public final boolean flag;

	public P5FlagRunnable(
		p5_2 target,
		boolean flag,
		String value,
		int kind) {
		this.kind = kind;
		this.target = target;
		this.flag = flag;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0 : {
				p5_2.b(
					this.target,
					this.flag,
					this.value
				);
				return;
			}
			default : {
				p5_2.a(
					this.target,
					this.flag,
					this.value
				);
				return;
			}
		}
	}
}
