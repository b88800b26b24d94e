/*
 * Handles incoming Firebase data messages that announce activity assignments for this device.
 * onMessageReceived passes the message's "Data" entry to checkForAssignments, which parses it and
 * notes which assignment IDs are not yet in the local database. It then pulls the device's
 * segmentation details from the server and sends an acknowledgement. After that sync, the noted
 * IDs are looked up again, and those now present become display rows shown in one notification.
 * The objAck field carries state between the two server calls: the fetch replaces it and the
 * acknowledgement sends it, so the fetch must run first.
 */
package com.renrinex.pmc.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.renrinex.pmc.MainHomePageActivity;
import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.model.GetSegmentationDetails;
import com.renrinex.pmc.model.NotificationResponseModel;
import com.renrinex.pmc.model.NotifyAssignDisplayModel;
import com.renrinex.pmc.model.SendAckList;
import com.renrinex.pmc.model.SendDetailsForFarmerDetails;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Acknowledgement payload shared by the two server calls; it starts empty and lives as long as
     * this service instance, so a failed fetch leaves the previous value to be sent.
     */
    private SendAckList objAck = new SendAckList();
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "From: " + remoteMessage.getData());
        Log.d(TAG, "Notification Message Body: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null));
        try {
            // Work is skipped when the local database is unavailable; any exception from parsing
            // or syncing is logged here and the message is dropped.
            if (UtilDeclarations.isDBAvailable()) {
                checkForAssignments(remoteMessage.getData().get("Data"));
            }
        } catch (Exception e) {
            PLog.e(TAG, e.toString());
        }
    }

    private void checkForAssignments(String jsonString) {
        NotificationResponseModel objResponse = new Gson().fromJson(new StringReader(jsonString), NotificationResponseModel.class);
        List<Integer> lstSelectable = new ArrayList<Integer>();
        List<NotifyAssignDisplayModel> lstDisplay = new ArrayList<NotifyAssignDisplayModel>();

        // A null or empty assignment list leaves lstSelectable empty, but the server sync and the
        // acknowledgement below still run.
        if (null != objResponse.getAssignments()) {
            if (objResponse.getAssignments().size() > 0) {

                for (Integer intActivityAssignmentID : objResponse.getAssignments()) {
                    try {
                        // Only IDs absent from the local database are kept; an ID whose lookup
                        // throws is skipped after its stack trace is printed.
                        if (!GetDataFromDB.getInstance().getIsRecordExists(Queries.getInstance().getIsAssignmentInDb(intActivityAssignmentID))) {
                            lstSelectable.add(intActivityAssignmentID);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        // Call GetSegmentationDetails WS
        getPMCFarmerDetailsFromServer();
        // Send ack to Server
        sendAcktoServer();

        // This second pass runs after the sync: an ID that was missing before and is present now
        // counts as newly delivered. For example, if IDs 5, 6 and 7 arrive and 7 is already
        // stored, 5 and 6 are selected; if the sync then stores only 5, only 5 is shown.
        for (Integer intActivityAssignmentID : lstSelectable) {
            NotifyAssignDisplayModel objDisplay;
            try {
                if (GetDataFromDB.getInstance().getIsRecordExists(Queries.getInstance().getIsAssignmentInDb(intActivityAssignmentID))) {
                    objDisplay = GetDataFromDB.getInstance().getNotifyAssignDetails(Queries.getInstance().getNotifyAssignmentInDb(intActivityAssignmentID));
                    if (null != objDisplay) {
                        lstDisplay.add(objDisplay);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // No notification is posted when nothing new arrived.
        if (lstDisplay.size() > 0) {
            sendAssignmentNotification(lstDisplay);
        }
    }

    /**
     * Shows a notification listing the newly received assignments.
     *
     * @param lstAssignments New assignments to show.
     */
    private void sendAssignmentNotification(List<NotifyAssignDisplayModel> lstAssignments) {
        // Tapping the notification opens MainHomePageActivity; FLAG_ONE_SHOT lets the pending
        // intent fire only once.
        Intent intent = new Intent(this, MainHomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.drawable.applogo)
                .setContentTitle("PMC")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        if (lstAssignments.size() > 0) {
            // With exactly one assignment, the expanded view lists its assignment ID and segment
            // name, titled with the activity master name and summarised with the package name.
            if (lstAssignments.size() == 1) {
                NotifyAssignDisplayModel objAssignment = lstAssignments.get(0);
                notificationBuilder.setContentText("You have " + lstAssignments.size() + " new assignment");
                Notification.InboxStyle inboxStyle = new Notification.InboxStyle();

                inboxStyle.addLine(objAssignment.getActivityAssignmentId());
                inboxStyle.addLine(objAssignment.getActivitySegmentName());
                inboxStyle.setBigContentTitle("" + objAssignment.getActivityMasterName());
                inboxStyle.setSummaryText("" + objAssignment.getPackageName());
                notificationBuilder.setStyle(inboxStyle);
                // Notification ID 0 is used in both branches, so each new post replaces any
                // earlier assignment notification still showing.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
            } else if (lstAssignments.size() > 0 && lstAssignments.size() > 1) {
                notificationBuilder.setContentText("You have " + lstAssignments.size() + " new assignments");
                // The total count is attached to the notification as its number as well as stated
                // in the text.
                notificationBuilder.setNumber(lstAssignments.size());
                Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
                inboxStyle.setBigContentTitle("New Assignments");
                // Show at most four lines, summarise the rest
                for (int i = 0; i < lstAssignments.size(); i++) {
                    NotifyAssignDisplayModel objAssignment = lstAssignments.get(i);
                    inboxStyle.addLine("1 new " + objAssignment.getActivityMasterName() + " activity assigned");
                    if (i == 3) break;
                }
                // For example, seven assignments give four lines for indices 0 to 3 and the
                // summary "+ 3 more..."; exactly four give four lines and no summary.
                if (lstAssignments.size() > 4)
                    inboxStyle.setSummaryText("+ " + (lstAssignments.size() - 4) + " more...");
                notificationBuilder.setStyle(inboxStyle);
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

            }
        }


    }

    /**
     * Posts this device's PDAID to the segmentation-details method and, when the reply is long
     * enough, stores the parsed farmers through InsertDataIntoDB, keeping the returned
     * acknowledgement in objAck.
     */
    private void getPMCFarmerDetailsFromServer() {
        Log.i(TAG, "getPMCFarmerDetailsFromServer");
        Log.i("Segmentation start Time", Calendar.getInstance().getTime().toString());
        String response = null;
        try {
            SendDetailsForFarmerDetails objDetail = new SendDetailsForFarmerDetails();
            String url;
            Gson g = new Gson();
            // If no device ID is set, this call throws; the catch below logs it and objAck stays
            // unchanged.
            objDetail.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());
            String json = g.toJson(objDetail);

            url = ConstantsPMC.getInstance().getUrlPMCService(
                    ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/"
                    + ConstantsPMC.getInstance().getMethodGetSegmentationDetails();
            // Unlike the token service's request, this one is sent without a service token.
            response = WebService.getInstance().sendRequest(json, url);
            Log.d("getSegOBJ", "" + json);
            Log.d("getSegOBJResp", "" + response);
            if (response != null) {
                // Replies of twelve or fewer characters after trimming are not parsed, which
                // leaves objAck as it was.
                if (response.trim().length() > 12) {
                    objAck = InsertDataIntoDB.insertFarmersList(new Gson().fromJson(new StringReader(response), GetSegmentationDetails.class), objAck);
                }
            }
        } catch (Exception e) {
            // Failures are logged with the raw reply, which is still null if the request itself
            // threw.
            PLog.e(TAG, e.toString(), "getPMCFarmerDetailsFromServer", response);
        }
        Log.i("segmentation end Time", Calendar.getInstance().getTime().toString());
    }

    /**
     * Sends objAck, stamped with this device's PDAID, to the acknowledgement method; it relies on
     * getPMCFarmerDetailsFromServer having run first to fill objAck.
     */
    private void sendAcktoServer() {
        Log.i(TAG, "sendAcktoServer");
        Log.i("segm ack start Time", Calendar.getInstance().getTime().toString());
        try {
            String url;
            Gson g = new Gson();
            objAck.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());
            String jsonReq = g.toJson(objAck);
            Log.d("getAckReceiptOBJ", "" + jsonReq);
            url = ConstantsPMC.getInstance().getUrlPMCService(
                    ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/"
                    + ConstantsPMC.getInstance().getMethodSendACK();
            String response = WebService.getInstance().sendRequest(jsonReq, url);

            if (null != response) {
                if (response
                        .contains(getApplicationContext().getResources().getString(
                                R.string.success_message))) {
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so checkForAssignments goes on to its second
            // pass regardless.
            PLog.e(TAG, e);
        }
        Log.i("segm ack end Time", Calendar.getInstance().getTime().toString());
    }
}
