/*
 * LinearLayout that forces its height up to at least the taller of player.u and player.l, then
 * tells m_2.a whether player.j measures at least player.q tall.
 */
package ads.player.controls;

import android.content.Context;
import android.widget.LinearLayout;

import com.smartadserver.android.library.ui.m_2;

public class ControlBarLayout extends LinearLayout {
    public final m_2 player;

    public ControlBarLayout(m_2 player, Context context) {
        super(context);
        this.player = player;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxButtonHeight;
        // UNSPECIFIED lets each of the two views report its natural height without being limited
        // by this bar's size.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        player.u.measure(unspecified, unspecified);
        player.l.measure(unspecified, unspecified);
        maxButtonHeight = Math.max(player.u.getMeasuredHeight(), player.l.getMeasuredHeight());

        // This is the height kept from the previous measure pass (zero before the first one), not
        // the height being worked out now.
        int height = getMeasuredHeight();
        int replaceSpec;
        if (height - maxButtonHeight < 0)
            replaceSpec = MeasureSpec.makeMeasureSpec(maxButtonHeight, MeasureSpec.EXACTLY);
        else
            replaceSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, replaceSpec);
        // Runs after super.onMeasure, so if player.j is a child of this bar, its measured height
        // comes from this pass.
        m_2.a(player, player.j.getMeasuredHeight() >= player.q);
    }
}
