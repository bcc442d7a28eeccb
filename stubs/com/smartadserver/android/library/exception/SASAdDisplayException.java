// Stand-in for the Smart AdServer SDK's ad display failure (not served here), as
// ads/player/controls/VideoAdDisplayTask catches it.
package com.smartadserver.android.library.exception;

public class SASAdDisplayException extends Exception {

    public SASAdDisplayException(String message) {
        super(message);
    }
}
