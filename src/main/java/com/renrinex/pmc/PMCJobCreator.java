package com.renrinex.pmc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renrinex.pmc.service.SyncServiceJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;

/**
 * Job creator for the sync job.
 */
public class PMCJobCreator implements JobCreator {

    /**
     * Creates the sync service job for the sync tag.
     *
     * @param tag Tag to identify the job
     * @return Job for the sync service, or null for any other tag
     */
    @Override
    public Job create(@NonNull String tag) {
        // Only the sync tag maps to a job. Returning null for any other tag follows the JobCreator
        // contract, which lets the job manager treat that tag as one this creator does not handle.
        switch (tag) {
            case "job_sync_tag":
                return new SyncServiceJob();

            default:
                return null;
        }
    }

    /**
     * Receiver for adding job creators; it adds none.
     */
    public static final class AddReceiver extends AddJobCreatorReceiver {
        @Override
        protected void addJobCreator(@NonNull Context context, @NonNull JobManager manager) {
        }
    }

}
