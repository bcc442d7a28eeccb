// Stand-in for a library internal known only by its minified name cb.n_2; the app only passes it through.
package cb;

public final class n_2 {
}
