// Stand-in for the InMobi SDK internal class j3_2 (not served here): a view's pre-draw gate that
// ad/bridge/PreDrawListener asks, through a(owner), whether the current draw pass may go ahead; it
// goes ahead unless the owner holds drawing back (holdDraw).
package com.inmobi.media;

public class j3_2 {
    public boolean holdDraw;

    public static boolean a(j3_2 owner) {
        return !owner.holdDraw;
    }
}
