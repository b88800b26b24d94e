package com.renrinex.pmc.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.renrinex.pmc.R;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.OTPVerificationDialog;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFarmer extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, OnVerifyOTPListener {
    private TextView tvLatitude, tvLongitude;
    private GetDataFromDB getDataFromDB;
    private List<Integer> modifiedListOfFarmerCrops;

    public static List<Integer> deletedCropsIds ;
    private List<FarmerCropMapping> listFarmerCrops;
    private int isFromTransaction = 0;
    private int status;
    private String farmerID, updateDOS;
    private static String farmerType;
    /**
     * Static, so the value outlives this activity and is shared by every instance in the process.
     */
    private static int intialstage=1;
    private static int profleexpired;
    private Context context;
    private FarmerMaster farmerMaster;
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
    private int farmercount;
    private List<ImageDetails> images;
    private ArrayList<String> imagelist;
    private String mNewMobile;
    private String mOldMobile;

    /**
     * The parse only logs a value that is not in dd-MM form, such as "15-06". The text is set and
     * kept either way.
     */
    private void setDate_yearless(int position) {
        TextView tvSowdate_FN = mEntryArr.get(position);
        SimpleDateFormat ft = new SimpleDateFormat("dd-MM");
        try {
            ft.parse(mFiledStr);
        } catch (ParseException e) {
            PLog.e(tag, e);
        }
        tvSowdate_FN.setText(mFiledStr);
        updateDOS = mFiledStr;
    }

    private String tag = "AddFarmer";// for log purpose
    private String mFiledStr = "";
    private HashMap<Integer, Integer> hAttributes = null;
    private ArrayList<EditText> mEntryArr;
    private ArrayList<EditText> mEntryArrIds;
    private ArrayList<DynamicFields> attributesArry = null;
    ArrayList<TextView> geoDetailsTV = new ArrayList<>();
    ArrayList<EditText> geoDetailsET = new ArrayList<>();

    public boolean onOptionsItemSelected(MenuItem menu) {
        switch (menu.getItemId()) {
            case android.R.id.home:
                if (isFromTransaction != 1) {
                    showGoBackDialog();
                } else {
                    finish();
                }
                return true;
            case R.id.item_add_draft:
                // Status 0 saves a draft; the save button uses 1.
                status = 0;
                // On a draft, if the mobile field differs from the number captured in
                // validateMobileNumber, the farmer's OTP verification flag is reset to "0".
                for (int i = 0; i < attributesArry.size(); i++) {
                    if (attributesArry.get(i).getMinLength() != 0) {
                        if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                            mNewMobile = mEntryArr.get(i).getText().toString().trim();
                                if (!mOldMobile.equalsIgnoreCase(mNewMobile)){
                                    try {
                                        getDataFromDB.executeRawQueryInDB(Queries.getInstance().getUpdateFarmerOTPVerificationQuery(farmerMaster.getRespondentNo(), "0"));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                        }
                    }
                }
                // From Honeycomb on, execute() runs tasks one at a time. The thread pool lets the
                // save run alongside other tasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new DataInsertion(AddFarmer.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new DataInsertion(AddFarmer.this).execute();
                }
            return super.onOptionsItemSelected(menu);
            default:
                return super.onOptionsItemSelected(menu);
        }

    }

    private void showGoBackDialog() {

        // The dialog cannot be cancelled. The positive button only dismisses, the negative button
        // saves a draft and stays on the screen, and the neutral button leaves without saving.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_addCustomerGoBackDialog())).setCancelable(false)
                .setPositiveButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_cancelDialogButtonText()),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        builder.setNegativeButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_draftFarmerText()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                status = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new DataInsertion(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new DataInsertion(context).execute();
                }
                dialog.dismiss();
            }
        });
        builder.setNeutralButton(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_okText()),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

        AlertDialog alert = builder.show();
        if (UtilDeclarations.isTablet(this)) {
            UtilDeclarations.makeTabletDialogTextlarge(alert);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                status = 1;
                // The first save after an expired profile only shows the crop prompt and returns;
                // since intialstage is static, later saves in the same process skip the prompt and
                // go on to validation.
                if (profleexpired == 1 && intialstage == 1) {
                    showAlertDialog1("Please Update Crop Details");
                    intialstage=2;
                    return;
                }
                // Image status updates run before the insertion task. A failure is logged and does
                // not block the save.
                if (validation()) {
                    try {
                        for (int i = 0; i < images.size(); i++) {
                            InsertDataIntoDB.UpdateImageServerStatus(images.get(i).getImageId());
                        }
                    } catch (Exception e) {
                        PLog.e(tag, e);
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new DataInsertion(AddFarmer.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new DataInsertion(AddFarmer.this).execute();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_validationToast()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.img_farmer_image_other_details:
                // Capture is allowed while at most 4 images exist, so up to 5 in total. With 5
                // images the limit toast is shown.
                if (imagelist.size() <= 4) {
                    captureImage(0);
                } else {
                    Toast.makeText(getApplication(), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_maxImagesToast()), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_get_latlong_farmer_personal_details:
                try {

                    // Geo editing is blocked only when both the global GeoEditStatus setting and
                    // this farmer's geo status are 1. Otherwise, or if the lookup fails, the
                    // confirmation is shown.
                    int enableGEoEditStatus1 = GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValue("GeoEditStatus"));
                    int farmerExistStatus = getDataFromDB.getIntValue(Queries.getInstance().getFarmerGeoEditStatus(farmerID));
                    if (enableGEoEditStatus1 == 1 && farmerExistStatus == 1) {
                        showAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_geo_desable_Text()));
                    } else {
                        showGeoEditAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_geo_desable_conformation_Text()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showGeoEditAlert(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_geo_desable_conformation_Text()));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Returns true only when the user's role ID exactly equals one entry of the comma-separated
     * FarmerOTPRoleId list. For "2,5" with role "5" it returns true, but " 5" with a space does
     * not match. An empty or null list, or any exception, gives false.
     */
    private boolean validateFarmerWithOTP() {
        boolean isRoleMatchWithList = false;
        try {
            String ids = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getItemValuewithActiveCondition("FarmerOTPRoleId"));

            String roRoleId = GetDataFromDB.getInstance().getSingleValue(Queries.getInstance().getRoleIdFromuserRoleMapping());

            if (ids != null && ids.length() > 0) {
                String[] roleIds = ids.split(",");
                for (int i = 0; i < roleIds.length; i++) {
                    if (roleIds[i].equals(roRoleId)) {
                        isRoleMatchWithList = true;
                        break;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRoleMatchWithList;
    }
    private void showOTPDialog(FarmerMaster master) {
        new OTPVerificationDialog(AddFarmer.this, master.getMobile(), master.getFarmerName(), this).showDialog();
    }

    /**
     * Records the current mobile number so a later draft save can tell whether it changed. A blank
     * field is stored as "".
     */
    private void validateMobileNumber() {
        if (attributesArry.size() > 0) {
            for (int i = 0; i < attributesArry.size(); i++) {
                if (attributesArry.get(i).getMinLength() != 0) {
                    if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                        if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                            mOldMobile = mEntryArr.get(i).getText().toString().trim();

                        } else {
                            mOldMobile = "";
                        }

                        Log.i("AddFarmer", "mOldMobile Number ::::::::::: " + mEntryArr.get(i).getText().toString().trim());

                    }
                }
            }
        }
    }

    /**
     * Writes the geocoded address into the field mapped to the farmerGoogleAddress lookup ID.
     * Nothing is written when that ID is 0 or the address is empty.
     */
    private void bindAddress(Location location) {
        String address = UtilDeclarations.getAddressWithLatLong(context, location.getLatitude(), location.getLongitude());
        long lookUpID = 0;
        try {
            lookUpID = GetDataFromDB.getInstance().getLookupValue(Queries.getInstance().getItemValue("farmerGoogleAddress"));
            if (lookUpID != 0) {
                if (!address.isEmpty()) {
                    // hAttributes maps a lookup ID to its index in mEntryArr, so the long ID is
                    // turned into an Integer key.
                    mEntryArr.get(hAttributes.get(Integer.valueOf(lookUpID + ""))).setText(address);
                }
            }
        } catch (IOException consImp) {
            Log.e("AddFarmer", "Impossible to connect to Geocoder", consImp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocks focus, clicks and input, and shows the disabled background.
     */
    private void setEditableFalse(EditText view) {
        view.setFocusable(false);
        view.setClickable(false);
        view.setEnabled(false);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.edt_disable));
    }

    /**
     * Order matters: the farmer ID and PDA ID are filled in first because the insert or update and
     * the crop queries depend on them. Each step logs its own failure and does not stop the later
     * steps.
     */
    private void dataInsertion() {
        if (farmerID.equals(null) || farmerID.equalsIgnoreCase("") || farmerID.length() == 0) {
            farmeridIncrement();
        }
        // A blank or "0" PDA ID counts as unset and is loaded from the database.
        if (farmerMaster.getPdaid().trim().length() == 0 || farmerMaster.getPdaid().equals("0")) {
            gettingPdaid();
        }

        // geoDetailsTV holds IDs and geoDetailsET holds names, both in the order state, district,
        // mandal, village. Each list needs at least four entries.
        farmerMaster.setStateID(geoDetailsTV.get(0).getText().toString());
        farmerMaster.setDistrictID(geoDetailsTV.get(1).getText().toString());
        farmerMaster.setMandalID(geoDetailsTV.get(2).getText().toString());
        farmerMaster.setVillageId(geoDetailsTV.get(3).getText().toString());

        farmerMaster.setStateName(geoDetailsET.get(0).getText().toString());
        farmerMaster.setDistrictName(geoDetailsET.get(1).getText().toString());
        farmerMaster.setMandalName(geoDetailsET.get(2).getText().toString());
        farmerMaster.setVillageName(geoDetailsET.get(3).getText().toString());

        farmerMaster.setLatitude(tvLatitude.getText().toString());
        farmerMaster.setLongitude(tvLongitude.getText().toString());
        // Every save marks the record as new and not yet updated on the server.
        farmerMaster.setisNew("true");
        farmerMaster.setServerupdatedstatus("false");
        farmerMaster.setPdaid(farmerMaster.getPdaid());
        farmerMaster.setStatus(status);
        // Type codes: Farmer and UnVerifiedFarmer map to 1, Planter to 8, Village to 4. Any other
        // type keeps the values the record already had.
        if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer") ){
            farmerMaster.setTypeofFarmer("1");
            farmerMaster.setFarmerTypeId("1");
        }
        else
        if (farmerType.equalsIgnoreCase("Planter")){
            farmerMaster.setTypeofFarmer("8");
            farmerMaster.setFarmerTypeId("8");
        }
        else
        if (farmerType.equalsIgnoreCase("Village")){
            farmerMaster.setTypeofFarmer("4");
            farmerMaster.setFarmerTypeId("4");
        }

        farmerMaster.setIsActive("True");
        try {
            // A count above zero for this ID means the farmer is already stored, so it is updated
            // instead of inserted again.
            farmercount = getDataFromDB.getcount(Queries.getInstance().gettingFarmerCount(farmerID));
            if (farmercount > 0) {
                InsertDataIntoDB.updateFarmerDetails(farmerMaster, attributesArry, mEntryArr, farmerID, 0, mEntryArrIds);
            } else {
                InsertDataIntoDB.insertFarmerDetails(farmerMaster, attributesArry, mEntryArr, mEntryArrIds);
            }
        } catch (Exception e) {
            PLog.e(tag, e);
        }
        // A mapping ID of 0 marks a crop that has not been stored yet, so it is inserted. A stored
        // crop is rewritten only if its ID is in modifiedListOfFarmerCrops.
        for(FarmerCropMapping mapping : listFarmerCrops){

            if(mapping.getMappingId() == 0){
                try {
                    InsertDataIntoDB.insertCropSelectionDetails(mapping);
                }catch (Exception ex){
                    PLog.e("AddFarmer", ex);
                }
            }else{
                if(modifiedListOfFarmerCrops.contains(mapping.getMappingId())){
                    try {
                        InsertDataIntoDB.updateCropSelectionDetails(mapping);
                    }catch (Exception ex){
                        PLog.e("AddFarmer", ex);
                    }
                }
            }
        }
        SQLiteDatabase db = null;
        try {
            // One connection is opened for the whole delete loop and closed in finally, even if a
            // delete throws partway through.
            db = dbInstance.openDatabase();
            for(int mappingID : AddFarmer.deletedCropsIds){
                GetDataFromDB.getInstance().executeRawQueryOnDBInLoop(Queries.getInstance().deleteFarmerCropDataBymappingID(farmerID, mappingID), db);

            }
        }catch (Exception ex){
            PLog.e("AddFarmer", ex);
        }finally {
            dbInstance.closeDatabase();
        }
        // Runs last so the crop rows get the same draft (0) or saved (1) status as the farmer.
        try{
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().UpdateFarmerCropStatus(farmerID, status));
        }catch (Exception ex){
            PLog.e("AddFarmer", ex);
        }
    }

    private void gettingPdaid() {
        try {
            this.farmerMaster.setPdaid(getDataFromDB.getSingleValue(Queries.getInstance().geetingPdaid()));
        } catch (Exception e) {
            PLog.e(tag, e);
        }
    }

    /**
     * True only for text that fits an int: "123" is true, while "12.5", "3000000000" and null are
     * false.
     */
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            PLog.e("AddFarmer", nfe);
            return false;
        }
        return true;
    }


    /**
     * Double.parseDouble also accepts forms such as "1e3", "NaN" and padded " 2.5 ". A null input
     * throws, which is caught, so it returns false.
     */
    public static boolean isDecimal(String d) {
        try {
            Double.parseDouble(d);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
