// Stand-in for the AdColony SDK's internal result callback (not served here) that
// ad/view2/LatchCallback and NoOpCallback implement.
package ad.view2;

public interface ResultCallback {
    void onResult(Object result);
}
