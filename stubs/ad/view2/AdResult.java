// Stand-in for the AdColony SDK's internal result holder (not served here) that
// ad/view2/LatchCallback stores.
package ad.view2;

public class AdResult {
}
