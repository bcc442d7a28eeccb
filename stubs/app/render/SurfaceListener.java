// Stand-in for camera-core's SurfaceOutput event listener (a Consumer of SurfaceOutput.Event in
// androidx.camera.core.SurfaceOutput) as the R8-merged code names it (app.render.SurfaceListener; no file of the tree
// holds it): what a surface sink tells when its surface should be released. Its callers only pass it on.
package app.render;

public interface SurfaceListener {
}
