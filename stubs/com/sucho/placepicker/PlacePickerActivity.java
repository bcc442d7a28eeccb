/*
 * Stand-in for the place picker's PlacePickerActivity (com.github.suchoX:PlacePicker,
 * com.sucho.placepicker). There is no map to pick on here: the picker answers at once with the
 * place it was opened at (INITIAL_LATITUDE_INTENT, INITIAL_LONGITUDE_INTENT), as if the user
 * confirmed the pin where it starts, with the addresses the platform Geocoder finds there when
 * ADDRESS_REQUIRED_INTENT is set. The result is RESULT_OK with ADDRESS_INTENT, or RESULT_CANCELED
 * when no position was given.
 */
package com.sucho.placepicker;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        if (request == null || !request.hasExtra("INITIAL_LATITUDE_INTENT") || !request.hasExtra("INITIAL_LONGITUDE_INTENT")) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        double latitude = request.getDoubleExtra("INITIAL_LATITUDE_INTENT", 0.0);
        double longitude = request.getDoubleExtra("INITIAL_LONGITUDE_INTENT", 0.0);
        List<Address> addresses = new ArrayList<>();
        if (request.getBooleanExtra("ADDRESS_REQUIRED_INTENT", false) && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (found != null) {
                    addresses.addAll(found);
                }
            } catch (IOException | IllegalArgumentException e) {
                addresses.clear();
            }
        }
        Intent result = new Intent();
        result.putExtra("ADDRESS_INTENT", new AddressData(latitude, longitude, addresses));
        setResult(RESULT_OK, result);
        finish();
    }
}
