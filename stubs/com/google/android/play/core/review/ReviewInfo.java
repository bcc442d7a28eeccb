/*
 * Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review): the token of a
 * review flow that a ReviewManager hands out. Callers only keep it.
 */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
