// Stand-in for a Smart AdServer SDK internal (not served here) under its minified name f_2 in the ui
// package: a view holding d, the ad view that ads/player/controls/MediationViewTask puts a mediated
// network's view in.
package com.smartadserver.android.library.ui;

public class f_2 {

    public i_2 d;
}
