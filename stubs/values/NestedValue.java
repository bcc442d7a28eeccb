// Stand-in for the DivKit expression value; the app only passes it through.
package values;

public abstract class NestedValue<T> {
}
