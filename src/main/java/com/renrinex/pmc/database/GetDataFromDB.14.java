package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.AudianceFarmer;
import com.renrinex.pmc.model.ExecutorModel;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.MasterVersionTableDataModel;
import com.renrinex.pmc.model.MultiSelectData;
import com.renrinex.pmc.model.RetailerMultiAttributeDetails;
import com.renrinex.pmc.model.TransferActivity;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

public class GetDataFromDB {
    /**
     * Shared by every instance and every method here. Each call reassigns it between openDatabase
     * and closeDatabase, and the finally block always calls closeDatabase, so every open is paired
     * with a close even when the query throws.
     */
    private static SQLiteDatabase sqliteDatabase;

    private static DataBaseHandler
            dbInstance = DataBaseHandler.getInstance();

    /* Get Territory User for requested Id */
    public ExecutorModel
    getTerritoryUserForId(String getQry) {
        ExecutorModel executorModel = null;
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(getQry, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            // A new model is built for each row and replaces the previous one, so
                            // with several rows the last row is returned. No rows returns null.
                            executorModel = new ExecutorModel();

                            executorModel.setFOUserID(cursor.getString(
                                    cursor.getColumnIndex("FOUserID")));
                            executorModel.setSupervisorID(cursor.getString(
                                    cursor.getColumnIndex("SupervisorID")));

                        } catch (Exception e) {
                            // If a column is absent, getColumnIndex gives -1 and the read throws.
                            // The model built for that row is still returned, with only the fields
                            // set before the failure.
                            PLog.e("GetDataFromDB", e);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Rethrown so the caller sees query failures, unlike the list readers, which log and
            // return what they have.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return executorModel;
    }

    /* Get Transfer Activity List from DB */
    public List<TransferActivity>
    getTransferActivityDetails(String query) {
        List<TransferActivity>
                transferActivityList = new ArrayList<TransferActivity>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            TransferActivity transferActivity = new TransferActivity();
                            transferActivity.setActivityAssignmentId(
                                    cursor.getString(cursor.getColumnIndex("ActivityAssignmentId")));
                            transferActivity.setUserid(
                                    cursor.getString(cursor.getColumnIndex("UserId")));
                            transferActivity.setNewUserId(
                                    cursor.getString(cursor.getColumnIndex("NewUserId")));
                            transferActivity.setServerStatus(
                                    cursor.getString(cursor.getColumnIndex("ServerStatus")));
                            transferActivityList.add(transferActivity);
                        } catch (Exception e) {
                            // A row that fails to read is logged and left out, and the loop moves
                            // on to the next row.
                            PLog.e("GetDataFromDB", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Query failures are only logged, so the caller gets an empty or partial list, never
            // null.
            PLog.e("GetDataFromDB", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return transferActivityList;
    }

    /* Get count of Transfer Activity records from DB */
    public int getTotalTransferActivityRecords() throws Exception {
        int count = 0;
        try {
            Queries query = Queries.getInstance();
            GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
            String qry = query.getTransferActivityCountQry();
            // Any failure from the query lookup or from getcount propagates to the caller.
            count = getDataFromDB.getcount(qry);
        } catch (Exception exception) {
            throw exception;
        }
        return count;
    }

    /* Check Mobile number exists or not */
    public boolean isMobileNumExists(String getQry) {
        boolean falg = false;
        Cursor cursor = null;
        // The full query text is written to the debug log.
        Log.d("query", getQry);
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(getQry, null);
            // True as soon as the query yields one row. A failed query is logged and returns
            // false, the same as no match.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                falg = true;
            }
        } catch (Exception e) {
            PLog.e("GetDataFromDB", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return falg;
    }

    /* Get Audiance database details from DB */
    public AudianceFarmer
    getListAudianceData(String getQry) throws Exception {
        // Created before the query, so an empty result returns an object with no fields set rather
        // than null. Every row writes into this same object, so the last row wins.
        AudianceFarmer audianceFarmer = new AudianceFarmer();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(getQry, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            // Columns are read by position from the enum values, so the query's
                            // select order must match them.
                            audianceFarmer.setTableName(cursor.getString(
                                    ConstantDeclarations.Enumaration.mRequestType0.value()));
                            audianceFarmer.setDbColumnName(cursor.getString(
                                    ConstantDeclarations.Enumaration.mRequestType1.value()));
                        } catch (Exception e) {
                            PLog.e("GetDataFromDB", e);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return audianceFarmer;
    }

    /* Get rule Attribute Ids from DB */
    public ArrayList<Integer> getRuleAttributeIds(String sql) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            // A row whose AttributeId cannot be read is logged and skipped. Ids
                            // keep the cursor's row order, and duplicates are kept.
                            list.add(cursor.getInt(cursor.getColumnIndex("AttributeId")));
                        } catch (Exception e) {
                            PLog.e("getUsagedetailsDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            PLog.e("getUsagedetailsDetails", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return list;
    }


    /* Get Master Version Table data from DB */
    public List<MasterVersionTableDataModel>
    getMasterVersionTableData(String query) {
        List<MasterVersionTableDataModel>
                masterVersionTableDataModels = new ArrayList<MasterVersionTableDataModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            MasterVersionTableDataModel masterVersionTableDataModel =
                                    new MasterVersionTableDataModel();
                            // Read by position, as in getListAudianceData: the query must select
                            // the table name first and the UpdateOn value second.
                            masterVersionTableDataModel.setTableName(cursor.getString(
                                    ConstantDeclarations.Enumaration.mRequestType0.value()));
                            masterVersionTableDataModel.setUpdateOn(cursor.getString(
                                    ConstantDeclarations.Enumaration.mRequestType1.value()));
                            // Added only after both fields are read, so a row that throws is
                            // dropped whole.
                            masterVersionTableDataModels.add(masterVersionTableDataModel);
                        } catch (Exception e) {
                            PLog.e("NotifyAssignmentDet", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            PLog.e("NotifyAssignmentDet", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return masterVersionTableDataModels;
    }

    /* Get Multi Select data from DB */
    public MultiSelectData getMultiSelectData(String query) {
        Cursor cursor = null;
        StringBuilder assignIds = new StringBuilder();
        StringBuilder assignNames = new StringBuilder();
        // Stays null when the query returns no rows, so callers must check for null.
        MultiSelectData multiSelectData = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is read as the id and column 1 as the name, so the query must
                        // select them in that order. A NULL cell is appended as the text "null" by
                        // StringBuilder.
                        assignIds.append(cursor.getString(0));
                        assignIds.append(",");
                        assignNames.append(cursor.getString(1));
                        assignNames.append(",");
                    } while (cursor.moveToNext());
                    // With at least one row, each builder ends in a comma, so one deleteCharAt
                    // strips exactly the trailing separator. Rows (5,"Rice") and (7,"Wheat") give
                    // ids "5,7" and names "Rice,Wheat".
                    if (assignNames.toString().length() > 0) {
                        if (assignIds.toString().length() > 0) {
                            assignIds.deleteCharAt(assignIds.length() - 1);
                        }
                        if (assignNames.toString().length() > 0) {
                            assignNames.deleteCharAt(assignNames.length() - 1);
                        }
                        multiSelectData = new MultiSelectData();
                        multiSelectData.setIds(assignIds.toString());
                        multiSelectData.setNames(assignNames.toString());
                    }
                }
            }
        } catch (Exception e) {
            // There is no per-row catch here, so one unreadable row fails the whole call. The
            // exception reaches the caller after the cursor is closed.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return multiSelectData;
    }

    /* Get Multi Attribute Details from DB */
    public List<RetailerMultiAttributeDetails>
    getDealerMultiAttributeDetails(String query) {
        List<RetailerMultiAttributeDetails>
                retailerMultiAttributeDetails = new ArrayList<RetailerMultiAttributeDetails>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            RetailerMultiAttributeDetails multiAttributeDetails =
                                    new RetailerMultiAttributeDetails();
                            // Each column is looked up by name on every row. The add comes after
                            // all setters, so a row missing any one column is dropped entirely.
                            multiAttributeDetails.setLineId(
                                    cursor.getString(cursor.getColumnIndex("LineId")));

                            multiAttributeDetails.setContactID(
                                    cursor.getString(cursor.getColumnIndex("ContactID")));

                            multiAttributeDetails.setColumnMappingId(
                                    cursor.getString(cursor.getColumnIndex("ColumnMappingId")));

                            multiAttributeDetails.setAttributeValue(
                                    cursor.getString(cursor.getColumnIndex("AttributeValue")));

                            multiAttributeDetails.setAttributeTypeName(
                                    cursor.getString(cursor.getColumnIndex("AttributeTypeName")));

                            multiAttributeDetails.setPdaId(
                                    cursor.getString(cursor.getColumnIndex("PdaId")));

                            multiAttributeDetails.setCreatedBy(
                                    cursor.getString(cursor.getColumnIndex("CreatedBy")));

                            multiAttributeDetails.setCreatedDate(
                                    cursor.getString(cursor.getColumnIndex("CreatedDate")));

                            multiAttributeDetails.setUpdatedBy(
                                    cursor.getString(cursor.getColumnIndex("UpdatedBy")));

                            multiAttributeDetails.setUpdatedDate(
                                    cursor.getString(cursor.getColumnIndex("UpdatedDate")));
                            retailerMultiAttributeDetails.add(multiAttributeDetails);
                        } catch (Exception e) {
                            PLog.e("PMCAssignmentActivityDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Logged only; the list built so far is returned, never null.
            PLog.e("PMC Assignment Activity Details", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return retailerMultiAttributeDetails;
    }

    /* Get Farmer Multi Attribute Details from DB */
    public List<FarmerMultiAttributeDetails>
    getFarmerMultiAttributeDetails(String query) {
        List<FarmerMultiAttributeDetails>
                farmerMultiAttributeDetails = new ArrayList<FarmerMultiAttributeDetails>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            FarmerMultiAttributeDetails farmerMultiAttributeDetail =
                                    new FarmerMultiAttributeDetails();
                            // Same rule as the dealer reader: a row is added only when every named
                            // column reads without error.
                            farmerMultiAttributeDetail.setLineId(
                                    cursor.getString(cursor.getColumnIndex("LineId")));

                            farmerMultiAttributeDetail.setFarmerId(
                                    cursor.getString(cursor.getColumnIndex("FarmerId")));

                            farmerMultiAttributeDetail.setRespondentNo(
                                    cursor.getString(cursor.getColumnIndex("RespondentNo")));

                            farmerMultiAttributeDetail.setColumnMappingId(
                                    cursor.getString(cursor.getColumnIndex("ColumnMappingId")));

                            farmerMultiAttributeDetail.setAttributeValue(
                                    cursor.getString(cursor.getColumnIndex("AttributeValue")));

                            farmerMultiAttributeDetail.setAttributeTypeName(
                                    cursor.getString(cursor.getColumnIndex("AttributeTypeName")));

                            farmerMultiAttributeDetail.setPdaId(
                                    cursor.getString(cursor.getColumnIndex("PdaId")));

                            farmerMultiAttributeDetail.setCreatedBy(
                                    cursor.getString(cursor.getColumnIndex("CreatedBy")));

                            farmerMultiAttributeDetail.setCreatedDate(
                                    cursor.getString(cursor.getColumnIndex("CreatedDate")));

                            farmerMultiAttributeDetail.setUpdatedBy(
                                    cursor.getString(cursor.getColumnIndex("UpdatedBy")));

                            farmerMultiAttributeDetail.setUpdatedDate(
                                    cursor.getString(cursor.getColumnIndex("UpdatedDate")));
                            farmerMultiAttributeDetails.add(farmerMultiAttributeDetail);
                        } catch (Exception e) {
                            PLog.e("PMCAssignmentActivityDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Logged only; the caller gets the rows read before the failure, or an empty list.
            PLog.e("PMC Assignment Activity Details", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return farmerMultiAttributeDetails;
    }


}
