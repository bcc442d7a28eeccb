// Stand-in for the Places SDK's Autocomplete widget helper (the Places SDK is not served).
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class Autocomplete {

    private Autocomplete() {
    }

    /** The status an autocomplete result intent carries under "places/status", or an internal error when it has none. */
    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra("places/status");
        return status != null ? status : new Status(CommonStatusCodes.INTERNAL_ERROR);
    }
}
