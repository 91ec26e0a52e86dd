/* Stand-in for Play services datatransport's JobInfoSchedulerService: a JobService with nothing to upload;
 * its jobs are finished through PayloadDispatchRunnable kind 2. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
