// Stand-in for the Smart AdServer SDK's skip/close countdown view (not served here), renamed
// ads.player.controls.ClickTarget: the fields that ads/player/controls/CountdownTask reads and changes on
// each tick (timer, running, lastTick, remainingMillis, the countdown text, the fade-in and the skip view).
package ads.player.controls;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Timer;

public class ClickTarget extends FrameLayout {

    public Timer timer;
    public boolean running;
    public long lastTick;
    public long remainingMillis;
    public TextView countdownView;
    public Animation fadeIn = new AlphaAnimation(0f, 1f);
    public View skipView;

    public ClickTarget(Context context) {
        super(context);
        countdownView = new TextView(context);
        skipView = new View(context);
        addView(countdownView);
        addView(skipView);
    }
}
