/*
 * Wraps the start of an AnimationDrawable in a Runnable, so the animation begins only when
 * whatever receives this task chooses to run it.
 */
package ads.player.controls;

import android.graphics.drawable.AnimationDrawable;

import com.smartadserver.android.library.ui.o_2;

/**
 * Runnable base sur le drawable d'animation.
 */
public class AnimationStartTask implements Runnable {

    public final AnimationDrawable animation;

    public AnimationStartTask(o_2 videoLayer, AnimationDrawable animation) {
        this.animation = animation;
    }

    @Override
    public void run() {
        animation.start();
    }
}
