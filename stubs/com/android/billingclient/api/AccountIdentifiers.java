/*
 * Stand-in for Google Play Billing's AccountIdentifiers (com.android.billingclient:billing 6.x).
 * Field a is the obfuscated profile id and field b the obfuscated account id, as the minified
 * callers read them.
 */
package com.android.billingclient.api;

public final class AccountIdentifiers {

    public final String a;
    public final String b;

    AccountIdentifiers(String obfuscatedProfileId, String obfuscatedAccountId) {
        this.a = obfuscatedProfileId;
        this.b = obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return a;
    }

    public String getObfuscatedAccountId() {
        return b;
    }
}
