/*
 * Declares callbacks for a job service: checking whether a job id is running, handling an intent,
 * and finishing a job.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    boolean isJobRunning(int id);

    void handleIntent(Intent intent);

    void finishJob(JobParameters jobParameters, boolean needsReschedule);
}
