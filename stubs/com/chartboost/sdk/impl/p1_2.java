// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name p1_2:
// the priority that ad/bridge/DownloadTask keeps for its download; callers only pass it on.
package com.chartboost.sdk.impl;

public class p1_2 {
}
