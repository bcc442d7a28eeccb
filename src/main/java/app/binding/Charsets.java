/*
 * Holds one shared UTF-8 Charset constant, looked up once at class load.
 */
package app.binding;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
