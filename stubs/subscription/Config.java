// Stand-in for DivKit's view pool configuration (not served here); the app's screen module only
// keeps one and calls none of its members.
package subscription;

public class Config {
}
