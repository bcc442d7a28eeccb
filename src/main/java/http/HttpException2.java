package http;

/**
 * Failure of an ad request or of parsing its response; the message is the reason given to
 * listeners.
 */
public class HttpException2 extends Exception {

    public HttpException2(String message) {
        super(message);
    }
}
