// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (not served): the report-sent continuation.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {

    /** A report counts as sent only when its send task succeeded. */
    public static boolean a(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
