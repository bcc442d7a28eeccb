/*
 * Nests an HTTP method enum with POST and GET constants inside an otherwise empty interface.
 */
package logging2;

public interface Http {
    enum HttpMethod {
        POST,
        GET
    }

}
