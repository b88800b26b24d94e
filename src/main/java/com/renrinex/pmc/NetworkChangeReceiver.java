/*
 * Starts SyncDataService each time a received broadcast finds the device online; while offline,
 * the broadcast is ignored.
 */
package com.renrinex.pmc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.UtilDeclarations;

public class NetworkChangeReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        if (UtilDeclarations.isOnline(context))
        {
            context.startService(new Intent(context, SyncDataService.class));
        }

    }
}
