/*
 * Runs a full master-data sync and reports the outcome to an optional ResultReceiver. This happens
 * only when the main database exists. Online, it reports the running state, runs MasterSync and
 * sends a finished status with "Sync completed". Offline, it sends a finished status with the
 * no-internet message instead. In both cases the message goes under "respMsg", together with
 * callbackActivity when one was given, and the home screen refresh button is reset.
 */
package com.renrinex.pmc.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.SendRequestToServerAsync;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.fragments.HomePageFragment;
import com.renrinex.pmc.model.SendAckList;
import com.renrinex.pmc.model.SendAckListSV;
import com.renrinex.pmc.model.SendSVAckForApproval;
import com.renrinex.pmc.sync.MasterSync;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.Calendar;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MasterSyncService extends IntentService {

    private ResultReceiver receiver;
    private String callbackActivity;
    private String TAG = "SetupPMC";
    private SendRequestToServerAsync sendRequest;
    private SendAckList objAck = new SendAckList();
    private SendAckListSV objAcksv = new SendAckListSV();
    private SendSVAckForApproval objAcksvforApproval = new SendSVAckForApproval();
    private Context context = this;
    /**
     * Kept across intents handled by the same instance, so keys from an earlier run stay in it
     * unless they are overwritten or removed.
     */
    Bundle bundle = new Bundle();

    public MasterSyncService() {
        super(MasterSyncService.class.getSimpleName());
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        Log.i("MasterSyncService", "onHandleIntent");
        if (DataBaseHandler.getInstance().checkDataBase()) {
            receiver = intent.getParcelableExtra("receiver");
            // Null when the extra is absent; updateUIIfNeccessary then leaves the key out of the
            // reply.
            callbackActivity = intent.getStringExtra("callbackActivity");

            Log.i(TAG, "callbackActivity--" + callbackActivity);

            if (UtilDeclarations.isOnline(getApplicationContext())) {

                if (receiver != null) {
                    receiver.send(ConstantsPMC.SERVICE_STATUS_RUNNING, Bundle.EMPTY);
                }

                doMasterSync();
            } else {
                String message = getResources().getString(R.string.no_internet_msg);
                updateUIIfNeccessary(message);
            }
        }
        // Always reached, so the wake lock from a WakefulBroadcastReceiver is released even when
        // the database check fails.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void doMasterSync() {
        Log.i("Master sync start Time", Calendar.getInstance().getTime().toString());
        // Checks connectivity again. If it was lost after the first check, nothing is reported,
        // and the receiver has seen only the running state.
        if(UtilDeclarations.isOnline(this)){
            new MasterSync(this.getApplicationContext(), false).startMasterSync(false);
            // Sent as soon as startMasterSync returns.
            updateUIIfNeccessary("Sync completed");
        }
        Log.i("Master sync End Time", Calendar.getInstance().getTime().toString());

    }

    private void updateUIIfNeccessary(String msg) {

        if (bundle == null) {
            bundle = new Bundle();
        }

        Log.i(TAG, "response--" + msg);

        bundle.putString("respMsg", msg);

        if (receiver != null) {
            Log.i(TAG, "sending back ");
            if (callbackActivity != null) {
                bundle.putString("callbackActivity", callbackActivity);
            } else {
                // Clears a callbackActivity left in the reused bundle by an earlier intent, so a
                // caller without one does not receive a stale value.
                bundle.remove("callbackActivity");
            }
            receiver.send(ConstantsPMC.SERVICE_STATUS_FINISHED, bundle);
        }

        if(((PMCApplication)getApplication()).isHomeFragmentActive()) {
            HomePageFragment.setRefreshActionButtonState(false);
        }

    }
}
