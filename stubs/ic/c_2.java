// Stand-in for a library internal known only by its minified name ic.c_2; the app only passes it through.
package ic;

public final class c_2 {
}
