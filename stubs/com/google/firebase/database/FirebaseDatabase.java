/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database).
 * There is no database server here: the instance only hands out references by path.
 */
package com.google.firebase.database;

public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
