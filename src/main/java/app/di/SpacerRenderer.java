package app.di;

import android.widget.Space;

import app.dispatch4.RenderState;

import ui.factory.HostView;

/**
 * A renderer that only creates an empty {@link Space} for the target's context.
 */
public final class SpacerRenderer implements ViewRenderer {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SpacerRenderer EMPTY = new SpacerRenderer();

    @Override
    public final void render(RenderState state, final HostView target, Callback callback) {
        new Space(target.getContext());
    }
}
