// Stand-in for an internal type of AppMetrica (com.yandex.android:mobmetricalib, not served here) under its
// minified name P6: a configuration task that com.yandex.metrica.ConfigurationJobService keeps by intent
// action; ads/controller/TaskRunner only looks one up and hands it on.
package com.yandex.metrica.impl.ob;

public interface P6 {
}
