// Stand-in for a DivKit runtime class (not served here) under the name ui.factory.Controller, which
// ui/factory/ControllerProvider creates anew for each request; callers only create it.
package ui.factory;

public class Controller {
}
