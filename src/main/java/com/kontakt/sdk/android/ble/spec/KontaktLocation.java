/*
 * Holds one location reading (BLE channel, moving flag, room id and local time in milliseconds) as
 * an immutable value that Android can pass through a Parcel. Values come either from a
 * LocationBuilder, whose fields are copied once, or from a Parcel read back in the order
 * writeToParcel wrote them. equals and hashCode use all four fields, so two readings match only
 * when every field matches.
 */
package com.kontakt.sdk.android.ble.spec;

import android.os.Parcel;
import android.os.Parcelable;

public class KontaktLocation implements Parcelable {

    public static final Parcelable.Creator<KontaktLocation> CREATOR = new Parcelable.Creator<KontaktLocation>() {
        @Override
        public KontaktLocation createFromParcel(Parcel source) {
            return new KontaktLocation(source);
        }

        @Override
        public KontaktLocation[] newArray(int size) {
            return new KontaktLocation[size];
        }
    };

    public final int bleChannel;
    public final boolean isMoving;
    public final int roomId;
    public final long localTimeMs;

    private KontaktLocation(LocationBuilder builder) {
        bleChannel = builder.bleChannel;
        isMoving = builder.isMoving;
        roomId = builder.roomId;
        localTimeMs = builder.localTimeMs;
    }

    /**
     * Reads int, int flag, int, long in the same order writeToParcel writes them, so changing
     * either side alone shifts every later field.
     */
    private KontaktLocation(Parcel in) {
        bleChannel = in.readInt();
        // Any stored value other than 1 reads as false, matching the 1/0 encoding used on write.
        isMoving = in.readInt() == 1;
        roomId = in.readInt();
        localTimeMs = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bleChannel);
        dest.writeInt(isMoving ? 1 : 0);
        dest.writeInt(roomId);
        dest.writeLong(localTimeMs);
    }

    public static class LocationBuilder {
        /**
         * Fields left unset keep -1, or false for isMoving, in the built location.
         */
        public int bleChannel = -1;
        public int roomId = -1;
        public long localTimeMs = -1;
        public boolean isMoving = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KontaktLocation kontaktLocation = (KontaktLocation) o;

        if (bleChannel != kontaktLocation.bleChannel) return false;
        if (roomId != kontaktLocation.roomId) return false;
        if (localTimeMs != kontaktLocation.localTimeMs) return false;
        return isMoving == kontaktLocation.isMoving;
    }

    @Override
    public int hashCode() {
        int result = bleChannel;
        result = 31 * result + (isMoving ? 1 : 0);
        result = 31 * result + roomId;
        // The cast keeps only the low 32 bits of the time, so times that differ only above bit 31
        // hash alike, while equals still tells them apart.
        result = 31 * result + (int) localTimeMs;
        return result;
    }

    @Override
    public String toString() {
        return "KontaktLocation{" +
                "bleChannel=" + bleChannel +
                ", isMoving=" + isMoving +
                ", roomId=" + roomId +
                ", localTimeMs=" + localTimeMs +
                '}';
    }
}
