/*
 * Stand-in for Google Play Billing's SkuDetailsParams (com.android.billingclient:billing), under
 * its minified name f_2. Callers only hold it and pass it on.
 */
package com.android.billingclient.api;

public final class f_2 {
}
