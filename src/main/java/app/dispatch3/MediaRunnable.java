/*
 * Defers one of two static calls whose arguments sit in untyped fields. Kind 0, built from b8_2,
 * flag, a8_2 and d8_2, calls a8_2.a. Kind 1, built from a String, a Map, flag and s1_2, calls
 * f2_2.a. Each constructor fixes kind, so the casts in run() match what it stored.
 */
package app.dispatch3;

import com.inmobi.media.a8_2;
import com.inmobi.media.b8_2;
import com.inmobi.media.d8_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.s1_2;

import java.util.Map;

public final class MediaRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object extra;
	public final Object extraTwo;
	public final boolean flag;

	public MediaRunnable(
		b8_2 target,
		boolean flag,
		a8_2 extra,
		d8_2 extraTwo) {
		kind = 0;
		this.target = target;
		this.flag = flag;
		this.extra = extra;
		this.extraTwo = extraTwo;
	}

	public MediaRunnable(
		String target,
		Map extra,
		boolean flag,
		s1_2 extraTwo) {
		kind = 1;
		this.target = target;
		this.extra = extra;
		this.flag = flag;
		this.extraTwo = extraTwo;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0 : {
				a8_2.a(
					(b8_2) this.target,
					this.flag,
					(a8_2) this.extra,
					(d8_2) this.extraTwo
				);
				return;
			}
			default : {
				f2_2.a(
					(String) this.target,
					(Map) this.extra,
					this.flag,
					(s1_2) this.extraTwo
				);
				return;
			}
		}
	}
}
