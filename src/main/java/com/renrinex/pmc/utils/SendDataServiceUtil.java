/*
 * Starts SyncDataService and shows its final response message as a toast. The constructor creates
 * a SyncResultReceiver that calls back into this object, and startService passes that receiver in
 * the intent extra named receiver. The service reports status codes through onReceiveResult, and
 * only SERVICE_STATUS_FINISHED leads to notifyUser.
 */
package com.renrinex.pmc.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renrinex.pmc.SyncResultReceiver;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.interfaces.OnResultReceiver;
import com.renrinex.pmc.service.SyncDataService;

public class SendDataServiceUtil implements OnResultReceiver {
    private SyncResultReceiver mReceiver;
    Handler mHandler;
    private String msg;

    private Context mContext;

    public SendDataServiceUtil(Context context) {
        mContext = context;
        // new Handler() binds to the constructing thread's Looper, so the constructor must run on
        // a thread that has one; results are then delivered on that thread.
        mReceiver = new SyncResultReceiver(new Handler());
        mReceiver.setReceiver(this);
    }

    public void startService() {
        Intent intent = new Intent(mContext, SyncDataService.class);
        intent.putExtra("receiver", mReceiver);
        mContext.startService(intent);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // RUNNING only reads respMsg, and any other code is ignored.
        switch (resultCode) {
            case ConstantsPMC.SERVICE_STATUS_RUNNING:
                String res = resultData.getString("respMsg");
                break;
            case ConstantsPMC.SERVICE_STATUS_FINISHED:
                notifyUser(null, resultData.getString("respMsg"));
                break;
        }

    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Show each error as toast message
     *
     * @param fileName - Name of file which is above the each error
     * @param msg      - Error Message
     */
    private void notifyUser(final String fileName, final String msg) {
        Context context = mContext.getApplicationContext();
        // Nothing is shown while the app is in the background. The toast is posted to the main
        // looper because toasts need a thread with a Looper.
        if (UtilDeclarations.isAppRunningInForeground(context)) {
            mHandler = new Handler(Looper.getMainLooper());
            // Each post captures its own message, so a second call before the first toast runs
            // does not replace its text.
            this.msg = msg;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
