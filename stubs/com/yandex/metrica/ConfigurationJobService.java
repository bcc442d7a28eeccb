// Stand-in for com.yandex.metrica.ConfigurationJobService of AppMetrica (com.yandex.android:mobmetricalib,
// not served here): a job service that does no background configuration work, so every job ends at once.
package com.yandex.metrica;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class ConfigurationJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
