package app.di;

import app.dispatch4.RenderState;

import ui.factory.HostView;

@Deprecated
public interface ViewRenderer {

    int INITIAL_STATE = 0;

    /**
     * Declares no methods. It only types the value handed to render().
     */
    interface Callback {

    }

    /**
     * Renders the specified {@link RenderState} into the provided {@link HostView}.
     *
     * @param state    the state to render
     * @param target   the target view
     * @param callback the callback passed along with the render request
     */
    void render(RenderState state, HostView target, Callback callback);

}
