package com.renrinex.pmc.fragments;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.interfaces.OnVerifyOTPListener;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.RulesConfig;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Form for adding a farmer, village or planter from configured attribute fields, with crops,
 * location and geo levels. validation() checks every rule and marks each failing field with an
 * error.
 */
public class AddFarmer extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, OnVerifyOTPListener{

    private int typeOfFarmer=0;
    private String mNewMobile, farmerID;
    private GetDataFromDB getDataFromDB;
    private String[][] geoDetailsConditions;
    private TextView tvLatitude, tvLongitude;
    private List<FarmerCropMapping> listFarmerCrops;
    private static String farmerType;
    /**
     * mEntryArr holds the shown value and mEntryArrIds the selected id, both at the same index as
     * the field's entry in attributesArry.
     */
    private ArrayList<EditText> mEntryArr, mEntryArrIds;
    /**
     * Maps an attribute id to that field's index in mEntryArr, so rules can reach other fields by
     * id.
     */
    private HashMap<Integer,Integer> hAttributes = null;
    private ArrayList<DynamicFields> attributesArry = null;
    ArrayList<TextView> geoDetailsTV = new ArrayList<>();
    ArrayList<EditText> geoDetailsET = new ArrayList<>();
    /**
     * Keyed by column id, then by rule key: key 1 means the field must equal the sum of the listed
     * fields, and key 2 means the listed fields must not sum past 100.
     */
    private HashMap<Integer, HashMap<Integer, List<RulesConfig>>> rulesMap = new HashMap<>();

    private Context context;

