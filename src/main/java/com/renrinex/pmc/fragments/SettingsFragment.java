/*
 * Lets the user turn notifications on or off with a switch and sends the change to the server. The
 * stored status is read from the local database when the view is built. Two fields track it:
 * userNotifyStatus holds the last stored value, and notifStatus follows the switch. When they
 * differ, saving shows a progress dialog and posts the value on a worker thread. A success reply
 * updates the database and the stored value, a failed or empty reply puts the switch back, and an
 * invalid token triggers a token refresh and a new attempt once the token has changed.
 */
package com.renrinex.pmc.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.NotificationStatusModel;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.CustomActionBar;
import com.renrinex.pmc.utils.ExceptionHandler;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.StringReader;
import java.lang.reflect.Method;

public class SettingsFragment extends Fragment
{
    private View rootView;
    private Context con;
    private Switch switchNotification;
    private Button saveButton;
    /**
     * Follows the switch through its listener, and is also reset to userNotifyStatus whenever a
     * send is rolled back.
     */
    private boolean notifStatus;
    /**
     * Last status known to be stored. It is true by default and also when the database read fails;
     * the save button compares against it and revertSwitch restores it.
     */
    private boolean userNotifyStatus = true;
    private ProgressDialog progressDialog;
    /**
     * Kept on the instance so the catch in sendNotificationStatus can log the last response text,
     * which is either the raw reply or, after parsing, its data payload.
     */
    private String urlString;
    private String response;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        con = inflater.getContext();
        // Sets the process-wide default handler for uncaught exceptions, and sets it again each
        // time this view is created.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(con));
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Order matters: listeners are attached first, then the stored status is read and applied
        // to the switch, so the switch listener sees that change and copies it into notifStatus
        // when the state flips.
        initialization();
        getData();
        setData();

