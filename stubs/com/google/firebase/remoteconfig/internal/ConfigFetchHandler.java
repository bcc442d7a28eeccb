// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served): only the continuation the app names.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

public final class ConfigFetchHandler {

    private ConfigFetchHandler() {
    }

    /** The outcome of one fetch. */
    public static final class FetchResponse {
    }

    /** Once the fetched configs are stored, the fetch completes with its response. */
    public static Task<FetchResponse> d(FetchResponse fetchResponse, ConfigContainer stored) {
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Once the installation id and its auth token are known, the fetch goes on; a failure of
     * either fails the fetch.
     */
    public static Task<FetchResponse> a(ConfigFetchHandler handler, Task installationIdTask,
            Task installationAuthTokenTask, Date currentTime, Task task) {
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException(
                    "Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }
        if (!installationAuthTokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException(
                    "Firebase Installations failed to get installation auth token for fetch.", installationAuthTokenTask.getException()));
        }
        return Tasks.forResult(new FetchResponse());
    }
}
