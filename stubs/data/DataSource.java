// Stand-in for the div download source the screen configuration keeps (DivKit, not served here); the app's screen module only holds
// one and its providers hand it out, calling none of its members.
package data;

public interface DataSource {
}
