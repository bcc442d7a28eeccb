package config;

/**
 * Outcome of one HTTP request: the status code, whether it was a 2xx, and the body text.
 */
public class HttpResponse {
    public int code;
    public boolean success;
    public String body = "";

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", success=" + success + ", body=" + body + "}";
    }
}
