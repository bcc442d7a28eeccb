// Stand-in for the div action handler the screen configuration keeps (DivKit, not served here); the app's screen module only holds
// one and its providers hand it out, calling none of its members.
package app.di;

public interface ClickTarget {
}
