/*
 * Stand-in for the Google People API client (com.google.apis:google-api-services-people, class
 * PeopleService) as the callers name it here: PeopleClient(PeopleClient.Builder(transport, json,
 * credential)), ProfileResource() is people() and ProfileRequest(resourceName) is
 * get(resourceName). No Google server is reached: "people/me" answers with the credential's account.
 */
package people;

import com.google.api.client.googleapis.extensions.android.gms.auth.a_2;
import com.google.api.client.http.HttpTransport;

import java.io.IOException;
import java.util.Collections;

import json.DefaultJsonFactory;
import profile.ProfileData;

/**
 * Makes no network call: execute answers only "people/me", returning a ProfileData that holds the
 * resource name and the credential's account as its one email address; any other resource name, or
 * a missing credential or account, throws an IOException reading 404 Not Found.
 */
public final class PeopleClient {

    public static final class Builder {
        final HttpTransport transport;
        final DefaultJsonFactory jsonFactory;
        final a_2 credential;
        private String applicationName;

        public Builder(HttpTransport transport, DefaultJsonFactory jsonFactory, a_2 credential) {
            this.transport = transport;
            this.jsonFactory = jsonFactory;
            this.credential = credential;
        }

        public String getApplicationName() {
            return applicationName;
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }
    }

    private final Builder builder;

    public PeopleClient(Builder builder) {
        this.builder = builder;
    }

    public final class ProfileResource {

        public ProfileResource() {
        }

        public final class ProfileRequest {
            private final String resourceName;

            public ProfileRequest(String resourceName) {
                this.resourceName = resourceName;
            }

            public ProfileData execute() throws IOException {
                String account = builder.credential == null ? null : builder.credential.c;
                if (!"people/me".equals(resourceName) || account == null) {
                    throw new IOException("404 Not Found: " + resourceName);
                }
                ProfileData person = new ProfileData();
                person.set("resourceName", resourceName);
                person.set("emailAddresses", Collections.singletonList(
                        Collections.singletonMap("value", account)));
                return person;
            }
        }
    }
}
