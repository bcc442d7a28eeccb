/*
 * Runs a Retrofit call built by the subclass synchronously and returns its body. A failed response
 * becomes a KontaktCloudException carrying the HTTP code. queryParams gives subclasses the shared
 * maxResult parameter.
 */
package cloud;

import com.kontakt.sdk.android.cloud.exception.KontaktCloudException;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import retrofit2.Call;
import retrofit2.Response;

public abstract class CloudRequest<T> {

    /**
     * A negative value means unset, and queryParams adds maxResult only when it is 0 or more.
     */
    public int maxResult = -1;

    @SneakyThrows
    public Object fetch() {
        Call<T> call = createCall();
        Response<T> response = call.execute();
        // A 304 is not thrown as an error; Retrofit gives no body for a non-2xx response, so fetch
        // then returns null.
        if (!response.isSuccessful() && response.raw().code() != 304) {
            //error handle
            String message = response.raw().message();
            if (response.errorBody() != null) {
                // The error body's text is appended directly after the status message, with no
                // separator.
                message = new StringBuilder(message).append(response.errorBody().string()).toString();
            }
            throw new KontaktCloudException("code - " + response.raw().code() + ", message - " + message, response.raw().code());
        }

        return response.body();
    }

    public Map<String, String> queryParams() {
        Map<String, String> params = new HashMap<>();

        if (maxResult >= 0) {
            params.put("maxResult", String.valueOf(maxResult));
        }
        return params;
    }

    public abstract Call<T> createCall();
}
