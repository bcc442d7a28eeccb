package ads.player.controls;

import android.view.View;

import com.smartadserver.android.library.ui.m_2;

/**
 * On click, calls setMuted with the negation of player.A, then passes code 8 to m_2.b.
 */
public class MuteToggleClickListener implements View.OnClickListener {
    public final m_2 player;

    public MuteToggleClickListener(m_2 player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.setMuted(!player.A);
        m_2.b(player, 8);
    }
}
