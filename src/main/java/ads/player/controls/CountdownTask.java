/*
 * TimerTask whose every tick posts a Runnable to f_2.b() that counts down owner.remainingMillis
 * and shows the remaining whole seconds in owner.countdownView. When the time runs out, it hides
 * the countdown or fades the owner in, shows skipView and cancels the owner's timer. All reads and
 * writes of owner's state happen while synchronized on owner.
 */
package ads.player.controls;

import android.view.View;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    public final ClickTarget owner;

    public CountdownTask(ClickTarget owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        com.smartadserver.android.library.coresdkdisplay.util.f_2.b().post(new Runnable() {
            @Override
            public void run() {
                // Décompter le temps restant, puis afficher la vue de fermeture une fois le délai écoulé
                synchronized (owner) {
                    // A posted Runnable can run after owner.timer has been set to null, and in
                    // that case it does nothing.
                    if (owner.timer != null) {
                        // While running is false, no time is taken off, so the countdown holds at
                        // its value.
                        if (owner.running) {
                            // Caps the elapsed time at 250 ms, so one tick never takes off more
                            // than that, even if the post ran late.
                            final long t = Math.min(250, System.currentTimeMillis() - owner.lastTick);
                            owner.remainingMillis -= t;
                        }
                        if (owner.remainingMillis <= 0) {
                            // If the countdown was on screen it is hidden; otherwise the owner
                            // fades in, and setStartTime(-1) makes the animation begin on its next
                            // frame.
                            if (owner.countdownView.getVisibility() == View.VISIBLE) {
                                owner.countdownView.setVisibility(View.INVISIBLE);
                            } else {
                                owner.fadeIn.setStartTime(-1);
                                owner.setAnimation(owner.fadeIn);
                                owner.setVisibility(View.VISIBLE);
                            }
                            owner.skipView.setVisibility(View.VISIBLE);
                            owner.timer.cancel();
                        } else {
                            // Rounds up to whole seconds: 1200 ms left shows 2, 1000 ms shows 1, 1
                            // ms shows 1.
                            owner.countdownView.setText(Integer.toString((int) Math.ceil(owner.remainingMillis / 1000.0d)));
                        }
                    }
                }
            }
        });
    }
}
