// Stand-in for one of DivKit's div binders (not served here); the app's binding provider only
// gets it from a provider and passes it on to the element binder.
package binder;

public class SliderBinder {
}
