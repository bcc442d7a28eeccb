// Stand-in for Facebook Conceal's SecureRandomFix (com.facebook.conceal, not served here) under its
// minified field name: `a` records that the random fix has been applied, as app/security/FixedSecureRandom
// sets it.
package com.facebook.android.crypto.keychain;

public class SecureRandomFix {

    /** Whether the fix has been applied. */
    public static boolean a;
}
