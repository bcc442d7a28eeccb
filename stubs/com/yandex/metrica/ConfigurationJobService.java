// Stand-in for com.yandex.metrica.ConfigurationJobService of AppMetrica (com.yandex.android:mobmetricalib,
// not served here): a job service that does no background configuration work, so every job ends at once.
// ads/controller/TaskRunner reads its static int f, its tasks by intent action (e, which nothing here
// fills) and its task runner c, whose a(task, extras, done) has no work to do and so tells done at once.
package com.yandex.metrica;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;

import com.yandex.metrica.impl.ob.O6;
import com.yandex.metrica.impl.ob.P6;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationJobService extends JobService {
    public static int f;
    public final Map<String, P6> e = new HashMap<>();
    public final TaskRunner c = new TaskRunner();

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public static class TaskRunner {
        public void a(P6 task, Bundle extras, O6 done) {
            done.a_7();
        }
    }
}
