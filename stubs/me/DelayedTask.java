/*
 * Stand-in for the measurement library's delayed task (play-services-measurement, not served here)
 * under the minified package me: a Runnable posted with a delay on the measurement handler, which the
 * holder takes back with removeCallbacks.
 */
package me;

public abstract class DelayedTask implements Runnable {
}
