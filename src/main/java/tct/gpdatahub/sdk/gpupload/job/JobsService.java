package tct.gpdatahub.sdk.gpupload.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

import tct.gpdatahub.sdk.gpupload.DataHubLocalManagerService;

/** The interval job of JobSchedulerUtils: asks the upload manager for an upload. */
public class JobsService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        DataHubLocalManagerService.getInstance(getApplicationContext()).triggerUpload();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
