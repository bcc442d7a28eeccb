/*
 * Stand-in for the place picker's AddressData (com.github.suchoX:PlacePicker,
 * com.sucho.placepicker) under its minified fields: c latitude, d longitude, e the addresses found
 * there.
 */
package com.sucho.placepicker;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AddressData implements Parcelable {

    public final double c;
    public final double d;
    public final List<Address> e;

    public AddressData(double latitude, double longitude, List<Address> addressList) {
        this.c = latitude;
        this.d = longitude;
        this.e = addressList;
    }

    private AddressData(Parcel in) {
        this.c = in.readDouble();
        this.d = in.readDouble();
        if (in.readInt() == 1) {
            List<Address> list = new ArrayList<>();
            in.readTypedList(list, Address.CREATOR);
            this.e = list;
        } else {
            this.e = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(c);
        dest.writeDouble(d);
        if (e == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeTypedList(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
