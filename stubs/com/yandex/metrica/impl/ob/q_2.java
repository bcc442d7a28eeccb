/*
 * Stand-in for AppMetrica's UtilsProvider (com.yandex.android:mobmetricalib) under its minified
 * name com.yandex.metrica.impl.ob.q_2: a() the worker executor, c() the UI executor and e() the
 * billing info manager.
 */
package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

public interface q_2 {

    Executor a();

    Executor c();

    s_2 e();
}
