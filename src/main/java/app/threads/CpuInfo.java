/*
 * Stores the number of processors available to the JVM, read once when the class loads.
 */
package app.threads;

public final class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
