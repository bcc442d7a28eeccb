/*
 * Logs each HTTP request and the full text of its response to Android's debug log, then gives the
 * caller a response whose body is rebuilt from that text. The request proceeds first, so both log
 * lines are written only after the server has answered.
 */
package com.kontakt.sdk.android.common.util;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // string() reads the whole body into memory and closes it, so this body cannot be read
        // again.
        String responseString = response.body().string();
        Log.d("com.kontakt.sdk.android", String.format("raw JSON request is: %s %s", request.toString(), request.url()));
        Log.d("com.kontakt.sdk.android", String.format("raw JSON response is: %s", responseString));
        Response.Builder builder = response.newBuilder();
        MediaType contentType = response.body().contentType();
        // The rebuilt body is encoded as UTF-8 unless the content type names its own charset; with
        // no content type at all, it is encoded as UTF-8 and the new body gets a null type.
        Charset charset = Charsets.UTF_8;
        if (contentType != null) {
            Charset contentCharset = contentType.charset(null);
            if (contentCharset == null) {
                // no charset declared: mark the body as UTF-8
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            } else {
                charset = contentCharset;
            }
        }
        // the original body was consumed above, so it is rebuilt from the read string
        Buffer buffer = new Buffer();
        buffer.writeString(responseString, 0, responseString.length(), charset);
        return builder
                .body(ResponseBody.create(buffer, contentType, buffer.size()))
                .build();
    }
}
