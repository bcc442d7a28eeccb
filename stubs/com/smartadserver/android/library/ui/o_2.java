// Stand-in for an internal class of the Smart AdServer SDK (not served here) under its minified name o_2,
// the video ad's view; ads/player/controls/AnimationStartTask is handed it and calls none of its members.
package com.smartadserver.android.library.ui;

public class o_2 {
}
