// Stand-in for an internal base class of Amazon's APS SDK (not served here) under its minified
// name h_2, which ads/util/ApsAd extends and adds nothing to.
package com.amazon.device.ads;

public class h_2 {
}
