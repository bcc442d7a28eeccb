// Stand-in for the shrunk app's copy of Guava's ListenableFuture as the R8-merged code names it
// (app.async.ConstraintListener; no file of the tree holds it): a pending result of type V. Its callers only hand it
// on, so it declares nothing.
package app.async;

public interface ConstraintListener<V> {
}
