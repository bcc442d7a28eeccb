/*
 * Stand-in for google-http-client's NetHttpTransport (com.google.http-client:google-http-client)
 * under its minified name eg.e_2. The stand-in People service makes no HTTP calls, so it only
 * stands for the transport a client is built with.
 */
package eg;

public final class e_2 {

    public e_2() {
    }
}
