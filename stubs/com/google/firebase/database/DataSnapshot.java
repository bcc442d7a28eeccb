// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database, not served here): a value read at a location.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
