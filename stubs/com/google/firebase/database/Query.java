// Stand-in for Firebase Realtime Database's Query (com.google.firebase:firebase-database, not served here): a read of one location.
package com.google.firebase.database;

public class Query {
}
