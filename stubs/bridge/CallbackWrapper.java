// Stand-in for AppMetrica's job-work callback (com.yandex.android:mobmetricalib, not served here) that the
// tree names bridge.CallbackWrapper: an O6 that, once its task is done (a_7), marks the job's work item
// complete.
package bridge;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.O6;

public class CallbackWrapper implements O6 {
    private final ConfigurationJobService service;
    private final JobParameters parameters;
    private final JobWorkItem work;

    public CallbackWrapper(ConfigurationJobService service, JobParameters parameters, JobWorkItem work) {
        this.service = service;
        this.parameters = parameters;
        this.work = work;
    }

    @Override
    public void a_7() {
        parameters.completeWork(work);
    }
}
