/*
 * Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing 6.x): a
 * response code and debug message. Fields a and b_4 are the minified names some callers read.
 */
package com.android.billingclient.api;

public final class BillingResult {

    public int a;
    public String b_4;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b_4 = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b_4;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b_4;
    }
}
