package app.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 of request tokens, e.g. md5(udid + timestamp + secret).
 */
public final class HashUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of value.
     */
    public static String md5(String value) {
        return DigestUtils.md5Hex(value);
    }
}
