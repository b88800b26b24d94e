/*
 * Reports this device's Firebase messaging token to the PMC server whenever Firebase issues or
 * refreshes it. onTokenRefresh reads the current token and hands it to sendNotificationIdtoServer.
 * That method pairs the token with the device ID from ConstantsPMC, serialises both with Gson and
 * posts them along with the stored service token. If the server rejects that service token, the
 * method starts a GetToken refresh and then calls itself again by reflection on a fresh instance.
 */
package com.renrinex.pmc.notifications;

import android.util.Log;

import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.model.NotificationKeyModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;

import java.io.StringReader;
import java.lang.reflect.Method;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIDService";

    /**
     * Called if InstanceID token is updated, including when the token
     * is initially generated.
     */

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        // The token is passed on even when null; the null and empty checks happen inside
        // sendNotificationIdtoServer.
        sendNotificationIdtoServer(refreshedToken);
    }

    /**
     * Sends the FCM token together with the device ID to the PMC server.
     *
     * @param token The new token.
     */

    private void sendNotificationIdtoServer(String token) {
        Log.e("Notification Method", "---Called for PDAID");

        // Without a database only the log line in the else branch is written, and the token is not
        // sent.
        if (UtilDeclarations.isDBAvailable()) {

            Log.e("Notification Method", "---DBAvailable");

            String deviceID = ConstantsPMC.getInstance().getDeviceID();
            String wcfToken = ConstantsPMC.getInstance().getWcfToken();
            // The device ID and the token must both be non-null and non-empty; if any of the four
            // checks fails, the method returns without sending or logging anything.
            if (deviceID != null) {
                if (!deviceID.equals("")) {
                    if (token != null) {
                        if (!token.equals("")) {
                            String url = "";

                            NotificationKeyModel objModel = new NotificationKeyModel();
                            objModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
                            objModel.setFCMKey(token);
                            Gson g = new Gson();

                            // The JSON body carries the PDAID and FCMKey values set just above.
                            String requestObj = g.toJson(objModel);
                            String response = "";
                            try {
                                // The base address depends on whether the app runs in training or
                                // live mode, and the notification-key method name is appended
                                // after a slash.
                                url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) +
                                        "/" + ConstantsPMC.getInstance().getMethodGetNotificationKey();
                                // The request carries wcfToken, which was read from ConstantsPMC
                                // before the checks, as its service token.
                                response = WebService.getInstance().sendRequestwithToken(requestObj, url, wcfToken);
                                ResponseModel objResponse = g.fromJson(new StringReader(response), ResponseModel.class);
                                // response is overwritten with the reply's data payload; the cast
                                // throws ClassCastException if that payload is not a String, and
                                // the catch below logs it.
                                response = (String)objResponse.getData();
                                if (objResponse.getStatus().equals("AUTHORISED")) {
                                    if (response != null && !response.isEmpty()) {
                                        Log.d(TAG, "" + response);
                                    }
                                } else if (objResponse.getStatus().equals("UNAUTHORISED") && objResponse.getStatusMessage().equals("Invalid Token")){
                                    // Refresh the service token and retry sending the FCM key
                                    GetToken objToken = new GetToken(getApplicationContext(), 2);
                                    // The token refresh is started first and the send is then
                                    // repeated; the repeat reads the device ID and service token
                                    // from ConstantsPMC afresh.
                                    objToken.StartGetToken();
                                    // The target method is private, so it is found with
                                    // getDeclaredMethod and made accessible, then invoked on a new
                                    // instance built through the no-argument constructor.
                                    Class<?> c = Class.forName("com.renrinex.pmc.notifications.MyFirebaseInstanceIDService");
                                    Method m1 = c.getDeclaredMethod("sendNotificationIdtoServer", String.class);
                                    m1.setAccessible(true);
                                    m1.invoke(c.newInstance(), token);
                                }
                                if (response != null && !response.isEmpty()) {
                                    Log.d(TAG, "" + response);
                                }
                            } catch (Exception e) {
                                // Any failure in the request, parsing, cast or retry is logged
                                // with whatever response held at that moment: the raw reply, or
                                // the extracted data once the overwrite has run.
                                PLog.e("Notification ", e.toString(), "sendNotificationIdtoServer", response);
                            }
                        }
                    }
                }
            }
        } else {
            Log.e("Notification Method", "---No DBAvailable");
        }

    }
}
