// Stand-in for IronSource's controller interface (minified m_2; not served here) that
// app/lifecycle/ActivityLifecycleObserver tells about the app's activities: d() and a(activity) when one
// resumes, e() and b(activity) when it pauses. The controllers implement them.
package com.ironsource.sdk.controller;

import android.app.Activity;

public interface m_2 {

    void d();

    void a(Activity activity);

    void e();

    void b(Activity activity);
}
