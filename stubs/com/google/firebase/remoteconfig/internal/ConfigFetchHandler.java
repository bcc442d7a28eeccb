// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served): only the continuation the app names.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
}
