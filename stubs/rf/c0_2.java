// Stand-in for an internal class of Play Core's asset delivery (com.google.android.play:asset-delivery,
// not served here) under its minified name c0_2; ads/controller/ScriptCall only hands one on to rf.y_2.
package rf;

public class c0_2 {
}
