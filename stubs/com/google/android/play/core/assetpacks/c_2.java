// Stand-in for an internal class of Play Core's asset delivery (com.google.android.play:asset-delivery,
// not served here) under its minified name c_2; ads/controller/ScriptCall only hands one on to rf.y_2.
package com.google.android.play.core.assetpacks;

public class c_2 {
}
