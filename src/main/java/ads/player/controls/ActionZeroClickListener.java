/*
 * Click listener that passes its stored player and the fixed code 0 to the static m_2.b on every
 * click, whatever view is clicked.
 */
package ads.player.controls;

import android.view.View;

import com.smartadserver.android.library.ui.m_2;

public class ActionZeroClickListener implements View.OnClickListener {
    public final m_2 player;

    public ActionZeroClickListener(m_2 player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        m_2.b(player, 0);
    }
}
