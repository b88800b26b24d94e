/*
 * Camera settings screen with a switch that records whether the custom camera is used, stored in
 * the database as 2 for on and 1 for off and read back when the view is created. onCreateView
 * reads the stored value, finds the views, applies the value to the switch, and puts a
 * SettingsFragment into a child container for the notification setting. A change to the switch
 * writes the new value at once and shows a toast, and if the write throws the switch is put back.
 * The class also holds helpers that post a notification-enabled flag to a web service and build an
 * action bar title for the current environment.
 */
package com.renrinex.pmc.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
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
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.StringReader;
import java.lang.reflect.Method;

public class CameraSettingsFragment extends Fragment {
    private Switch switchNotification;
    private Switch switchTicker;
    private ProgressDialog progressDialog;
    private String response,urlString;
    private View rootView;
    private Context con;
    /**
     * Holds the last state set by the camera switch; sendNotificationStatus records it as the
     * confirmed state after a successful reply.
     */
    private boolean notifStatus;
    private Button saveButton;
    /**
     * Last confirmed notification state, starting as true; sendNotificationStatus puts it back
     * onto switchNotification when a change is rejected or fails.
     */
    private boolean userNotifyStatus = true;
    /**
     * Stored camera option: 2 shows the switch on, while 1 or any other value shows it off,
     * including the default 0 left when the read fails.
     */
    private int cameraSwitchValue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        con = inflater.getContext();
        rootView = inflater.inflate(R.layout.fragment_camera_settings, container, false);
        getData();
        initialization();
        setData();
        // The notification switch of this screen is SettingsFragment's (EnableNotificationStatus).
        getChildFragmentManager().beginTransaction().replace(R.id.fl_notification_settings, new SettingsFragment()).commit();

