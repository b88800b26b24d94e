/*
 * Schedules the app's recurring sync work in two ways. The set* and enable*Alarm methods register
 * repeating AlarmManager broadcasts to AlarmReceiver, each identified by an action string and a
 * request code, and enable DeviceBootReceiver. Each enable*Alarm method first cancels the matching
 * PendingIntent, then calls its set* counterpart on a new scheduler built from the application
 * context. The enable*Job methods instead schedule JobRequest jobs under one shared tag, carrying
 * the same action strings in a SyncAction extra.
 */
package com.renrinex.pmc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AlarmScheduler {

    private static final String TAG = "AlarmScheduler";
    private static final int INTERVAL = 1000 * 60 * 30;  // 30 minutes interval

    /**
     * A request code takes part in PendingIntent matching together with the action and target, so
     * the cancel in each enable*Alarm method finds an alarm only when it uses the same code as the
     * set* method.
     */
    public static final int TRANSACTION_SYNC_REQUEST_CODE = 1;
    public static final int MASTER_SYNC_REQUEST_CODE = 2;
    public static final int DEBUG_LOG_SYNC_REQUEST_CODE = 3;
    public static final int COUNT_DATA_SYNC_REQUEST_CODE = 3;

    private Context context;
    /**
     * Id returned by the most recent schedule() call of any enable*Job method; each call
     * overwrites it.
     */
    private int mLastJobId;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    public void setAlarm() {

        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // The explicit target plus the action lets AlarmReceiver dispatch on the action string to
        // the matching sync service.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SEND_DATA");
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, TRANSACTION_SYNC_REQUEST_CODE,
                intent, 0);

        // Set up the trigger to start at 1 am, repeating every hour
        Calendar updateTime = Calendar.getInstance();
        updateTime.setTimeInMillis(System.currentTimeMillis());
        // Only the hour changes: minutes and seconds stay those of the current moment, on today's
        // date. Called at 14:25:10, the first trigger is 01:25:10 today, already past, which
        // AlarmManager handles by delivering the broadcast right away.
        updateTime.set(Calendar.HOUR_OF_DAY, 1);

        // Since API 19, setRepeating alarms are inexact, so deliveries may drift from the exact
        // hour.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                updateTime.getTimeInMillis(), AlarmManager.INTERVAL_HOUR,
                alarmIntent);

        // enable the device bootup broadcast receiver
        ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Enabling the boot receiver at runtime lets DeviceBootReceiver receive broadcasts after a
        // reboot; DONT_KILL_APP keeps the running process alive during the change.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void setAlarmForMasterSync() {

        Log.i(TAG, "setting alarm");

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA");
        // With flag 0, getBroadcast returns the existing matching PendingIntent if there is one,
        // so setRepeating replaces the earlier alarm instead of adding a second one.
        PendingIntent pIntent = PendingIntent.getBroadcast(context,
                MASTER_SYNC_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Same rule as setAlarm: 03:mm:ss today, then every 12 hours, so a call at 14:25 gives
        // deliveries near 03:25 and 15:25.
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, pIntent);


        // enable the device bootup broadcast receiver
        ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void setAlarmForDebugLogSync()
    {
        Log.i(TAG, "setting alarm");

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA");
        PendingIntent pIntent = PendingIntent.getBroadcast(context,
                DEBUG_LOG_SYNC_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 2);
        // INTERVAL_HALF_DAY/2 is 6 hours, so with the 02:mm start the broadcasts fall near 02, 08,
        // 14 and 20 o'clock.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY/2, pIntent);


        // enable the device bootup broadcast receiver
        ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void setAlarmForCountSync()
    {
        Log.i(TAG, "setting alarm");

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SYNC_COUNT_DATA");
        PendingIntent pIntent = PendingIntent.getBroadcast(context,
                COUNT_DATA_SYNC_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Setting DATE to 1 moves the start to the first day of the current month at the current
        // time of day, which is in the past on any later day of the month; the alarm then repeats
        // every 24 hours.
        calendar.set(Calendar.DATE, 1);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pIntent);


        // enable the device bootup broadcast receiver
        ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void enableTransactionSyncJob()
    {

        // The bundle is persisted with the job, so the SyncAction value is still there when the
        // job runs after a process restart.
        PersistableBundleCompat bundle = new PersistableBundleCompat();

        bundle.putString("SyncAction", "com.renrinex.pmc.SCHEDULE_SEND_DATA");

        // Hourly periodic job that runs only while a network connection is available; the
        // SyncAction extra carries the send-data action string.
        mLastJobId = new JobRequest.Builder("job_sync_tag")
                .setPeriodic(TimeUnit.MINUTES.toMillis(60), JobRequest.MIN_FLEX)
                .setExtras(bundle)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .build()
                .schedule();
    }
    public void enableMasterSyncJob()
    {
        PersistableBundleCompat bundle = new PersistableBundleCompat();

        bundle.putString("SyncAction", "com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA");

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
        int minutes = calendar.get(Calendar.MINUTE);
        long min = TimeUnit.MINUTES.toMillis(60-minutes);
        long hours = TimeUnit.HOURS.toMillis((24-hour)%24);
        long jobStartingTimeMillis = TimeUnit.HOURS.toMillis(5);
        // Every job here uses the tag "job_sync_tag". With setUpdateCurrent(false), scheduling
        // keeps pending jobs carrying that tag and adds this one beside them. 12-hour period with no
        // network requirement.
        mLastJobId = new JobRequest.Builder("job_sync_tag")
                .setPeriodic(TimeUnit.HOURS.toMillis(12), JobRequest.MIN_FLEX)
                .setExtras(bundle)
                .setUpdateCurrent(false)
                .build()
                .schedule();
    }

    public void enableLogSyncJob()
    {
        PersistableBundleCompat bundle = new PersistableBundleCompat();

        bundle.putString("SyncAction", "com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA");
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
        int minutes = calendar.get(Calendar.MINUTE);
        long min = TimeUnit.MINUTES.toMillis(60-minutes);
        long hours = TimeUnit.HOURS.toMillis((24-hour)%24);
        long jobStartingTimeMillis = TimeUnit.HOURS.toMillis(5);
        // Same pattern as enableMasterSyncJob, with a 6-hour period and no network requirement.
        mLastJobId = new JobRequest.Builder("job_sync_tag")
                .setPeriodic(TimeUnit.HOURS.toMillis(6), JobRequest.MIN_FLEX)
                .setExtras(bundle)
                .setUpdateCurrent(false)
                .build()
                .schedule();
    }
    public void enableDataCountSyncJob()
    {
        PersistableBundleCompat bundle = new PersistableBundleCompat();

        bundle.putString("SyncAction", "com.renrinex.pmc.SCHEDULE_SYNC_COUNT_DATA");
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
        int minutes = calendar.get(Calendar.MINUTE);
        long min = TimeUnit.MINUTES.toMillis(60-minutes);
        long hours = TimeUnit.HOURS.toMillis((24-hour)%24);
        long jobStartingTimeMillis = TimeUnit.HOURS.toMillis(5);

        long currentTime = new Date().getTime();
        // One-off job set to start now; no period is set, so it runs once and does not repeat.
        mLastJobId = new JobRequest.Builder("job_sync_tag")
                .setExact(currentTime)
                .startNow()
                .setExtras(bundle)
                .build()
                .schedule();
    }
    public void enableTransactionSyncAlarm(){
        // cancel any existing alarm first
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        // The action and request code must match setAlarm's exactly for FLAG_NO_CREATE to find the
        // scheduled alarm.
        intent.setAction("com.renrinex.pmc.SCHEDULE_SEND_DATA");
        // cancel any pending alarm
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(), TRANSACTION_SYNC_REQUEST_CODE, intent, PendingIntent.FLAG_NO_CREATE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null when no alarm is scheduled yet
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }

        AlarmScheduler alarmScheduler = new AlarmScheduler(context.getApplicationContext());
        alarmScheduler.setAlarm();
    }

    public void enableMasterSyncAlarm(){
        // cancel any existing alarm first
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SYNC_MASTER_DATA");

        // cancel any pending alarm
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(), MASTER_SYNC_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        AlarmScheduler alarmScheduler = new AlarmScheduler(context.getApplicationContext());
        alarmScheduler.setAlarmForMasterSync();
    }
    public void enableDebugLogSyncAlarm()
    {
        // cancel any existing alarm first
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SYNC_LOG_DATA");

        // cancel any pending alarm
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(), DEBUG_LOG_SYNC_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        AlarmScheduler alarmScheduler = new AlarmScheduler(context.getApplicationContext());
        alarmScheduler.setAlarmForDebugLogSync();
    }
    public void enableDataCountSyncAlarm()
    {
        // cancel any existing alarm first
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.setAction("com.renrinex.pmc.SCHEDULE_SYNC_COUNT_DATA");

        // cancel any pending alarm
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(), COUNT_DATA_SYNC_REQUEST_CODE, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        AlarmScheduler alarmScheduler = new AlarmScheduler(context.getApplicationContext());
        alarmScheduler.setAlarmForCountSync();
    }
}
