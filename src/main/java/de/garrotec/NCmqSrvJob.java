package de.garrotec;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.TrackingController;

/** Periodic job: uploads the .nq2 files. */
public class NCmqSrvJob extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        new Thread("MCsrvJob") {
            @Override
            public void run() {
                TrackingController.upload();
                jobFinished(params, false);
            }
        }.start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
