// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name
// u7.a_2: its nested b_2 is the kind of error that ad/bridge/ImpressionHolder pairs with an impression;
// the callers name no value of it.
package u7;

public final class a_2 {
    private a_2() {
    }

    public enum b_2 {
    }
}
