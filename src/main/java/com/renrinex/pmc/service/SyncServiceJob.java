/*
 * Runs as a scheduled job in the android-job library. It reads the action string stored under
 * "SyncAction" in the job extras and starts the matching IntentService: transaction data, master
 * data, logs or table counts. A missing or unknown action starts nothing, and the job returns
 * SUCCESS in every case.
 */
package com.renrinex.pmc.service;

import android.content.Intent;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;

public class SyncServiceJob extends Job {
    public static final String ACTION_SYNC = "SyncAction";
    public static final String ACTION_SYNC_TRANSC_DATA = "com.renrinex.pmc.SCHEDULE_SEND_DATA";
    public static final String ACTION_SYNC_MASTER_DATA = "com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA";
    public static final String ACTION_SYNC_LOG_DATA = "com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA";
    public static final String ACTION_SYNC_COUNT_DATA = "com.renrinex.pmc.SCHEDULE_SYNC_COUNT_DATA";
    public static final String TAG = "job_sync_tag";

    @Override
    protected Result onRunJob(Params params) {
        PersistableBundleCompat extras = params.getExtras();
        int action = -1;

        // Concatenating with "" turns a missing extra into the text "null", which matches no case;
        // switching on a null String would throw a NullPointerException.
        String syncAction = "" + extras.get(ACTION_SYNC);
        Intent service=null;

        switch (syncAction) {
            case ACTION_SYNC_TRANSC_DATA:
                action = 0;
                break;
            case ACTION_SYNC_MASTER_DATA:
                action = 1;
                break;
            case ACTION_SYNC_LOG_DATA:
                action = 2;
                break;
            case ACTION_SYNC_COUNT_DATA:
                action = 3;
                break;
        }
        // An unmatched action leaves action at -1, so no case applies and service stays null.
        switch (action) {
            case 0:
                service = new Intent(getContext(), SyncDataService.class);

                break;
            case 1:
                service = new Intent(getContext(), MasterSyncService.class);
                break;
            case 2:
                service = new Intent(getContext(), LogDataSyncService.class);
                break;
            case 3:
                service = new Intent(getContext(), DataUpdateService.class);
                break;
        }

        if (service != null) {
            // The intent carries no extras, so the started service sees no receiver or
            // callbackActivity.
            getContext().startService(service);
        }

        // SUCCESS means only that a service start was requested; the sync itself runs later in
        // that service.
        return Result.SUCCESS;
    }
}
