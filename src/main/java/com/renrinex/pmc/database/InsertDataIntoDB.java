/*
 * Writes local SQLite data: form entries for farmers, dealers, crops, activities, visits, pictures
 * and tracking points, plus the lists received during server sync. Statements are built in two
 * ways. Either SQL text is assembled with fields quoted by sqlValue and run through
 * GetDataFromDB.executeRawQueryInDB, or ContentValues are written on a handle from the shared
 * DataBaseHandler, which is released in a finally block. New keys in several tables are the
 * current maximum plus one, read through getRecordCount inside the same synchronized method that
 * inserts. The sync methods insertRetailerList, insertFarmersList and insertSdtv store each
 * received row, log row failures to a sync error log, and return an ack object listing the ids
 * that were stored.
 */
package com.renrinex.pmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.EditText;

import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.model.DealerCropMapping;
import com.renrinex.pmc.model.DealerMaster;
import com.renrinex.pmc.model.Districts;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.ExecutorModel;
import com.renrinex.pmc.model.FOPendingStatus;
import com.renrinex.pmc.model.FarmerCollection;
import com.renrinex.pmc.model.FarmerCropCollection;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerDetails;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.GetSegmentationDetails;
import com.renrinex.pmc.model.GetUserDetailsModel;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LastVisitModel;
import com.renrinex.pmc.model.Mandals;
import com.renrinex.pmc.model.PictureReportingData;
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.model.RetailerMultiAttributeDetails;
import com.renrinex.pmc.model.SDTV;
import com.renrinex.pmc.model.SendAckList;
import com.renrinex.pmc.model.SendAckSdtv;
import com.renrinex.pmc.model.States;
import com.renrinex.pmc.model.StatusActivityModel;
import com.renrinex.pmc.model.TerritoryUser;
import com.renrinex.pmc.model.TransferActivity;
import com.renrinex.pmc.model.VillageCollection;
import com.renrinex.pmc.model.Villages;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every synchronized method here is static, so they all share one lock, the InsertDataIntoDB class
 * object, and run one at a time against each other. getRecordCount, getMaxCount, the role,
 * territory, tracker, territory-user and transfer writers, and the two private helpers have no
 * synchronized modifier and run without that lock.
 */
public class InsertDataIntoDB {
    /**
     * The single handler behind every ContentValues path. Each method that uses it pairs
     * openDatabase with closeDatabase in finally. getRecordCount does the same, so its open and
     * close can happen inside a caller that already holds a handle.
     */
    private static  DataBaseHandler dbInstance = null;
    static {
        // Runs once when the class is initialized, so all methods share the handler fetched here.
        dbInstance=DataBaseHandler.getInstance();
    }

    /**
     * Adds one crop row for a farmer to FarmerCropDetails and leaves the new DetailsID in
     * mappingDetails so the caller can refer to the row. The row is flagged serverupdatedstatus
     * 'false'. CreatedBy and UpdatedBy both come from the current user id parsed with
     * Integer.parseInt, which throws NumberFormatException when that id is not numeric text.
     */
    public static synchronized void insertCropSelectionDetails(FarmerCropMapping mappingDetails) throws Exception {
        String strQuery;
        try {
            // The next id is the current maximum plus one: with a largest DetailsID of 41 the row
            // gets 42, and when getRecordCount reads 0 the row gets 1. It must be set before the
            // statement is built because getMappingId is read into the VALUES list. The max read
            // and the insert both run under the class lock, so other synchronized writers here
            // cannot take the same id in between.
            mappingDetails.setMappingId(Math.round(getRecordCount("SELECT max(DetailsID) from FarmerCropDetails")) + 1);
            // FarmerId and CropId are concatenated bare and land in the SQL as literals. Acreages,
            // hybrid id, respondent number and dos pass through sqlValue and are stored as quoted
            // text; the hybrid id fills the productId column. The two date columns each call
            // UtilDeclarations.getDateTime separately.
            strQuery = "INSERT INTO FarmerCropDetails(DetailsID ,FarmerID ,CropID,Acreages,serverupdatedstatus,CreatedBy,"
                    + "CreatedDate,UpdatedBy,UpdatedDate,pdaid,productId,RespondentNo,dos) VALUES("
                    + mappingDetails.getMappingId() + ", " + mappingDetails.getFarmerId() + ", "
                    + mappingDetails.getCropId() + ", " + sqlValue(mappingDetails.getAcreages()) + ", 'false', "
                    + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                    + UtilDeclarations.getDateTime() + "', "
                    + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                    + UtilDeclarations.getDateTime() + "','" + ConstantsPMC.getInstance().getDeviceID() + "'," + sqlValue(mappingDetails.getHybridId())
                    + ","+sqlValue(mappingDetails.getRespondentNo())+","+sqlValue(mappingDetails.getDos())+")";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            // The catch only rethrows, so callers receive the original exception; the same pattern
            // recurs in most methods below.
            throw e;
        }

    }

