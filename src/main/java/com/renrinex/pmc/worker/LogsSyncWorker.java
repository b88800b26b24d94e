package com.renrinex.pmc.worker;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.renrinex.pmc.service.LogDataSyncService;
import com.renrinex.pmc.utils.UtilDeclarations;

/**
 * Periodic work queued by LoginActivity.launchHome that uploads the debug logs, as the
 * com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA alarm does in AlarmReceiver. LogDataSyncService itself
 * checks for the log database, the connection and whether log upload is enabled.
 */
public class LogsSyncWorker extends Worker {
    private static final String TAG = "LogsSyncWorker";

    public LogsSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Log.i(TAG, "Work started");
        if (!UtilDeclarations.isServiceRunning(context, LogDataSyncService.class)) {
            try {
                context.startService(new Intent(context, LogDataSyncService.class));
            } catch (IllegalStateException e) {
                // Refused while the app is in the background; the next period tries again.
                Log.e(TAG, "LogDataSyncService not started", e);
            }
        }
        // Success once the start is requested; the service's own outcome is not awaited.
        return Result.success();
    }
}
