/*
 * Chains an uncaught-exception handler in front of an earlier one. It formats the throwable and
 * its direct cause into a text report, one stack frame per line ending in a semicolon. The report
 * is stored as a CrashReport only when some frame contains the app's package name. After that, the
 * wrapped handler is always called with the same thread and throwable.
 */
package app.core;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        StackTraceElement[] arr = e.getStackTrace();
        StringBuilder report = new StringBuilder(e.toString());
        report.append(System.lineSeparator());
        boolean flag = false;
        for (StackTraceElement element : arr) {
            report.append(element.toString());
            report.append(";" + System.lineSeparator());
            // Frames are matched by substring, so any frame whose text includes the package name
            // marks the crash as the app's own.
            if (element.toString().contains(ActivityComponent.Holder.instance.packageName)) flag = true;
        }
        // Only the direct cause is added; deeper causes in the chain do not appear in the report.
        Throwable cause = e.getCause();
        if (null != cause) {
            report.append("--CAUSE").append(System.lineSeparator()).append(cause.toString()).append(System.lineSeparator());
            arr = cause.getStackTrace();
            int j = arr.length;

            for (int k = 0; k < j; ++k) {
                StackTraceElement element = arr[k];
                report.append(element.toString());
                report.append(";" + System.lineSeparator());
                if (element.toString().contains(ActivityComponent.Holder.instance.packageName)) flag = true;
            }
        }

        // Only crashes that pass through the app's own code are stored
        if (flag) {
            // The crash date is the current epoch time in milliseconds, written as a decimal
            // string.
            CrashReport newReport = new CrashReport(report.toString(), "" + System.currentTimeMillis(), "Crash");
            try {
                newReport.saveToDatabase();
            } catch (Throwable ignored) {
            }
        }
        // This runs after the save, even when saving throws.
        defaultHandler.uncaughtException(t, e);
    }

    public CrashHandler(Thread.UncaughtExceptionHandler handler) {
        defaultHandler = handler;
    }
}
