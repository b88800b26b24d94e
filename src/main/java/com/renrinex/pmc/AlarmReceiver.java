/*
 * Turns the scheduled sync broadcasts sent by AlarmScheduler's alarms into service starts. Each
 * action string selects one service, started through startWakefulService so the device holds a
 * wake lock until that service releases it with completeWakefulIntent. The send-data action starts
 * its service only when UtilDeclarations.isOnline reports a connection; the other three start
 * unconditionally, and an unrecognised action does nothing.
 */
package com.renrinex.pmc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.renrinex.pmc.service.DataUpdateService;
import com.renrinex.pmc.service.LogDataSyncService;
import com.renrinex.pmc.service.MasterSyncService;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.UtilDeclarations;

@SuppressWarnings("deprecation")
public class AlarmReceiver extends WakefulBroadcastReceiver {
    private static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction()
                .equals("com.renrinex.pmc.SCHEDULE_SEND_DATA")) {
            // When offline, this broadcast is dropped and no wake lock is taken; the next hourly
            // alarm tries again.
            if (UtilDeclarations.isOnline(context)) {
                Intent serviceIntent = new Intent(context, SyncDataService.class);
                // start the service using the WakefulBroadcastReceiver
                startWakefulService(context, serviceIntent);
            }
        } else if (intent.getAction()
                .equals("com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA")) {
            Log.i(TAG, "Alarm started");
            Intent masterSyncService = new Intent(context, MasterSyncService.class);
            // start the service using the WakefulBroadcastReceiver
            startWakefulService(context, masterSyncService);
        } else if (intent.getAction()
                .equals("com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA")) {
            Log.i(TAG, "Alarm started");
            Intent logSyncService = new Intent(context, LogDataSyncService.class);
            // start the service using the WakefulBroadcastReceiver
            startWakefulService(context, logSyncService);
        } else if (intent.getAction()
                .equals("com.renrinex.pmc.SCHEDULE_SYNC_COUNT_DATA")) {
            Log.i(TAG, "Alarm started");
            Intent dataUpdateService = new Intent(context, DataUpdateService.class);
            // start the service using the WakefulBroadcastReceiver
            startWakefulService(context, dataUpdateService);
        }
    }

}
