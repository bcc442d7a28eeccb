// Stand-in for a library internal known only by its minified name yn.e_2 (not served here): one
// of the node types the app's node factories create; the app only makes and returns it.
package yn;

public class e_2 implements do_.d_2 {
}
