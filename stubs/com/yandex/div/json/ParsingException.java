// Stand-in for the DivKit ParsingException.
package com.yandex.div.json;

public class ParsingException extends RuntimeException {

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
