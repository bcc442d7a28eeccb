// Stand-in for the completion callback of Firebase Realtime Database's Repo.getValue (firebase-database, not served here),
// known by its compiled name Repo$9: it completes the caller's read with the server's answer, or with the cached snapshot when the server read failed.
package com.google.firebase.database.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

public final class Repo$9 {

    public static void a(Repo$9 repo, TaskCompletionSource source, DataSnapshot cached, Query query, Task task) {
        if (source.getTask().isComplete()) {
            return;
        }
        if (task.isSuccessful()) {
            Object result = task.getResult();
            source.setResult(result instanceof DataSnapshot ? result : new DataSnapshot(result));
        } else if (cached != null) {
            source.setResult(cached);
        } else {
            source.setException(task.getException());
        }
    }
}
