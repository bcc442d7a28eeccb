// Stand-in for an internal class of the Smart AdServer SDK (not served here) under its minified name o_2,
// the video ad's view: o and p are the video's width and height (0 until known), which
// ads/player/controls/AspectRatioLayout reads; AnimationStartTask is handed one and calls nothing on it.
package com.smartadserver.android.library.ui;

public class o_2 {
    public int o;
    public int p;
}
