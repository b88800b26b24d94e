package com.renrinex.pmc.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.renrinex.pmc.adapter.GridImageAdapter;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.fo.PictureReporting;
import com.renrinex.pmc.interfaces.OnLocationFoundListener;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.locationprovider.FetchLocation;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LocationInfo;
import com.renrinex.pmc.model.RulesConfig;
import com.renrinex.pmc.model.otp.GetOTP;
import com.renrinex.pmc.model.otp.GetOTPResponse;
import com.renrinex.pmc.registration.DraftList;
import com.renrinex.pmc.service.SyncDataService;
import com.renrinex.pmc.utils.CompressHelper;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.LocationUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SendDataServiceUtil;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFarmer extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        OnVerifyOTPListener {

    public static List<Integer> deletedCropsIds;

    private Context context;
    private GetDataFromDB getDataFromDB;
    private LocationUtils mLocationUtils;
    private TextView tvLatitude, tvLongitude;

    private String farmerID;
    private List<FarmerCropMapping> listFarmerCrops;

    private static int profleexpired;

    private static String farmerType;

    private ArrayList<EditText> mEntryArr, mEntryArrIds;
    private String mOTP;

    private ArrayList<FarmerMultiAttributeDetails> mFarmerMultiAttributeDetailsList;
    private FarmerMaster farmerMaster;

    private ArrayList<String> imagelist;
    private String tag = "AddFarmer";
    private ArrayList<DynamicFields> attributesArry = null;

    private GridImageAdapter imageAdapter;
    private GridView gridView;
    private List<ImageDetails> images;
    private String imagePath;
    // Rules configurations, keyed by attribute id and then by rule
    private HashMap<Integer, HashMap<Integer, List<RulesConfig>>> rulesMap = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        setAdapter();
        View curFocus = getCurrentFocus();
        if (null != curFocus)
            curFocus.clearFocus();
    }

    //Requests the OTP for the farmer off the main thread
    private class OTPAsync extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            getOTPDetails();
            return "";
        }

        @Override
        protected void onPostExecute(String outPut) {
            super.onPostExecute(outPut);
        }
    }

    private void showOTPVerifyDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(AddFarmer.this).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage("As you don't have internet connection now. Please verify the farmer later.");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                navigateToDraftList();
            }
        });
        alertDialog.show();
    }

    private void callOTPAsync() {
        if (UtilDeclarations.isOnline(context)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new OTPAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new OTPAsync().execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void navigateToDraftList() {
        if (!farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {
            Intent planterDraftListScreen = new Intent(AddFarmer.this, DraftList.class);
            planterDraftListScreen.putExtra("farmerType", farmerType);
            planterDraftListScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(planterDraftListScreen);
        }
        finish();
        startService();
    }

    private void startService() {
        if (UtilDeclarations.isOnline(context)) {
            boolean sericeRunning = UtilDeclarations.isServiceRunning(getApplicationContext(), SyncDataService.class);
            if (!sericeRunning) {
                Toast.makeText(getBaseContext(), "Service initiated",
                        Toast.LENGTH_SHORT);
                new SendDataServiceUtil(AddFarmer.this).startService();
            }
        }
    }

    @Override
    public void onSubmitOTP(String otp) {
        if (mOTP.equals(otp)) {
            try {
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "1"));
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerStatus(farmerMaster.getRespondentNo()));
            } catch (Exception e) {
                PLog.e("AddFarmer", e);
            }
            Toast.makeText(AddFarmer.this, "Verification is done successfully.", Toast.LENGTH_LONG).show();
            navigateToDraftList();
        } else {
            Toast.makeText(AddFarmer.this, "Invalid OTP. Please try again!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResendOTP() {
        mOTP = "";
        if (UtilDeclarations.isOnline(context)) {
            Toast.makeText(context, "OTP has been sent to your mobile number.", Toast.LENGTH_LONG).show();
            callOTPAsync();
        } else {
            showOTPVerifyDialog();
        }
    }

    @Override
    public void onVerifyLater() {
        try {
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
        } catch (Exception e) {
            PLog.e("AddFarmer", e);
        }
        navigateToDraftList();
    }

    @Override
    public void onClose() {
        try {
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
            getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
        } catch (Exception e) {
            PLog.e("AddFarmer", e);
        }
        navigateToDraftList();
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i("AddFarmer", "onRequestPermissionResult");
        if (requestCode == 34) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request
                // is cancelled and you receive empty arrays.
                Log.i("AddFarmer", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation(tvLatitude, tvLongitude);
            } else {
                // Permission denied.
                mLocationUtils.showDialog(AddFarmer.this, "PermissionDenied");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //Check the location settings of the GPS
            case 1:
                switch (resultCode) {
                    case RESULT_OK:
                        fetchLocation(tvLatitude, tvLongitude);
                        break;
                    case RESULT_CANCELED:
                        mLocationUtils.showDialog(AddFarmer.this, "GPSNotTurnedOn");
                        break;
                }
                break;
            case 101:
                switch (resultCode) { //for images
                    case RESULT_OK:
                        imagelist.add(imagePath);
                        setAdapter();
                        break;
                }
                break;
        }

    }

    private void captureImage(long imageId) {
        CompressHelper compressHelper = new CompressHelper();
        compressHelper.getCompressLoaction(AddFarmer.this);
        ConstantsPMC.getInstance().setPictureReportingContext(AddFarmer.this);
        Intent cameraIntent = new Intent(context, PictureReporting.class);
        cameraIntent.putExtra("activityId", 0);
        cameraIntent.putExtra("assignmentId", 0);
        try {
            if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer"))
                cameraIntent.putExtra("setReferenceType", GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("Farmer")));
            else if (farmerType.equalsIgnoreCase("Planter"))
                cameraIntent.putExtra("setReferenceType", GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("Planter")));
            else if (farmerType.equalsIgnoreCase("Village"))
                cameraIntent.putExtra("setReferenceType", GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("Village")));
        } catch (Exception ex) {
            PLog.e(tag, ex);
        }
        cameraIntent.putExtra("setReferenceID", farmerMaster.getRespondentNo());
        cameraIntent.putExtra("attributeId", 0);
        cameraIntent.putExtra("farmerId", farmerID);
        cameraIntent.putExtra("imageId", imageId);
        startActivity(cameraIntent);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(message);
        super.onDestroy();
    }

    private void setAdapter() {
        images = getDataFromDB
                .getImageDetailsList(Queries.getInstance().getImageDetailsQry_Assignment(farmerMaster.getRespondentNo()));
        if (images.size() > 0) {
            imageAdapter = new GridImageAdapter(AddFarmer.this, images, imagelist);
            gridView.setAdapter(null);
            gridView.setAdapter(imageAdapter);
            gridView.setVisibility(View.VISIBLE);

        } else {
            gridView.setVisibility(View.GONE);
        }

    }

    private void getRulesConfigs() {
        List<RulesConfig> rulesList = getDataFromDB.getRulesConfigurations(Queries.getInstance().getRulesQuery(farmerType));
        rulesMap.clear();
        for (RulesConfig rule : rulesList) {
            if (rulesMap.get(rule.getvAttrId()) != null) {
                HashMap<Integer, List<RulesConfig>> rulesVsCatMap = rulesMap.get(rule.getvAttrId());
                if (rulesVsCatMap.get(rule.getRule()) != null) {
                    List<RulesConfig> list = rulesVsCatMap.get(rule.getRule());
                    list.add(rule);
                } else {
                    List<RulesConfig> list = new ArrayList<RulesConfig>();
                    list.add(rule);
                    rulesVsCatMap.put(rule.getRule(), list);
                }
            } else {
                List<RulesConfig> list = new ArrayList<RulesConfig>();
                list.add(rule);
                HashMap<Integer, List<RulesConfig>> rulesVsCatMap = new HashMap<Integer, List<RulesConfig>>();
                rulesVsCatMap.put(rule.getRule(), list);
                rulesMap.put(rule.getvAttrId(), rulesVsCatMap);
            }
        }
    }

    private void fetchLocation(final TextView latitude, final TextView longitude) {
        if (!mLocationUtils.checkPermissions(AddFarmer.this)) {
            mLocationUtils.requestPermissions(AddFarmer.this);
        } else {
            try {
                new FetchLocation(AddFarmer.this, true, new OnLocationFoundListener() {
                    @Override
                    public void onLocationFound(LocationInfo locationInfo) {
                        latitude.setText(locationInfo.getLatitude() + "");
                        longitude.setText(locationInfo.getLongitude() + "");
                    }

                    @Override
                    public void onLocationFound(Location location) {
                        AddFarmer.this.bindAddress(location);
                    }

                    @Override
                    public void onTimerTimeOut() {
                        mLocationUtils.getLatLongFromLocation(latitude, longitude, AddFarmer.this, "AddFarmer");
                    }
                }, "AddFarmer");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setText(final EditText editText, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.setText(text);
            }
        });
    }

    private void setError(final TextView editText, final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.setError(errorMessage);
            }
        });
    }

    //Requests an OTP for the farmer's mobile number from the server
    private void getOTPDetails() {
        String responseData = null;
        try {
            PLog.i("AddFarmer", "getOTPDetails");
            FarmerMaster farmerNameMobileData = GetDataFromDB.getInstance().getFarmerNameMobileData(Queries.getInstance().getFarmerNameMobileQuery(farmerMaster.getRespondentNo()));
            Log.i("AddFarmer", "name :::::::" + farmerNameMobileData.getFarmerName() + " mobile ::::::::::: " + farmerNameMobileData.getMobile());
            GetOTP getOTP = new GetOTP();
            getOTP.setRespondentNo(farmerMaster.getRespondentNo());
            getOTP.setMobileNo(farmerNameMobileData.getMobile());
            getOTP.setFarmerName(farmerNameMobileData.getFarmerName());
            getOTP.setPdaid(farmerMaster.getPdaid());
            Gson gson = new Gson();
            String jsonObj = gson.toJson(getOTP);
            Log.i("AddFarmer", "OTP Request jsonObj ::::::::::::: " + jsonObj);
            String url = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive())
                    + "/"
                    + ConstantsPMC.getInstance().getMethodSendFarmerOTP();
            responseData = WebService.getInstance().sendRequest(jsonObj, url);
            if (responseData != null && !responseData.isEmpty()) {
                Log.i("AddFarmer", "OTP response received");
                GetOTPResponse getOTPResponse = gson.fromJson(responseData, GetOTPResponse.class);
                if (getOTPResponse.getStatus().equalsIgnoreCase("Success")) {
                    mOTP = getOTPResponse.getData().getOTP();
                    Log.i("AddFarmer", "mOTP received");
                } else {
                    Toast.makeText(AddFarmer.this, getOTPResponse.getStatusMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            PLog.e("AddFarmer", ex.toString(), "getOTPDetails", responseData);
        }
    }

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okDiscardDialog()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(AddFarmer.this))
            UtilDeclarations.makeTabletDialogTextlarge(alert);
    }

    private void getLocation() {
        fetchLocation(tvLatitude, tvLongitude);
    }

    //Alert box to show confirmation dialog of changing in GEO attribute
    private void showGeoEditAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okDiscardDialog()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                getLocation();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });

        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(AddFarmer.this))
            UtilDeclarations.makeTabletDialogTextlarge(alert);
    }

    private void dataInsertMultiAttributeValues() {
        try {
            for (int i = 0; i < attributesArry.size(); i++) {
                mFarmerMultiAttributeDetailsList = new ArrayList<>();
                if ((attributesArry.get(i).getControlType().equalsIgnoreCase("Multiselect Dropdown")) &&
                        (mEntryArr.get(i).getText() != null) && (mEntryArr.get(i).getText().length() > 0)) {
                    String[] values = mEntryArr.get(i).getText().toString().split(",");
                    String[] ids = mEntryArrIds.get(i).getText().toString().split(",");
                    if (ids != null && ids.length > 0) {
                        String str = Queries.getInstance().deleteMultiAttributeData(farmerMaster.getRespondentNo(), attributesArry.get(i).getColumnId());
                        getDataFromDB.executeRawQuery(str);
                        for (int j = 0; j < ids.length; j++)
                            mFarmerMultiAttributeDetailsList.add(new FarmerMultiAttributeDetails("", farmerMaster.getFarmerID() + "", farmerMaster.getRespondentNo(), "" + attributesArry.get(i).getColumnId(), ids[j], values[j], farmerMaster.getPdaid(), "", "", "", ""));
                    }
                }

                if (mFarmerMultiAttributeDetailsList != null && mFarmerMultiAttributeDetailsList.size() > 0) {
                    InsertDataIntoDB.insertFarmerMultiAttributeDetails(mFarmerMultiAttributeDetailsList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e(tag, e);
        }
    }

    public void checkMobilevalidation(String mobileNo) {
        try {
            if (!TextUtils.isEmpty(mobileNo)) {
                String serverUpadated = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getProfileUpdatedDateFarmer(mobileNo));

                if (TextUtils.isEmpty(serverUpadated)) {
                    serverUpadated = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getProfileCreatedDateFarmer(mobileNo));
                }
                if (!TextUtils.isEmpty(serverUpadated)) {
                    int days = getDateDiffFromNow(serverUpadated);
                    int itemValue = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValueFromConfigurableLookup("ProfileCheckDaysForFarmer"));
                    if (itemValue != 0) {
                        if (days != 0) {
                            if (days > itemValue) {
                                profleexpired = 1;
                                showAlertDialog("Do you want to update mobile number?");
                            } else {
                                profleexpired = 2;

                            }
                        } else {
                            profleexpired = 2;
                        }
                    }
                } else {
                    profleexpired = 1;
                    showAlertDialog("Do you want to update mobile number?");
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showAlertDialog(String message) {
        try {
            AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(context);
            mAlertDialogBuilder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_yesText()),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                    removeMobileNumber();
                                }
                            })
                    .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_noText()),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                }
                            });

            AlertDialog alert = mAlertDialogBuilder.show();
            if (UtilDeclarations.isTablet(context))
                UtilDeclarations.makeTabletDialogTextlarge(alert);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showAlertDialog1(String msgData) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setMessage(msgData)
                    .setCancelable(false)
                    .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.dismiss();
                                    removeCropData();
                                    setListviewForAcreages();
                                }
                            });
            AlertDialog alert = builder.show();
            if (UtilDeclarations.isTablet(context))
                UtilDeclarations.makeTabletDialogTextlarge(alert);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void removeCropData() {
        for (int i = 0; i < listFarmerCrops.size(); i++) {
            deletedCropsIds.add(Integer.valueOf(listFarmerCrops.get(i).getMappingId()));
            listFarmerCrops.remove(i);
            // the next crop has moved into index i
            i--;
        }


    }

    private void removeMobileNumber() {
        for (int i = 0; i < attributesArry.size(); i++) {

            if (attributesArry.get(i).getMinLength() != 0) {
                String dbColumnName = attributesArry.get(i).getDbColumnName();
                if (dbColumnName.equalsIgnoreCase("Mobile")) {
                    String mobileNumber = mEntryArr.get(i).getText().toString().trim();
                    if (mobileNumber.length() > 0) {
                        mEntryArr.get(i).setText("");
                    }
                }
            }

        }
    }
}
