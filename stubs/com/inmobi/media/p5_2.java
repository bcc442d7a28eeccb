// Stand-in for the InMobi SDK internal class p5_2 (not served here); the app's merged runnables (app/dispatch3)
// route to it.
package com.inmobi.media;

public final class p5_2 {

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(p5_2 target, String key, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(p5_2 target, String key, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(p5_2 target, String key, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(p5_2 target, String key, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(p5_2 target, String key, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(p5_2 target, boolean flag, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(p5_2 target, boolean flag, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(p5_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(p5_2 target) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(p5_2 target, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(p5_2 target, String value) {
    }

    /** The InMobi SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(p5_2 target, String value) {
    }
}
