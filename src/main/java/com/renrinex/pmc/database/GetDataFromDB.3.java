package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.FarmerDetails;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Each reader opens the database through dbInstance and walks the cursor. In finally it closes the
 * cursor and then calls closeDatabase, so every openDatabase is paired with one closeDatabase even
 * when the query throws. Column positions are fixed, so each query passed in must select its
 * columns in the order the matching method reads them.
 */
public class GetDataFromDB {
    private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();

    /**
     * Static and shared by all instances and calls. Each reader overwrites it with the handle it
     * has just opened.
     */
    private static SQLiteDatabase sqliteDatabase;

    /**
     * Fills one FarmerDetails from every row of the result. With several rows, each row overwrites
     * the same object, so the last row wins. A row that throws partway leaves its earlier fields
     * mixed with the previous row's values. No rows, or a failed query, returns the object with no
     * setter called.
     */
    public FarmerDetails getAllFarmereDetails(String sqlQuery) {
        Cursor cursor = null;
        FarmerDetails farmerDetails = new FarmerDetails();
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sqlQuery, null);
            // An empty result skips the loop entirely.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // The try is per row: a row that throws is logged and the loop moves on to
                        // the next row.
                        try {
                            farmerDetails.setFarmerId(cursor
                                    .getInt(Enumaration.mRequestType0.value()));
                            String farmerName = cursor.getString(Enumaration.mRequestType1
                                    .value()).trim();
                            String mobileNum = cursor.getString(
                                    Enumaration.mRequestType4.value()).trim();
                            String landNum = cursor.getString(
                                    Enumaration.mRequestType5.value()).trim();
                            // An empty value or the literal text "null" is stored as "" without
                            // decrypting. Only other values go to decrypt. The "null" match here
                            // is case-sensitive, unlike the mobile check in getFarmereDetails.
                            if (farmerName != null && !farmerName.equals("null")
                                    && !farmerName.equals("")) {
                                farmerDetails.setFarmerName(Encryption
                                        .decrypt(farmerName));
                            } else {
                                farmerDetails.setFarmerName("");
                            }
                            farmerDetails.setSurName(cursor.getString(Enumaration.mRequestType2
                                    .value()));
                            farmerDetails.setFatherName(cursor.getString(Enumaration.mRequestType3
                                    .value()));
                            if (mobileNum != null && !mobileNum.equals("null")
                                    && !mobileNum.equals("")) {
                                farmerDetails.setMobile(Encryption
                                        .decrypt(mobileNum));
                            } else {
                                farmerDetails.setMobile("");
                            }
                            if (landNum != null && !landNum.equals("null")
                                    && !landNum.equals("")) {
                                farmerDetails.setLandline(Encryption
                                        .decrypt(landNum));
                            } else {
                                farmerDetails.setLandline("");
                            }
                            farmerDetails.setCoNumber(cursor.getString(Enumaration.mRequestType6
                                    .value()));
                            farmerDetails.setPinCode(cursor.getString(Enumaration.mRequestType7
                                    .value()));
                            farmerDetails.setLandMark(cursor.getString(Enumaration.mRequestType8
                                    .value()));
                            farmerDetails.setLatitude(cursor.getString(Enumaration.mRequestType9
                                    .value()));
                            farmerDetails.setLongitude(cursor.getString(Enumaration.mRequestType10
                                    .value()));
                            farmerDetails.setEmailAddress(cursor.getString(Enumaration.mRequestType11
                                    .value()));
                            farmerDetails.setEducation(cursor.getString(Enumaration.mRequestType12
                                    .value()));
                            farmerDetails.setAnnualHouseholdIncome(cursor.getString(Enumaration.mRequestType13
                                    .value()));
                            farmerDetails.setNoofFamilyMembers(cursor.getString(Enumaration.mRequestType14
                                    .value()));
                            farmerDetails.setRespondentNo(cursor.getString(Enumaration.mRequestType15
                                    .value()));
                            farmerDetails.setStateName(cursor.getString(Enumaration.mRequestType16
                                    .value()));
                            // From index 17 on, columns are read by literal position, so the query
                            // must return at least 43 columns, with these fields at positions 17
                            // to 42.
                            farmerDetails.setDistrictName(cursor.getString(17));
                            farmerDetails.setMandalName(cursor.getString(18));
                            farmerDetails.setVillageName(cursor.getString(19));
                            farmerDetails.setRespondentName(cursor.getString(20));
                            farmerDetails.setGender(cursor.getString(21));
                            farmerDetails.setSegment(cursor.getString(22));
                            farmerDetails.setAcreagesOwned(cursor.getFloat(23));
                            farmerDetails.setLeasedIn(cursor.getFloat(24));
                            farmerDetails.setLeasedOut(cursor.getFloat(25));
                            farmerDetails.setCultivated(cursor.getFloat(26));
                            farmerDetails.setIsBayerFarmer(cursor.getString(27));
                            farmerDetails.setRetailerId(cursor.getString(28));
                            farmerDetails.setVisitDescription(cursor.getString(29));
                            farmerDetails.setCreatedBy(cursor.getInt(30));
                            farmerDetails.setCreateddate(cursor.getString(31));
                            farmerDetails.setUpdatedBy(cursor.getInt(32));
                            farmerDetails.setUpdatedDate(cursor.getString(33));
                            farmerDetails.setIsActive(cursor.getString(34));
                            farmerDetails.setServerUpdatedStatus(cursor.getString(35));
                            farmerDetails.setIsVisited(cursor.getString(36));
                            farmerDetails.setLastVisitedDate(cursor.getString(37));
                            farmerDetails.setVillageID(cursor.getInt(38));
                            farmerDetails.setRetailerName(cursor.getString(39));
                            farmerDetails.setTotalLandHolding(cursor.getFloat(40));
                            farmerDetails.setAddress(cursor.getString(41));
                            farmerDetails.setIsMBA(cursor.getInt(42));
                        } catch (Exception e) {
                            PLog.e("getAllFarmereDetails", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }


        } catch (Exception e) {
            PLog.e("Getting farmer Details ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return farmerDetails;
    }

    /**
     * Builds one FarmerDetails per row from a six-column layout read at mRequestType0 to
     * mRequestType5: id, encrypted name, encrypted mobile, activity name, server status and isMBA.
     * Returns an empty list when nothing matches or the query fails.
     */
    public List<FarmerDetails> getFarmereDetails(String sqlQuery) {
        Cursor cursor = null;
        List<FarmerDetails> faremerList = new ArrayList<FarmerDetails>();
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sqlQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            FarmerDetails farmerDetails = new FarmerDetails();
                            farmerDetails.setFarmerId(cursor
                                    .getInt(Enumaration.mRequestType0.value()));
                            // The name is always passed to decrypt, with no check for empty or
                            // "null" text.
                            farmerDetails.setFarmerName(Encryption.decrypt(cursor
                                    .getString(Enumaration.mRequestType1.value())));
                            // Mobile is decrypted only when it is non-null, not "null" in any
                            // case, and not blank after trim. Otherwise it is set to "".
                            if (cursor.getString(Enumaration.mRequestType2.value()) != null
                                    && !cursor.getString(
                                    Enumaration.mRequestType2.value()).equalsIgnoreCase("null")
                                    && cursor.getString(Enumaration.mRequestType2.value()).trim()
                                    .length() > 0) {
                                farmerDetails.setMobile(Encryption.decrypt(cursor
                                        .getString(Enumaration.mRequestType2.value())));
                            } else {
                                farmerDetails.setMobile("");
                            }
                            farmerDetails.setActivityName(cursor
                                    .getString(Enumaration.mRequestType3.value()));
                            // Unlike the mobile check, the text "null" passes here and is kept as
                            // the status. Only null or blank values become "".
                            if (cursor.getString(Enumaration.mRequestType4.value()) != null
                                    && cursor.getString(Enumaration.mRequestType4.value()).trim()
                                    .length() > 0) {
                                farmerDetails.setServerUpdatedStatus(cursor
                                        .getString(Enumaration.mRequestType4.value()));
                            } else {
                                farmerDetails.setServerUpdatedStatus("");
                            }
                            farmerDetails.setIsMBA(cursor
                                    .getInt(Enumaration.mRequestType5.value()));
                            // A row is added only after every field is set, so a row that throws
                            // is left out rather than added half-filled.
                            faremerList.add(farmerDetails);
                        } catch (Exception e) {
                            PLog.e("Getting Faremer details :: ", e);
                        }

                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            PLog.e("Getting Faremer details :: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return faremerList;
    }

    /**
     * Builds one AssignmentActivityDetailsModel per row from positions mRequestType0 to
     * mRequestType19. Rows that throw are logged and left out.
     */
    public ArrayList<AssignmentActivityDetailsModel> getFarmerToDODetails(String sqlQuery) {
        Cursor cursor = null;
        ArrayList<AssignmentActivityDetailsModel> arrayModelList = new ArrayList<AssignmentActivityDetailsModel>();
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sqlQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            AssignmentActivityDetailsModel obj = new AssignmentActivityDetailsModel();
                            obj.setActivitySegmentId(cursor
                                    .getInt(Enumaration.mRequestType0.value()));
                            obj.setActivitySegmentValue(cursor.getString(Enumaration.mRequestType1
                                    .value()));
                            obj.setPerson1(cursor.getString(Enumaration.mRequestType2.value()));
                            obj.setPerson2(cursor.getString(Enumaration.mRequestType3.value()));
                            obj.setLocation1(cursor.getString(Enumaration.mRequestType4.value()));
                            obj.setLocation2(cursor.getString(Enumaration.mRequestType5.value()));
                            obj.setContactNumber(cursor.getString(Enumaration.mRequestType6.value()));
                            obj.setActivityMasterId(cursor.getInt(Enumaration.mRequestType8.value()));
                            obj.setActivityAssignmentId(cursor.getInt(Enumaration.mRequestType9.value()));
                            obj.setStartDate(cursor.getString(Enumaration.mRequestType10.value()));
                            obj.setEndDate(cursor.getString(Enumaration.mRequestType11.value()));
                            obj.setAssignmentId(cursor
                                    .getInt(Enumaration.mRequestType12.value()));
                            // This value is taken from mRequestType7 even though it is read after
                            // mRequestType12. Cursor access is by index, so the order of reads
                            // does not matter.
                            obj.setActivityExecutionSegmentValue(cursor
                                    .getString(Enumaration.mRequestType7.value()));
                            obj.setServerUpdatedStatus(cursor
                                    .getString(Enumaration.mRequestType13.value()));
                            obj.setIsDone(cursor.getString(Enumaration.mRequestType14.value()));
                            obj.setIsTransactionDone(cursor.getInt(Enumaration.mRequestType15.value()));
                            obj.setPackageId(cursor.getInt(Enumaration.mRequestType16.value()));
                            obj.setPackageName((cursor.getString(Enumaration.mRequestType17.value())));
                            obj.setLatitude(cursor.getString(Enumaration.mRequestType18.value()));
                            obj.setLongitude(cursor.getString(Enumaration.mRequestType19.value()));

                            arrayModelList.add(obj);
                        } catch (Exception e) {
                            PLog.e("Getting Faremer details :: ", e);
                        }

                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            PLog.e("Getting Faremer details :: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return arrayModelList;
    }


    /**
     * Same layout as getFarmerToDODetails up to mRequestType16, except that mRequestType9 holds a
     * long transaction id. Package name and coordinates are not read.
     */
    public ArrayList<AssignmentActivityDetailsModel> getSelfDraftDetails(String sqlQuery) {
        Cursor cursor = null;
        ArrayList<AssignmentActivityDetailsModel> arrayModelList = new ArrayList<AssignmentActivityDetailsModel>();
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sqlQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            AssignmentActivityDetailsModel obj = new AssignmentActivityDetailsModel();
                            obj.setActivitySegmentId(cursor
                                    .getInt(Enumaration.mRequestType0.value()));
                            obj.setActivitySegmentValue(cursor.getString(Enumaration.mRequestType1
                                    .value()));
                            obj.setPerson1(cursor.getString(Enumaration.mRequestType2.value()));
                            obj.setPerson2(cursor.getString(Enumaration.mRequestType3.value()));
                            obj.setLocation1(cursor.getString(Enumaration.mRequestType4.value()));
                            obj.setLocation2(cursor.getString(Enumaration.mRequestType5.value()));
                            obj.setContactNumber(cursor.getString(Enumaration.mRequestType6.value()));
                            obj.setActivityMasterId(cursor.getInt(Enumaration.mRequestType8.value()));
                            // Read as a long, where getFarmerToDODetails reads an int assignment
                            // id from this position.
                            obj.setTransId(cursor.getLong(Enumaration.mRequestType9.value()));
                            obj.setStartDate(cursor.getString(Enumaration.mRequestType10.value()));
                            obj.setEndDate(cursor.getString(Enumaration.mRequestType11.value()));
                            obj.setAssignmentId(cursor
                                    .getInt(Enumaration.mRequestType12.value()));
                            obj.setActivityExecutionSegmentValue(cursor
                                    .getString(Enumaration.mRequestType7.value()));
                            obj.setServerUpdatedStatus(cursor
                                    .getString(Enumaration.mRequestType13.value()));
                            obj.setIsDone(cursor.getString(Enumaration.mRequestType14.value()));
                            obj.setIsTransactionDone(cursor.getInt(Enumaration.mRequestType15.value()));
                            obj.setPackageId(cursor.getInt(Enumaration.mRequestType16.value()));

                            arrayModelList.add(obj);
                        } catch (Exception e) {
                            PLog.e("Getting Faremer details :: ", e);
                        }

                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            PLog.e("Getting Faremer details :: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return arrayModelList;
    }


    /**
     * Computes the next id for tablename by finding the largest numeric suffix already stored in
     * columnname and adding one. A value is read as the text after its first '_' when that '_' is
     * within the first 20 characters. Otherwise the whole value is cast. Example: values "12AB_7",
     * "12AB_15" and "_3" give suffixes 7, 15 and 3, so with userId 12 and firstTag "AB" the result
     * is "12AB_16". Returns "0" if anything throws.
     */
    public static String getMaxcp_event_compl_idFromTable(String tablename,
                                                          String columnname, String firstTag, int userId) {
        String maxId = "0";
        SQLiteStatement pStmt = null;
        try {
            // The CASE tests positions 1 to 20 in order and the first match wins. So "1_2_3"
            // yields "2_3", which SQLite casts to its leading integer, 2. Text with no leading
            // digits casts to 0. tablename and columnname are joined straight into the SQL text,
            // so both must be plain identifiers.
            pStmt = dbInstance.openDatabase()
                    .compileStatement("select max(CAST( (case when "
                            + "substr("
                            + columnname
                            + ",1,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",1+1)"

                            + "when substr("
                            + columnname
                            + ",2,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",2+1)"
                            + "when substr("
                            + columnname
                            + ",3,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",3+1)"
                            + "when substr("
                            + columnname
                            + ",4,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",4+1)"
                            + "when substr("
                            + columnname
                            + ",5,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",5+1)"
                            + "when substr("
                            + columnname
                            + ",6,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",6+1)"

                            + "when substr("
                            + columnname
                            + ",7,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",7+1)"

                            + "when substr("
                            + columnname
                            + ",8,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",8+1)"

                            + "when substr("
                            + columnname
                            + ",9,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",9+1)"

                            + "when substr("
                            + columnname
                            + ",10,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",10+1)"

                            + "when substr("
                            + columnname
                            + ",11,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",11+1)"
                            + "when substr("
                            + columnname
                            + ",12,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",12+1)"
                            + "when substr("
                            + columnname
                            + ",13,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",13+1)"
                            + "when substr("
                            + columnname
                            + ",14,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",14+1)"
                            + "when substr("
                            + columnname
                            + ",15,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",15+1)"

                            + "when substr("
                            + columnname
                            + ",16,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",16+1)"
                            + "when substr("
                            + columnname
                            + ",17,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",17+1)"

                            + "when substr("
                            + columnname
                            + ",18,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",18+1)"

                            + "when substr("
                            + columnname
                            + ",19,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",19+1)"

                            + "when substr("
                            + columnname
                            + ",20,1)  is '_' then  "
                            + "substr("
                            + columnname
                            + ",20+1)"

                            + "else "
                            + columnname + " end) as integer)) from "
                            + tablename + "");
            // max() over an empty table gives NULL, which reads here as 0, so the first id ends in
            // "_1".
            Long val = pStmt.simpleQueryForLong();
            // A null firstTag, or "0" in any case, drops both userId and the tag, leaving only "_"
            // and the number, e.g. "_16".
            if (firstTag != null && !firstTag.equalsIgnoreCase("0")) {
                maxId = userId + firstTag + "_" + (val + 1);
            } else {
                maxId = "_" + (val + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pStmt != null) {
                pStmt.close();
            }
            dbInstance.closeDatabase();
        }
        return maxId;

    }

}
