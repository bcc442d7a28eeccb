/*
 * Defers a call to the static e0_2.a with the stored target, delay, flag and callback, plus either
 * an Activity or a View. The constructor overload records which one was given in kind (0 for
 * Activity, 1 for View). run() casts view back accordingly, so the matching a overload is chosen
 * at compile time.
 */
package app.dispatch3;

import android.app.Activity;
import android.view.View;

import com.inmobi.media.d0_2;
import com.inmobi.media.e0_2;

public final class InMobiTaskRunnable implements Runnable {
	
	public final int kind;
	public final e0_2 target;
	/**
	 * Typed Object so one field can hold either overload's argument; kind says which cast is
	 * correct.
	 */
	public final Object view;
	public final long delay;
	public final boolean flag;
	public final d0_2 callback;

	public InMobiTaskRunnable(
		e0_2 target,
		Activity activity,
		long delay,
		boolean flag,
		d0_2 callback) {
		kind = 0;
		this.target = target;
		view = activity;
		this.delay = delay;
		this.flag = flag;
		this.callback = callback;
	}

	public InMobiTaskRunnable(
		e0_2 target,
		View view,
		long delay,
		boolean flag,
		d0_2 callback) {
		kind = 1;
		this.target = target;
		this.view = view;
		this.delay = delay;
		this.flag = flag;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0 : {
				e0_2.a(
					target,
					(Activity) view,
					delay,
					flag,
					callback
				);

				return;
			}
			default : {
				e0_2.a(
					target,
					(View) view,
					delay,
					flag,
					callback
				);

				return;
			}
		}
	}
	

}
