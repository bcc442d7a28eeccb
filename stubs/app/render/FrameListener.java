// Stand-in for camera-core's SessionProcessor request processor (androidx.camera.core.impl.RequestProcessor) as the
// R8-merged code names it (app.render.FrameListener; no file of the tree holds it): what a frame processor is
// attached to. Its callers only pass it on, so it declares nothing.
package app.render;

public interface FrameListener {
}
