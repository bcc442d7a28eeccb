/*
 * Stand-in for AppMetrica's BillingConfig (com.yandex.android:mobmetricalib) under its minified
 * name com.yandex.metrica.impl.ob.p_2. Callers only hold it.
 */
package com.yandex.metrica.impl.ob;

public final class p_2 {
}
