/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database):
 * a location in the database, known by its path. Nothing is read or written.
 */
package com.google.firebase.database;

public final class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        String trimmed = path == null ? "" : path;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        this.path = trimmed;
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
