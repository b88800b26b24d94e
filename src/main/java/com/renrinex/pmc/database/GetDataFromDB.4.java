package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renrinex.pmc.model.ActivityModel;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.Log4Net;
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads query results into model lists. Each method opens the database through the shared handler
 * and walks the cursor. In finally it closes the cursor and calls closeDatabase, so every
 * openDatabase is paired with one close even when reading throws.
 */
public class GetDataFromDB {
    /**
     * Static and overwritten by every method call, so it only holds the handle from the most
     * recent openDatabase.
     */
    private static SQLiteDatabase sqliteDatabase;
    /**
     * Obtained once when the class loads and shared by every instance of this class.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();

    /**
     * Maps each row of the caller's query to an AssignmentActivityDetailsModel. The SELECT must
     * return its columns in the positions given by the Enumaration values used below. The returned
     * list is never null: it is empty when the query yields no rows or fails before the first row.
     */
    public ArrayList<AssignmentActivityDetailsModel> getFarmerToDOLatLongDetails(String sql) {
        ArrayList<AssignmentActivityDetailsModel> mAssignmentActivityDetailsList = new ArrayList<AssignmentActivityDetailsModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            // An empty result skips the loop and leaves the list empty. The do-while reads the
            // current row before moveToNext is tested, so it must only start on a valid first row.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // A row that fails to convert is logged and skipped, and the remaining rows
                    // are still read.
                    try {
                        AssignmentActivityDetailsModel mAssignmentActivityDetailsModel = new AssignmentActivityDetailsModel();
                        mAssignmentActivityDetailsModel.setActivitySegmentId(cursor.getInt(Enumaration.mRequestType0.value()));
                        mAssignmentActivityDetailsModel.setActivitySegmentValue(cursor.getString(Enumaration.mRequestType1.value()));
                        mAssignmentActivityDetailsModel.setPerson1(cursor.getString(Enumaration.mRequestType2.value()));
                        mAssignmentActivityDetailsModel.setPerson2(cursor.getString(Enumaration.mRequestType3.value()));
                        mAssignmentActivityDetailsModel.setLocation1(cursor.getString(Enumaration.mRequestType4.value()));
                        mAssignmentActivityDetailsModel.setLocation2(cursor.getString(Enumaration.mRequestType5.value()));
                        mAssignmentActivityDetailsModel.setContactNumber(cursor.getString(Enumaration.mRequestType6.value()));
                        mAssignmentActivityDetailsModel.setActivityMasterId(cursor.getInt(Enumaration.mRequestType8.value()));
                        mAssignmentActivityDetailsModel.setActivityAssignmentId(cursor.getInt(Enumaration.mRequestType9.value()));
                        mAssignmentActivityDetailsModel.setStartDate(cursor.getString(Enumaration.mRequestType10.value()));
                        mAssignmentActivityDetailsModel.setEndDate(cursor.getString(Enumaration.mRequestType11.value()));
                        mAssignmentActivityDetailsModel.setAssignmentId(cursor.getInt(Enumaration.mRequestType12.value()));
                        // This value comes from the mRequestType7 position even though it is set
                        // after later positions. Only the column positions matter, not the order
                        // of the setter calls.
                        mAssignmentActivityDetailsModel.setActivityExecutionSegmentValue(cursor.getString(Enumaration.mRequestType7.value()));
                        mAssignmentActivityDetailsModel.setServerUpdatedStatus(cursor.getString(Enumaration.mRequestType13.value()));
                        mAssignmentActivityDetailsModel.setIsDone(cursor.getString(Enumaration.mRequestType14.value()));
                        mAssignmentActivityDetailsModel.setIsTransactionDone(cursor.getInt(Enumaration.mRequestType15.value()));
                        mAssignmentActivityDetailsModel.setPackageId(cursor.getInt(Enumaration.mRequestType16.value()));
                        mAssignmentActivityDetailsModel.setPackageName(cursor.getString(Enumaration.mRequestType17.value()));
                        mAssignmentActivityDetailsModel.setLatitude(cursor.getString(Enumaration.mRequestType18.value()));
                        mAssignmentActivityDetailsModel.setLongitude(cursor.getString(Enumaration.mRequestType19.value()));
                        mAssignmentActivityDetailsList.add(mAssignmentActivityDetailsModel);
                    } catch (Exception e) {
                        PLog.e("Getting Farmer Details in TODO :: ", e);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure while opening or querying returns whichever rows were already added.
            PLog.e("Getting Farmer Details in TODO:: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs after the cursor is closed, so the cursor is never used after its database
            // handle is released.
            dbInstance.closeDatabase();
        }
        return mAssignmentActivityDetailsList;
    }

    /**
     * Reads log rows in the same way. Row-level and query-level exceptions are both discarded
     * without logging, so a failing query returns an empty or partial list that looks like a
     * normal result.
     */
    public List<Log4Net> getLog4NetData(String sql) {
        Log4Net mLog4Net = null;
        List<Log4Net> mLog4NetList = new ArrayList<Log4Net>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        mLog4Net = new Log4Net();
                        mLog4Net.setDate(cursor.getString(Enumaration.mRequestType0.value()));
                        mLog4Net.setThread(cursor.getString(Enumaration.mRequestType1.value()));
                        mLog4Net.setLevel(cursor.getString(Enumaration.mRequestType2.value()));
                        mLog4Net.setLogger(cursor.getString(Enumaration.mRequestType3.value()));
                        mLog4Net.setMessage(cursor.getString(Enumaration.mRequestType4.value()));
                        mLog4Net.setException(cursor.getString(Enumaration.mRequestType5.value()));
                        mLog4Net.setUserId(cursor.getInt(Enumaration.mRequestType6.value()));
                        mLog4Net.setExceptionAt(cursor.getString(Enumaration.mRequestType7.value()));
                        mLog4Net.setId(cursor.getInt(Enumaration.mRequestType8.value()));
                        mLog4NetList.add(mLog4Net);
                    } catch (Exception ex) {
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mLog4NetList;
    }

    /**
     * Returns attributeId and attributeValue pairs, with the value read as text.
     */
    public List<AttributeModel> getSavedAttributeDetails(String sql) {
        List<AttributeModel> mActivityDetailsList = new ArrayList<AttributeModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery("SELECT  attributeId ,attributeValue FROM pmcFarmerActivityDetails where farmerId =Enumaration.mRequestType1.value() and activityId =Enumaration.mRequestType1.value()", null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        AttributeModel mActivityDetailsModel = new AttributeModel();
                        mActivityDetailsModel.setAttributeId(cursor.getInt(Enumaration.mRequestType0.value()));
                        mActivityDetailsModel.setAttributeValue(cursor.getString(Enumaration.mRequestType1.value()));
                        mActivityDetailsList.add(mActivityDetailsModel);
                    } catch (Exception e) {
                        PLog.e("getSavedAttributeDetails ", e);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e("Savid attribute details  ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mActivityDetailsList;
    }

    /**
     * Builds crop mappings from the caller's query. Acreage is read with getFloat, so the stored
     * number is held at float precision.
     */
    public List<FarmerCropMapping> getCropSelectionData(String sql) {
        List<FarmerCropMapping> mSavedList = new ArrayList<FarmerCropMapping>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        FarmerCropMapping mCropMapping = new FarmerCropMapping();
                        mCropMapping.setCropId(cursor.getInt(Enumaration.mRequestType0.value()));
                        mCropMapping.setCropName(cursor.getString(Enumaration.mRequestType1.value()));
                        mCropMapping.setAcreages(cursor.getFloat(Enumaration.mRequestType2.value()));
                        mCropMapping.setHybridId(cursor.getInt(Enumaration.mRequestType3.value()));
                        mCropMapping.setMappingId(cursor.getInt(Enumaration.mRequestType4.value()));
                        mCropMapping.setDos(cursor.getString(Enumaration.mRequestType5.value()));
                        mSavedList.add(mCropMapping);
                    } catch (Exception e) {
                        // The failing row is printed, logged and skipped, and the loop continues.
                        e.printStackTrace();
                        PLog.e("GetDataFromDB", e);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e("Crop Selection Data", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mSavedList;
    }

    /**
     * Builds company mappings from the caller's query. Company sales is read as a string, not a
     * number.
     */
    public List<DealerCompanyMapping> getCompanySelectionData(String sql) {
        List<DealerCompanyMapping> mSavedList = new ArrayList<DealerCompanyMapping>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        DealerCompanyMapping mCompanyMapping = new DealerCompanyMapping();
                        mCompanyMapping.setCompanyId(cursor.getInt(Enumaration.mRequestType0.value()));
                        mCompanyMapping.setCompanyName(cursor.getString(Enumaration.mRequestType1.value()));
                        mCompanyMapping.setCompanySales(cursor.getString(Enumaration.mRequestType2.value()));
                        mCompanyMapping.setMappingId(cursor.getInt(Enumaration.mRequestType3.value()));
                        mSavedList.add(mCompanyMapping);
                    } catch (Exception e) {
                        PLog.e("GetDataFromDB", e);
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e("Crop Selection Data", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mSavedList;
    }

    /**
     * This method is used to get list of retailer names selected by the given query.
     *
     * @param sql for able to select query
     * @return List<PmcRetailersModel>
     */
    public List<PmcRetailersModel> getRetailerNames(String sql) {
        // Contact id and retailer code are both read as strings. Row errors are dropped silently,
        // while query errors are logged and return the rows collected so far.
        PmcRetailersModel mRetailerModel = null;
        List<PmcRetailersModel> mRetailerList = new ArrayList<PmcRetailersModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        mRetailerModel = new PmcRetailersModel();
                        mRetailerModel.setContactId(cursor.getString(Enumaration.mRequestType0.value()));
                        mRetailerModel.setRetailercode(cursor.getString(Enumaration.mRequestType1.value()));
                        mRetailerModel.setContactName(cursor.getString(Enumaration.mRequestType2.value()));
                        mRetailerModel.setMobileNumber(cursor.getString(Enumaration.mRequestType3.value()));
                        mRetailerList.add(mRetailerModel);
                    } catch (Exception ex) {

                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e("Getting Retailer Names ::", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mRetailerList;
    }

    /**
     * get activities based on the request
     *
     * @param sql : Conditional selection of the activities
     * @return List of activities
     */
    public List<ActivityModel> getPMCActivities(String sql) throws Exception {
        // This method rethrows, unlike the methods above. Any row or query error reaches the
        // caller and no partial list is returned. finally still closes the cursor and the database
        // before the exception leaves.
        ActivityModel activityModel = null;
        List<ActivityModel> mList = new ArrayList<ActivityModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        activityModel = new ActivityModel();
                        activityModel.setActivityId(cursor.getInt(Enumaration.mRequestType0.value()));
                        activityModel.setActivityName(cursor.getString(Enumaration.mRequestType1.value()));
                        activityModel.setIsPlanned(cursor.getInt(Enumaration.mRequestType2.value()));
                        activityModel.setIsDone(cursor.getInt(Enumaration.mRequestType3.value()));
                        mList.add(activityModel);
                    } catch (Exception ex) {
                        // Rethrowing here means a single bad row aborts the whole result.
                        throw ex;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e)

        {
            throw e;
        } finally

        {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mList;
    }

    /**
     * get activity attributes based on the request
     *
     * @param sql : Conditional selection of the attributes
     * @return List of activity attributes
     */
    public List<AttributeModel> getPMCActivityAttributes(String sql) throws Exception {
        // Follows the same rethrow contract as getPMCActivities, so a single bad row fails the
        // call.
        AttributeModel attributeModel = null;
        List<AttributeModel> mAttributeList = new ArrayList<AttributeModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && (cursor.getCount() > 0 && cursor.moveToFirst())) {
                do {
                    try {
                        attributeModel = new AttributeModel();
                        attributeModel.setAttributeId(cursor.getInt(Enumaration.mRequestType0.value()));
                        // The name column must be non-null. trim() on null throws, and because
                        // errors are rethrown, the whole call fails.
                        attributeModel.setAttributeName(cursor.getString(Enumaration.mRequestType1.value()).trim());
                        // Null text columns become "" and null numeric columns become 0, so
                        // callers need not null-check these fields. The null test uses getString
                        // even for the fields stored as ints.
                        if (cursor.getString(Enumaration.mRequestType2.value()) != null) {
                            attributeModel.setControlType((cursor.getString(Enumaration.mRequestType2.value())));
                        } else {
                            attributeModel.setControlType("");
                        }
                        if (cursor.getString(Enumaration.mRequestType3.value()) != null) {
                            attributeModel.setAttributeValue(cursor.getString(Enumaration.mRequestType3.value()).trim());
                        } else {
                            attributeModel.setAttributeValue("");
                        }
                        if (cursor.getString(Enumaration.mRequestType4.value()) != null) {
                            attributeModel.setIsMandatory(cursor.getInt(Enumaration.mRequestType4.value()));
                        } else {
                            attributeModel.setIsMandatory(0);
                        }
                        if (cursor.getString(Enumaration.mRequestType5.value()) != null) {
                            attributeModel.setDetailsId(cursor.getInt(Enumaration.mRequestType5.value()));
                        } else {
                            attributeModel.setDetailsId(0);
                        }
                        if (cursor.getString(Enumaration.mRequestType6.value()) != null) {
                            attributeModel.setSequenceId(cursor.getString(Enumaration.mRequestType6.value()));
                        } else {
                            attributeModel.setSequenceId("");
                        }
                        if (cursor.getInt(Enumaration.mRequestType7.value()) != 0) {
                            attributeModel.setActivityAttributeId(cursor.getInt(Enumaration.mRequestType7.value()));
                        } else {
                            attributeModel.setActivityAttributeId(0);
                        }
                        // From here on, columns are read without substituting defaults for null,
                        // so their values are whatever the Cursor getters return for null.
                        attributeModel.setMaxLength(cursor.getInt(Enumaration.mRequestType8.value()));
                        attributeModel.setMinLength(cursor.getInt(Enumaration.mRequestType9.value()));
                        // Min and max values are read as long, unlike the int length limits above.
                        attributeModel.setMinValue(cursor.getLong(Enumaration.mRequestType10.value()));
                        attributeModel.setMaxValue(cursor.getLong(Enumaration.mRequestType11.value()));
                        attributeModel.setValidationType(cursor.getString(Enumaration.mRequestType12.value()));
                        attributeModel.setValidationExpression(cursor.getString(Enumaration.mRequestType13.value()));
                        attributeModel.setAttributeSource(cursor.getString(Enumaration.mRequestType14.value()));
                        attributeModel.setAttributeValueField(cursor.getString(Enumaration.mRequestType15.value()));
                        attributeModel.setAttributeDisplayField(cursor.getString(Enumaration.mRequestType16.value()));
                        attributeModel.setAttributeLookupKey(cursor.getString(Enumaration.mRequestType17.value()));
                        attributeModel.setAttributeDefaultValue(cursor.getString(Enumaration.mRequestType18.value()));
                        attributeModel.setIsKeyAttribute(cursor.getInt(Enumaration.mRequestType19.value()));
                        attributeModel.setFilterAttribute1(cursor.getInt(Enumaration.mRequestType20.value()));
                        attributeModel.setFilterAttribute2(cursor.getInt(Enumaration.mRequestType21.value()));
                        attributeModel.setFilterAttribute3(cursor.getInt(Enumaration.mRequestType22.value()));
                        attributeModel.setIsReadOnly(cursor.getInt(Enumaration.mRequestType23.value()));
                        mAttributeList.add(attributeModel);
                    } catch (Exception ex) {
                        throw ex;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mAttributeList;
    }
}
