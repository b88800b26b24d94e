package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.AttributeComponet;
import com.renrinex.pmc.model.FarmerCropAcerages;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Read helpers for the local SQLite database. Every public method opens the database, runs one
 * query, maps the rows, and closes the cursor and the database in finally. Errors are logged and
 * never thrown, so a failed query looks the same to the caller as an empty result: an empty list,
 * false or null.
 */
public class GetDataFromDB {

    /**
     * Both fields are static and shared by every instance. Each call overwrites sqliteDatabase, so
     * nothing should rely on it outside a single method.
     */
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();

    private static SQLiteDatabase sqliteDatabase;

    /**
     * Method to get farmer crop details
     */
    public List<FarmerCropAcerages> getCropAceragesBasedonFarmerId(String strFarmerCrop, int from) {


        Cursor cursor = null;
        List<FarmerCropAcerages> farmerCropArraysList = new ArrayList<>();
        FarmerCropAcerages farmerCropAcreages;
        // The two branches read different column layouts. When from is 1, column 0 is the crop
        // name and column 1 is the old acreage. For any other value, column 2 is the crop id and
        // column 1 is the new acreage. The query passed in must select its columns in the matching
        // order.
        if(from == 1) {
            try {
                sqliteDatabase  = dbInstance.openDatabase();
                cursor = sqliteDatabase.rawQuery(strFarmerCrop, null);
                if (cursor != null) {
                    // An empty result skips the loop, and an empty list is returned.
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            // This per-row try lets a bad row be logged and skipped while the
                            // remaining rows are still read.
                            try {
                                farmerCropAcreages = new FarmerCropAcerages();

                                farmerCropAcreages.setCropName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));

                                farmerCropAcreages.setAceragesOld(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));

                                farmerCropArraysList.add(farmerCropAcreages);
                            } catch (Exception e) {
                                PLog.e("GetDataFromDB", e);
                            }
                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                PLog.e("Getting Faremer Crop details :: ", e);
            } finally {
                // The cursor is closed before the database it was read from. closeDatabase runs
                // even when the query throws, so each openDatabase call is always paired with one
                // close.
                if (cursor != null)
                    cursor.close();
                dbInstance.closeDatabase();
            }
        } else {
            try {
                sqliteDatabase  = dbInstance.openDatabase();
                cursor = sqliteDatabase.rawQuery(strFarmerCrop, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            try {
                                farmerCropAcreages = new FarmerCropAcerages();
                                // Integer.parseInt throws on a null or non-numeric crop id. That
                                // row is dropped by the inner catch and does not end the whole
                                // read.
                                farmerCropAcreages.setCropId((Integer.parseInt(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()))));
                                farmerCropAcreages.setAceragesNew(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
                                farmerCropArraysList.add(farmerCropAcreages);
                            } catch (Exception e) {
                                PLog.e("Getting Faremer Crop details :: ", e);
                            }
                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {
                PLog.e("Getting Farmer Crop details :: ", e);
            } finally {
                if (cursor != null)
                    cursor.close();
                dbInstance.closeDatabase();
            }
        }
        return farmerCropArraysList;
    }

    /**
     * Method to get farmer crop details
     * @return List<FarmerCropAcerages>
     */
    public List<FarmerCropAcerages> getCropAceragesBasedonFarmerId2(String strFarmerCrop) {

        Cursor cursor = null;
        List<FarmerCropAcerages> farmerCropArraysList = new ArrayList<>();
        FarmerCropAcerages farmerCropAcreages;

        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(strFarmerCrop, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
                            farmerCropAcreages = new FarmerCropAcerages();
                            farmerCropAcreages.setCropName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
                            String oldAreageVal = cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value());
                            // A null old acreage becomes an empty string, so callers never see
                            // null here. The new acreage and the new record flag get no such
                            // substitution.
                            if(oldAreageVal != null){
                                farmerCropAcreages.setAceragesOld(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));

                            }else{
                                farmerCropAcreages.setAceragesOld("");
                            }
                            farmerCropAcreages.setAceragesNew(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
                            farmerCropAcreages.setCropId((cursor.getInt(ConstantDeclarations.Enumaration.mRequestType3.value())));
                            String oldRecordFlag = cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value());
                            // A null old record flag is likewise turned into an empty string.
                            if(oldRecordFlag != null){
                                farmerCropAcreages.setOldRecordFlag(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));

                            }else{
                                farmerCropAcreages.setOldRecordFlag("");
                            }

                            farmerCropAcreages.setNewRecordFlag(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));
                            farmerCropArraysList.add(farmerCropAcreages);
                        } catch (Exception e) {
                            PLog.e("Getting Farmer Cr details :: ", e);
                        }
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            PLog.e("Getting Farmer Cr details :: ", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return farmerCropArraysList;
    }

    /**
     * Method to check a column of the table
     * @return true when the column is missing from the table
     */
    public boolean existsColumnInTable(String tableName, String columnToCheckForExistence) {

        Cursor cursor = null;
        boolean colIsNotPresent = false;

        try {
            sqliteDatabase  = dbInstance.openDatabase();
            // LIMIT 0 returns no rows, but the cursor still carries the table's column names,
            // which is all the lookup needs.
            String checkQueryStringFullImpl = "SELECT * FROM " + tableName + " LIMIT 0";

            cursor = sqliteDatabase.rawQuery(checkQueryStringFullImpl, null);
            // getColumnIndex returns -1 when no column has that name.
            int colIdx = cursor.getColumnIndex(columnToCheckForExistence);

            if (colIdx == -1) {
                colIsNotPresent = true;
            }
        } catch (Exception ex) {
            Log.d("existsColumnInTable", "checking whether a column exists in the table " + ex.getMessage());
            PLog.e("GetDataFromDB", ex);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return colIsNotPresent;
    }


    /**
     * Method to check mobile number exists or not
     */
    public boolean isMobileNumExists(String queryStr, String mobileNum){

        Cursor cursor = null;
        boolean mNumExists = false;
        ArrayList<String> mobileNumArray = new ArrayList<>();
        try {
            sqliteDatabase  = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(queryStr, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            // A value that fails to decrypt is logged and skipped, so it can never
                            // match.
                            mobileNumArray.add(Encryption.decrypt(cursor.getString(0)).trim());
                        } catch (Exception e) {
                            PLog.e("GetDataFromDB", e);
                        }
                    } while (cursor.moveToNext());
                }
                if(mobileNumArray.size() > 0){
                    // The match is exact and case-sensitive. mobileNum itself is not trimmed, so a
                    // caller passing surrounding spaces gets false.
                    if(mobileNumArray.contains(mobileNum)){
                        mNumExists = true;
                    }
                }
            }
        } catch (Exception e) {
            PLog.e("GetDataFromDB", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }

        return mNumExists;
    }

    /**
     * @return ArrayList of AttributeComponent
     */
    public ArrayList<AttributeComponet> getPageComponents(String whichPage){
        AttributeComponet attributeComponet;
        ArrayList<AttributeComponet> attributeComponetsArrayList = new ArrayList<>();
        String queryStr  = "SELECT * FROM AttributeMasterData WHERE whichPage = ?";

        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            // whichPage is bound as an argument rather than concatenated into the SQL.
            cursor = sqliteDatabase.rawQuery(queryStr, new String[]{String.valueOf(whichPage)});

            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
                            attributeComponet = new AttributeComponet();
                            // A nonzero isActive counts as active. If a named column is missing,
                            // getColumnIndex gives -1, the read throws, and that row is skipped.
                            attributeComponet.setActive((cursor.getInt(cursor.getColumnIndex("isActive"))) > 0);
                            attributeComponet.setAttributeName(cursor.getString(cursor.getColumnIndex("attributeName")));
                            attributeComponet.setControlType(cursor.getString(cursor.getColumnIndex("controlType")));
                            attributeComponetsArrayList.add(attributeComponet);
                        } catch (Exception e) {
                            PLog.e("getPageComponents", e, 0);
                        }
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            PLog.e("getPageComponents", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return attributeComponetsArrayList;
    }

    /**
     * Method to get list of image details
     */
    public List<ImageDetails> getImageDetailsList(String strImageDetails) {
        Cursor cursor = null;
        List<ImageDetails> imageDetailsList = new ArrayList<>();
        ImageDetails imageDetails;
        try {
            sqliteDatabase  = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(strImageDetails, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
                            imageDetails = new ImageDetails();
                            imageDetails.setImageId(cursor.getLong(ConstantDeclarations.Enumaration.mRequestType0.value()));
                            imageDetails.setAssignmentId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType1.value()));
                            imageDetails.setActivityId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
                            imageDetails.setAttributeId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType3.value()));
                            imageDetails.setSubject(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
                            imageDetails.setComments(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));
                            imageDetails.setRemarks(cursor.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
                            imageDetails.setPicturePath(cursor.getString(ConstantDeclarations.Enumaration.mRequestType7.value()));
                            imageDetails.setCreatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType8.value()));
                            imageDetails.setCtreatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType9.value()));
                            imageDetails.setUpdatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType10.value()));
                            imageDetails.setUpdatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType11.value()));
                            imageDetails.setPdaID(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType12.value()));
                            imageDetails.setReferenceType(cursor.getString(ConstantDeclarations.Enumaration.mRequestType13.value()));
                            imageDetails.setReferenceId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType14.value()));
                            imageDetails.setEventTypeId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType15.value()));
                            imageDetailsList.add(imageDetails);
                        } catch (Exception e) {
                            PLog.e("getAllImageDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            PLog.e("list Image detials", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return imageDetailsList;
    }

    /**
     * Returns the image details whose picture file still exists; records of missing
     * pictures are deleted from the database.
     */
    public List<ImageDetails> getImageDetailsForSync(String strImageDetails) {

        Cursor cursor = null;
        List<ImageDetails> getImageDetailsForSync = new ArrayList<>();
        ImageDetails imageDetails;

        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(strImageDetails, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
                            imageDetails = new ImageDetails();
                            imageDetails.setImageId(cursor.getLong(ConstantDeclarations.Enumaration.mRequestType0.value()));
                            imageDetails.setAssignmentId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType1.value()));
                            imageDetails.setActivityId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
                            imageDetails.setAttributeId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType3.value()));
                            imageDetails.setSubject(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
                            imageDetails.setComments(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));
                            imageDetails.setRemarks(cursor.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
                            imageDetails.setPicturePath(cursor.getString(ConstantDeclarations.Enumaration.mRequestType7.value()));
                            imageDetails.setEventTypeId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType15.value()));

                            // A null picture path makes new File throw. That row is then skipped
                            // by the catch, and it is neither returned nor deleted.
                            if(checkIsPictureExists(cursor.getString(ConstantDeclarations.Enumaration.mRequestType7.value()))){
                                imageDetails.setCreatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType8.value()));
                                imageDetails.setCtreatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType9.value()));
                                imageDetails.setUpdatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType10.value()));
                                imageDetails.setUpdatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType11.value()));
                                imageDetails.setPdaID(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType12.value()));
                                imageDetails.setReferenceType(cursor.getString(ConstantDeclarations.Enumaration.mRequestType13.value()));
                                imageDetails.setReferenceId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType14.value()));
                                getImageDetailsForSync.add(imageDetails);

                            }else{
                                // The delete runs while this cursor is still open and being
                                // iterated. It removes the record by its image id from column 0.
                                GetDataFromDB.getInstance().
                                        executeRawQueryInDB(Queries.getInstance().getDeleteImageActDetails(cursor.getLong(ConstantDeclarations.Enumaration.mRequestType0.value())));
                            }
                        } catch (Exception e) {
                            PLog.e("getAllImageDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            PLog.e("list Image detials", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return getImageDetailsForSync;
    }

    /**
     * Checks whether the picture file exists on storage
     */
    private boolean checkIsPictureExists(String fileName){
        // new File throws NullPointerException when fileName is null. exists() is false for a path
        // that is missing or cannot be reached.
        File file = new File(fileName);
        boolean exists = file.exists();
        return exists;
    }


    /**
     * Returns the image details of the last row of the query, or null when there is none
     */
    public ImageDetails getImageDetail(String strImageDetails) {

        Cursor cursor = null;
        ImageDetails imageDetails = null;

        try {
            sqliteDatabase  = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(strImageDetails, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
                            // If a read fails partway through a row, the half-filled object
                            // created here stays in imageDetails. If that row is the last one,
                            // that partial object is what gets returned.
                            imageDetails = new ImageDetails();
                            imageDetails.setImageId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
                            imageDetails.setAssignmentId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType1.value()));
                            imageDetails.setActivityId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
                            imageDetails.setAttributeId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType3.value()));
                            imageDetails.setSubject(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
                            imageDetails.setComments(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));
                            imageDetails.setRemarks(cursor.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
                            imageDetails.setPicturePath(cursor.getString(ConstantDeclarations.Enumaration.mRequestType7.value()));
                            imageDetails.setCreatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType8.value()));
                            imageDetails.setCtreatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType9.value()));
                            imageDetails.setUpdatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType10.value()));
                            imageDetails.setUpdatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType11.value()));
                            imageDetails.setPdaID(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType12.value()));
                            imageDetails.setReferenceType(cursor.getString(ConstantDeclarations.Enumaration.mRequestType13.value()));
                            imageDetails.setReferenceId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType14.value()));
                            imageDetails.setEventTypeId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType15.value()));
                        } catch (Exception e) {
                            PLog.e("getAllImageDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            PLog.e("list Image detials", e);
        } finally {
            if (cursor != null)
                cursor.close();
            dbInstance.closeDatabase();
        }
        return imageDetails;
    }

    /**
     * To load the image from file path
     * @return BitMap
     */
    private Bitmap loadImageFromStorage(String fileName) {
        Bitmap b = null;
        try {
            File f = new File(fileName );
             b = BitmapFactory.decodeStream(new FileInputStream(f));
        } catch (FileNotFoundException e) {
            PLog.e("getAllImageDetails", e, 0);
        }
        return b;
    }
}
