/*
 * Stand-in for Firebase's Kotlin entry object com.google.firebase.ktx.Firebase
 * (com.google.firebase:firebase-common-ktx). The Firebase services hang off it as extensions.
 */
package com.google.firebase.ktx

object Firebase
