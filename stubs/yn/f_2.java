// Stand-in for a library internal known only by its minified name yn.f_2 (not served here): one
// of the element types the app's list factories create; the app only makes and returns it.
package yn;

public class f_2 implements do_.g_2 {
}
