/*
 * Stand-in for AppMetrica's BillingInfoManager (com.yandex.android:mobmetricalib) under its
 * minified name com.yandex.metrica.impl.ob.s_2: the purchases already reported, by product id.
 */
package com.yandex.metrica.impl.ob;

import java.util.HashMap;
import java.util.Map;

public class s_2 {

    final Map<Object, Object> known = new HashMap<>();
}
