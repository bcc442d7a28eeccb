/*
 * Holds process-wide mutable static flags: two default to true, featureThree starts false and
 * featureCount starts at 0 until assigned.
 */
package app.core;

public final class FeatureFlags {
    public static boolean featureOne = true;
    public static boolean featureTwo = true;
    public static boolean featureThree;
    public static int featureCount;
}
