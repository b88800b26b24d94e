package com.renrinex.pmc.worker;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.UtilDeclarations;

/**
 * Periodic work queued by LoginActivity.launchHome that sends the pending data, as the
 * com.renrinex.pmc.SCHEDULE_SEND_DATA alarm does in AlarmReceiver.
 */
public class DataSyncWorker extends Worker {
    private static final String TAG = "DataSyncWorker";

    public DataSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Without a connection this run is skipped; the next period tries again. A sync that is
        // already running is not started a second time.
        if (UtilDeclarations.isOnline(context)
                && !UtilDeclarations.isServiceRunning(context, SyncDataService.class)) {
            try {
                context.startService(new Intent(context, SyncDataService.class));
            } catch (IllegalStateException e) {
                // Refused while the app is in the background; the next period tries again.
                Log.e(TAG, "SyncDataService not started", e);
            }
        }
        // Success once the start is requested; the service's own outcome is not awaited.
        return Result.success();
    }
}
