// Stand-in for AppMetrica's internal callback com.yandex.metrica.impl.ob.O6 (com.yandex.android:mobmetricalib,
// not served here): a_7() is its single minified method a(), run when the work it waits for is done.
package com.yandex.metrica.impl.ob;

public interface O6 {
    void a_7();
}
