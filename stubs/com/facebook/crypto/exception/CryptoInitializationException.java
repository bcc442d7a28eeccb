// Stand-in for Facebook Conceal's CryptoInitializationException (com.facebook.conceal, not served here):
// the checked error that app/crypto/NativeLibraryLoader throws when its native library did not load.
package com.facebook.crypto.exception;

public class CryptoInitializationException extends Exception {

    public CryptoInitializationException(Throwable cause) {
        super(cause);
    }
}
