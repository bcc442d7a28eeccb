/*
 * Stand-in for the Google APIs Client Library's GoogleJsonResponseException
 * (com.google.api-client:google-api-client): an HTTP error answer of a Google JSON API. Callers only
 * catch it.
 */
package com.google.api.client.googleapis.json;

import com.google.api.client.http.HttpResponseException;

public class GoogleJsonResponseException extends HttpResponseException {

    public GoogleJsonResponseException(HttpResponseException.Builder builder) {
        super(builder);
    }
}
