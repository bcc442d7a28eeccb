// Stand-in for a library's internal scope type (not served here) that app/session/Session extends;
// it declares nothing that the tree calls.
package scope;

public interface Scope {
}
