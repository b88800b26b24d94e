package com.renrinex.pmc.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.utils.UtilDeclarations;

public class WeatherService extends IntentService {

    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private ResultReceiver receiver;

    private String callbackActivity;

    private static final String ACTION_TODAY = "com.renrinex.pmc.service.action.Today";
    private static final String ACTION_FORECAST = "com.renrinex.pmc.service.action.Forecast";

    private static final String EXTRA_PARAM1 = "com.renrinex.pmc.service.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.renrinex.pmc.service.extra.PARAM2";
    private static final String TAG = "SyncDataService";


    public WeatherService() {
        super("WeatherService");
        new Bundle();
    }

    /**
     * Starts this service to perform action Today with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionToday(Context context, String param1, String param2) {
        Intent intent = new Intent(context, WeatherService.class);
        intent.setAction(ACTION_TODAY);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Forecast with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionForecast(Context context, String param1, String param2) {
        Intent intent = new Intent(context, WeatherService.class);
        intent.setAction(ACTION_FORECAST);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        synchronized (this) {
            Log.i(TAG, "onHandleIntent");
            if (DataBaseHandler.getInstance().checkDataBase()) {

                receiver = intent.getParcelableExtra("receiver");

                if (intent.hasExtra("callbackActivity"))
                    callbackActivity = intent.getStringExtra("callbackActivity");

                Log.i(TAG, "callbackActivity" + "--" + callbackActivity);
                if (UtilDeclarations.isOnline(getApplicationContext())) {

                    if (receiver != null) {
                        receiver.send(ConstantsPMC.SERVICE_STATUS_RUNNING, Bundle.EMPTY);
                    }

                }
            }
        }
        // Release the wake lock provided by the BroadcastReceiver.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Handle action Foo in the provided background thread with the provided
     * parameters.
     */
    private void handleActionFoo(String param1, String param2) {
        // TODO: Handle action Foo
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Handle action Baz in the provided background thread with the provided
     * parameters.
     */
    private void handleActionBaz(String param1, String param2) {
        // TODO: Handle action Baz
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
