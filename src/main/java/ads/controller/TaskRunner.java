/*
 * TaskRunner runs one of two jobs, picked by its constructor through mode. In mode 0 it rebuilds
 * the offer file, makes sure its parent directory exists and runs a download through DeviceInfo.
 * It then reports the outcome to a Handler as a Message that carries the file and a result code.
 * In mode 1 it drains a JobParameters work queue, handing each intent to the job service's task
 * registered for its action.
 */
package ads.controller;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.P6;

import download.OfferDatabase;

import java.util.Objects;

import cache.metadata.MetadataFile;
import bridge.CallbackWrapper;
import storage.FileUtils;

public class TaskRunner implements Runnable {

    /**
     * 0 comes from the download constructor, 1 from the job constructor; run treats any non-zero
     * value as job mode.
     */
    public final int mode;
    public final Object target;
    public final Object payload;


    public TaskRunner(OfferDatabase offerDatabase, Handler caller) {
        this.mode = 0;
        this.target = offerDatabase;
        this.payload = caller;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                    Message message = new Message();
                    // A fresh MetadataFile is built from the stored file's parent and name and
                    // travels to the handler as message.obj.
                    MetadataFile offerFile = new MetadataFile(((MetadataFile)((OfferDatabase)this.target).file).getParent(), ((MetadataFile)((OfferDatabase)this.target).file).getName());
                    message.obj = offerFile;

                // 1020 when the directory is unavailable, 1016 for an HTTP 200 response.
                message.what = 1020;
                String dir = FileUtils.createDirectory(offerFile.getParent());
                if (dir != null) {
                    // Codes other than 200 pass through unchanged, e.g. 404 becomes what=404.
                    int responseCode = new DeviceInfo(new OfferDatabase((MetadataFile) offerFile, (String)((OfferDatabase)this.target).url, ((OfferDatabase)this.target).connectionTimeout, ((OfferDatabase)this.target).readTimeout, (String) ((OfferDatabase)this.target).tempPath), dir, 3L).execute().responseCode;
                    message.what = responseCode == 200 ? 1016 : responseCode;
                }

                ((Handler)this.payload).sendMessage(message);
                break;
            default:
                ConfigurationJobService jobService = (ConfigurationJobService)this.target;
                JobParameters jobParams = (JobParameters)this.payload;
                int serviceField = ConfigurationJobService.f;
                Objects.requireNonNull(jobService);

                try {
                    while(true) {
                        // A null work item ends the loop; null intents or unmapped actions are
                        // completed at once.
                        JobWorkItem work = jobParams.dequeueWork();
                        if (work == null) {
                            return;
                        }

                        Intent intent = work.getIntent();
                        if (intent != null) {
                            P6 task = (P6)jobService.e.get(intent.getAction());
                            if (task != null) {
                                // The work item goes to the CallbackWrapper instead of being
                                // completed here.
                                jobService.c.a(task, intent.getExtras(), new CallbackWrapper(jobService, jobParams, work));
                            } else {
                                jobParams.completeWork(work);
                            }
                        } else {
                            jobParams.completeWork(work);
                        }
                    }
                } catch (Throwable exception) {
                    // Any throwable ends the job with wantsReschedule set to true.
                    jobService.jobFinished(jobParams, true);
                }
        }

    }

    public TaskRunner(ConfigurationJobService service, JobParameters jobParameters) {
        this.mode = (int)1;
        this.target = (Object)service;
        this.payload = (Object)jobParameters;
    }
}