        return rootView;
    }

    private void initialization() {
        switchNotification = (Switch)rootView.findViewById(R.id.switch1);
        saveButton = (Button) rootView.findViewById(R.id.buttonSaveChange);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only send when the switch differs from the stored status
                if (!notifStatus == userNotifyStatus)
                {
                    // Reuses a dialog already on screen, so a second tap while a send is running
                    // does not open another one.
                    if (progressDialog == null || !progressDialog.isShowing())
                        progressDialog = ProgressDialog.show(getContext(), null, "Sending data to server, Please wait..");

                    // Send the notification status to the server off the UI thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // The value is read when the thread starts, and sendNotificationStatus
                            // updates the shared fields from this worker thread when it finishes.
                            sendNotificationStatus(notifStatus);

                        }
                    }).start();
                }
                else {
                    // Both flags are equal, so nothing is sent and no dialog opens.
                    Toast.makeText(con, "No changes are made",Toast.LENGTH_SHORT).show();
                }

            }
        });

        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Runs on every change, including the programmatic ones from setData and
                // revertSwitch, so those also show a toast.
                notifStatus = isChecked;

                if(isChecked)
                    Toast.makeText(con, "Notifications Enabled..", Toast.LENGTH_SHORT).show();
                else if(!isChecked)
                    Toast.makeText(con, "Notification Disabled..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getData() {

        try
        {
            // Any row matching the notification-status query counts as enabled, and zero rows
            // means disabled.
            if(GetDataFromDB.getInstance().getcount(Queries.getInstance().getNotificationStatus()) == 0)
                userNotifyStatus = false;
            else
                userNotifyStatus = true;

        } catch (Exception e)
        {
            // A failed read falls back to enabled, matching the field's default.
            userNotifyStatus = true;
            e.printStackTrace();
        }

    }

    private void setData() {
        switchNotification.setChecked(userNotifyStatus);
    }

    private void revertSwitch() {
        // Posts to the view's UI thread because this is called from the worker thread. The
        // resulting check change also runs the listener, which sets notifStatus back.
        switchNotification.post(new Runnable() {
            @Override
            public void run() {
                switchNotification.setChecked(userNotifyStatus);
            }
        });
    }

    /**
     * The parameter shadows the field: the value sent comes from the parameter, while
     * this.notifStatus below refers to the field.
     */
    private void sendNotificationStatus(boolean notifStatus) {

        Log.i("Notification Status", ""+switchNotification.isSelected());

        try
        {
            // Model Object
            NotificationStatusModel notificationStatusModel = new NotificationStatusModel();

            Gson gson = new Gson();

            notificationStatusModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            // Sent as an integer flag, true as 1 and false as 0, and the same value is written to
            // the database on success.
            notificationStatusModel.setIsEnabled(notifStatus == true ? 1 : 0);

            // Json Body
            String jsonBody = gson.toJson(notificationStatusModel);
            String token =  ConstantsPMC.getInstance().getWcfToken();
            // The endpoint is the service base URL for the current training-or-live mode, then
            // "/", then the method name from ConstantsPMC.
            urlString = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodSendNotificationEnabledStatus();

            // Get Response from server
            response = WebService.getInstance().sendRequestwithToken(jsonBody, urlString, token);

            // Response Model
            ResponseModel responseObject = gson.fromJson(new StringReader(response), ResponseModel.class);

            // Keep the data payload of the response
            response = (String) responseObject.getData();

            // Only AUTHORISED and UNAUTHORISED are handled; any other status leaves both flags and
            // the switch as they are.
            if(responseObject.getStatus().equals("AUTHORISED"))
            {
                // A null or empty payload counts as failure and rolls the switch back, while a
                // payload containing neither Success nor Failed changes nothing.
                if(responseObject.getData() != null && !response.isEmpty())
                {
                    if(response.contains("Success"))
                    {
                        // Update the database
                        GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateNotificationstatus(notificationStatusModel.getIsEnabled()));

                        // Adopts the field value as the new stored status so the next save
                        // compares against it.
                        userNotifyStatus = this.notifStatus;
                    }
                    else if(response.contains("Failed"))
                    {
                        // Each rollback pairs revertSwitch with resetting the field directly,
                        // since the posted switch update only runs later on the UI thread.
                        revertSwitch();
                        this.notifStatus=userNotifyStatus;
                    }
                }
                else
                {
                    revertSwitch();
                    this.notifStatus=userNotifyStatus;
                }
            }
            else if(responseObject.getStatus().equals("UNAUTHORISED"))
            {
                // Only this exact message starts a token refresh, and a new attempt with the same
                // value when the refresh stored a new token, so a refused refresh does not repeat
                // without end. Otherwise the switch moves back to the stored value.
                if(responseObject.getStatusMessage().equals("Invalid Token"))
                {
                    // Must run before the check below, since that check reads the token this
                    // refresh may have stored.
                    new GetToken(getActivity(), 2).StartGetToken();
                }
                if(responseObject.getStatusMessage().equals("Invalid Token") && !TextUtils.equals(token, ConstantsPMC.getInstance().getWcfToken()))
                {
                    // The nested call reads the new token and dismisses the dialog itself, so the
                    // dismiss at the end of this call then finds nothing showing.
                    sendNotificationStatus(notifStatus);
                }
                else
                {
                    revertSwitch();
                    this.notifStatus=userNotifyStatus;
                }
            }

        }
        catch (Exception e)
        {
            // Parse or network failures are only logged, with the last response text; the flags
            // and the switch keep their values.
            PLog.e("Settingsfragment", e.toString(),"sendNotificationStatus", response);
        }

        // Runs on every path, including after a caught exception, so the dialog opened by the save
        // button is closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setCustomActionBar() {

        // Any mode value other than 2 is labeled Training, and 2 is labeled Live. Each branch
        // casts con, so the inflating context must be an AppCompatActivity or a ClassCastException
        // follows.
        if(ConstantsPMC.getInstance().getIsTrainingORLive()  != 2)
        {
            // A label stored in the database replaces the default word Settings, and the app
            // version is appended either way. For example, mode 2 with no stored label gives
            // "Settings ( Live " + version + ")".
            if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText()) == null)
                CustomActionBar.initActionBar(((AppCompatActivity)con), "Settings (Training - " + UtilDeclarations.getApplicationVersion(con)+")");
            else
                CustomActionBar.initActionBar(((AppCompatActivity)con), " "+GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText())+" (Training " + UtilDeclarations.getApplicationVersion(con)+" )");
        }
        else
        {
            if(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText()) == null)
                CustomActionBar.initActionBar(((AppCompatActivity)con), "Settings ( Live " + UtilDeclarations.getApplicationVersion(con)+")");
            else
                CustomActionBar.initActionBar(((AppCompatActivity)con), " "+GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText())+" (Live " + UtilDeclarations.getApplicationVersion(con)+" )");

        }

    }

}
