package com.renrinex.pmc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Alarms do not survive a reboot. AlarmScheduler enables this receiver whenever it sets one of
 * its alarms, and on BOOT_COMPLETED the four sync alarms are set again.
 */
public class DeviceBootReceiver extends BroadcastReceiver {
    private static final String TAG = "DeviceBootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.i(TAG, "Boot completed, setting the sync alarms again");
            AlarmScheduler alarmScheduler = new AlarmScheduler(context.getApplicationContext());
            alarmScheduler.enableTransactionSyncAlarm();
            alarmScheduler.enableMasterSyncAlarm();
            alarmScheduler.enableDebugLogSyncAlarm();
            alarmScheduler.enableDataCountSyncAlarm();
        }
    }
}
