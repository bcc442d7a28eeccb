// Stand-in for the DivKit EvaluableException.
package com.yandex.div.evaluable;

public class EvaluableException extends RuntimeException {

    public EvaluableException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The form with a default-argument mask: bit 2 means cause was left out. */
    public EvaluableException(String message, Throwable cause, int mask) {
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
