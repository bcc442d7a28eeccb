/*
 * Stand-in for a Google Play Billing result object (com.android.billingclient:billing) under its
 * minified name c_2, which the merged holders keep beside a list. Callers only hold it.
 */
package com.android.billingclient.api;

public final class c_2 {
}