        return rootView;
    }

    private void initialization() {
        switchNotification = rootView.findViewById(R.id.switch1);
        switchTicker = rootView.findViewById(R.id.switchTicker);
        saveButton = rootView.findViewById(R.id.buttonSaveChange);
        // getData() has already run, so the switch starts in the stored state before the
        // listener is attached.
        if(cameraSwitchValue==2)
        {
            switchTicker.setChecked(true);
        }
        else
        {
            switchTicker.setChecked(false);
        }
        // This listener is attached after the stored state is applied, so setData() does not
        // change the switch and does not fire it.
        switchTicker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                notifStatus = isChecked;
                try {
                    if (isChecked){
                    // Enabled is stored as 2 and disabled as 1, which matches the checks in
                    // initialization and setData.
                    GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateCameraSwitchStatus(2));
                        Toast.makeText(con, "Custom Camera Enabled..", Toast.LENGTH_SHORT).show();
                    }else if(!isChecked){
                        GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateCameraSwitchStatus(1));
                        Toast.makeText(con, "Custom Camera Disabled..", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // After a failed write the switch is flipped back with its listener detached,
                    // so the revert starts no second write or toast, and then the same listener is
                    // reattached.
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(!isChecked);
                    compoundButton.setOnCheckedChangeListener(this);
                    Toast.makeText(con, "Unable to save camera setting..", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getData() {
        try {
            cameraSwitchValue = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValueFromConfigurableLookup("cameraOptions"));
        }
        catch (Exception e)
        {
            // When the read throws, cameraSwitchValue keeps its default 0, so the switch starts
            // off.
            userNotifyStatus = true;
            e.printStackTrace();
        }
    }

    private void setData() {
        if(cameraSwitchValue==2)
        {
            switchTicker.setChecked(true);
        }
        else
        {
            switchTicker.setChecked(false);
        }
    }

    private void sendNotificationStatus(boolean notificationStatus) {
        Log.i("Notification Status", "" + switchNotification.isSelected());
        try {
            // Builds a JSON body with the device id and 1 or 0 for the flag, posts it with the
            // stored token to the service base URL joined to the method name, and parses the reply
            // as a ResponseModel.
            NotificationStatusModel notificationStatusModel = new NotificationStatusModel();

            Gson gson = new Gson();
            notificationStatusModel.setPDAID(ConstantsPMC.getInstance().getDeviceID());
            notificationStatusModel.setIsEnabled(notificationStatus ? 1 :0);
            String jsonInString = gson.toJson(notificationStatusModel);
            String token = ConstantsPMC.getInstance().getWcfToken();
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive());
            String method = ConstantsPMC.getInstance().getMethodSendNotificationEnabledStatus();
            urlString = url + "/" + method;
            String res = WebService.getInstance().sendRequestwithToken(jsonInString, urlString, token);
            // The raw reply is kept first, so the catch block can log it if parsing fails.
            response = res;
            ResponseModel responseModel = gson.fromJson(new StringReader(res), ResponseModel.class);
            // The data is cast to String, and from this point response holds that text instead of
            // the raw reply.
            response = (String) responseModel.getData();
            // Only an AUTHORISED reply whose data contains Success stores the flag locally and
            // makes notifStatus the confirmed state; data containing Failed, or empty data, puts
            // the switch back.
            if (responseModel.getStatus().equals("AUTHORISED")) {
                if (responseModel.getData() != null && !response.isEmpty()) {
                    if (response.contains("Success")) {
                        GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().updateNotificationstatus(notificationStatusModel.getIsEnabled()));
                        userNotifyStatus = notifStatus;
                    } else if (response.contains("Failed")) {
                        switchNotification.setChecked(userNotifyStatus);
                        notifStatus = userNotifyStatus;
                    }
                }
                else
                {
                    switchNotification.setChecked(userNotifyStatus);
                    notifStatus = userNotifyStatus;
                }
            } else if (responseModel.getStatus().equals("UNAUTHORISED")) {
                // An UNAUTHORISED reply always reverts the switch first, whatever its status
                // message says.
                switchNotification.setChecked(userNotifyStatus);
                notifStatus = userNotifyStatus;
                if (responseModel.getStatusMessage().equals("Invalid Token")) {
                    // With an invalid token, a new token is requested and SettingsFragment's
                    // sendNotificationStatus is then called by reflection on the child SettingsFragment.
                    GetToken getToken = new GetToken(getActivity(), 2);
                    getToken.StartGetToken();
                    Class cls = Class.forName("com.renrinex.pmc.fragments.SettingsFragment");
                    Method sendNotificationStatus = cls.getDeclaredMethod("sendNotificationStatus", boolean.class);
                    sendNotificationStatus.setAccessible(true);
                    sendNotificationStatus.invoke(getChildFragmentManager().findFragmentById(R.id.fl_notification_settings), notificationStatus);
                }
            }
        } catch (Exception ex) {
            PLog.e("Settingsfragment", ex.toString(), "sendNotificationStatus", response);
        }
        // This runs after the catch block, so a showing dialog is dismissed whether the request
        // succeeded or threw.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private void setCustomActionBar() {
        // Any environment value other than 2 gets a Training suffix and the value 2 gets Live;
        // both append the app version.
        if (ConstantsPMC.getInstance().getIsTrainingORLive() != 2) {
            // A missing settings-toolbar label falls back to the fixed text Camera Settings; con
            // must be an AppCompatActivity for the cast to succeed.
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText()) == null) {
                CustomActionBar.initActionBar((AppCompatActivity) con, "Camera Settings (Training - " + UtilDeclarations.getApplicationVersion(con) + ")");
            } else
                CustomActionBar.initActionBar((AppCompatActivity) con, " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText()) + " (Training " + UtilDeclarations.getApplicationVersion(con) + " )");
        } else {
            if (GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText()) == null) {
                CustomActionBar.initActionBar((AppCompatActivity) con, "Camera Settings ( Live " + UtilDeclarations.getApplicationVersion(con) + ")");
            } else
                CustomActionBar.initActionBar((AppCompatActivity) con, " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_settingsToolbarText()) + " (Live " + UtilDeclarations.getApplicationVersion(con) + " )");
        }
    }
}
