// Stand-in for the AdColony SDK's alert dialog holder (not served here) under its minified name s0_2: the dialog
// showing now, if any (b).
package com.adcolony.sdk;

import android.app.AlertDialog;

public class s0_2 {

    public AlertDialog b;
}
