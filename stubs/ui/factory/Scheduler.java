// Stand-in for the scheduler of a DivKit-style SDK component (not served here) that injection/providers/DependencyFactory
// gets from its provider and hands on to the dependencies it assembles; nothing calls a member of it.
package ui.factory;

public interface Scheduler {
}
