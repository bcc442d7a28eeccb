// Stand-in for an ad SDK's internal base component (not served here) that ads2/AdLoader2 extends;
// it adds nothing that the loader calls.
package app.settings;

public abstract class AdComponent {
}
