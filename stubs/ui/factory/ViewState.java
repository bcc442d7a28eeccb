// Stand-in for a DivKit runtime class (not served here) under the name ui.factory.ViewState, which
// ui/factory/ViewStateProvider creates anew for each request; callers only create it.
package ui.factory;

public class ViewState {
}
