/*
 * Defers one of two static calls on f2_2, passing the stored key, flag and target in that order:
 * kind 0 calls b, and any other kind calls d. Nothing is computed here; all fields are fixed at
 * construction.
 */
package app.dispatch3;

import com.inmobi.media.f2_2;
import com.inmobi.media.s1_2;

public final class F2Runnable implements Runnable {
	
	public final int kind;
	public final String key;
	public final s1_2 target;
	public final boolean flag;

	public F2Runnable(
	String key,
		boolean flag,
		s1_2 target,
		int kind) {
		this.kind = kind;
		this.key = key;
		this.flag = flag;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (this.kind) {
			case 0 : {
				f2_2.b(
					this.key,
					this.flag,
					this.target
				);

				return;
			}
			default : {
				f2_2.d(
					this.key,
					this.flag,
					this.target
				);
				
				return;
			}
		}
	}
}
