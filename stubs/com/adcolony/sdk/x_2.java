// Stand-in for an internal class of the AdColony SDK (not served here) under its minified name x_2, the
// options that ad/view2/AdModule's applyOptions is handed; no member of it is called.
package com.adcolony.sdk;

public class x_2 {
}
