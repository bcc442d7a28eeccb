// Stand-in for DivKit's tabs binder (not served here); the app's binding provider only gets it
// from a provider and passes it on to the element binder.
package tabsbinder;

public class TabsBinder {
}
