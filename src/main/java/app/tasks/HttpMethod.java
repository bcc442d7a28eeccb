package app.tasks;

/**
 * HTTP verbs, each carrying its wire name in value.
 */
public enum HttpMethod {
    POST("POST"),
    PUT("PUT"),
    GET("GET");

    public String value;

    HttpMethod(String v) {
        this.value = v;
    }
}
