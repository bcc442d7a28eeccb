package ad.bridge;

/** Simple callback to handle a single return value of type String */
public interface StringCallback {
    /**
     * Receives a single result string; implementations decide whether its content matters.
     */
    void onResponse(String response);
}
