/*
 * Runs the application patch sync, the master-data sync and the database patch one after another
 * on the IntentService worker thread, then releases any wake lock taken by the
 * WakefulBroadcastReceiver that started it. Intents are handled one at a time, so a second start
 * waits for the first run to finish.
 */
package com.renrinex.pmc;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.renrinex.pmc.sync.ApplicationPatch;
import com.renrinex.pmc.sync.DbPatch;
import com.renrinex.pmc.sync.MasterSync;

public class AppPatchMasterSyncService extends IntentService {

    private static String LOG_TAG = AppPatchMasterSyncService.class.getSimpleName();
    public AppPatchMasterSyncService(){
        super(AppPatchMasterSyncService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(LOG_TAG, "started Sync");
        ApplicationPatch applicationPatch = new ApplicationPatch(getApplicationContext());
        applicationPatch.startPatchSync(false);
        MasterSync masterSync = new MasterSync(getApplicationContext(), true);
        masterSync.startMasterSync(false);

        DbPatch dbPatch = new DbPatch(getApplicationContext(), true);
        dbPatch.startDbPatch();
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
