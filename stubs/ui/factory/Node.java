// Stand-in for a DivKit runtime class (not served here) under the name ui.factory.Node, which
// ui/factory/NodeProvider creates anew for each request; callers only create it.
package ui.factory;

public class Node {
}
