/*
 * Adapts Retrofit's asynchronous callback to a LoadCallback. Successful responses pass their body
 * and a map of the response headers to onLoaded. Transport failures and non-2xx responses become a
 * Payload passed to onFailed. Error bodies are parsed into that Payload through the shared
 * Retrofit instance in ParserUtils.
 */
package cloud;

import androidx.lifecycle.v_2;

import okhttp3.Headers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Callback;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

import app.util.ParserUtils;

public class CloudCallback<T> implements Callback<T> {
    public final loading.LoadCallback<T> delegate;

    public CloudCallback(loading.LoadCallback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // A transport failure has no body, so the Payload uses -1 as its code and the exception's
        // message as its text.
        loading.Payload payload = new loading.Payload(null, -1, throwable.getLocalizedMessage());
        delegate.onFailed(payload);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        HashMap headers = new HashMap<>();

        Headers rawHeaders = response.raw().headers();
        // Header names without duplicates, ordered regardless of case
        TreeSet<String> sortedNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int size = rawHeaders.size();
        for (int index = 0; index < size; index++) {
            sortedNames.add(rawHeaders.name(index));
        }
        Set<String> names = Collections.unmodifiableSet(sortedNames);
        for (String header : names) {
            // OkHttp's values() matches names ignoring case, so each entry lists every value sent
            // under any casing of that name; for example, two Set-Cookie lines give a two-element
            // list.
            headers.put(header, response.raw().headers().values(header));
        }

        if (response.isSuccessful()) {
            delegate.onLoaded(response.body(), new v_2(headers));
        } else {
            // The error body is decoded as a Payload by the converter Retrofit selects for that
            // type.
            Converter converter = ParserUtils.retrofit.responseBodyConverter(loading.Payload.class, new Annotation[0]);
            loading.Payload payload;
            try {
                payload = (loading.Payload) converter.convert(response.errorBody());
            } catch (IOException e) {
                // If the error body cannot be read or parsed, a Payload with code -1 and the
                // exception's message is sent instead.
                payload = new loading.Payload(null, -1, e.getMessage());
            }
            delegate.onFailed(payload);
        }
    }
}
