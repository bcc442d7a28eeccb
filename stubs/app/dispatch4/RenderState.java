// Stand-in for the DivKit state a div renderer is given (not served here); the app's renderers
// only receive it.
package app.dispatch4;

public class RenderState {
}
