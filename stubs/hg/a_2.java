/*
 * Stand-in for google-http-client-gson's GsonFactory (com.google.http-client:google-http-client-gson)
 * under its minified name hg.a_2; hg.a_2.b_2.a is its shared instance (getDefaultInstance()).
 */
package hg;

public final class a_2 {

    public static final class b_2 {
        public static final a_2 a = new a_2();

        private b_2() {
        }
    }

    private a_2() {
    }
}
