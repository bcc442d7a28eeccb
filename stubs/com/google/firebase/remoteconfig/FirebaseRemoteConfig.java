// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served): the continuation that
// answers with the result of the initialization task once the awaited task is done.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public final class FirebaseRemoteConfig {

    private FirebaseRemoteConfig() {
    }

    public static Object h(Task initializationTask, Task unused) {
        return initializationTask.getResult();
    }
}
