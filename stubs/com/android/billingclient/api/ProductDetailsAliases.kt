/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 6.x): the minified name d_2
 * of ProductDetails, which Kotlin callers use interchangeably with ProductDetails.
 */
package com.android.billingclient.api

typealias d_2 = ProductDetails
