/*
 * Lets the user pick a state and then a district from locally queried lists, then downloads master
 * data for that pair on a background task, stores it and acknowledges it to the server. The
 * pickers write the chosen ids into two helper TextViews; the download button checks both ids and
 * connectivity before starting SDTSync. SDTSync calls getGeoDetails off the UI thread, and that
 * calls sendAcktoServer once data has been inserted. The two requests share the urlString,
 * response, objAck and isSyncing fields. isSyncing decides the final toast before the screen
 * returns to the home page.
 */
package com.renrinex.pmc.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.renrinex.pmc.R;
import com.renrinex.pmc.asynctask.WebService;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.ListPopupOne;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.model.GetGeography;
import com.renrinex.pmc.model.ResponseModel;
import com.renrinex.pmc.model.SDTV;
import com.renrinex.pmc.model.SendAckSdtv;
import com.renrinex.pmc.sync.GetToken;
import com.renrinex.pmc.utils.CustomProgressDialog;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import com.google.gson.Gson;

import java.io.StringReader;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Fragment that handles clicks for the state field, the district field and the download button
 * through the single onClick switch.
 */
public class FunctionalStateFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the inflater and used for popups, toasts, dialogs and token refresh; onCreateView
     * must run before any of these.
     */
    private Context context;
    private EditText edtState, edtDistrict;
    private Button btnDownload;
    // Web Services
    public WebService webServices;
    /**
     * Overwritten by each request, first by getGeoDetails and then by sendAcktoServer.
     */
    private  String urlString;
    /**
     * Last raw response body; getGeoDetails passes it to the error log when an exception is
     * caught.
     */
    private String response;
    /**
     * Created fresh in onCreateView, then replaced by whatever InsertDataIntoDB.insertSdtv
     * returns; that result is what sendAcktoServer posts.
     */
    private SendAckSdtv  objAck;
    /**
     * Cleared by an empty or refused response or any exception during the sync; onPostExecute reads it to
     * choose between the success and wrong-response messages.
     */
    private boolean isSyncing=true;
    // Helper
    private TextView tvStateid, tvDistrictid;
    View  rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.context = inflater.getContext();
        rootView = inflater.inflate(R.layout.activity_functionlstate, container, false);

        // The two helper TextViews hold the selected ids as text, and the rest of the code reads
        // them back with Integer.parseInt.
        edtState = (EditText) rootView.findViewById(R.id.et_state);
        edtDistrict = (EditText) rootView.findViewById(R.id.et_district);
        btnDownload = (Button) rootView.findViewById(R.id.btn_download);
        // Helper
        tvStateid = (TextView) rootView.findViewById(R.id.tv_stateid);
        tvDistrictid = (TextView) rootView.findViewById(R.id.tv_districtid);

        // Bind Labels
        bindlabels();

        // Implementation
        this.context = inflater.getContext();
        edtState.setOnClickListener(this);
        edtDistrict.setOnClickListener(this);
        btnDownload.setOnClickListener(this);
        // Only the state field is watched: changing the state clears the district so that a
        // district id cannot outlive the state it was listed for.
        edtState.addTextChangedListener(stateChanged);
        webServices = WebService.getInstance();
        objAck = new SendAckSdtv();


        return rootView;
    }

    /**
     * @apiNote
     * Bind labels to edittexts, tv, togglebuttons etc.
     */
    private void bindlabels() {

        // Each label key from LabelUtils is resolved to display text through GetDataFromDB.
        edtState.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateText()));
        edtDistrict.setHint(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtText()));
        btnDownload.setText(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_downloadFunStateButtonText()));
    }

    /**
     * @apiNote
     * OnClickListener to the views present in the layout.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.et_state:

                // Calling Popup
                ListPopupOne listPopupState = new ListPopupOne(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_stateText()), Queries.getInstance().gettingStates(), v, tvStateid);
                // The animation is set on the window attributes before show() so it applies when
                // the popup opens.
                listPopupState.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                listPopupState.show();
                // The soft keyboard is kept hidden because the edit texts act as pickers opened by
                // a click rather than typed into.
                listPopupState.getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                break;

            case R.id.et_district:

                // The district query needs a state id, so an empty id shows a toast instead of an
                // empty popup.
                if (tvStateid.getText().toString().length() != 0) {

                    // Calling Popup
                    ListPopupOne listPopupDistrict = new ListPopupOne(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_selectText()) + " " + GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_districtText()), Queries.getInstance().gettingDistricts(tvStateid.getText().toString()), v, tvDistrictid);
                    listPopupDistrict.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    listPopupDistrict.show();
                    listPopupDistrict.getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } else {

                    Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pleaseSelectStateToastInFS()), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_download:

                // Both ids are required; a missing district shows the same "select state" toast as
                // a missing state.
                if (tvStateid.getText().toString().length() != 0 && tvDistrictid.getText().toString().length() != 0) {

                    // Checking Internet
                    if (UtilDeclarations.isOnline(context)) {

                        // On Honeycomb and later the task runs on the thread pool executor rather
                        // than the default serial one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            new SDTSync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            new SDTSync().execute();
                        }

                    } else {

                        // The offline alert's "try again" button re-clicks download, which repeats
                        // these checks.
                        showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_CannotSyncAlertText()));
                    }

                } else {
                    Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pleaseSelectStateToastInFS()), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * @apiNote
     * TextWatcher on Edittext of state which clears the districts edittext and tv on text change.
     */
    private final TextWatcher stateChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int count,
                                  int after) {
        }

        @Override
        public void afterTextChanged(Editable sequence) {

            // Clearing the district here does not fire this watcher again, because it is attached
            // only to the state field.
            edtDistrict.setText("");
            tvDistrictid.setText("");

        }
    };


    /**
     * @apiNote
     * Get State ID and District ID, create json request and get data from server and insert that data into DB.
     */
    private  void getGeoDetails() {

        // Runs on SDTSync's background thread. Any exception, including a NumberFormatException
        // from the id parsing below or a missing "data" key, lands in the catch and clears
        // isSyncing.
        try {

            // Variable
            GetGeography geoDetails = new GetGeography();
            Gson objGson = new Gson();

            geoDetails.setStateId(Integer.parseInt(tvStateid.getText().toString()));

            // An empty district id is sent as 0. The download button already requires a district,
            // so this branch does not occur from that path.
            if (tvDistrictid.getText().toString().length() != 0)
                geoDetails.setDistrictId(Integer.parseInt(tvDistrictid.getText().toString()));
            else
                geoDetails.setDistrictId(0);

            // PDAID is set only for a non-empty device id; otherwise it keeps the default of
            // GetGeography.
            if (ConstantsPMC.getInstance().getDeviceID().length() != 0) {
                geoDetails.setPDAID(Integer.parseInt(ConstantsPMC.getInstance().getDeviceID()));
            }

            // Json Request
            String dataToSendGeo = objGson.toJson(geoDetails);

            // Get Token
            String token = ConstantsPMC.getInstance().getWcfToken();

            // Web Request
            urlString = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodSTDV();

            // The URL is the service base for the current training or live mode, then "/", then
            // the method name. The token goes with the request.
            response = webServices.sendRequestwithToken(dataToSendGeo, urlString, token);

            // Get Response Data
            ResponseModel responseModel = objGson.fromJson(new StringReader(response), ResponseModel.class);

            // The same body is parsed twice: Gson reads the status fields, and JSONObject reads
            // the raw "data" string.
            JSONObject jsonObjectResponse = new JSONObject(response);

            if (responseModel.getStatus().equals("AUTHORISED")) {

                // Data of 10 characters or fewer counts as no data. For example, "[]" (length 2)
                // sets isSyncing false and nothing is inserted.
                if (jsonObjectResponse.getString("data") != null && jsonObjectResponse.getString("data").length() > 10) {

                    SDTV responseObjSDTV = objGson.fromJson(new StringReader(jsonObjectResponse.getString("data")), SDTV.class);
                    objAck = InsertDataIntoDB.insertSdtv(responseObjSDTV, objAck);

                    // The acknowledgement is sent only when the returned ack has a non-empty list
                    // text.
                    if (objAck != null && objAck.getAckList().toString().length() > 0) {
                        sendAcktoServer();
                    }

                } else {

                    isSyncing = false;
                }

            } else if (responseModel.getStatus().equals("UNAUTHORISED")) {

                // The message must equal "Invalid Token" exactly; any other unauthorised message
                // just clears isSyncing.
                String invalidToken = responseModel.getStatusMessage().toString();

                if (invalidToken.equals("Invalid Token")) {

                    // GetToken is created with this context and 2 and started here. The token held
                    // in ConstantsPMC is read again below to see whether it changed.
                    GetToken objToken = new GetToken(context, 2);
                    objToken.StartGetToken();

                    // The retry looks up this private method by its class and method name, so
                    // renaming either makes lookup throw into the catch.
                    Class<?> thisFragment = Class.forName("com.renrinex.pmc.fragments.FunctionalStateFragment");
                    Method privateStringMethod = thisFragment.getDeclaredMethod("getGeoDetails");

                    privateStringMethod.setAccessible(true);
                    // The new attempt runs on this screen, whose fields hold the request, and only
                    // when the refresh stored a new token.
                    if (!TextUtils.equals(token, ConstantsPMC.getInstance().getWcfToken()))
                        privateStringMethod.invoke(this);
                    else
                        isSyncing = false;

                } else {
                    isSyncing = false;
                }

            } else {
                isSyncing = false;
            }

        } catch (Exception ex) {
            isSyncing=false;
            // Logs the exception together with the response body that caused it.
            PLog.e("FunctionalStateFragment", ex.toString(), "getGeoDetails", response);
        }

    }

    /**
     * @apiNote
     * Prepare ack json for master sync and send this ack json to server.
     */
    private void sendAcktoServer() {
        try {

            // Vairable
            Gson objGson = new Gson();
            // Here the device id is sent as a string, while the geography request parses it to an
            // int.
            objAck.setPDAID(ConstantsPMC.getInstance().getDeviceID().toString());

            // Json Ack Request
            String dataToSendDTA = objGson.toJson(objAck);

            // Web Request
            urlString = ConstantsPMC.getInstance().getUrlPMCService(ConstantsPMC.getInstance().getIsTrainingORLive()) + "/" + ConstantsPMC.getInstance().getMethodSTDAck();
            String token = ConstantsPMC.getInstance().getWcfToken();

            response = webServices.sendRequestwithToken(dataToSendDTA, urlString, token);

            // Response Data
            ResponseModel responseModel = objGson.fromJson(new StringReader(response), ResponseModel.class);

            JSONObject jsonObjectResponse = new JSONObject(response);

            if (responseModel.getStatus().equals("AUTHORISED")) {

                // Data of 3 characters or fewer counts as empty and clears isSyncing.
                if (jsonObjectResponse.getString("data") != null && jsonObjectResponse.getString("data").length() > 3) {

                    String result = jsonObjectResponse.getString("data");

                    // A result containing the success_message string needs no action; any other
                    // text shows the invalid-ack toast with a long duration.
                    if (result.contains(getResources().getString(R.string.success_message))) {
                        // No Action
                    } else {
                        Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_invalidACKinFS()), Toast.LENGTH_LONG).show();
                    }

                } else {

                    isSyncing = false;
                }

            } else if (responseModel.getStatus().equals("UNAUTHORISED")) {

                String invalidToken = responseModel.getStatusMessage().toString();

                // Same token-refresh handling as in getGeoDetails, except that the retry
                // re-invokes sendAcktoServer with the objAck already filled.
                if (invalidToken.equals("Invalid Token")) {

                    GetToken objToken = new GetToken(context, 2);
                    objToken.StartGetToken();

                    Class<?> thisFragment = Class.forName("com.renrinex.pmc.fragments.FunctionalStateFragment");
                    Method privateStringMethod = thisFragment.getDeclaredMethod("sendAcktoServer");

                    privateStringMethod.setAccessible(true);
                    // The new attempt runs on this screen, whose fields hold the request, and only
                    // when the refresh stored a new token.
                    if (!TextUtils.equals(token, ConstantsPMC.getInstance().getWcfToken()))
                        privateStringMethod.invoke(this);
                    else
                        isSyncing = false;

                } else {
                    isSyncing = false;
                }
            } else {
                isSyncing = false;
            }
        } catch (Exception ex) {
            isSyncing=false;
            // Unlike getGeoDetails, this logs only the exception.
            PLog.e("FunctionalStateFragment", ex);
        }

    }

    /**
     * AsyncTask to get and insert master sync data.
     */
    private class SDTSync extends AsyncTask<Void, String, Void> {

        // Loader
        private CustomProgressDialog customProgressDialog;

        /**
         * Runs on the UI thread before the background work and shows a count-bar progress dialog
         * with the master-sync label.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            customProgressDialog = new CustomProgressDialog(context, CustomProgressDialog.progressbarType.COUNT_BAR, "GetMasterSyncData");
            customProgressDialog.showDialog(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_checkForNewMasterSyncPW()));
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The whole request, insert and acknowledgement chain runs synchronously inside this
            // call.
            getGeoDetails();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Back on the UI thread: dismisses the dialog if it is showing, toasts the outcome and
            // replaces the container with HomePageFragment. commitAllowingStateLoss lets the
            // replacement go ahead even after the activity has saved its state.
            super.onPostExecute(result);

            // Dismiss Loader
            if (customProgressDialog != null && customProgressDialog.isShowing()) {
                customProgressDialog.dismiss();
            }

            // Final Checks
            if (isSyncing==false) {
                Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_recWrongRespFS()), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_successInsertMasterData()), Toast.LENGTH_LONG).show();
            }

            // Redirecting to home page
            getFragmentManager().beginTransaction().replace(R.id.container, new HomePageFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * @apiNote
     * Show Alerts using below parameters
     *
     * @param msg
     */
    private void showAlert(String msg) {

        // The positive button only dismisses. The negative "try again" button dismisses and calls
        // performClick on download, so the whole check-and-sync sequence runs again.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_tryAgainDialogButtonText()), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                        btnDownload.performClick();
                    }
                });
        final AlertDialog alert = builder.show();
        // On tablets the dialog text is enlarged after the dialog is shown.
        if (UtilDeclarations.isTablet(getActivity())) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }
    }


}