    /**
     * Returns false if any check fails, but keeps going so that every failing field gets its error
     * at once. An exception inside the try is logged, and the geo checks still run with the result
     * gathered so far.
     */
    private boolean validation() {

        boolean returnValue = true;
        try {
            // A value that fails the numeric/decimal format check ends the field checks
            for (int i = 0; i < attributesArry.size(); i++) {
                if (attributesArry.get(i).getIsMandatory().equalsIgnoreCase("1")) {
                    if (mEntryArr.get(i).getText().toString().trim().length() == 0) {
                        mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_emptyEditText()));
                        returnValue = false;
                    } else {
                        // Stays false once an earlier check on this field has failed, so a later
                        // passing check does not clear that field's error.
                        boolean minCheck = true;
                        if(attributesArry.get(i).getMinLength()!=0) {
                            if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                                if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                                    mNewMobile = mEntryArr.get(i).getText().toString().trim();
                                    Log.i("AddFarmer","mNewMobile Number ::::::::::: "+mEntryArr.get(i).getText().toString().trim());
                                    // A duplicate number is reported ahead of the length check. On
                                    // this mandatory path the number is also kept in mNewMobile.
                                    boolean isExists = getDataFromDB.
                                            isMobileNumExists
                                                    (Queries.getInstance().
                                                            isMobileExistsForFarmer(farmerID, typeOfFarmer), mEntryArr.get(i).getText().toString().trim());

                                    int minLength = attributesArry.get(i).getMinLength();

                                    if (isExists) {
                                        mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_mobileExistsToast()));
                                        minCheck = false;
                                        returnValue = false;
                                    } else if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                        mEntryArr.get(i).setError(null);
                                        minCheck = true;

                                    }else{
                                        mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                        minCheck = false;
                                        returnValue = false;
                                    }
                                }
                            } else {
                                int minLength = attributesArry.get(i).getMinLength();
                                if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                    mEntryArr.get(i).setError(null);
                                    minCheck = true;

                                }else{
                                    mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                    minCheck = false;
                                    returnValue = false;
                                }
                            }
                        }

                        if(attributesArry.get(i).getValidationExpression().length() > 0)
                        {
                            if (attributesArry.get(i).getValidationType().equalsIgnoreCase("Email")) {
                                if (Patterns.EMAIL_ADDRESS.matcher(mEntryArr.get(i).getText().toString().trim()).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }

                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            } else {
                                String exp = attributesArry.get(i).getValidationExpression().trim();
                                String values = mEntryArr.get(i).getText().toString().trim();
                                System.out.println(exp);
                                if(Pattern.compile(exp).matcher(values).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            }
                        }


                        if(attributesArry.get(i).getControlType().equalsIgnoreCase("Dropdown")){
                            if (mEntryArr.get(i).getText().toString().trim().length() <= 0) {
                                mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText()));
                                returnValue = false;
                                minCheck = false;
                            } else{
                                if(minCheck){
                                    mEntryArr.get(i).setError(null);
                                }
                            }
                        }


                        if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() > 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();
                                int maxVal = attributesArry.get(i).getMaxValue();

                                // Both bounds are inclusive: with min 18 and max 60, 18 and 60
                                // pass and 17 and 61 fail.
                                if(number > minVal-1 && number < maxVal+1){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    // This branch does not reset minCheck, so the range error
                                    // stays unless a later check on this field fails.
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {
                                // The loop ends here, so later fields, including their rules, go
                                // unchecked. The crop, location and geo checks after the loop
                                // still run.
                                break;
                            }
                        } else if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() <= 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();

                                if(number >= minVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {
                                break;
                            }
                        } else if(attributesArry.get(i).getMaxValue() > 0  && attributesArry.get(i).getMinValue() <= 0){

                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number <= maxVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {
                                break;
                            }
                        }


                        if(attributesArry.get(i).getDecimalLength()>0)
                        {
                            if (isDecimal(mEntryArr.get(i).getText().toString())) {

                                Double value = Double.parseDouble(mEntryArr.get(i).getText().toString());
                                // Rounds to exactly decimalLength places and then drops trailing
                                // zeros. With 2 places, "3.456" becomes "3.46", "5.10" becomes
                                // "5.1" and "10.00" becomes "10". Grouping is off so the formatted
                                // string has no separators for BigDecimal to parse.
                                NumberFormat formatter = DecimalFormat.getNumberInstance();
                                formatter.setMinimumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setMaximumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setGroupingUsed(false);
                                String s = formatter.format(value);
                                BigDecimal bd = new BigDecimal(s);
                                // The field text is rewritten, so the user sees the rounded value
                                // after a failed or passed validation alike.
                                mEntryArr.get(i).setText(bd.stripTrailingZeros().toPlainString());
                            } else {

                                break;
                            }
                        }
                    }
                } else {
                    // Optional fields are checked only when they hold text, and an empty optional
                    // field always passes.
                    if (mEntryArr.get(i).getText().toString().trim().length() > 0) {
                        boolean minCheck = true;
                        if(attributesArry.get(i).getMinLength()!=0) {
                            if (attributesArry.get(i).getDbColumnName().equalsIgnoreCase("Mobile")) {
                                if (mEntryArr.get(i).getText().toString().trim().length() > 0) {

                                    // Unlike the mandatory path, this does not store the number in
                                    // mNewMobile.
                                    boolean isExists = getDataFromDB.
                                            isMobileNumExists
                                                    (Queries.getInstance().
                                                            isMobileExistsForFarmer(farmerID, typeOfFarmer), mEntryArr.get(i).getText().toString().trim());

                                    int minLength = attributesArry.get(i).getMinLength();

                                    if (isExists) {
                                        mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_mobileExistsToast()));
                                        minCheck = false;
                                        returnValue = false;
                                    } else if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                        mEntryArr.get(i).setError(null);
                                        minCheck = true;

                                    }else{
                                        mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                        minCheck = false;
                                        returnValue = false;
                                    }
                                }
                            } else {
                                int minLength = attributesArry.get(i).getMinLength();
                                if(mEntryArr.get(i).getText().toString().length() >= minLength){
                                    mEntryArr.get(i).setError(null);
                                    minCheck = true;

                                }else{
                                    mEntryArr.get(i).setError(minLength+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_invalidNumberText()));
                                    returnValue = false;
                                    minCheck = false;
                                }
                            }
                        }

                        if(attributesArry.get(i).getValidationExpression().length() > 0)
                        {
                            if (attributesArry.get(i).getValidationType().equalsIgnoreCase("Email")) {
                                if (Patterns.EMAIL_ADDRESS.matcher(mEntryArr.get(i).getText().toString().trim()).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }

                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            } else {
                                String exp = attributesArry.get(i).getValidationExpression().trim();
                                String values = mEntryArr.get(i).getText().toString().trim();
                                System.out.println(exp);
                                if(Pattern.compile(exp).matcher(values).matches()) {
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                } else {
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+attributesArry.get(i).getDisplayName());
                                    returnValue = false;
                                    minCheck = false;
                                }
                            }
                        }


                        if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() > 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number > minVal-1 && number < maxVal+1){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {

                                break;
                            }
                        } else if(attributesArry.get(i).getMinValue() > 0 && attributesArry.get(i).getMaxValue() <= 0){
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int minVal = attributesArry.get(i).getMinValue();

                                if(number >= minVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {

                                break;
                            }
                        } else if(attributesArry.get(i).getMaxValue() > 0  && attributesArry.get(i).getMinValue() <= 0){

                            if (isNumeric(mEntryArr.get(i).getText().toString())) {
                                int number = Integer.parseInt(mEntryArr.get(i).getText().toString());
                                int maxVal = attributesArry.get(i).getMaxValue();

                                if(number <= maxVal){
                                    if(minCheck){
                                        mEntryArr.get(i).setError(null);
                                    }
                                }else{
                                    mEntryArr.get(i).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_enterValidToast())+ " "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_numberText()));
                                    returnValue = false;

                                }
                            } else {

                                break;
                            }
                        }

                        if(attributesArry.get(i).getDecimalLength()>0)
                        {
                            if (isNumeric(mEntryArr.get(i).getText().toString())) {

                                Double value = Double.parseDouble(mEntryArr.get(i).getText().toString());
                                NumberFormat formatter = DecimalFormat.getNumberInstance();
                                formatter.setMinimumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setMaximumFractionDigits(attributesArry.get(i).getDecimalLength());
                                formatter.setGroupingUsed(false);
                                String s = formatter.format(value);
                                BigDecimal bd = new BigDecimal(s);
                                mEntryArr.get(i).setText(bd.stripTrailingZeros().toPlainString());
                            } else {
                                break;
                            }
                        }

                    }
                }

                // Runs for every field, mandatory or not, once the id field has text.
                if(mEntryArrIds.get(i).getText().toString().trim().length() > 0){
                    if(attributesArry.get(i).getControlType().equalsIgnoreCase("Dropdown"))
                    {
                        try{
                            if(attributesArry.get(i).getColumnId() == 37 || attributesArry.get(i).getColumnId() == 76){
                                // For these two columns the stored id must be digits only.
                                // Otherwise both the shown value and the id are cleared and the
                                // field is marked empty.
                                if(!Pattern.compile("^[0-9]*$").matcher(mEntryArrIds.get(i).getText().toString().trim()).matches())
                                {
                                    setText(mEntryArr.get(i), "");
                                    setText(mEntryArrIds.get(i), "");
                                    setError(mEntryArr.get(i), getDataFromDB.getValue(LabelUtils.getInstance().getPmc_emptyEditText()));
                                    returnValue = false;
                                }
                            }
                        }catch (Exception e){

                        }
                    }
                }

                if (rulesMap.get(attributesArry.get(i).getColumnId()) != null) {
                    for (Map.Entry<Integer, List<RulesConfig>> ex : rulesMap.get(attributesArry.get(i).getColumnId()).entrySet()) {
                        int key = ex.getKey();
                        List<RulesConfig> roolsLst = ex.getValue();
                        if (key == 1) {

                            // The sum uses float equality, so the parts must add up exactly. For
                            // example, a total of 10 with parts 4 and 6 passes.
                            float totalValue = Float.parseFloat(mEntryArr.get(i).getText().toString());
                            float enterValue = 0;
                            for (RulesConfig reRule : roolsLst) {
                                try {
                                    // A listed field that is empty or not a number is skipped, so
                                    // it counts as 0 in the sum.
                                    enterValue = enterValue + Float.parseFloat(mEntryArr.get(hAttributes.get(reRule.getAttributeId())).getText().toString());
                                } catch (Exception e) {

                                }
                            }
                            if (enterValue != totalValue) {
                                mEntryArr.get(i).setError("Total count doesnt match");
                                returnValue = false;
                            }
                        } else if (key == 2) {
                            float enterValue = 0;
                            for (RulesConfig reRule : roolsLst) {
                                try {
                                    enterValue = enterValue + Float.parseFloat(mEntryArr.get(hAttributes.get(reRule.getAttributeId())).getText().toString());
                                } catch (Exception e) {

                                }
                            }
                            // Exactly 100 is allowed. When the sum is over 100, every listed field
                            // gets the error, not just this one.
                            if (enterValue > 100) {
                                for (RulesConfig reRule : roolsLst) {
                                    mEntryArr.get(hAttributes.get(reRule.getAttributeId())).setError("Total Percentage should not exceed 100%");
                                }
                                returnValue = false;
                            }
                        }
                    }
                }
            }
            try {
                // A count of 1 means at least one crop must be added before saving.
                if (GetDataFromDB.getInstance().getcount(Queries.getInstance().getAddCropMandatory()) == 1) {
                    if (listFarmerCrops.size() == 0) {
                        Toast.makeText(context, "Please add atleast one crop", Toast.LENGTH_SHORT).show();
                        returnValue = false;
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            /***To check the Crops Acreage is not exceed the FarmerCultivated Area ***/
            if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("TotalCropSumAcerage")) == 1) {
                if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("CropInPercentage")) == 1) {


                    //check if 100% of the cropped area(inacres) and not excees
                    if (farmerType.equalsIgnoreCase("Village") || farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("Planter")) {
                        float farmerCropSum = 0;
                        for (FarmerCropMapping farmerCropMapping : listFarmerCrops) {
                            farmerCropSum += farmerCropMapping.getAcreages();
                        }
                        // The cast truncates, so a sum of 100.9 passes and 101.0 fails.
                        int croppedPer = (int) farmerCropSum;
                        if (croppedPer > 100) {
                            Toast.makeText(context, "Total crop percentage should not exceed 100%", Toast.LENGTH_SHORT).show();
                            returnValue = false;
                        }
                    }

                } else {
                    if (farmerType.equalsIgnoreCase("Village") || farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("Planter")) {
                        // Looks up, per type, the attribute id of the total cultivated area field.
                        // hAttributes then turns that id into the index in mEntryArr.
                        int FarmerTotalCultivatedId = GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue(farmerType.equals("Farmer") ? "FarmerTotalCultivatedId" :
                                farmerType.equals("Planter") ? "PlanterTotalCultivatedId" : "VillageTotalCultivatedId"));
                        float farmerCropSum = 0;
                        for (FarmerCropMapping farmerCropMapping : listFarmerCrops) {
                            farmerCropSum += farmerCropMapping.getAcreages();
                        }
                        int TotalArea = hAttributes.get(FarmerTotalCultivatedId);
                        // The cultivated area must be a whole number here, and anything else
                        // throws to the outer catch.
                        int FarmerRegTotalFarmedArea = Integer.parseInt(mEntryArr.get(TotalArea).getText().toString());


                        // The crop sum is truncated before comparing: a cultivated area of 5 with
                        // crops summing to 5.8 passes, and 6.0 fails.
                        if (FarmerRegTotalFarmedArea < (int) farmerCropSum) {

                            Toast.makeText(context, "Crop acreages should not exceed Cultivated area", Toast.LENGTH_SHORT).show();
                            returnValue = false;
                        }
                    }
                }
            }
            try {
                if (farmerType.equalsIgnoreCase("Village")) {
                    if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("isVillageLatLongRequired")) == 1) {
                        // Both coordinates must be present, and a missing one marks both views.
                        if (tvLatitude.getText().toString().trim().length() <= 0|| tvLongitude.getText().toString().trim().length() <= 0) {
                            tvLatitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            tvLongitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));

                            returnValue = false;
                        }
                    }
                } else if (farmerType.equalsIgnoreCase("Farmer") || farmerType.equalsIgnoreCase("UnVerifiedFarmer")) {
                    if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("isFarmerLatLongRequired")) == 1) {
                        if (tvLatitude.getText().toString().trim().length() <= 0|| tvLongitude.getText().toString().trim().length() <= 0) {
                            tvLatitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            tvLongitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));

                            returnValue = false;
                        }
                    }
                } else if (farmerType.equalsIgnoreCase("Planter")) {
                    if (GetDataFromDB.getInstance().getLatLondMandatory(Queries.getInstance().getItemValue("isPlanterLatLongRequired")) == 1) {
                        if (tvLatitude.getText().toString().trim().length() <= 0 || tvLongitude.getText().toString().trim().length() <= 0) {
                            tvLatitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            tvLongitude.setError(GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_locationIsMandateError()));
                            returnValue = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PLog.e("AddFarmer",e);
            }

        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("AddFarmer",e);
        }
        // Column 1 of each row is the mandatory flag for one geo level, and "1" makes it required.
        // The rows follow the order of their labels: state, district, mandals, village.
        if(geoDetailsConditions[0][1].equalsIgnoreCase("1")){
            // Both the entry and its paired text view must hold text. These checks sit outside the
            // try, so an exception here reaches the caller.
            if(geoDetailsET.get(0).getText().toString().trim().length() > 0 && geoDetailsTV.get(0).getText().toString().length() > 0){
                geoDetailsET.get(0).setError(null);
            } else {
                geoDetailsET.get(0).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_stateText()));
                returnValue = false;
            }
        }

        if(geoDetailsConditions[1][1].equalsIgnoreCase("1"))
        {
            if(geoDetailsET.get(1).getText().toString().trim().length() > 0 && geoDetailsTV.get(1).getText().toString().length() > 0){
                geoDetailsET.get(1).setError(null);
            } else {
                geoDetailsET.get(1).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_districtText()));
                returnValue = false;
            }
        }

        if(geoDetailsConditions[2][1].equalsIgnoreCase("1"))
        {
            if(geoDetailsET.get(2).getText().toString().trim().length() > 0 && geoDetailsTV.get(2).getText().toString().length() > 0){
                geoDetailsET.get(2).setError(null);
            } else {
                geoDetailsET.get(2).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_mandalsText()));
                returnValue = false;
            }
        }

        if(geoDetailsConditions[3][1].equalsIgnoreCase("1"))
        {
            if(geoDetailsET.get(3).getText().toString().trim().length() > 0 && geoDetailsTV.get(3).getText().toString().length() > 0){
                geoDetailsET.get(3).setError(null);
            } else {
                geoDetailsET.get(3).setError(getDataFromDB.getValue(LabelUtils.getInstance().getPmc_selectText())+" "+getDataFromDB.getValue(LabelUtils.getInstance().getPmc_villageText()));
                // As the last check, returning at once gives the same result as setting
                // returnValue.
                return false;
            }
        }

        return returnValue;
    }

}
