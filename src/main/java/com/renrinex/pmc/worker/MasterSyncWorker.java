package com.renrinex.pmc.worker;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.renrinex.pmc.service.MasterSyncService;
import com.renrinex.pmc.utils.UtilDeclarations;

/**
 * Periodic work queued by LoginActivity.launchHome that runs the master sync, as the
 * com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA alarm does in AlarmReceiver. MasterSyncService itself
 * checks for the database and the connection.
 */
public class MasterSyncWorker extends Worker {
    private static final String TAG = "MasterSyncWorker";

    public MasterSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Log.i(TAG, "Work started");
        if (!UtilDeclarations.isServiceRunning(context, MasterSyncService.class)) {
            try {
                context.startService(new Intent(context, MasterSyncService.class));
            } catch (IllegalStateException e) {
                // Refused while the app is in the background; the next period tries again.
                Log.e(TAG, "MasterSyncService not started", e);
            }
        }
        // Success once the start is requested; the service's own outcome is not awaited.
        return Result.success();
    }
}
