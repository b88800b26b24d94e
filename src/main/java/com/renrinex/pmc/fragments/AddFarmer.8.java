package com.renrinex.pmc.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddFarmer extends AppCompatActivity implements
        View.OnClickListener, View.OnTouchListener, OnVerifyOTPListener {

    private GetDataFromDB getDataFromDB;
    private Context context;
    private FarmerMaster farmerMaster;
    private int isFromSelfassgin = 0;
    private int isFromTransaction = 0;
    private int status, statusFieldVal;
    private String mOldMobile, mNewMobile;
    private String tag = "AddFarmer";


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Returns whole days elapsed since the date; a future date gives a negative count, and a null
     * or unparsable date gives 0.
     */
    @SuppressLint("SimpleDateFormat")
    public static int getDateDiffFromNow(String date) {

        int diff = 0;
        try {
            SimpleDateFormat myFormat;

            // A date containing "/" is read as day/month/year; anything else is read as
            // year-month-day.
            if (date.contains("/"))
                myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            else
                myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            long diffInMSec = (new Date()).getTime() - myFormat.parse(date).getTime();

            // Milliseconds become seconds and then hours, e.g. 36 hours is 129600 s, 36 h, then 36
            // / 24 = 1 day, with any remainder dropped.
            long diffInHour = TimeUnit.MILLISECONDS.toSeconds(diffInMSec) / 60 / 60;
            diff = (int) diffInHour / 24;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return diff;
    }

    /**
     * Saves the farmer off the UI thread, then picks the next screen from the entry flags, the
     * online state and whether the mobile number changed.
     */
    private class DataInsertion extends AsyncTask<Void, Void, Void> {
        private Context _mContext;
        private ProgressDialog _mDialog;

        /**
         * The progress dialog is shown here, so this must be constructed on the UI thread.
         */
        public DataInsertion(Context context) {
            this._mContext = context;
            _mDialog = ProgressDialog.show(context, "",
                    getDataFromDB.getValue(LabelUtils.getInstance().getPmc_pwDataSaving()));
            // Not cancelable, so the user cannot leave the screen while the save runs.
            _mDialog.setCancelable(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // If the first insert throws, the multi-attribute insert is skipped; the error is only
            // logged and onPostExecute runs either way.
            try {
                dataInsertion();
                dataInsertMultiAttributeValues();
            } catch (Exception e) {
                PLog.e(tag, e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (_mDialog != null) _mDialog.dismiss();

            Toast.makeText(getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_dataSavedSuccessfullyDialog()), (Toast.LENGTH_SHORT)).show();
            // Branch order matters: the transaction entry is checked before self-assign, and only
            // then is the network state used.
            if (isFromTransaction == 1) {
                if (validateFarmerWithOTP()) {
                    // mOldMobile must be non-null here, since equalsIgnoreCase is called on it.
                    if (!mOldMobile.equalsIgnoreCase(mNewMobile)) {

                        if (status == 1) {

                            // A changed mobile clears the OTP verification flag and the server
                            // status, so the farmer has to be verified again.
                            try {
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
                            } catch (Exception ex) {
                                PLog.e("AddFarmer", ex);
                            }

                            final AlertDialog messageDialog = new AlertDialog.Builder(AddFarmer.this).create();
                            messageDialog.setCanceledOnTouchOutside(false);
                            messageDialog.setMessage("Please verify the farmer from \"Add Farmer\" option in main menu.");
                            // finish and startService run only after Ok is pressed; the dialog
                            // cannot be dismissed any other way.
                            messageDialog.setButton(
                                    AlertDialog.BUTTON_POSITIVE, "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            finish();
                                            startService();
                                        }
                                    });
                            messageDialog.setCancelable(false);
                            messageDialog.setCanceledOnTouchOutside(false);
                            messageDialog.show();

                        } else {
                            finish();
                            startService();
                        }

                    } else {
                        finish();
                        startService();
                    }
                } else {
                    finish();
                    startService();
                }
            } else if (isFromSelfassgin == 1) {
                finish();
            } else if (UtilDeclarations.isOnline(context)) {

                if (validateFarmerWithOTP()) {

                    GetDataFromDB getNoteDetails = GetDataFromDB.getInstance();
                    Queries queries = Queries.getInstance();
                    // This local farmerMaster hides the field and holds the name and mobile read
                    // fresh from the database for the OTP dialog.
                    FarmerMaster farmerMaster = getNoteDetails.getFarmerNameMobileData(queries
                            .getFarmerNameMobileQuery(AddFarmer.this.farmerMaster.getRespondentNo()));
                    if (!mOldMobile.equalsIgnoreCase(mNewMobile)) {
                        if (status == 1) {

                            callOTPAsync();
                            showOTPDialog(farmerMaster);
                        } else
                            navigateToDraftList();
                    } else {

                        try {
                            GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
                            Queries queries1 = Queries.getInstance();
                            String fieldVal = getDataFromDB.getSingleValue(queries1
                                    .getField3Query(AddFarmer.this.farmerMaster.getRespondentNo()));

                            // When the stored field value is null, statusFieldVal decides instead.
                            if (fieldVal != null) {
                                if (fieldVal.equalsIgnoreCase("0")) {
                                    if (status == 1) {

                                        callOTPAsync();
                                        showOTPDialog(farmerMaster);
                                    } else
                                        navigateToDraftList();
                                } else {
                                    navigateToDraftList();
                                }
                            } else {
                                if (statusFieldVal == 0) {
                                    if (status == 1) {

                                        callOTPAsync();
                                        showOTPDialog(farmerMaster);
                                    } else
                                        navigateToDraftList();
                                } else {
                                    navigateToDraftList();
                                }
                            }

                        } catch (Exception e) {
                            // An exception here is only printed, and no navigation happens.
                            e.printStackTrace();
                        }
                    }
                } else {
                    navigateToDraftList();
                }

            } else {

                if (!mOldMobile.equalsIgnoreCase(mNewMobile)) {
                    if (status == 1) {

                        if (validateFarmerWithOTP()) {

                            // Offline, the verification flags are reset locally and the user is
                            // asked to verify later instead of being sent an OTP.
                            try {
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));
                                getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerServerStatus(farmerMaster.getRespondentNo()));
                            } catch (Exception ex) {
                                PLog.e("AddFarmer", ex);
                            }
                            showOTPVerifyDialog();
                        } else {
                            navigateToDraftList();
                        }
                    } else
                        navigateToDraftList();
                } else {
                    navigateToDraftList();
                }
            }
        }
    }

    /**
     * Runs getOTPDetails off the UI thread; the returned result is not used.
     */
    private class OTPAsync extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            getOTPDetails();

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // For example, (5, 2) yields "[0-9]{0,4}+((\.[0-9]{0,1})?)||(\.)?".
            mPattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The match is run on dest, the text as it was before this edit, not on the incoming
            // characters.
            Matcher matcher = mPattern.matcher(dest);
            // Under the InputFilter contract, returning "" drops the inserted text and returning
            // null accepts it unchanged.
            if (!matcher.matches())
                return "";
            return null;
        }
    }
}
