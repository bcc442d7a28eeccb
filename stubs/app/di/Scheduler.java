// Stand-in for the div state change scheduler the screen configuration keeps (DivKit, not served here); the app's screen module only holds
// one and its providers hand it out, calling none of its members.
package app.di;

public interface Scheduler {
}
