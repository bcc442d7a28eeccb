/*
 * Stand-in for google-http-client-gson's GsonFactory (com.google.http-client:google-http-client-gson)
 * as the callers name it here: json.DefaultJsonFactory.getDefaultInstance().
 */
package json;

public final class DefaultJsonFactory {

    private static final DefaultJsonFactory INSTANCE = new DefaultJsonFactory();

    private DefaultJsonFactory() {
    }

    public static DefaultJsonFactory getDefaultInstance() {
        return INSTANCE;
    }
}