    /**
     * Writes the same columns as insertCropSelectionDetails but keeps the caller's mapping id and
     * uses INSERT OR REPLACE. When DetailsID conflicts with a unique key, SQLite deletes the old
     * row and writes this one. CreatedBy and CreatedDate are therefore reset to the current user
     * and time rather than kept from the first insert.
     */
    public static synchronized void updateCropSelectionDetails(FarmerCropMapping mappingDetails) throws Exception {
        String strQuery;
        try {

            strQuery = "INSERT OR REPLACE INTO FarmerCropDetails(DetailsID ,FarmerID ,CropID,Acreages,serverupdatedstatus,CreatedBy,"
                    + "CreatedDate,UpdatedBy,UpdatedDate,pdaid,productId,RespondentNo,dos) VALUES("
                    + mappingDetails.getMappingId() + ", " + mappingDetails.getFarmerId() + ", "
                    + mappingDetails.getCropId() + ", " + sqlValue(mappingDetails.getAcreages()) + ", 'false', "
                    + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                    + UtilDeclarations.getDateTime() + "', "
                    + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                    + UtilDeclarations.getDateTime() + "','" + ConstantsPMC.getInstance().getDeviceID() + "'," + sqlValue(mappingDetails.getHybridId())
                    + ","+sqlValue(mappingDetails.getRespondentNo())+","+sqlValue(mappingDetails.getDos())+")";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Links a dealer contact to a company in DealerCompanyMapping under a new MappingId of max
     * plus one, written back into mappingDetails. ContactId and CompanySales are quoted through
     * sqlValue while CompanyId goes in as a bare literal. The row carries the device id in PdaId
     * and ServerUpdatedStatus 'false'.
     */
    public static synchronized void insertCompanySelectionDetails(DealerCompanyMapping mappingDetails) throws Exception {
        String strQuery;
        try {
            mappingDetails.setMappingId(Math.round(getRecordCount("SELECT max(MappingId) from DealerCompanyMapping")) + 1);
            strQuery = "INSERT INTO DealerCompanyMapping(MappingId,ContactId,CompanyId,CompanySales,ServerUpdatedStatus,CreatedBy,"
                    + "CreatedDate,UpdatedBy,UpdatedDate,PdaId) VALUES(" + mappingDetails.getMappingId() + ","
                    + sqlValue(mappingDetails.getContactId()) + "," + mappingDetails.getCompanyId() + ","
                    + sqlValue(mappingDetails.getCompanySales()) + ",'false'," + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString())
                    + ",'" + UtilDeclarations.getDateTime() + "'," + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString())
                    + ",'" + UtilDeclarations.getDateTime() + "','" + ConstantsPMC.getInstance().getDeviceID() + "')";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Dealer overload of insertCropSelectionDetails. It numbers DealerCropMapping rows the same
     * max-plus-one way, so a largest MappingId of 9 gives 10. Unlike the company mapping it writes
     * no PdaId column, and it stores the crop name as quoted text next to the bare CropId.
     */
    public static synchronized void insertCropSelectionDetails(DealerCropMapping mappingDetails) throws Exception {
        String strQuery;
        try {
            mappingDetails.setMappingId(Math.round(getRecordCount("SELECT max(MappingId) from DealerCropMapping")) + 1);
            strQuery = "INSERT INTO DealerCropMapping(MappingId,ContactId,CropId,CropName,CropSales,ServerUpdatedStatus,CreatedBy,"
                    + "CreatedDate,UpdatedBy,UpdatedDate) VALUES(" + mappingDetails.getMappingId() + "," + sqlValue(mappingDetails.getContactId())
                    + "," + mappingDetails.getCropId() + "," + sqlValue(mappingDetails.getCropName()) + "," + sqlValue(mappingDetails.getCropSales())
                    + ",'false'," + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ",'"
                    + UtilDeclarations.getDateTime() + "'," + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ",'"
                    + UtilDeclarations.getDateTime() + "')";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Saves one row per attribute model into pmcAssignmentActivityDetails through ContentValues. A
     * model with a nonzero detailsId updates the row with that detailsID; a zero id inserts a new
     * row whose key the table assigns. Rows are written one by one with no enclosing transaction,
     * so an exception part way leaves the earlier rows in place. The finally block closes the
     * handle on every path.
     */
    public static synchronized void insertFarmerActivityDetailsWithSequenceId(List<AttributeModel> attributeModels, String activitySegmentValue,
            int activityMasterId, int isActivityPlanned, int isActivityDone, int assignmentId, int transactionDone, int activitySegmentId, long transacId, int activityAssignmentId) throws Exception {
        try {
            // If openDatabase returns null, the loop is skipped and nothing is written, without an
            // error.
            SQLiteDatabase db = dbInstance.openDatabase();
            long insertvalues;
            if (db != null) {
                for (int i = 0; i < attributeModels.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("ActivitySegmentValue", activitySegmentValue);
                    values.put("ActivitySegmentId", activitySegmentId);
                    values.put("ActivityMasterId", activityMasterId);
                    values.put("AttributeId", attributeModels.get(i).getAttributeId());
                    values.put("attributeValue", attributeModels.get(i).getAttributeValue());
                    // serverUpdatedStatus 'false' marks the row as not yet sent. createdBy and
                    // createddate are rewritten on update too, since the same values object serves
                    // both branches.
                    values.put("serverUpdatedStatus", "false");
                    values.put("createdBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("createddate", UtilDeclarations.getDateTime());
                    values.put("updatedBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("updatedDate", UtilDeclarations.getDateTime());
                    values.put("pdaId", ConstantsPMC.getInstance().getDeviceID().toString());
                    values.put("isPlanned", isActivityPlanned);
                    values.put("isDone", isActivityDone);
                    values.put("TransId", transacId);
                    values.put("AssignmentId", assignmentId);
                    values.put("ActivityAssignmentId", activityAssignmentId);
                    values.put("PairId", attributeModels.get(i).getSequenceId());
                    values.put("ChildLevelId", attributeModels.get(i).getChildLevelId());
                    values.put("ActivityAttributeId", attributeModels.get(i).getActivityAttributeId());
                    values.put("isActive", 1);
                    // Example: models with detailsId 57 and 0 produce an UPDATE of row 57 and an
                    // INSERT. An update whose detailsID matches no row changes 0 rows and does not
                    // fall back to an insert.
                    if (attributeModels.get(i).getDetailsId() != 0 && String.valueOf(attributeModels.get(i).getDetailsId()) != null) {
                        values.put("detailsID", attributeModels.get(i).getDetailsId());
                        insertvalues = db.update("pmcAssignmentActivityDetails", values, "detailsID =" + attributeModels.get(i).getDetailsId(),
                                null);
                    } else {
                        insertvalues = db.insert("pmcAssignmentActivityDetails", null, values);
                    }

                    // The logged number is the affected-row count for an update, or the new rowid
                    // for an insert (-1 when the insert fails).
                    Log.i("insertchildvalues", "" + insertvalues);

                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbInstance.closeDatabase();
        }
    }

    /**
     * Stores or updates the metadata of one captured picture in ActivityImageDetails; isUpdate
     * picks the branch. ServerStatus is set to '0' on both paths and pdaCreatedDate takes the
     * current time. The created and updated fields come from imageDetails.
     */
    public static synchronized void insertFarmerActivityDetailsImage(ImageDetails imageDetails, boolean isUpdate) throws Exception {
        try {
            SQLiteDatabase db = dbInstance.openDatabase();
            long insertvalues;
            if (db != null) {

                ContentValues values = new ContentValues();
                values.put("AssignmentId", imageDetails.getAssignmentId());
                values.put("ActivityId", imageDetails.getActivityId());
                values.put("PicturePath", imageDetails.getPicturePath());
                values.put("Comments", imageDetails.getComments());
                values.put("SubJect", imageDetails.getSubject());
                values.put("ServerStatus", "0");
                values.put("PDAID", imageDetails.getPdaID());
                values.put("AttributeId", imageDetails.getAttributeId());
                values.put("CreatedBy", imageDetails.getCreatedBy());
                values.put("CreatedDate", imageDetails.getCtreatedDate());
                values.put("UpdatedBy", imageDetails.getUpdatedBy());
                values.put("UpdatedDate", imageDetails.getUpdatedDate());
                values.put("Remarks", imageDetails.getRemarks());
                values.put("ResField1", "");
                values.put("pdaCreatedDate", UtilDeclarations.getDateTime());
                values.put("ReferenceType", imageDetails.getReferenceType());
                values.put("ReferenceID", imageDetails.getReferenceId());
                values.put("EventTypeId", imageDetails.getEventTypeId());
                if (isUpdate) {
                    // The update targets the row whose ImageId equals imageDetails.getImageId().
                    // With no such row nothing changes and nothing is inserted.
                    insertvalues = db.update("ActivityImageDetails", values, "ImageId =" + imageDetails.getImageId(), null);
                } else {
                    // New images are keyed by the current epoch milliseconds, so two inserts
                    // within the same millisecond would get the same ImageId.
                    values.put("ImageId", System.currentTimeMillis());
                    insertvalues = db.insert("ActivityImageDetails", null, values);
                }
                Log.e("dbimage", insertvalues + "");
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbInstance.closeDatabase();
        }
    }

    /**
     * Replaces the status snapshot in pmcStatusDetails with statusactivitymodel. The old maximum
     * statusid is read first, the new rows are inserted, and only then are rows up to that old
     * maximum deleted. With an old maximum of 12, and the table numbering three new rows 13 to 15,
     * the delete keeps exactly 13 to 15. If an insert throws, the exception leaves before the
     * delete, so the old snapshot remains beside any rows already added.
     */
    public static synchronized void insertStatusActivityDetails(List<StatusActivityModel> statusactivitymodel) throws Exception {
        String strQuery;
        try {
            // Reading the maximum before inserting is what separates old rows from new ones.
            // Reading it after the loop would also delete the rows just written.
            String strdelete = GetDataFromDB.getInstance().getStringValue("select Max(statusid) from pmcStatusDetails");
            for (int i = 0; i < statusactivitymodel.size(); i++) {
                // All fields, counts and ids included, are quoted through sqlValue and stored as
                // text. createddate uses UtilDeclarations.getDate rather than getDateTime.
                strQuery = "INSERT INTO pmcStatusDetails(marketname ," + "statename ," + "districtname,"
                        + "talukaname," + "activityname,"
                        + "fopendingcount ," + "approvependingcount ," + "villageid ,"
                        + "villagename," + "foid,"
                        + "foname,"
                        + "createddate"
                        + ") VALUES("
                        + sqlValue(statusactivitymodel.get(i).getMarketname()) + ","
                        + sqlValue(statusactivitymodel.get(i).getStatename()) + ","
                        + sqlValue(statusactivitymodel.get(i).getDistrictname()) + ","
                        + sqlValue(statusactivitymodel.get(i).getTalukaname()) + ","
                        + sqlValue(statusactivitymodel.get(i).getActivityname()) + ","
                        + sqlValue(statusactivitymodel.get(i).getFopendingcount()) + ","
                        + sqlValue(statusactivitymodel.get(i).getApprovedcount()) + ","
                        + sqlValue(statusactivitymodel.get(i).getVillageid()) + ","
                        + sqlValue(statusactivitymodel.get(i).getVillagename()) + ","
                        + sqlValue(statusactivitymodel.get(i).getFoid()) + ","
                        + sqlValue(statusactivitymodel.get(i).getFoname()) + ",'"
                        + UtilDeclarations.getDate() + "')";
                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
            }
            GetDataFromDB.getInstance().executeRawQueryInDB("delete from pmcStatusDetails where statusid <=" + strdelete);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Same replace-the-snapshot sequence as insertStatusActivityDetails, applied to
     * pmcAssignPendingCounts keyed by pendingid. It remembers the old maximum, inserts each
     * device's farmer and activity pending counts, then deletes ids up to the remembered maximum.
     */
    public static synchronized void insertAssignFarmerActivityPendingCountDetails(List<FOPendingStatus> foPendingStatuses) throws Exception {
        String strQuery;
        try {
            String strdelete = GetDataFromDB.getInstance().getStringValue("select Max(pendingid) from pmcAssignPendingCounts");
            for (int i = 0; i < foPendingStatuses.size(); i++) {
                strQuery = "INSERT INTO pmcAssignPendingCounts(fopdaid ," + "farmerpendingcount ," + "activitypendingcount"
                        + ") VALUES(" + sqlValue(foPendingStatuses.get(i).getFOPDAID()) + ","
                        + sqlValue(foPendingStatuses.get(i).getFarmerPendingCount()) + ","
                        + sqlValue(foPendingStatuses.get(i).getActivityPendingCount()) + ")";
                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
            }
            GetDataFromDB.getInstance().executeRawQueryInDB("delete from pmcAssignPendingCounts where pendingid <=" + strdelete);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Adds a single pending-count row without clearing earlier ones. The three ints are wrapped in
     * quotes by hand, so they are stored as text, as on the sqlValue path of
     * insertAssignFarmerActivityPendingCountDetails.
     */
    public static synchronized void insertAssignPendingDetails(int deviceID, int activityPendingCount,
            int farmerPendingCount) throws Exception {
        String strQuery;
        try {
            strQuery = "INSERT INTO pmcAssignPendingCounts(fopdaid, farmerpendingcount, activitypendingcount) values('" + deviceID
                    + "','" + farmerPendingCount + "','" + activityPendingCount + "')";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Runs a single-value query, here usually a SELECT max(...), and returns the int in the column
     * whose index ConstantDeclarations.Enumaration.mRequestType0 gives. Every row is visited and
     * each read overwrites maxId, so a multi-row result yields the last row's value. A read that
     * throws is ignored and keeps the previous value; with no rows the result is 0. The method is
     * not synchronized, but all of its max-plus-one callers in this class hold the class lock
     * around it.
     */
    public static int getRecordCount(String selectCout) throws Exception {
        Cursor mCursor = null;
        try {
            SQLiteDatabase db = dbInstance.openDatabase();
            mCursor = db.rawQuery(selectCout, null);
            int maxId = 0;
            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    do {
                        try {
                            maxId = mCursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
                        } catch (Exception ex) {
                        }
                    } while (mCursor.moveToNext());
                }
            }
            // Returning inside try still runs the finally block, so the cursor is closed and the
            // handle released before the caller gets the value.
            return maxId;
        } catch (Exception e) {
            throw e;
        } finally {
            if (mCursor != null) mCursor.close();
            dbInstance.closeDatabase();
        }
    }


    /**
     * Writes the logged-in user's profile into pmcUserDetails with lineId 1 and pdauser '1'.
     * userId, createdBy and updatedBy are the bare numeric user id; the other fields are quoted.
     * The territory id is stored in city, the user type in roleid and the geography display name
     * in address3, which is where readers of this table find them.
     */
    public static synchronized void insertUserDetails(GetUserDetailsModel getUserDetails, String mobile) throws Exception {
        try {
            String strQuery = "INSERT INTO pmcUserDetails(lineId, "
                    + "userId, "
                    + "userName, "
                    + "password, "
                    + "firstName, "
                    + "mobile,"
                    + "pdauser ,"
                    + "pdaID,"
                    + "active,"
                    + "createdBy,"
                    + "createdDate,"
                    + "updatedBy,"
                    + "updatedDate,"
                    + "city,"
                    + "roleid,"
                    + "address3,"
                    + "NotificationStatus)"
                    + " values(1," + getUserDetails.getUserid()
                    + ","
                    + sqlValue(getUserDetails.getUsername())
                    + ","
                    + sqlValue(getUserDetails.getPassword())
                    + ","
                    + sqlValue(getUserDetails.getFirstName())
                    + ","
                    + sqlValue(mobile) + ",'" + 1 + "'," + sqlValue(getUserDetails.getDeviceid()) + "," + sqlValue(getUserDetails.getActive()) + "," + getUserDetails.getUserid() + ", '" + UtilDeclarations.getDateTime()
                    + "', " + getUserDetails.getUserid() + ", '" + UtilDeclarations.getDateTime() + "',"
                    + sqlValue(getUserDetails.getTerritoryID()) + "," + sqlValue(getUserDetails.getUserType()) + ","+
                    sqlValue(getUserDetails.getGeoDisplayName())+ "," + sqlValue(getUserDetails.getNotificationStatus())+ ")";

            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Upserts the user row keyed by pdaID. It first updates any row whose pdaID equals the device
     * id, and inserts only when that update touched 0 rows. Unlike insertUserDetails it sets no
     * lineId, createdDate or NotificationStatus. A row created here leaves those columns to their
     * column defaults, and an updated row keeps its old values for them.
     */
    public static synchronized void UpdateUserDetails(GetUserDetailsModel getUserDetails, String mobile) throws Exception {

        try {

            ContentValues values = new ContentValues();
            values.put("userId", getUserDetails.getUserid());
            values.put("userName", getUserDetails.getUsername());
            values.put("password", getUserDetails.getPassword());
            values.put("firstName", getUserDetails.getFirstName());
            values.put("mobile", mobile);
            values.put("pdauser", 1);
            values.put("pdaID", getUserDetails.getDeviceid());
            values.put("active", getUserDetails.getActive());
            values.put("createdBy", getUserDetails.getUserid());
            values.put("updatedBy", getUserDetails.getUserid());
            values.put("updatedDate", UtilDeclarations.getDateTime());
            values.put("city", getUserDetails.getTerritoryID());
            values.put("roleid", getUserDetails.getUserType());
            values.put("address3", getUserDetails.getGeoDisplayName());
            SQLiteDatabase db = null;
            long value = 0;
            try {
                db = dbInstance.openDatabase();
                if (db != null) {
                    // The device id is concatenated into the WHERE clause unquoted, so it must be
                    // numeric text for the statement to parse as intended.
                    value = db.update("pmcUserDetails", values, "pdaID = " + getUserDetails.getDeviceid(), null);
                    Log.d("Log", "insertuserDetails: " + value);
                    if (value == 0) {
                        db.insert("pmcUserDetails", null, values);
                    }
                }
            } catch (Exception ex) {
                // On failure a row is attempted in the sync error log through the same handle. If
                // openDatabase itself failed, db is null and the inner catch absorbs that second
                // error. The original exception is then logged and rethrown.
                try {
                    db.execSQL(Queries.getInstance().insertIntoSyncErrorLog(String.valueOf("UserId"), String.valueOf(getUserDetails.getDeviceid()), "pmcFarmerActivityDetails", ex, "jkddh", "pmcFarmerActivityDetails"));
                } catch (Exception ex1) {
                    PLog.e("Insertion Error : ", ex);
                }
                PLog.e("Insertion Error : ", ex);
                throw ex;
            } finally {
                dbInstance.closeDatabase();
            }
        } catch (Exception e) {
            throw e;
        }


    }

    /**
     * Stores the retailers sent by the server in pmcRetailers and records which ones were saved.
     * Each row is INSERT OR REPLACE with serverUpdatedStatus 'true', marking it as already
     * matching the server. A failing row is logged and skipped and never ends the loop.
     */
    public static synchronized SendAckList insertRetailerList(List<PmcRetailersModel> pmcRetailersModelList, SendAckList ackList) throws Exception {
        String strQuery;
        try {
            PmcRetailersModel pmcRetailersModel;
            List<String> pmcRetailers = new ArrayList<String>();
            // The list is walked from last to first, so for input A, B, C the acknowledged ids
            // come out as C, B, A. When two entries share a key, the one earlier in the list is
            // written last and wins.
            for (int i = pmcRetailersModelList.size() - 1; i >= 0; i--) {
                pmcRetailersModel = pmcRetailersModelList.get(i);
                strQuery = "Insert or replace into pmcRetailers(contactId,contactName,stateId,districtId,mandalId,villageId,mobileNumber,retailerShopName,"
                        + "marketName,contactCode,pType,longitude,latitude,pdaid,retailerCode,serverUpdatedStatus,createdBy,createdDate,updatedBy,updatedDate) VALUES ("
                        + sqlValue(pmcRetailersModel.getContactId()) + "," + sqlValue(pmcRetailersModel.getContactName()) + ","
                        + sqlValue(pmcRetailersModel.getStateId()) + "," + sqlValue(pmcRetailersModel.getDistrictId()) + ","
                        + sqlValue(pmcRetailersModel.getMandalId()) + "," + sqlValue(pmcRetailersModel.getVillageId()) + ","
                        + sqlValue(pmcRetailersModel.getMobileNumber()) + "," + sqlValue(pmcRetailersModel.getRetailerShopName())
                        + "," + sqlValue(pmcRetailersModel.getMarketName()) + "," + sqlValue(pmcRetailersModel.getContactCode())
                        + "," + sqlValue(pmcRetailersModel.getpType()) + "," + sqlValue(pmcRetailersModel.getLongitude()) + ","
                        + sqlValue(pmcRetailersModel.getLatitude()) + ",'"
                        + ConstantsPMC.getInstance().getDeviceID().toString()+"', "
                        + sqlValue(pmcRetailersModel.getRetailercode())+",'true','"
                        + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime() + "', '"
                        + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime() + "')";
                try {
                    GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                    // A contact id is acknowledged only after its statement ran without throwing,
                    // so the ack list names exactly the rows that were stored.
                    pmcRetailers.add(pmcRetailersModel.getContactId());
                } catch (Exception exc) {
                    // The error goes to the sync error log together with the failing SQL. If that
                    // write also fails, the original exception is still logged through PLog.
                    try {
                        GetDataFromDB.getInstance().executeRawQueryInDB(
                                Queries.getInstance().insertIntoSyncErrorLog(String.valueOf("contactId"),
                                        String.valueOf(pmcRetailersModel.getContactId()), "pmcRetailers", exc,
                                        strQuery, "Retailer Sync"));
                    } catch (Exception ex) {
                        PLog.e("Insertion Error : ", exc);
                    }
                    PLog.e("Insertion Error : ", exc);
                }
            }

            // setPmcRetailers replaces whatever retailer ids ackList already held with this call's
            // list.
            ackList.getAckList().setPmcRetailers(pmcRetailers);

            return ackList;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Applies one server sync payload in five stages: farmers, last-visit details, assignment
     * activity rows, villages and farmer crop mappings. Each stage runs only for a non-null,
     * non-empty list, and every stored id is added to the matching list inside ackList, which is
     * returned. Row failures go to the sync error log and the stage continues. The last four
     * stages also catch stage-level failures, while an error outside a row in the farmer stage
     * reaches the outer catch and is rethrown. A null payload returns ackList unchanged.
     */
    public static synchronized SendAckList insertFarmersList(GetSegmentationDetails getSegmentationDetails, SendAckList ackList) throws Exception {
        // Holds the payload's activity rows grouped by ActivityAssignmentId for the third stage.
        // It is local to this call and is cleared once the groups are written.
        LinkedHashMap<Integer, List<AssignmentActivityDetailsModel>> assignMap = new LinkedHashMap<>();

        String strQuery;
        if (getSegmentationDetails != null) {
            try {
                if (getSegmentationDetails.getFarmerCollection() != null && getSegmentationDetails.getFarmerCollection().size() > 0) {
                    /** Insertion into pmcFarmerDetails Table **/
                    for (int i = getSegmentationDetails.getFarmerCollection().size() - 1; i >= 0; i--) {
                        FarmerCollection farmerCollection = getSegmentationDetails.getFarmerCollection().get(i);


                        // serverUpdatedStatus is written as an empty string and isVisited as
                        // 'false'. farmerId and the ismba flag are placed without sqlValue, the
                        // flag inside hand-written quotes. Because this is INSERT OR REPLACE, a
                        // farmer already stored under a conflicting key is overwritten by the
                        // server copy.
                        strQuery = "Insert or replace into pmcFarmerDetails"
                                + " (farmerId,farmerName,surName,fatherName,mobile,landline,coNumber,pinCode,landMark,latitude,longitude,emailAddress,education,"
                                + "annualHouseholdIncome,noofFamilyMembers,respondentNo,stateName,districtName,mandalName,villageName,respondentName,gender,segment,"
                                + "acreagesOwned,leasedIn,leasedOut,cultivated,serverUpdatedStatus,createdBy,createdDate,updatedBy,updatedDate,villageid,pdaId, isVisited,"
                                + "retailerId,totalLandHolding, Address,Field2,ismba) values (" + farmerCollection.getFarmerId() + ","
                                + sqlValue(farmerCollection.getFarmerName()) + "," + sqlValue(farmerCollection.getSurName()) + "," + sqlValue(farmerCollection.getFatherName())
                                + "," + sqlValue(farmerCollection.getMobile()) + "," + sqlValue(farmerCollection.getLandline()) + ","
                                + sqlValue(farmerCollection.getCONumber()) + "," + sqlValue(farmerCollection.getPincode()) + ","
                                + sqlValue(farmerCollection.getLandMark()) + "," + sqlValue(farmerCollection.getLatitude()) + ","
                                + sqlValue(farmerCollection.getLongitude()) + "," + sqlValue(farmerCollection.getEmailAddress()) + ","
                                + sqlValue(farmerCollection.getEducation()) + "," + sqlValue(farmerCollection.getAnnualHouseholdIncome()) + ","
                                + sqlValue(farmerCollection.getNoofFamilyMembers()) + "," + sqlValue(farmerCollection.getRespondentNo()) + ","
                                + sqlValue(farmerCollection.getStateName()) + "," + sqlValue(farmerCollection.getDistrictName()) + ","
                                + sqlValue(farmerCollection.getMandalName()) + "," + sqlValue(farmerCollection.getVillageName()) + ","
                                + sqlValue(farmerCollection.getRespondentName()) + "," + sqlValue(farmerCollection.getGender()) + ","
                                + sqlValue(farmerCollection.getSegment()) + "," + sqlValue(farmerCollection.getAcreagesOwned()) + ","
                                + sqlValue(farmerCollection.getLeasedIn()) + "," + sqlValue(farmerCollection.getLeasedOut()) + ","
                                + sqlValue(farmerCollection.getCultivated()) + ",'" + "" + "','"
                                + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime()
                                + "', '" + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime()
                                + "'," + sqlValue(farmerCollection.getVillageID()) + ",'" + ConstantsPMC.getInstance().getDeviceID()
                                + "','false'," + sqlValue(farmerCollection.getRetailerId()) + "," + sqlValue(farmerCollection.getTotalLandHolding())
                                + "," + sqlValue(farmerCollection.getAddress()) + "," + sqlValue(farmerCollection.getFieldtwo()) + ",'"+
                                farmerCollection.getIsMBA()+"')";

                        try {
                            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                            // Each stored farmer's id is acknowledged, and farmers whose isMBA is
                            // 1 are also listed in the MBA assignment ids.
                            ackList.getAckList().getPmcFarmerDetails().add(Integer.toString(farmerCollection.getFarmerId()));
                            if(farmerCollection.getIsMBA() ==1) {
                                ackList.getAckList().getMBAAssignmentids().add(Integer.toString(farmerCollection.getFarmerId()));
                            }

                        } catch (Exception exc) {
                            // The error log entry for a farmer is keyed by its village id, not its
                            // farmer id.
                            try {
                                GetDataFromDB.getInstance()
                                        .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("VillageId",
                                                farmerCollection.getVillageID(), "pmcFarmerDetails", exc, strQuery,
                                                "pmcFarmerDetails"));
                            } catch (Exception ex) {
                                PLog.e("Insertion Error : ", exc);
                            }
                            PLog.e("Insertion Error : ", exc);
                        }
                    }
                }

                /** Insertion into pmcLastVisitDetails Table **/
                if (getSegmentationDetails.getLastVisitActivityAttributes() != null &&
                        getSegmentationDetails.getLastVisitActivityAttributes().size() > 0) {

                    try {
                        for (int i = getSegmentationDetails.getLastVisitActivityAttributes().size() - 1; i >= 0; i--) {
                            LastVisitModel collection = getSegmentationDetails.getLastVisitActivityAttributes().get(i);

                            // Uses a plain INSERT rather than INSERT OR REPLACE, so a row that
                            // conflicts with a unique key fails and goes to the error log instead
                            // of overwriting.
                            strQuery = "Insert into pmcLastVisitDetails (lastVisitDate,ActivitySegmentvalue,activityName,visitDescription,createdBy,createdDate,updatedBy,updatedDate,person1,person2,location1,location2," +

                                    "ActivitySegmentId,AttributeId,AttributeName,AttributeValue,previousActivityAssignmentId,ActivityAssignmentId,Latitude,Longitude,FOName) values("


                                    + " "

                                    + sqlValue(collection.getLastVisitDate()) + ","
                                    + sqlValue(collection.getActivitySegmentValue()) + ","
                                    + sqlValue(collection.getActivityName()) + ","
                                    + sqlValue(collection.getVisitDescription()) + ",'"
                                    + ConstantsPMC.getInstance().getUserId().toString() + "','"
                                    + UtilDeclarations.getDateTime() + "','"
                                    + ConstantsPMC.getInstance().getUserId().toString() + "', '"
                                    + UtilDeclarations.getDateTime() + "', "
                                    + sqlValue(collection.getPerson1()) + ","
                                    + sqlValue(collection.getPerson2()) + ","
                                    + sqlValue(collection.getLocation1()) + ","
                                    + sqlValue(collection.getLocation2()) + ", "
                                    + sqlValue(collection.getActivitySegmentId()) + ", "
                                    + sqlValue(collection.getAttributeId()) + ", "
                                    + sqlValue(collection.getAttributeName()) + ", "
                                    + sqlValue(collection.getAttributeValue()) + ", "
                                    + sqlValue(collection.getPreviousActivityAssignmentId()) + ", "
                                    + sqlValue(collection.getActivityAssignmentId()) + ", "
                                    + sqlValue(collection.getLatitude()) + ", "
                                    + sqlValue(collection.getLongitude()) + ", "
                                    + sqlValue(collection.getFOName()) + ")";


                            try {
                                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                                // The acknowledgement is the activity segment value, so several
                                // visit rows for the same value add the same entry more than once.
                                ackList.getAckList().getPmcFarmerLastVisitDetails().add(collection.getActivitySegmentValue());
                            } catch (Exception exc) {

                                try {
                                    GetDataFromDB.getInstance()
                                            .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("farmerId",
                                                    String.valueOf(collection.getActivitySegmentValue()), "pmcLastVisitDetails", exc,
                                                    strQuery, "pmcLastVisitDetails"));
                                } catch (Exception ex) {
                                    PLog.e("Insertion Error : ", exc);
                                }
                                PLog.e("Insertion Error : ", exc);
                            }
                        }
                    } catch (Exception e) {
                        PLog.e("Insertion Error : ", e);
                    }
                }


                /** Insertion into pmcAssignmentActivityDetails Table **/
                if (getSegmentationDetails.getFarmerActivityCollection() != null && getSegmentationDetails.getFarmerActivityCollection().size() > 0) {
                    try {
                        // Group the activity rows by ActivityAssignmentId
                        for (int i = 0; i < getSegmentationDetails.getFarmerActivityCollection().size(); i++) {
                            // Example: rows with ActivityAssignmentId 7, 9, 7 give the map {7:
                            // [first, third], 9: [second]}. LinkedHashMap keeps the groups in the
                            // order their ids first appear.
                            if (assignMap.get(getSegmentationDetails.getFarmerActivityCollection().get(i).getActivityAssignmentId()) == null) {
                                assignMap.put(getSegmentationDetails.getFarmerActivityCollection().get(i).getActivityAssignmentId(), new ArrayList<AssignmentActivityDetailsModel>());
                                assignMap.get(getSegmentationDetails.getFarmerActivityCollection().get(i).getActivityAssignmentId()).add(getSegmentationDetails.getFarmerActivityCollection().get(i));
                            } else {
                                assignMap.get(getSegmentationDetails.getFarmerActivityCollection().get(i).getActivityAssignmentId()).add(getSegmentationDetails.getFarmerActivityCollection().get(i));
                            }
                        }

                        for (Map.Entry<Integer, List<AssignmentActivityDetailsModel>> pairs : assignMap.entrySet()) {
                            int key = pairs.getKey();
                            List<AssignmentActivityDetailsModel> filteredList = pairs.getValue();
                            // A query string is built from the group's key, and GetDataFromDB
                            // checks it; the group is rewritten only when the check returns false.
                            // When it returns true the whole group is skipped, nothing is stored
                            // and none of its ids are acknowledged.
                            String farmerId =  Queries.getInstance().getAssignmentStatus(key);
                           boolean fardmerMapped =  GetDataFromDB.getInstance().isAssignmentTransactionDoneDetail(farmerId);
                            if(!fardmerMapped) {
                                try {
                                    // All local rows of this assignment are deleted before the
                                    // server rows are written, so afterwards the assignment holds
                                    // only what this payload sent.
                                    GetDataFromDB.getInstance().executeRawQueryForExpiry("Delete from pmcAssignmentActivityDetails where ActivityAssignmentId =" + pairs.getKey());
                                    for (int j = filteredList.size() - 1; j >= 0; j--) {
                                        AssignmentActivityDetailsModel assignmentActivityDetailsModel = filteredList.get(j);
                                        // Rows whose isTransactionDone is 3 are not stored, yet
                                        // their ActivityAttributeId is still acknowledged in the
                                        // else branch below.
                                        if (assignmentActivityDetailsModel.getIsTransactionDone() != 3) {

                                            ContentValues values = new ContentValues();
                                            values.put("ActivitySegmentId", assignmentActivityDetailsModel.getActivitySegmentId());
                                            values.put("ActivityMasterId", assignmentActivityDetailsModel.getActivityMasterId());
                                            values.put("attributeValue", assignmentActivityDetailsModel.getAttributeValue());
                                            values.put("isDone", assignmentActivityDetailsModel.getIsDone());
                                            values.put("createdBy", assignmentActivityDetailsModel.getCreatedBy());
                                            values.put("createddate", assignmentActivityDetailsModel.getCreateddate());
                                            values.put("updatedBy", assignmentActivityDetailsModel.getUpdatedBy());
                                            values.put("updatedDate", assignmentActivityDetailsModel.getUpdatedDate());
                                            values.put("serverUpdatedStatus", assignmentActivityDetailsModel.getServerUpdatedStatus());
                                            values.put("isPlanned", assignmentActivityDetailsModel.getIsPlanned());
                                            values.put("pdaId", assignmentActivityDetailsModel.getPdaId());
                                            values.put("notdoneRemark", assignmentActivityDetailsModel.getNotdoneRemark());
                                            values.put("ActivitySegmentValue", assignmentActivityDetailsModel.getActivitySegmentValue());
                                            values.put("ActivityAssignmentId", assignmentActivityDetailsModel.getActivityAssignmentId());
                                            values.put("ActivityAttributeId", assignmentActivityDetailsModel.getActivityAttributeId());
                                            values.put("ActivitySegmentName", assignmentActivityDetailsModel.getActivitySegmentName());
                                            values.put("TransId", assignmentActivityDetailsModel.getTransId());
                                            values.put("PairId", assignmentActivityDetailsModel.getPairId());
                                            values.put("isTransactionDone", assignmentActivityDetailsModel.getIsTransactionDone());
                                            values.put("ActivityExecutionSegmentId", assignmentActivityDetailsModel.getActivityExecutionSegmentId());
                                            values.put("ActivityExecutionSegmentValue", assignmentActivityDetailsModel.getActivityExecutionSegmentValue());
                                            values.put("ExecutionDate", assignmentActivityDetailsModel.getExecutionDate());
                                            values.put("AttributeId", assignmentActivityDetailsModel.getAttributeId());
                                            values.put("AssignmentId", assignmentActivityDetailsModel.getAssignmentId());

                                            values.put("StartDate", assignmentActivityDetailsModel.getStartDate());
                                            values.put("EndDate", assignmentActivityDetailsModel.getEndDate());
                                            values.put("Person1", assignmentActivityDetailsModel.getPerson1());
                                            values.put("Person2", assignmentActivityDetailsModel.getPerson2());
                                            values.put("Location1", assignmentActivityDetailsModel.getLocation1());
                                            values.put("Location2", assignmentActivityDetailsModel.getLocation2());
                                            values.put("ContactNumber", assignmentActivityDetailsModel.getContactNumber());

                                            values.put("PackageId", assignmentActivityDetailsModel.getPackageId());
                                            values.put("isActive", assignmentActivityDetailsModel.getIsActive());
                                            values.put("PackageName", assignmentActivityDetailsModel.getPackageName());
                                            values.put("latitude", assignmentActivityDetailsModel.getLatitude());
                                            values.put("longitude", assignmentActivityDetailsModel.getLongitude());
                                            values.put("territoryId", assignmentActivityDetailsModel.getTerritoryId());

                                            SQLiteDatabase dbm = null;
                                            long value = 0;
                                            try {
                                                // Each row opens and closes its own handle, and its
                                                // failure is caught per row, so one bad row does not
                                                // stop the others in the group.
                                                dbm = dbInstance.openDatabase();
                                                if (dbm != null) {
                                                    // Upsert keyed by ActivityAttributeId: update first,
                                                    // and insert when 0 rows matched. Since the group
                                                    // was just deleted, a match can only be a row with
                                                    // that id outside the group or one written earlier
                                                    // in this loop. For example, two payload rows
                                                    // sharing ActivityAttributeId 55 end up as a single
                                                    // row holding the values of the one written second.
                                                    value = dbm.update("pmcAssignmentActivityDetails", values, "ActivityAttributeId = " + assignmentActivityDetailsModel.getActivityAttributeId(), null);
                                                    Log.d("Log", "insertFarmersList: " + value);

                                                    if (value == 0) {
                                                        dbm.insert("pmcAssignmentActivityDetails", null, values);
                                                    }
                                                }
                                                // The id is acknowledged once the update and insert
                                                // calls return without throwing.
                                                ackList.getAckList().getPmcAssignmentActivityDetails().add(Integer.toString(assignmentActivityDetailsModel.getActivityAttributeId()));
                                            } catch (Exception ex) {
                                                try {
                                                    dbm.execSQL(Queries.getInstance().insertIntoSyncErrorLog(String.valueOf("farmerId"), String.valueOf(assignmentActivityDetailsModel.getActivitySegmentValue()), "pmcFarmerActivityDetails", ex, "jkddh", "pmcFarmerActivityDetails"));
                                                } catch (Exception ex1) {
                                                    PLog.e("Insertion Error : ", ex);
                                                }
                                                PLog.e("Insertion Error : ", ex);
                                            } finally {
                                                dbInstance.closeDatabase();
                                            }
                                        }
                                        else{
                                            ackList.getAckList().getPmcAssignmentActivityDetails().add(Integer.toString(assignmentActivityDetailsModel.getActivityAttributeId()));

                                        }

                                    }

                                } catch (Exception e) {
                                    // A failure affecting the whole group, such as the delete, is
                                    // logged and the loop moves on to the next group.
                                    PLog.e("Assignments", e.toString());
                                }
                            }
                        }
                        assignMap.clear();
                    } catch (Exception e) {
                        PLog.e("Insertion Error : ", e);
                    }
                }
                /** Insertion into pmcVillages Table **/
                if (getSegmentationDetails.getVillageCollection() != null && getSegmentationDetails.getVillageCollection().size() > 0) {
                    try {
                        for (int i = getSegmentationDetails.getVillageCollection().size() - 1; i >= 0; i--) {
                            VillageCollection villageCollection = getSegmentationDetails.getVillageCollection().get(i);
                            // Villages are written with INSERT OR REPLACE. villageId and the ismba
                            // flag are bare literals and the names are quoted; the created and
                            // updated fields take the current user and time.
                            strQuery = "Insert or replace into pmcVillages (villageId,villageName,mandalId,createdBy,createdDate,updatedBy,updatedDate,"
                                    + "mandalName,districtName,ismba) values( " + villageCollection.getVillageId() + ","
                                    + sqlValue(villageCollection.getVillageName()) + "," + sqlValue(villageCollection.getMandalId()) + ",'"
                                    + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime()
                                    + "', '" + ConstantsPMC.getInstance().getUserId().toString() + "', '"
                                    + UtilDeclarations.getDateTime() + "'," + sqlValue(villageCollection.getMandalName()) + ","
                                    + sqlValue(villageCollection.getDistrictName()) + ","
                                    + villageCollection.getIsMBA() + ")";
                            try {
                                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                                ackList.getAckList().getPmcVillages().add(Integer.toString(villageCollection.getVillageId()));
                            } catch (Exception exc) {
                                try {
                                    GetDataFromDB.getInstance()
                                            .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("villageId",
                                                    String.valueOf(villageCollection.getVillageId()), "pmcVillages", exc, strQuery,
                                                    "pmcVillages"));
                                } catch (Exception ex) {
                                    PLog.e("Insertion Error : ", exc);
                                }
                                PLog.e("Insertion Error : ", exc);
                            }
                        }
                    } catch (Exception e) {
                        PLog.e("Insertion Error : ", e);
                    }
                }

                /** Insertion IN to pmcFarmerCropMapping Table **/
                if (getSegmentationDetails.getFarmerCropCollection() != null && getSegmentationDetails.getFarmerCropCollection().size() > 0) {
                    try {
                        for (int i = getSegmentationDetails.getFarmerCropCollection().size() - 1; i >= 0; i--) {
                            FarmerCropCollection farmerCropCollection = getSegmentationDetails.getFarmerCropCollection().get(i);
                            // Each crop mapping gets a new mappingId of the current maximum plus
                            // one, re-read for every row. With a maximum of 100 and three rows
                            // processed last to first, they get 101, 102 and 103. A failed insert
                            // leaves the maximum unchanged, so the next row reuses that number.
                            farmerCropCollection
                                    .setMappingID(Math.round(getRecordCount("SELECT max(mappingId) from pmcFarmerCropMapping")) + 1);
                            // acreages goes in unquoted and must therefore be a valid SQL literal;
                            // dos is quoted.
                            strQuery = "INSERT INTO pmcFarmerCropMapping(mappingId ," + "farmerId ," + "cropId ," + "acreages ,"
                                    + "serverUpdatedStatus ," + "createdBy ," + "createddate ," + "updatedBy ," + "updatedDate," + "pdaId,dos"
                                    + ") VALUES(" + farmerCropCollection.getMappingID() + ", "
                                    + farmerCropCollection.getFarmerId() + ", " + farmerCropCollection.getCropId() + ", "
                                    + farmerCropCollection.getAcreages() + ", 'false', "
                                    + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                                    + UtilDeclarations.getDateTime() + "', "
                                    + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                                    + UtilDeclarations.getDateTime() + "','" + ConstantsPMC.getInstance().getDeviceID() + "',"
                                            +sqlValue(farmerCropCollection.getDos())+ ")";
                            try {
                                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                                // The acknowledged value is the locally generated mappingId, not
                                // an id received from the server.
                                ackList.getAckList().getPmcFarmerCropMapping()
                                        .add(Integer.toString(farmerCropCollection.getMappingID()));
                            } catch (Exception exc) {
                                try {
                                    GetDataFromDB.getInstance()
                                            .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("MappingId",
                                                    String.valueOf(farmerCropCollection.getMappingID()), "pmcFarmerCropMapping", exc,
                                                    strQuery, "pmcFarmerCropMapping"));
                                } catch (Exception ex) {
                                    PLog.e("Insertion Error : ", exc);
                                }
                                PLog.e("Insertion Error : ", exc);
                            }
                        }
                    } catch (Exception e) {
                        PLog.e("Insertion Error : ", e);
                    }
                }
            } catch (Exception e) {
                throw e;
            }
        }
        return ackList;
    }

    /* Inserts or replaces a farmer record in pmcFarmerDetails. */
    public static synchronized void insertFarmerRecordSave(FarmerDetails farmerDetails) throws Exception {
        String strQuery;
        try {
            // The farmer name, mobile and landline pass through Encryption.encrypt before quoting,
            // so those columns hold encrypted text; all other fields are stored as given.
            // serverUpdatedStatus 'false' queues the row for upload. farmerId and villageId are
            // concatenated bare.
            strQuery = "Insert or replace into pmcFarmerDetails (farmerId, farmerName,surName,fatherName,mobile,landline,coNumber,pinCode,landMark,latitude,"
                    + "longitude,emailAddress,education,annualHouseholdIncome,noofFamilyMembers,respondentNo,stateName,districtName,mandalName,villageName,respondentName,gender,"
                    + "segment,acreagesOwned,leasedIn,leasedOut,cultivated,retailerId,serverUpdatedStatus,createdBy,createdDate,updatedBy,updatedDate,isVisited,"
                    + "pdaId,villageId,visitDescription,ismba,totalLandHolding) values (" + farmerDetails.getFarmerId() + ","
                    + sqlValue(Encryption.encrypt(farmerDetails.getFarmerName())) + "," + sqlValue(farmerDetails.getSurName()) + ","
                    + sqlValue(farmerDetails.getFatherName()) + "," + sqlValue(Encryption.encrypt(farmerDetails.getMobile())) + ","
                    + sqlValue(Encryption.encrypt(farmerDetails.getLandline())) + "," + sqlValue(farmerDetails.getCoNumber()) + ","
                    + sqlValue(farmerDetails.getPinCode()) + "," + sqlValue(farmerDetails.getLandMark()) + "," + sqlValue(farmerDetails.getLatitude()) + ","
                    + sqlValue(farmerDetails.getLongitude()) + "," + sqlValue(farmerDetails.getEmailAddress()) + "," + sqlValue(farmerDetails.getEducation())
                    + "," + sqlValue(farmerDetails.getAnnualHouseholdIncome()) + "," + sqlValue(farmerDetails.getNoofFamilyMembers()) + ","
                    + sqlValue(farmerDetails.getRespondentNo()) + "," + sqlValue(farmerDetails.getStateName()) + "," + sqlValue(farmerDetails.getDistrictName())
                    + "," + sqlValue(farmerDetails.getMandalName()) + "," + sqlValue(farmerDetails.getVillageName()) + ","
                    + sqlValue(farmerDetails.getRespondentName()) + "," + sqlValue(farmerDetails.getGender()) + "," + sqlValue(farmerDetails.getSegment())
                    + "," + sqlValue(farmerDetails.getAcreagesOwned()) + "," + sqlValue(farmerDetails.getLeasedIn()) + ","
                    + sqlValue(farmerDetails.getLeasedOut()) + "," + sqlValue(farmerDetails.getCultivated()) + "," + sqlValue(farmerDetails.getRetailerId())
                    + ",'false','" + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime()
                    + "', '" + ConstantsPMC.getInstance().getUserId().toString() + "', '" + UtilDeclarations.getDateTime()
                    + "', " + sqlValue(farmerDetails.getIsVisited()) + ",'" + ConstantsPMC.getInstance().getDeviceID() + "',"+farmerDetails.getVillageID()+","+
                    sqlValue(farmerDetails.getVisitDescription())+","+sqlValue(farmerDetails.getIsMBA())+","+sqlValue(farmerDetails.getTotalLandHolding())+")";
              GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Runs a complete SQL statement built by the caller, unchanged. updatearmer and
     * updateCropAcerageDetails below do the same and differ only in name.
     */
    public static synchronized void insertErrorLog(String strQuery) throws Exception {
        try {
             GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }

    }

    public static synchronized void updatearmer(String strQuery) throws Exception {
        try {
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }


    }


    public static synchronized void updateCropAcerageDetails(String strQuery) throws Exception {
        try {
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }


    }


    /**
     * Adds a blank attribute row for a farmer activity to pmcFarmerActivityDetails, numbered max
     * detailsID plus one (a maximum of 250 gives 251). activityId and attributeId are spliced in
     * unquoted, so they must be numeric text. attributeValue and serverUpdatedStatus are empty
     * strings, isPlanned is '0', isDone is empty and assignmentID is '0'.
     */
    public static synchronized void insertFarmerAttributeDetails(int farmerId, String activityId, String attributeId)
            throws Exception {
        String strQuery;
        try {

            strQuery = "INSERT INTO pmcFarmerActivityDetails(detailsID ," + "farmerId ," + "activityId ," + "attributeId,"
                    + "attributeValue," + "serverUpdatedStatus," + "createdBy ," + "createddate ," + "updatedBy ," + "updatedDate,"
                    + "pdaId," + "isPlanned," + "isDone," + "assignmentID" + ") VALUES("
                    + (getRecordCount("SELECT max(detailsID) from pmcFarmerActivityDetails") + 1) + "," + farmerId + "," + activityId
                    + "," + attributeId + ",'',''," + "'" + ConstantsPMC.getInstance().getUserId().toString() + "','"
                    + UtilDeclarations.getDateTime() + "','" + ConstantsPMC.getInstance().getUserId().toString() + "','"
                    + UtilDeclarations.getDateTime() + "','" + ConstantsPMC.getInstance().getDeviceID() + "','0'," + "'','0'" + ")";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Records one visit to an assignment in pmcAssignmentVisit. The status argument becomes
     * serverUpdatedStatus, and the numeric ids are stored inside quotes. As a plain INSERT,
     * calling it twice for the same visit adds two rows unless a unique key rejects the second.
     */
    public static synchronized void insertAssignmentVisistDetails(int assignmentId, String farmerId, String visitDescription,
            String latitude, String longitude, int activityAssignmentId, long transactionId, String status, String remarks, String googleAddress) throws Exception {
        String strQuery;
        try {

            strQuery = "Insert into pmcAssignmentVisit (assignmentId, visitDescription,createdDate,createdBy,updatedDate,updatedBy,serverUpdatedStatus,pdaId,farmerId,latitude,longitude,remarks,activityAssignmentId,TransactionId,GoogleAddress) values ('" + assignmentId + "',"
                    + sqlValue(visitDescription) + ",'" + UtilDeclarations.getDateTime() + "','"
                    + ConstantsPMC.getInstance().getUserId().toString() + "','" + UtilDeclarations.getDateTime() + "','"
                    + ConstantsPMC.getInstance().getUserId().toString() + "'," + sqlValue(status) + ",'"
                    + ConstantsPMC.getInstance().getDeviceID().toString() + "'," + sqlValue(farmerId) + "," + sqlValue(latitude) + ","
                            + sqlValue(longitude) + "," + sqlValue(remarks) + ",'" + activityAssignmentId + "','" + transactionId + "'," + sqlValue(googleAddress) + ")";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Rewrites the visit row matching both activityAssignmentId and TransactionId with the given
     * values. createdDate and createdBy are also overwritten with the current time and user. When
     * no row matches, nothing is inserted.
     */
    public static synchronized void UpdateAssignmentVisistDetails(int assignmentId, String farmerId, String visitDescription,
            String latitude, String longitude, int activityAssignmentId, long transactionId, String status, String remarks, String googleAddress) throws Exception {
        try {

            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            if (db != null) {
                values = new ContentValues();
                values.put("assignmentId", assignmentId);
                values.put("visitDescription", visitDescription);
                values.put("createdDate", UtilDeclarations.getDateTime());
                values.put("createdBy", ConstantsPMC.getInstance().getUserId().toString());
                values.put("updatedDate", UtilDeclarations.getDateTime());
                values.put("updatedBy", ConstantsPMC.getInstance().getUserId().toString());
                values.put("serverUpdatedStatus", status);
                values.put("pdaId", ConstantsPMC.getInstance().getDeviceID().toString());
                values.put("farmerId", farmerId);
                values.put("latitude", latitude);
                values.put("longitude", longitude);
                values.put("remarks", remarks);
                values.put("activityAssignmentId", activityAssignmentId);
                values.put("TransactionId", transactionId);
                values.put("GoogleAddress", googleAddress);
                db.update("pmcAssignmentVisit", values, "activityAssignmentId = " + activityAssignmentId + " AND "
                        + "TransactionId = " + transactionId, null);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            dbInstance.closeDatabase();
        }
    }
    /**
     * Inserts or updates a customer's last-visit time for an activity in ActivityVisitDetails,
     * chosen by isUpdate. On update the customer id is a bound argument while activityID is
     * concatenated. An update that matches no row adds nothing, so the first visit needs isUpdate
     * false.
     */
    public static synchronized void UpdateActivityVisistDetails(String customerId, int customerType, int activityID, long lastVisitTime, boolean isUpdate) throws Exception {
        try
        {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            if(db!=null)
            {
                values = new ContentValues();
                values.put("CustomerID", customerId);
                values.put("CustomerType", customerType);
                values.put("ActivityID", activityID);
                values.put("LastVisitTime", lastVisitTime);
                if(isUpdate)
                {
                    db.update("ActivityVisitDetails", values, "CustomerID = ? AND "+"ActivityID = " + activityID,
                            new String[]{String.valueOf(customerId)});
                }
                else
                {
                    db.insert("ActivityVisitDetails", null, values);
                }
            }
        }
        catch (Exception e)
        {
            throw e;
        }
        finally {
            dbInstance.closeDatabase();
        }
    }

    /**
     * Stores a supervisor's review of a farmer in pmcSVFarmerDetails for the row with recordFlag
     * 2, and resets serverUpdatedStatus to 'false'. Mobile and description are quoted, but the
     * four acreage strings go in bare, so each must be a SQL number such as 2.5. An empty string
     * makes the statement fail to parse, and the exception reaches the caller. CreatedBy and
     * Createddate are overwritten along with the Updated fields.
     */
    public static synchronized void updateApproveDetails(int farmerId, int recordFlag, String mobile, String acerageOwned,
            String leasedIn, String leasedOut, String cultivationArea, String svDescription, int status) throws Exception {
        String strQuery;
        try {

            strQuery = "update pmcSVFarmerDetails" + " set " + "Mobile = " + sqlValue(mobile) + " ," + "AcreagesOwned = " + acerageOwned + ", "
                    + "LeasedIn = " + leasedIn + ", " + "LeasedOut = " + leasedOut + ", " + "cultivated = " + cultivationArea + ","
                    + "Approvalstatus = " + status + ", " + "svdescription =" + sqlValue(svDescription) + "," + "CreatedBy ="
                    + ConstantsPMC.getInstance().getUserId().toString() + "," + "Createddate = '" + UtilDeclarations.getDateTime() + "',"
                    + "UpdatedBy=" + ConstantsPMC.getInstance().getUserId().toString() + "," + "UpdatedDate ='"
                    + UtilDeclarations.getDateTime() + "'," + "serverUpdatedStatus ='false'"
                    + " where farmerId = " + farmerId + " and recordFlag = 2";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Variant of updateApproveDetails that also sets Landline and CONumber. Here CreatedBy and
     * UpdatedBy receive the device id instead of the user id.
     */
    public static synchronized void updateApproveDetailswithLandAndCo(int farmerId, int recordFlag, String mobile, String landline, String coNumber, String acerageOwned,
                                      String leasedIn, String leasedOut, String cultivationArea, String svDescription, int status) throws Exception {
        String strQuery;
        try {

            strQuery = "update pmcSVFarmerDetails" + " set " + "Mobile = " + sqlValue(mobile) + " ," +"Landline = " + sqlValue(landline)+ "," +"CONumber = " + sqlValue(coNumber)+ "," + "AcreagesOwned = " + acerageOwned + ", "
                    + "LeasedIn = " + leasedIn + ", " + "LeasedOut = " + leasedOut + ", " + "cultivated = " + cultivationArea + ","
                    + "Approvalstatus = " + status + ", " + "svdescription =" + sqlValue(svDescription) + "," + "CreatedBy ="
                    + ConstantsPMC.getInstance().getDeviceID().toString() + "," + "Createddate = '" + UtilDeclarations.getDateTime() + "',"
                    + "UpdatedBy=" + ConstantsPMC.getInstance().getDeviceID().toString()+ "," + "UpdatedDate ='"
                    + UtilDeclarations.getDateTime() + "'," + "serverUpdatedStatus ='false'"
                    + " where farmerId = " + farmerId + " and recordFlag = 2";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * Updates only approval status, description and the upload flag, for the row matching both
     * farmerId and the given recordFlag.
     */
    public static synchronized void updateApproveDetailsForOldRecords(int farmerId, int recordFlag,
            int status, String svDescription) throws Exception {
        String strQuery;
        try {

            strQuery = "update pmcSVFarmerDetails" + " set " + "Approvalstatus = " + status + ", "
                    + "serverUpdatedStatus ='false'," + "svdescription = " + sqlValue(svDescription)
                    + " where farmerId = " + farmerId + " and recordFlag = " + recordFlag;
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Adds one pmcUserRolemapping row per role and function pair of the user, using plain INSERTs
     * without the class lock. Running it twice for the same user stores each pair again unless a
     * unique key rejects it.
     */
    public static void insertUserRoleMapping(GetUserDetailsModel getUserDetails) throws Exception {
        String strQuery;

        try {


            for (int i = 0; i < getUserDetails.getUserrolemapping().size(); i++) {
                strQuery = "insert into pmcUserRolemapping(RoleId,FunctionId,CreatedDate,UpdatedDate)values(" + getUserDetails.getUserrolemapping().get(i).getRoleId() + ","
                        + getUserDetails.getUserrolemapping().get(i).getFunctionId() + ",'" + UtilDeclarations.getDateTime() + "','" + UtilDeclarations.getDateTime() + "')";
                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
            }
        } catch (Exception ex) {
            throw ex;
        }


    }

    /**
     * Adds each territory of the user to TerritoryMaster with plain INSERTs. territoryId is bare;
     * name, region and active flag are quoted.
     */
    public static void insertTerritoryList(GetUserDetailsModel getUserDetails) throws Exception {


        String strQuery;

        try {


            for (int i = 0; i < getUserDetails.getTerritoryList().size(); i++) {

                strQuery = "insert into TerritoryMaster(territoryId,territoryName,regionId,IsActive) values(" + getUserDetails.getTerritoryList().get(i).getTerritoryId() +
                        "," + sqlValue(getUserDetails.getTerritoryList().get(i).getTerritoryName()) + ","
                        + sqlValue(getUserDetails.getTerritoryList().get(i).getRegionId()) + "," + sqlValue(getUserDetails.getTerritoryList().get(i).getIsActive()) + ")";
                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
            }
        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * Builds an INSERT for FarmerMaster from a dynamic form. Column names come from fieldList,
     * then a fixed tail of location, status and audit columns; values come from the widget lists
     * in the same order. fieldList, editTexts and spinnerText are parallel lists indexed together
     * and need equal lengths, otherwise the column and value counts differ or an index lookup
     * throws. CreatedBy and UpdatedBy are filled with the pda id.
     */
    public static synchronized void insertFarmerDetails(FarmerMaster farmerMaster, ArrayList<DynamicFields> fieldList,
                                                        ArrayList<EditText> editTexts, ArrayList<EditText> spinnerText) throws Exception {
        StringBuilder farmerDetailsQuery = new StringBuilder();
        try {

            farmerDetailsQuery.append("insert  into FarmerMaster" + " ( ");
            for (int i = 0; i < fieldList.size(); i++) {
                farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + ",");
            }
            farmerDetailsQuery.append("FarmerID,");
            farmerDetailsQuery.append("FarmerTypeId,");
            farmerDetailsQuery.append("TypeofFarmer,");
            farmerDetailsQuery.append("StateID,");
            farmerDetailsQuery.append("StateName,");
            farmerDetailsQuery.append("DistrictID,");
            farmerDetailsQuery.append("DistrictName,");
            farmerDetailsQuery.append("MandalID,");
            farmerDetailsQuery.append("MandalName,");
            farmerDetailsQuery.append("VillageId,");
            farmerDetailsQuery.append("VillageName,");
            farmerDetailsQuery.append("Latitude,");
            farmerDetailsQuery.append("Longitude,");
            farmerDetailsQuery.append("isNew,");
            farmerDetailsQuery.append("serverupdatedstatus,");
            farmerDetailsQuery.append("pdaid,");
            farmerDetailsQuery.append("Status,");
            farmerDetailsQuery.append("isActive,");
            farmerDetailsQuery.append("CreatedBy,");
            farmerDetailsQuery.append("CreatedDate,");
            farmerDetailsQuery.append("UpdatedBy,");
            farmerDetailsQuery.append("UpdatedDate) ");
            farmerDetailsQuery.append("values ( ");

            // Example: fields [FarmerName as text, Crop as Dropdown] give the values encrypt(first
            // edit text) and the second spinner's text. Columns whose name contains Mobile or
            // FarmerName are encrypted and trimmed; dropdowns take the spinner entry at the same
            // index.
            for (int i = 0; i < editTexts.size(); i++) {
                if (!fieldList.get(i).getControlType().equalsIgnoreCase("Dropdown")) {
                    if(fieldList.get(i).getDbColumnName().contains("Mobile") || fieldList.get(i).getDbColumnName().contains("FarmerName")) {

                        farmerDetailsQuery.append(sqlValue(Encryption.encrypt(editTexts.get(i).getText().toString()).trim()) + ",");
                    }
                    else{
                        farmerDetailsQuery.append(sqlValue(editTexts.get(i).getText().toString()) + ",");
                    }
                } else {

                    farmerDetailsQuery.append(sqlValue(spinnerText.get(i).getText().toString()) + ",");
                }
            }
            // These fixed values must stay in the same order as the fixed column names appended
            // above.
            farmerDetailsQuery.append(sqlValue(farmerMaster.getFarmerID()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getFarmerTypeId()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getTypeofFarmer()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getStateID()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getStateName()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getDistrictID()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getDistrictName()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getMandalID()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getMandalName()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getVillageId()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getVillageName()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getLatitude()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getLongitude()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getisNew()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getServerupdatedstatus()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getPdaid()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getStatus()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.isIsActive()) + ",");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getPdaid()) + ",");
            farmerDetailsQuery.append("'" + UtilDeclarations.getDateTime() + "',");
            farmerDetailsQuery.append(sqlValue(farmerMaster.getPdaid()) + ",");
            farmerDetailsQuery.append("'" + UtilDeclarations.getDateTime() + "')");

            GetDataFromDB.getInstance().executeRawQueryInDB(farmerDetailsQuery.toString());

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Updates the FarmerMaster row identified by respondent number from the dynamic form. With
     * transactionId 1, only fields flagged isTransactionEditable 1 are written, plus status,
     * upload and audit columns, and the row is matched by the respondent argument. Any other
     * transactionId writes every form field and the full location block, matching
     * farmerMaster.getRespondentNo() instead.
     */
    public static synchronized void updateFarmerDetails(FarmerMaster farmerMaster, ArrayList<DynamicFields> fieldList,
                                                        ArrayList<EditText> editTexts,
                                                        String respondent, int transactionId, ArrayList<EditText> spinnerText) throws Exception {
        StringBuilder farmerDetailsQuery = new StringBuilder();
        if (transactionId == 1) {
            try {
                farmerDetailsQuery.append("Update FarmerMaster" + " set ");
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getIsTransactionEditable() == 1) {
                        // A dropdown with empty spinner text falls into the else branch and writes
                        // the edit text at the same index, encrypted if the column name contains
                        // Mobile or FarmerName.
                        if (fieldList.get(i).getControlType().equalsIgnoreCase("Dropdown") &&
                                spinnerText.get(i).getText().toString().length() > 0) {
                            farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                            farmerDetailsQuery.append(sqlValue(spinnerText.get(i).getText().toString()) + ",");
                        } else {
                            if (fieldList.get(i).getDbColumnName().contains("Mobile") || fieldList.get(i).getDbColumnName().contains("FarmerName")) {
                                farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                                farmerDetailsQuery.append(sqlValue(Encryption.encrypt(editTexts.get(i).getText().toString()).trim()) + ",");
                            } else {
                                farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                                farmerDetailsQuery.append(sqlValue(editTexts.get(i).getText().toString()) + ",");
                            }
                        }
                    }
                }
                // Each form field ends with a comma and these fixed assignments follow without a
                // leading one, so the SET list stays valid even when no form field was written.
                farmerDetailsQuery.append(" serverupdatedstatus=" + sqlValue(farmerMaster.getServerupdatedstatus()) + ",");
                farmerDetailsQuery.append(" Status=" + sqlValue(farmerMaster.getStatus()) + ", ");
                farmerDetailsQuery.append(" pdaid=" + sqlValue(farmerMaster.getPdaid()) + ",");
                farmerDetailsQuery.append(" UpdatedBy=" + sqlValue(farmerMaster.getPdaid()) + ", ");
                farmerDetailsQuery.append(" UpdatedDate=" + "'" + UtilDeclarations.getDateTime() + "' ");
                farmerDetailsQuery.append(" WHERE RespondentNo  =" + sqlValue(respondent) + " ");
                GetDataFromDB.getInstance().executeRawQueryInDB(farmerDetailsQuery.toString());
            } catch (Exception e) {
                throw e;
            }
        } else {

            try {
                farmerDetailsQuery.append("Update FarmerMaster" + " set ");
                for (int i = 0; i < fieldList.size(); i++) {
                    // The same empty-dropdown fallback to the edit text applies in this full-edit
                    // branch.
                    if (fieldList.get(i).getControlType().equalsIgnoreCase("Dropdown") &&
                            spinnerText.get(i).getText().toString().length() > 0) {
                        farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                        farmerDetailsQuery.append(sqlValue(spinnerText.get(i).getText().toString()) + ",");
                    }
                    else {
                        if (fieldList.get(i).getDbColumnName().contains("Mobile") || fieldList.get(i).getDbColumnName().contains("FarmerName")) {
                            farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                            farmerDetailsQuery.append(sqlValue(Encryption.encrypt(editTexts.get(i).getText().toString()).trim()) + ",");
                        } else {
                            farmerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                            farmerDetailsQuery.append(sqlValue(editTexts.get(i).getText().toString()) + ",");
                        }
                    }
                }
                farmerDetailsQuery.append(" StateID =" + sqlValue(farmerMaster.getStateID()) + ",");
                farmerDetailsQuery.append(" StateName=" + sqlValue(farmerMaster.getStateName()) + ",");
                farmerDetailsQuery.append(" DistrictID=" + sqlValue(farmerMaster.getDistrictID()) + ",");
                farmerDetailsQuery.append(" DistrictName=" + sqlValue(farmerMaster.getDistrictName()) + ",");
                farmerDetailsQuery.append(" MandalID=" + sqlValue(farmerMaster.getMandalID()) + ",");
                farmerDetailsQuery.append(" MandalName=" + sqlValue(farmerMaster.getMandalName()) + ",");
                farmerDetailsQuery.append(" VillageId=" + sqlValue(farmerMaster.getVillageId()) + ",");
                farmerDetailsQuery.append(" VillageName=" + sqlValue(farmerMaster.getVillageName()) + ",");
                farmerDetailsQuery.append(" Latitude=" + sqlValue(farmerMaster.getLatitude()) + ",");
                farmerDetailsQuery.append(" Longitude=" + sqlValue(farmerMaster.getLongitude()) + ",");
                farmerDetailsQuery.append(" isNew=" + sqlValue(farmerMaster.getisNew()) + ",");
                farmerDetailsQuery.append(" serverupdatedstatus=" + sqlValue(farmerMaster.getServerupdatedstatus()) + ",");
                farmerDetailsQuery.append(" pdaid=" + sqlValue(farmerMaster.getPdaid()) + ",");
                farmerDetailsQuery.append(" Status=" + sqlValue(farmerMaster.getStatus()) + ", ");
                farmerDetailsQuery.append(" UpdatedBy=" + sqlValue(farmerMaster.getPdaid()) + ", ");
                farmerDetailsQuery.append(" UpdatedDate=" + "'" + UtilDeclarations.getDateTime() + "' ");
                farmerDetailsQuery.append(" WHERE RespondentNo  =" + sqlValue(farmerMaster.getRespondentNo()) + " ");
                GetDataFromDB.getInstance().executeRawQueryInDB(farmerDetailsQuery.toString());
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Dealer counterpart of insertFarmerDetails for DealerMaster, with the same parallel-list
     * requirement on fieldList, editTexts and spinnerText. Columns whose name contains Mobile,
     * ContactName or RetailerShopName are encrypted. The contact id fills both ContactId and
     * CustomerId, and CreatedBy takes the pda id.
     */
    public static synchronized void insertRetailerDetails(DealerMaster dealerMaster, ArrayList<DynamicFields> fieldList,
                                                          ArrayList<EditText> editTexts, ArrayList<EditText> spinnerText) throws Exception {
        StringBuilder dealerDetailsQuery = new StringBuilder();
        try {

            dealerDetailsQuery.append("insert  into DealerMaster" + " ( ");
            for (int i = 0; i < fieldList.size(); i++) {
                dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + ",");
            }
            dealerDetailsQuery.append("PDAId,");
            dealerDetailsQuery.append("ContactId,");
            dealerDetailsQuery.append("CustomerId,");
            dealerDetailsQuery.append("StateId,");
            dealerDetailsQuery.append("StateName,");
            dealerDetailsQuery.append("DistrictId,");
            dealerDetailsQuery.append("DistrictName,");
            dealerDetailsQuery.append("MandalId,");
            dealerDetailsQuery.append("MandalName,");
            dealerDetailsQuery.append("VillageId,");
            dealerDetailsQuery.append("VillageName,");
            dealerDetailsQuery.append("Latitude,");
            dealerDetailsQuery.append("Longitude,");
            dealerDetailsQuery.append("CustomerTypeID,");
            dealerDetailsQuery.append("ServerUpdatedStatus,");
            dealerDetailsQuery.append("isNew,");
            dealerDetailsQuery.append("StatusReason, ");
            dealerDetailsQuery.append("isActive, ");
            dealerDetailsQuery.append("CreatedBy, ");
            dealerDetailsQuery.append("CreatedDate) ");
            dealerDetailsQuery.append("values ( ");

            for (int i = 0; i < editTexts.size(); i++) {
                if (!fieldList.get(i).getControlType().equalsIgnoreCase("Dropdown")) {

                    if (fieldList.get(i).getDbColumnName().contains("Mobile") || fieldList.get(i).getDbColumnName().contains("ContactName")
                            || fieldList.get(i).getDbColumnName().contains("RetailerShopName")) {
                        dealerDetailsQuery.append(sqlValue(Encryption.encrypt(editTexts.get(i).getText().toString()).trim()) + ",");
                    } else {
                        dealerDetailsQuery.append(sqlValue(editTexts.get(i).getText().toString()) + ",");
                    }
                } else {
                    dealerDetailsQuery.append(sqlValue(spinnerText.get(i).getText().toString()) + ",");
                }
            }
            dealerDetailsQuery.append(sqlValue(dealerMaster.getPDAId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getContactId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getContactId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getStateId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getStateName()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getDistrictId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getDistrictName()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getMandalId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getMandalName()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getVillageId()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getVillageName()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getLatitude()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getLongitude()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getCustomerTypeID()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.isServerUpdatedStatus()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.isNew()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getStatusReason()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.isActive()) + ",");
            dealerDetailsQuery.append(sqlValue(dealerMaster.getPDAId()) + ",");
            dealerDetailsQuery.append("'" + UtilDeclarations.getDateTime() + "')");

            GetDataFromDB.getInstance().executeRawQueryInDB(dealerDetailsQuery.toString());

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Dealer counterpart of updateFarmerDetails. transactionId 1 writes only transaction-editable
     * fields plus the upload and audit columns; any other value writes every field and the
     * location block. Both branches match the row by the contactId argument.
     */
    public static synchronized void updateRetailerDetails(DealerMaster dealerMaster, ArrayList<DynamicFields> fieldList,
                                                          ArrayList<EditText> editTexts,
                                                          String contactId, int transactionId, ArrayList<EditText> spinnerText) throws Exception {
        StringBuilder dealerDetailsQuery = new StringBuilder();
        if (transactionId == 1) {
            try {
                dealerDetailsQuery.append("Update DealerMaster" + " set ");
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getIsTransactionEditable() == 1) {
                        // A dropdown with empty spinner text falls back to the edit text at the
                        // same index, as in the farmer update.
                        if (fieldList.get(i).getControlType().equalsIgnoreCase("Dropdown") &&
                                spinnerText.get(i).getText().toString().length() > 0) {
                            dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                            dealerDetailsQuery.append(sqlValue(spinnerText.get(i).getText().toString()) + ",");
                        } else {
                            if (fieldList.get(i).getDbColumnName().contains("Mobile") || fieldList.get(i).getDbColumnName().contains("ContactName")
                                    || fieldList.get(i).getDbColumnName().contains("RetailerShopName")) {

                                dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                                dealerDetailsQuery.append(sqlValue(Encryption.encrypt(editTexts.get(i).getText().toString()).trim()) + ",");
                            } else {
                                dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                                dealerDetailsQuery.append(sqlValue(editTexts.get(i).getText().toString()) + ",");
                            }
                        }
                    }
                }
                dealerDetailsQuery.append(" pdaid=" + sqlValue(dealerMaster.getPDAId()) + ",");
                dealerDetailsQuery.append(" ServerUpdatedStatus=" + sqlValue(dealerMaster.isServerUpdatedStatus()) + ",");
                dealerDetailsQuery.append(" StatusReason=" + sqlValue(dealerMaster.getStatusReason()) + ", ");
                dealerDetailsQuery.append(" UpdatedBy=" + sqlValue(dealerMaster.getPDAId()) + ", ");
                dealerDetailsQuery.append(" UpdatedDate=" + "'" + UtilDeclarations.getDateTime() + "' ");
                dealerDetailsQuery.append(" WHERE ContactId  =" + sqlValue(contactId) + " ");
                GetDataFromDB.getInstance().executeRawQueryInDB(dealerDetailsQuery.toString());
            } catch (Exception e) {
                throw e;
            }
        } else {

            try {
                dealerDetailsQuery.append("Update DealerMaster" + " set ");
                for (int i = 0; i < fieldList.size(); i++) {
                    if (fieldList.get(i).getControlType().equalsIgnoreCase("Dropdown") &&
                            spinnerText.get(i).getText().toString().length() > 0) {
                        dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                        dealerDetailsQuery.append(sqlValue(spinnerText.get(i).getText().toString()) + ",");
                    } else {
                        if (fieldList.get(i).getDbColumnName().contains("Mobile") || fieldList.get(i).getDbColumnName().contains("ContactName")
                                || fieldList.get(i).getDbColumnName().contains("RetailerShopName")) {
                            dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                            dealerDetailsQuery.append(sqlValue(Encryption.encrypt(editTexts.get(i).getText().toString()).trim()) + ",");
                        } else {
                            dealerDetailsQuery.append(fieldList.get(i).getDbColumnName() + "=");
                            dealerDetailsQuery.append(sqlValue(editTexts.get(i).getText().toString()) + ",");
                        }
                    }
                }
                dealerDetailsQuery.append(" pdaid=" + sqlValue(dealerMaster.getPDAId()) + ",");
                dealerDetailsQuery.append(" StateId =" + sqlValue(dealerMaster.getStateId()) + ",");
                dealerDetailsQuery.append(" StateName=" + sqlValue(dealerMaster.getStateName()) + ",");
                dealerDetailsQuery.append(" DistrictId=" + sqlValue(dealerMaster.getDistrictId()) + ",");
                dealerDetailsQuery.append(" DistrictName=" + sqlValue(dealerMaster.getDistrictName()) + ",");
                dealerDetailsQuery.append(" MandalId=" + sqlValue(dealerMaster.getMandalId()) + ",");
                dealerDetailsQuery.append(" MandalName=" + sqlValue(dealerMaster.getMandalName()) + ",");
                dealerDetailsQuery.append(" VillageId=" + sqlValue(dealerMaster.getVillageId()) + ",");
                dealerDetailsQuery.append(" VillageName=" + sqlValue(dealerMaster.getVillageName()) + ",");
                dealerDetailsQuery.append(" Latitude=" + sqlValue(dealerMaster.getLatitude()) + ",");
                dealerDetailsQuery.append(" Longitude=" + sqlValue(dealerMaster.getLongitude()) + ",");
                dealerDetailsQuery.append(" ServerUpdatedStatus=" + sqlValue(dealerMaster.isServerUpdatedStatus()) + ",");
                dealerDetailsQuery.append(" isNew=" + sqlValue(dealerMaster.isNew()) + ",");
                dealerDetailsQuery.append(" StatusReason=" + sqlValue(dealerMaster.getStatusReason()) + ", ");
                dealerDetailsQuery.append(" UpdatedBy=" + sqlValue(dealerMaster.getPDAId()) + ", ");
                dealerDetailsQuery.append(" UpdatedDate=" + "'" + UtilDeclarations.getDateTime() + "' ");
                dealerDetailsQuery.append(" WHERE ContactId  =" + sqlValue(contactId) + " ");
                GetDataFromDB.getInstance().executeRawQueryInDB(dealerDetailsQuery.toString());
            } catch (Exception e) {
                throw e;
            }
        }
    }


    /**
     * Adds an empty attribute row for a customer activity to pmcAssignmentActivityDetails,
     * numbered max detailsID plus one. The customer id is stored as ActivitySegmentValue, the
     * assignment id as AssignmentId and the segment id as ActivitySegmentId. activityMasterId and
     * attributeID are spliced unquoted and must be numeric text.
     */
    public static synchronized void insertCustomerAttributeDetails(String customerId, String activityMasterId, String attributeID,
            int activityDetailsSegmentID, int activityDetailsAssignmentID, long transactionId, int isActive) throws Exception {
        String strQuery;
        try {

            strQuery = "INSERT INTO pmcAssignmentActivityDetails(detailsID ," + "ActivitySegmentValue,"+ "ActivityMasterId," + "AttributeId,"
                    + "attributeValue," + "serverUpdatedStatus," + "createdBy ," + "createddate ," + "updatedBy ," + "updatedDate,"
                    + "pdaId," + "isPlanned," + "isDone," + "AssignmentId," + "ActivitySegmentId," + "TransId," + "isActive" + ") VALUES("
                    + (getRecordCount("SELECT max(detailsID) from pmcAssignmentActivityDetails") + 1) + "," + sqlValue(customerId) + ","
                    + activityMasterId + "," + attributeID + ",''," + "'','"
                    + ConstantsPMC.getInstance().getUserId().toString() + "','" + UtilDeclarations.getDateTime() + "','"
                    + ConstantsPMC.getInstance().getUserId().toString() + "','" + UtilDeclarations.getDateTime() + "','"
                    + ConstantsPMC.getInstance().getDeviceID() + "'," + "'0','0','" + activityDetailsAssignmentID + "'," + "'"
                    + activityDetailsSegmentID + "'," + "'" + transactionId + "'," + isActive + ")";
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Inserts one new row per attribute into pmcAssignmentActivityDetails, each with a detailsID
     * of max plus one written back into its model; a maximum of 300 and two attributes give 301
     * and 302. It returns the rowid of the last insert, or -1 if the list is empty, the handle is
     * null or that insert failed. The rows are not wrapped in a transaction.
     */
    public static synchronized long insertFarmerActivityDetailsUpdate(List<AttributeModel> attributeModels, String activitySegmentValue, int activityMasterId,
            int isActivityPlanned, int isActivityDone, int assignmentId, int activitySegmentId, long transacId, int transactionDone, int activityAssignmentId,
            AssignmentActivityDetailsModel detailsModel, int packageId) throws Exception {
        long insertvalues = -1;
        try {
            SQLiteDatabase db = dbInstance.openDatabase();

            if (db != null) {
                for (int i = 0; i < attributeModels.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("ActivitySegmentValue", activitySegmentValue);
                    values.put("ActivitySegmentId", activitySegmentId);
                    values.put("ActivityMasterId", activityMasterId);
                    values.put("AttributeId", attributeModels.get(i).getAttributeId());
                    values.put("attributeValue", attributeModels.get(i).getAttributeValue());
                    values.put("createdBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("createddate", UtilDeclarations.getDateTime());
                    values.put("updatedBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("updatedDate", UtilDeclarations.getDateTime());
                    values.put("pdaId", ConstantsPMC.getInstance().getDeviceID().toString());
                    values.put("isPlanned", isActivityPlanned);
                    values.put("isDone", isActivityDone);
                    values.put("TransId", transacId);
                    values.put("AssignmentId", assignmentId);
                    values.put("isTransactionDone", transactionDone);
                    values.put("ActivityAssignmentId", activityAssignmentId);
                    values.put("ActivityAttributeId", attributeModels.get(i).getActivityAttributeId());
                    values.put("ActivityAssignmentId", activityAssignmentId);
                    values.put("isActive", 1);

                    values.put("PackageId", packageId);
                    // A transaction id of 0 copies the schedule fields from detailsModel. The
                    // empty-string prefix turns a null field into the text null rather than SQL
                    // NULL.
                    if (transacId == 0) {
                        values.put("StartDate", "" + detailsModel.getStartDate());
                        values.put("EndDate", "" + detailsModel.getEndDate());
                        values.put("Person1", "" + detailsModel.getPerson1());
                        values.put("Person2", "" + detailsModel.getPerson2());
                        values.put("Location1", "" + detailsModel.getLocation1());
                        values.put("Location2", "" + detailsModel.getLocation2());
                        values.put("ContactNumber", "" + detailsModel.getContactNumber());
                    }

                    // serverUpdatedStatus is set only when transactionDone is 1; otherwise the
                    // column is left out of the insert and takes its column default.
                    if (transactionDone == 1) {
                        values.put("serverUpdatedStatus", "false");
                    }

                    // getRecordCount opens and closes its own handle through dbInstance while this
                    // method's handle is still open. Reading the maximum for every row lets each
                    // insert see the one before it.
                    int maxDetailsID = getRecordCount("SELECT max(detailsID) from pmcAssignmentActivityDetails");
                    attributeModels.get(i).setDetailsId(Math.round(maxDetailsID) + 1);
                    values.put("detailsID", attributeModels.get(i).getDetailsId());

                    insertvalues = db.insert("pmcAssignmentActivityDetails", null, values);
                    Log.i("insertvalues", "" + insertvalues);


                }

            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbInstance.closeDatabase();
        }
        return insertvalues;
    }

    /**
     * Sets the executing customer and territory on assignment activity rows. A transId of 0
     * updates every row of activityAssignmentId; any other value updates only rows with that
     * TransId. For example, transId 0 with assignment 12 touches all rows of 12, while transId 5
     * touches only the rows of transaction 5.
     */
    public static synchronized void UpdateAssignmentActivitiesCustomerDetails(String customerTypeValue, int customerId, int activityAssignmentId,
                                                                              long transId, String territoryID) throws Exception {
        try {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            long insertvalues;
            if (db != null) {

                values = new ContentValues();
                values.put("ActivityExecutionSegmentValue", customerTypeValue);
                values.put("ActivityExecutionSegmentId", customerId);
                values.put("territoryId", territoryID);

                if (transId == 0) {
                    insertvalues = db.update("pmcAssignmentActivityDetails", values,
                            "ActivityAssignmentId = " + activityAssignmentId, null);
                } else {
                    insertvalues = db.update("pmcAssignmentActivityDetails", values, "TransId = " + transId, null);
                }
                Log.i("updatevalues", "" + insertvalues);

            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbInstance.closeDatabase();
        }
    }

    /**
     * Reads the same way as getRecordCount: it runs the query and returns the int in the
     * configured column of the last row, or 0 when there is none. Failed reads are printed and
     * skipped rather than silently ignored.
     */
    public static int getMaxCount(String selectCout) throws Exception {
        Cursor mCursor = null;
        try {

            SQLiteDatabase db = dbInstance.openDatabase();
            mCursor = db.rawQuery(selectCout, null);
            int maxId = 0;
            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    do {
                        try {
                            maxId = mCursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }

                    } while (mCursor.moveToNext());
                }
            }
            return maxId;
        } catch (Exception e) {
            throw e;
        } finally {
            if (mCursor != null)
                mCursor.close();
            dbInstance.closeDatabase();
        }
    }

    /**
     * Writes a picture row under the caller's ImageId using INSERT OR REPLACE, so an existing row
     * with that id is replaced in full. ImageId is concatenated bare; every other field is quoted.
     */
    public static synchronized void insertPictureDetails(PictureReportingData imageDetails, Context context) throws Exception {

        String strQuery;
        try {
            strQuery = "INSERT OR REPLACE INTO ActivityImageDetails (ImageId,AssignmentId, ActivityId, AttributeId,SubJect,Comments,Remarks,PicturePath,ResField1,pdaCreatedDate, ServerStatus,PDAID,CreatedBy,CreatedDate,"
                    + "UpdatedBy,UpdatedDate,ReferenceType,ReferenceID) values(" + imageDetails.getImageId() + "," + sqlValue(imageDetails.getAssignmentId()) + "," + sqlValue(imageDetails.getActivityId()) + ","
                    + sqlValue(imageDetails.getAttributeId()) + ","
                    + sqlValue(imageDetails.getSubJect()) + "," + sqlValue(imageDetails.getComments()) + "," + sqlValue(imageDetails.getRemarks()) + "," + sqlValue(imageDetails.getPicturePath()) + "," + sqlValue(imageDetails.getResField1()) + ","
                    + sqlValue(imageDetails.getPdaCreatedDate()) + ","
                    + sqlValue(imageDetails.getServerStatus()) + "," + sqlValue(imageDetails.getPDAID()) + "," + sqlValue(imageDetails.getCreatedBy()) + "," + sqlValue(imageDetails.getCreatedDate()) + ","
                    + sqlValue(imageDetails.getUpdatedBy()) + "," + sqlValue(imageDetails.getUpdatedDate()) + "," + sqlValue(imageDetails.getReferenceType()) + "," + sqlValue(imageDetails.getReferenceID()) + ")";

            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);

        } catch (Exception exc) {
            // The stack trace is printed and the original exception is rethrown to the caller.
            try {
                exc.printStackTrace();
            } catch (Exception ex) {
                throw ex;
            }
            throw exc;

        }
    }

    /**
     * Stores location masters from the server in the order states, districts, mandals, villages,
     * each with INSERT OR REPLACE, and adds the stored ids to ackSdtv. Row failures are logged to
     * the sync error log and skipped. The mandal stage has no stage-level catch, so an error
     * outside a row there reaches the outer catch and is rethrown. A null sdtv returns ackSdtv
     * unchanged.
     */
    public static synchronized SendAckSdtv insertSdtv(SDTV sdtv, SendAckSdtv ackSdtv) throws Exception {
        if (sdtv != null) {

            String strQuery;
            try {
                Villages villages;
                if (sdtv.getStateList() != null && sdtv.getStateList().size() > 0) {
                    /** State Master Table */
                    try {

                        for (int i = sdtv.getStateList().size() - 1; i >= 0; i--) {
                            States villageCollection = sdtv.getStateList().get(i);

                            // Every state field, ids included, is quoted through sqlValue.
                            strQuery = "Insert or replace into  " + "StateMaster" + " (StateId,StateName,StateShortCode,ETLCode,IsActive) values("
                                    + sqlValue(villageCollection.getStateId()) + "," + sqlValue(villageCollection.getStateName()) + ","
                                    + sqlValue(villageCollection.getStateShortCode()) + "," + sqlValue(villageCollection.getETLCode()) + ","
                                    + sqlValue(villageCollection.getIsActive()) + ")";

                            try {
                                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                                ackSdtv.getAckList().getStateIds().add(Integer.toString(villageCollection.getStateId()));
                            } catch (Exception exc) {
                                try {
                                    GetDataFromDB.getInstance()
                                            .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("villageId",
                                                    String.valueOf(villageCollection.getStateId()), "StateMaster", exc, strQuery,
                                                    "VillageMaster"));
                                } catch (Exception ex) {
                                    PLog.e("Insertion Error : ", exc);
                                }
                                PLog.e("Insertion Error : ", exc);
                            }

                        }
                    } catch (Exception e) {
                        PLog.e("Insertion Error : ", e);
                    }
                }

                if (sdtv.getDistrictList() != null && sdtv.getDistrictList().size() > 0) {
                    /** District Master Table */
                    try {

                        for (int i = sdtv.getDistrictList().size() - 1; i >= 0; i--) {
                            Districts villageCollection = sdtv.getDistrictList().get(i);

                            strQuery = "Insert or replace into  " + "DistrictMaster" + " (DistrictId,DistrictName,DistrictShortCode,StateId," +
                                    "Pincode,ETLCode,IsActive) values("
                                    + sqlValue(villageCollection.getDistrictId()) + "," + sqlValue(villageCollection.getDistrictName()) + "," +
                                    sqlValue(villageCollection.getDistrictShortCode()) + ","
                                    + sqlValue(villageCollection.getStateId()) + "," + sqlValue(villageCollection.getPincode()) + ","
                                    + sqlValue(villageCollection.getETLCode()) + "," + sqlValue(villageCollection.getIsActive()) + ")";

                            try {
                                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                                ackSdtv.getAckList().getDistrictIds().add(Integer.toString(villageCollection.getDistrictId()));
                            } catch (Exception exc) {
                                try {
                                    GetDataFromDB.getInstance()
                                            .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("villageId",
                                                    String.valueOf(villageCollection.getDistrictId()), "VillageMaster", exc, strQuery,
                                                    "VillageMaster"));
                                } catch (Exception ex) {
                                    PLog.e("Insertion Error : ", exc);
                                }
                                PLog.e("Insertion Error : ", exc);
                            }

                        }
                    }
                    catch (Exception e)
                    {
                    PLog.e("Insertion Error : ", e);
                    }
                }

                if (sdtv.getMandalList() != null && sdtv.getMandalList().size() > 0) {
                    /** Mandal Master Table */
                    Mandals mandals;
                    String mandalIds;
                    for (int i = sdtv.getMandalList().size() - 1; i >= 0; i--) {
                        mandals = sdtv.getMandalList().get(i);

                        strQuery = "Insert or replace into " +
                                "MandalMaster(MandalId, MandalName,Mandalshortcode,Districtid,Pincode,ETLCode,IsActive)values (" + mandals.getMandalId() + ","
                                + sqlValue(mandals.getMandalName()) + "," + sqlValue(mandals.getMandalshortcode()) + ","
                                + sqlValue(mandals.getDistrictid()) + "," + sqlValue(mandals.getPincode()) + "," + sqlValue(mandals.getETLCode()) + "," + sqlValue(mandals.isActive()) + ")";

                        try {
                            // A mandal with id 0 is not written but is still acknowledged below.
                            if (mandals.getMandalId() != 0) {
                                GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                            }
                            if (ackSdtv != null) {
                                mandalIds = mandals.getMandalId() + "";
                                ackSdtv.getAckList().getMandalIds().add(mandalIds);

                            }

                        } catch (Exception exc) {
                            try {
                                GetDataFromDB.getInstance()
                                        .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("MandalId",
                                                String.valueOf(mandals.getMandalId()), "MandalMaster", exc, strQuery, "MandalMaster"));
                            } catch (Exception ex) {
                                PLog.e("Insertion Error : ", exc);
                            }
                            PLog.e("Insertion Error : ", exc);
                        }


                    }
                }

                if (sdtv.getVillageList() != null && sdtv.getVillageList().size() > 0) {
                    /** Villages Masters Tables */
                    try {

                        for (int i = sdtv.getVillageList().size() - 1; i >= 0; i--) {
                            villages = sdtv.getVillageList().get(i);

                            strQuery = "Insert or replace into  " + "VillageMaster" + " (VillageID,VillageName,MandalID,IsActive) values("
                                    + sqlValue(villages.getVillageID()) + "," + sqlValue(villages.getVillageName()) + ","
                                    + sqlValue(villages.getMandalID()) + "," + sqlValue(villages.isActive()) + ")";

                            try {

                                // The same rule holds for villages: id 0 is skipped for storage
                                // but still acknowledged.
                                if (villages.getVillageID() != 0) {
                                    GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                                }

                                ackSdtv.getAckList().getVillageIds().add(Integer.toString(villages.getVillageID()));
                            } catch (Exception exc) {
                                try {
                                    GetDataFromDB.getInstance()
                                            .executeRawQueryInDB(Queries.getInstance().insertIntoSyncErrorLog("villageId",
                                                    String.valueOf(villages.getVillageID()), "VillageMaster", exc, strQuery,
                                                    "VillageMaster"));
                                } catch (Exception ex) {
                                    PLog.e("Insertion Error : ", exc);
                                }
                                PLog.e("Insertion Error : ", exc);
                            }

                        }
                    } catch (Exception e) {
                        PLog.e("Insertion Error : ", e);
                    }
                }

            } catch (Exception e) {
                throw e;
            }
        }

        return ackSdtv;
    }


    /**
     * Sets ServerStatus to the text false on the image row with imageId. An id of 0 skips the
     * update and logs 0.
     */
    public static synchronized void UpdateImageServerStatus(long imageId) throws Exception {
        try
        {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            long insertvalues =0;
            if(db!=null)
            {

                values = new ContentValues();
                values.put("ServerStatus", "false");

                if(imageId != 0)
                {
                    insertvalues = db.update("ActivityImageDetails", values, "ImageId = " + imageId, null);
                }

                Log.i("updatevalues",""+insertvalues);

            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally {
            dbInstance.closeDatabase();
        }

    }
    /**
     * Generic insert: each map in the list becomes one row of table_name, with the map's keys as
     * column names and its values quoted through sqlValue. Keys and values are read in one pass
     * over entrySet, so they stay aligned: {a=1, b=x} gives insert into T(a,b)values('1','x').
     * Errors are printed, not rethrown. The first failure stops the remaining maps, while rows
     * written before it stay.
     */
    public static synchronized void insertData(String table_name, List<HashMap> arraylist) {
        try {

            for (int i = 0; i < arraylist.size(); i++) {

                Map map = arraylist.get(i);
                List<Map.Entry> list = new ArrayList(map.entrySet());

                String basesql = "insert into " + table_name;
                StringBuffer keys = new StringBuffer();
                StringBuffer values = new StringBuffer();
                for (Map.Entry entry : list) {
                    keys.append(entry.getKey());
                    keys.append(",");
                    values.append(sqlValue(entry.getValue()));
                    values.append(",");
                }
                // Removes the trailing comma. An empty map leaves nothing to remove, so
                // deleteCharAt(-1) throws and the loop ends through the outer catch.
                String keyssql = "(" + keys.deleteCharAt(keys.length() - 1).toString() + ")";
                String valuesql = "(" + values.deleteCharAt(values.length() - 1).toString() + ")";
                String sql = basesql + keyssql + "values" + valuesql;

                GetDataFromDB.getInstance().executeRawQueryInDB(sql);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * insert profileImage to SQLite
     *
     * @throws Exception
     */
    public static synchronized void insertProfileImage(String imgreference) throws Exception {
        // Saves the profile image reference under itemKey ProfileImage in ConfigurableLookup, with
        // isActive as the text false. Integer.parseInt of the user id throws for a non-numeric id
        // before anything is written.
        try
        {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            if(db!=null)
            {

                values = new ContentValues();
                values.put("itemKey", "ProfileImage");
                values.put("itemType", "Picture");
                values.put("itemValue", imgreference);
                values.put("createdBy", Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()));
                values.put("createdDate", UtilDeclarations.getDateTime());
                values.put("updatedBy", Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()));
                values.put("updatedDate", UtilDeclarations.getDateTime());
                values.put("isActive", "false");

                // The existence check runs before the write. The update branch rewrites every row
                // with this key, and a row is inserted only when none exists, so this method never
                // adds a second ProfileImage entry.
                if (GetDataFromDB.getInstance().getIsRecordExists("SELECT itemvalue from ConfigurableLookup where itemKey='ProfileImage'") == true) {
                    Log.e("Image", "ProfileImg updated");
                    db.update("ConfigurableLookup", values, "itemKey ='ProfileImage'", null);
                } else {
                    Log.e("Image", "ProfileImg inserted");
                    db.insert("ConfigurableLookup", null, values);
                }

            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally {
            dbInstance.closeDatabase();
        }
    }


    /**
     * Opens a tracking day by inserting a FoTrackerHeader row with the start time and IsProcessed
     * 0. The pda id is read by query, then the user id for that pda id. Both are parsed with
     * Integer.parseInt, which throws if either query gives non-numeric text or null. The method is
     * not synchronized.
     */
    public static void insertFirstDayFOTrackerHeader() throws Exception {
        try
        {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            if(db!=null)
            {
                values = new ContentValues();
                String pdaId = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getPdaId());
                values.put("UserId",Integer.parseInt(GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getUseridFoeUserDetails(Integer.parseInt(pdaId)))));
                values.put("PdaId", Integer.parseInt(pdaId));
                values.put("StartDate", UtilDeclarations.getDateTime());
                values.put("CreatedDate", UtilDeclarations.getDateTime());
                values.put("UpdatedDate", UtilDeclarations.getDateTime());
                values.put("IsProcessed", 0);

                db.insert("FoTrackerHeader", null, values);


            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally {
            dbInstance.closeDatabase();
        }
    }

    /**
     * Closes the current tracking day. It reads TrackId from the first row of the getTrackId query
     * and sets EndDate to now on that header. With no row, trackId stays 0 and the update targets
     * TrackId 0.
     */
    public static void updateCloseDayFOTrackerHeader()
    {
        Cursor userCursor=null;
        try
        {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            int trackId=0;

            userCursor = db.rawQuery(Queries.getInstance().getTrackId(), null);

            if(userCursor!=null && userCursor.moveToFirst())
            {
                // getColumnIndex returns -1 when the result has no TrackId column, and getInt then
                // throws; that exception leaves through sneakyThrow.
                trackId = userCursor.getInt(userCursor.getColumnIndex("TrackId"));
            }
            if(db!=null)
            {
                values = new ContentValues();
                values.put("EndDate",UtilDeclarations.getDateTime());
                values.put("IsProcessed",0);
                db.update("FoTrackerHeader", values, "TrackId = "+trackId,null);

            }
        }
        catch (Exception ex)
        {
            // rethrown unchanged although the method declares no checked exceptions
            throw sneakyThrow(ex);
        }
        finally {
            if (userCursor != null) {
                userCursor.close();
            }
            dbInstance.closeDatabase();
        }
    }

    /**
     * Appends one GPS point to FoTrackerDetails under the current TrackId, read as in
     * updateCloseDayFOTrackerHeader and 0 when no row is found. SyncStatus and IsProcessed start
     * at 0, and CreatedBy and UpdatedBy are a single space. ContentValues stores a null Latitude
     * or Longitude as SQL NULL.
     */
    public static void insertCoordinates(Double Latitude , Double Longitude) throws Exception
    {
        Cursor userCursor=null;
        try
        {
            SQLiteDatabase db = dbInstance.openDatabase();
            ContentValues values = null;
            long insertvalues;
            int trackId=0;

            userCursor = db.rawQuery(Queries.getInstance().getTrackId(), null);

            if(userCursor!=null && userCursor.moveToFirst())
            {
                trackId = userCursor.getInt(userCursor.getColumnIndex("TrackId"));
            }

            // The handle is released and reopened between reading the track id and inserting the
            // point.
            dbInstance.closeDatabase();
            db = dbInstance.openDatabase();
            if(db!=null)
            {
                values = new ContentValues();
                values.put("Latitude",Latitude);
                values.put("Longitude",Longitude);
                String pdaId = GetDataFromDB.getInstance().getStringValue(Queries.getInstance().getPdaId());
                values.put("PdaId",pdaId);
                values.put("CreatedDate",UtilDeclarations.getDateTime());
                values.put("UpdatedDate",UtilDeclarations.getDateTime());
                values.put("CreatedBy"," ");
                values.put("UpdatedBy"," ");
                values.put("TrackId", trackId);
                values.put("SyncStatus", 0);
                values.put("IsProcessed",0);
                // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, so
                // a failed point shows up only in this log line.
                insertvalues = db.insert("FoTrackerDetails", null, values);
                Log.d("InsertCoordinates", String.valueOf(insertvalues));
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if (userCursor != null) {
                userCursor.close();
            }
            dbInstance.closeDatabase();
        }
    }

    /**
     * Refreshes pmcFoList from the given territory users. It first deletes all listed user ids,
     * then inserts or replaces only the users whose Active is Y, so listed inactive users end up
     * removed.
     */
    public static void insertTerritoryUsers(ArrayList<TerritoryUser> territoryUsers) throws Exception
    {
        String strQuery, users = "";
        for (int i = 0; i < territoryUsers.size(); i++) {

            // Example: user ids 5, 8 and 13 give the text 5,8,13. An empty list gives an empty
            // string, which is still passed to deleteTerritoryUsers.
            if(i < (territoryUsers.size()-1)) {
                users += territoryUsers.get(i).getUserId() + ",";
            }
            else {
                users += territoryUsers.get(i).getUserId();
            }
        }
        Log.i("test", "users :::::::::::::: "+users);
        GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().deleteTerritoryUsers(users));
        try {
            for (int i = 0; i < territoryUsers.size(); i++) {
                // equalsIgnoreCase accepts y or Y. A null Active throws NullPointerException,
                // which ends the method after the delete has already run.
                if(territoryUsers.get(i).getActive().equalsIgnoreCase("Y")) {
                    strQuery = "Insert or replace into pmcFoList "
                            + "(SupervisorID, FOUserID, FOName, Active, fopdaid) "
                            + "values (" + sqlValue(territoryUsers.get(i).getTerritoryId())
                            + "," + sqlValue(territoryUsers.get(i).getUserId())
                            + "," + sqlValue(territoryUsers.get(i).getFirstName())
                            + "," + sqlValue(territoryUsers.get(i).getActive())
                            + "," + sqlValue(territoryUsers.get(i).getPdaId()) + ")";

                    GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                }
            }

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Variant of insertTerritoryUsers that leaves users already stored alone. If the local
     * territory user list is non-empty, only users with no local entry for the same territory and
     * user id are deleted and reinserted when active. If the local list is empty, every given user
     * is processed as in insertTerritoryUsers.
     */
    public static void insertTerritoryUsers1(ArrayList<TerritoryUser> territoryUsers) throws Exception
    {
        String strQuery, users = "";
        ArrayList pendingUsers=new ArrayList<TerritoryUser>();
        // Only the size of the local list decides the path; a non-empty list means each incoming
        // user is looked up individually below.
        ArrayList<ExecutorModel> territoryUserArrayList = GetDataFromDB.getInstance().getTerritoryUsersList(Queries.getInstance().getTerritoryUsers());
        if(territoryUserArrayList.size()>0)
        {
            for(int i=0; i<territoryUsers.size();i++ )
            {
                // The lookup is made per user by territory and user id, and a null result marks
                // that user as pending.
                ExecutorModel territoryUser = GetDataFromDB.getInstance().getTerritoryUserForId(Queries.getInstance().getTerritoryUserForID(territoryUsers.get(i).getTerritoryId(),territoryUsers.get(i).getUserId()));
                if(territoryUser==null)
                {
                    pendingUsers.add(territoryUsers.get(i));
                }
            }
            if(pendingUsers.size()>0)
            {
                for (int i = 0; i < pendingUsers.size(); i++)
                {

                    if(i < (pendingUsers.size()-1))
                    {
                        users += ((TerritoryUser)pendingUsers.get(i)).getUserId() + ",";
                    }
                    else
                    {
                        users += ((TerritoryUser)pendingUsers.get(i)).getUserId();
                    }
                }
                Log.i("test", "users :::::::::::::: "+users);

                GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().deleteTerritoryUsers(users));
                try
                {
                    for (int i = 0; i < pendingUsers.size(); i++)
                    {
                        if(((TerritoryUser)pendingUsers.get(i)).getActive().equalsIgnoreCase("Y"))
                        {
                            strQuery = "Insert or replace into pmcFoList "
                                    + "(SupervisorID, FOUserID, FOName, Active, fopdaid) "
                                    + "values (" + sqlValue(((TerritoryUser)pendingUsers.get(i)).getTerritoryId())
                                    + "," + sqlValue(((TerritoryUser)pendingUsers.get(i)).getUserId())
                                    + "," + sqlValue(((TerritoryUser)pendingUsers.get(i)).getFirstName())
                                    + "," + sqlValue(((TerritoryUser)pendingUsers.get(i)).getActive())
                                    + "," + sqlValue(((TerritoryUser)pendingUsers.get(i)).getPdaId()) + ")";

                            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                        }
                    }
                }
                catch (Exception ex)
                {
                    throw ex;
                }
            }
        }
        else
        {
            for (int i = 0; i < territoryUsers.size(); i++) {

                if(i < (territoryUsers.size()-1)) {
                    users += territoryUsers.get(i).getUserId() + ",";
                }
                else {
                    users += territoryUsers.get(i).getUserId();
                }
            }
            Log.i("test", "users :::::::::::::: "+users);
            GetDataFromDB.getInstance().executeRawQueryInDB(Queries.getInstance().deleteTerritoryUsers(users));
            try {
                for (int i = 0; i < territoryUsers.size(); i++) {
                    if(territoryUsers.get(i).getActive().equalsIgnoreCase("Y")) {
                        strQuery = "Insert or replace into pmcFoList "
                                + "(SupervisorID, FOUserID, FOName, Active, fopdaid) "
                                + "values (" + sqlValue(territoryUsers.get(i).getTerritoryId())
                                + "," + sqlValue(territoryUsers.get(i).getUserId())
                                + "," + sqlValue(territoryUsers.get(i).getFirstName())
                                + "," + sqlValue(territoryUsers.get(i).getActive())
                                + "," + sqlValue(territoryUsers.get(i).getPdaId()) + ")";

                        GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
                    }
                }

            } catch (Exception ex) {
                throw ex;
            }
        }
    }

    /**
     * Queues a transfer of an activity assignment to a new user in TransferActivity with
     * ServerStatus '0'; all ids are quoted. The built SQL is logged before it runs.
     */
    public static void insertTransferActivityDetails(TransferActivity transferActivity)throws Exception {
        String strQuery;
        try {
            strQuery = "INSERT INTO TransferActivity"+"(ActivityAssignmentId, NewUserId, UserId, ServerStatus) VALUES"+"("
                    +sqlValue(transferActivity.getActivityAssignmentId())+","
                    +sqlValue(transferActivity.getNewUserId())+","
                    +sqlValue(transferActivity.getUserid())
                    +",'0'"
                    +")";
            Log.i("test", "insertTransferActivity :::::::: " + strQuery);
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery);
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }

    /*
     for inserting FarmerCropDetails from Audience query
     */
    public static synchronized void insertAudianceFarmerCropDetails(FarmerCropMapping mappingDetails, List<String> headerNames, List<String> headerValues) throws Exception {

        // headerNames and headerValues are parallel: the i-th value fills the i-th named column.
        // They are followed by fixed RespondentNo, FarmerID, upload, audit, IsActive 'True' and
        // pdaid values. Unequal lengths make the column and value counts differ and the insert
        // fails. Values are quoted through sqlValue, while FarmerID is bare.
        StringBuilder strQuery= new StringBuilder();
        try {
            strQuery.append( "INSERT INTO FarmerCropDetails" + "(");
            for (int i = 0; i < headerNames.size(); i++) {
                strQuery.append(headerNames.get(i) + ",");
            }
            strQuery.append("RespondentNo,"+"FarmerID "+ ","+"serverupdatedstatus"+ ","+"CreatedBy"+ ","
                    +"CreatedDate"+ ","
                    +"UpdatedBy"+ ","
                    +"UpdatedDate"+ ","
                    +"IsActive"+ ","+"pdaid" + ") VALUES"+ "(");
            for (int i = 0; i < headerValues.size(); i++) {
                strQuery.append(sqlValue(headerValues.get(i)) + ",");
            }
            strQuery.append(sqlValue(mappingDetails.getRespondentNo())+ "," + mappingDetails.getFarmerId() + ", "+
                            "'false'" + ", "
                            + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                            + UtilDeclarations.getDateTime() + "', "
                            + Integer.parseInt(ConstantsPMC.getInstance().getUserId().toString()) + ", '"
                            + UtilDeclarations.getDateTime() + "','True','"+ConstantsPMC.getInstance().getDeviceID()+"')");
            GetDataFromDB.getInstance().executeRawQueryInDB(strQuery.toString());
        } catch (Exception e) {
            throw e;
        }

    }

    /*
     for inserting FarmerMaster from Audience query
     */
    public static synchronized void insertAudianceFarmerDetails(FarmerMaster farmerMaster, List<String> headerNames, List<String> headerValues) throws Exception {

        // Works like insertAudianceFarmerCropDetails but for FarmerMaster. While the column list
        // is built, the index of every header containing Mobile or FarmerName is recorded, and the
        // value at that index is passed through Encryption.encryptRemovenewLine. For example,
        // headers [FarmerName, Age] encrypt value 0 only. Status is spliced bare, and CreatedBy
        // and UpdatedBy take the pda id.
        StringBuilder farmerDetailsQuery= new StringBuilder();
        ArrayList<Integer> encryptColumns = new ArrayList<>();
        try {
            farmerDetailsQuery.append("insert  into FarmerMaster" + " (");
            for (int i = 0; i < headerNames.size(); i++) {
                farmerDetailsQuery.append(headerNames.get(i) + ",");
                // contains matches substrings, so a header such as AltMobileNo is encrypted too;
                // the form methods above use the same rule.
                if(headerNames.get(i).contains("Mobile") || headerNames.get(i).contains("FarmerName")) {
                    encryptColumns.add(i);
                }
            }
            farmerDetailsQuery.append("RespondentNo,"+"Status"+ ","+"pdaid"+ ","
                    +"TypeofFarmer"+ ","
                    +"farmerTypeId"+ ","
                    +"CreatedBy"+ ","
                    +"CreatedDate"+ ","
                    +"UpdatedBy"+ ","
                    +"UpdatedDate"+ ","
                    +"IsActive"+ "," +"serverupdatedstatus)"+ " values " + "(");
            for (int i = 0; i < headerValues.size(); i++) {
                if(encryptColumns.contains(i))
                {
                    farmerDetailsQuery.append(sqlValue(Encryption.encryptRemovenewLine(headerValues.get(i))) + ",");
                }

                else
                {
                    farmerDetailsQuery.append(sqlValue(headerValues.get(i)) + ",");
                }

            }
            farmerDetailsQuery.append(sqlValue(farmerMaster.getRespondentNo())+ "," + farmerMaster.getStatus() + "," +
                            sqlValue(farmerMaster.getPdaid())+ "," + sqlValue(farmerMaster.getTypeofFarmer())+ ","+ sqlValue(farmerMaster.getFarmerTypeId())+ ","
                            + sqlValue(farmerMaster.getPdaid()) + ", '" + UtilDeclarations.getDateTime() + "', "
                            + sqlValue(farmerMaster.getPdaid()) + ", '" + UtilDeclarations.getDateTime() + "', " +
                            sqlValue(farmerMaster.isIsActive()) + ", "+sqlValue(farmerMaster.getServerupdatedstatus()) + ")");

            GetDataFromDB.getInstance().executeRawQueryInDB(farmerDetailsQuery.toString());

        } catch (Exception e) {
            throw e;
        }
    }



    /**
     * Inserts each farmer multi-attribute row through ContentValues, with ServerUpdatedStatus
     * 'false', empty IsProcessed and ServerUpdatedDate, and the current user as creator and
     * updater. Rows are inserted one at a time without a transaction. On error the stack trace is
     * printed, logged and rethrown, and the handle is closed in finally.
     */
    public static synchronized void insertFarmerMultiAttributeDetails(List<FarmerMultiAttributeDetails> farmerMultiAttributeDetails) throws Exception {
        ContentValues values;
        try {
            SQLiteDatabase db = dbInstance.openDatabase();

            long insertvalues;
            if (db != null) {
                for (int i = 0; i < farmerMultiAttributeDetails.size(); i++) {
                    values = new ContentValues();
                    values.put("FarmerId", farmerMultiAttributeDetails.get(i).getFarmerId());
                    values.put("RespondentNo", farmerMultiAttributeDetails.get(i).getRespondentNo());
                    values.put("ColumnMappingId", farmerMultiAttributeDetails.get(i).getColumnMappingId());
                    values.put("AttributeValue", farmerMultiAttributeDetails.get(i).getAttributeValue());
                    values.put("AttributeTypeName", farmerMultiAttributeDetails.get(i).getAttributeTypeName());
                    values.put("PdaId", farmerMultiAttributeDetails.get(i).getPdaId());
                    values.put("IsProcessed", "");
                    values.put("ServerUpdatedStatus", "false");
                    values.put("ServerUpdatedDate", "");
                    values.put("CreatedBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("CreatedDate", UtilDeclarations.getDateTime());
                    values.put("UpdatedBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("UpdatedDate", UtilDeclarations.getDateTime());
                    insertvalues = db.insert("FarmerMultiAttributeDetails", null, values);
                    Log.i("insertvalues", "" + insertvalues);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            PLog.e("FarmerMultiAttributeDetails", ex);
            throw ex;

        } finally {
            dbInstance.closeDatabase();
        }

    }

    /**
     * Dealer version of insertFarmerMultiAttributeDetails, writing DealerMultiAttributeDetails
     * rows keyed by ContactID; errors are only rethrown.
     */
    public static synchronized void insertDealerMultiAttributeDetails(List<RetailerMultiAttributeDetails> attributeDetails) throws Exception {
        ContentValues values;
        try {
            SQLiteDatabase db = dbInstance.openDatabase();

            long insertvalues;
            if (db != null) {
                for (int i = 0; i < attributeDetails.size(); i++) {
                    values = new ContentValues();
                    values.put("ContactID", attributeDetails.get(i).getContactID());
                    values.put("ColumnMappingID", attributeDetails.get(i).getColumnMappingId());
                    values.put("AttributeValue", attributeDetails.get(i).getAttributeValue());
                    values.put("AttributeTypeName", attributeDetails.get(i).getAttributeTypeName());
                    values.put("pdaId", attributeDetails.get(i).getPdaId());
                    values.put("IsProcessed", "");
                    values.put("ServerUpdatedStatus", "false");
                    values.put("ServerUpdatedDate", "");
                    values.put("CreatedBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("CreatedDate", UtilDeclarations.getDateTime());
                    values.put("UpdatedBy", ConstantsPMC.getInstance().getUserId().toString());
                    values.put("UpdatedDate", UtilDeclarations.getDateTime());
                    insertvalues = db.insert("DealerMultiAttributeDetails", null, values);
                    Log.i("insertvalues", "" + insertvalues);
                }
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            dbInstance.closeDatabase();
        }

    }

    /**
     * Quotes any value for splicing into SQL. String.valueOf turns it into text, and
     * DatabaseUtils.sqlEscapeString wraps that in single quotes and doubles embedded quotes, so
     * O'Neil becomes 'O''Neil'. A null becomes the quoted text 'null', not SQL NULL, and a number
     * becomes quoted text such as '42'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Throws any Throwable without a throws clause. T is inferred as RuntimeException at the call
     * site and the erased cast does nothing at runtime, so the original exception, checked or not,
     * propagates unchanged. The RuntimeException return type only lets callers write throw
     * sneakyThrow(ex); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
