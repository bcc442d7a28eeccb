// Stand-in for a library internal known only by its minified name do.d_2 (not served here; the
// package is do_ since do is a Java keyword): the node type the app's node factories return.
package do_;

public interface d_2 {
}
