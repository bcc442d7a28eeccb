/*
 * Stand-in for the Google People API client (com.google.apis:google-api-services-people, class
 * PeopleService) under its minified name lg.a_2: new lg.a_2(new lg.a_2.a_3(transport, json,
 * credential)) builds it, b_2() is people(), a_3(resourceName) is get(resourceName) and h() is
 * execute(). No Google server is reached: "people/me" answers with the credential's account.
 */
package lg;

import java.io.IOException;

public final class a_2 {

    /** PeopleService.Builder; field f is the application name. */
    public static final class a_3 {
        final eg.e_2 transport;
        final hg.a_2 jsonFactory;
        final com.google.api.client.googleapis.extensions.android.gms.auth.a_2 credential;
        public String f;

        public a_3(eg.e_2 transport, hg.a_2 jsonFactory,
                   com.google.api.client.googleapis.extensions.android.gms.auth.a_2 credential) {
            this.transport = transport;
            this.jsonFactory = jsonFactory;
            this.credential = credential;
        }
    }

    private final a_3 builder;

    public a_2(a_3 builder) {
        this.builder = builder;
    }

    /** people(). */
    public People b_2() {
        return new People();
    }

    public final class People {
        private People() {
        }

        /** get(resourceName). */
        public Get a_3(String resourceName) {
            return new Get(resourceName);
        }
    }

    public final class Get {
        private final String resourceName;

        private Get(String resourceName) {
            this.resourceName = resourceName;
        }

        /** execute(). */
        public model.q_2 h() throws IOException {
            String account = builder.credential == null ? null : builder.credential.c;
            if (!"people/me".equals(resourceName) || account == null) {
                throw new IOException("404 Not Found: " + resourceName);
            }
            model.q_2 person = new model.q_2();
            person.set("resourceName", resourceName);
            person.set("emailAddresses", java.util.Collections.singletonList(
                    java.util.Collections.singletonMap("value", account)));
            return person;
        }
    }
}
