// Stand-in for a library internal known only by its minified name do.g_2 (not served here; the
// package is do_ since do is a Java keyword): the element type the app's list factories return.
package do_;

public interface g_2 {
}
