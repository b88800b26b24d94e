package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.CropModel;
import com.renrinex.pmc.model.LastVisitModel;
import com.renrinex.pmc.model.SupervisoryAssignmentData;
import com.renrinex.pmc.model.VillageDetails;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GetDataFromDB {

	private static final String TAG = "GetDataFromDB";
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	private static SQLiteDatabase sqliteDatabase;
	private static GetDataFromDB instance;
	private String message = "Exception";

	/**
	 * Runs on the shared static database field as last assigned by another method; it never opens
	 * the database itself. Rows with recordFlag=1 come first, then rows with recordFlag=2, both
	 * only for FarmerId 1. The caller owns and must close the returned cursor.
	 */
	public Cursor getFarmerAceragesOldNewCursor() {
		return sqliteDatabase.rawQuery("SELECT  FarmerName,CONumber,Mobile,Acreages,AcreagesOwned,LeasedIn,LeasedOut,Cultivated  FROM pmcSVFarmerDetails "
				+ "INNER JOIN pmcSVFarmerCropMapping ON pmcSVFarmerCropMapping.FarmerId=pmcSVFarmerDetails.FarmerId "
				+ "INNER JOIN CropMaster ON pmcSVFarmerCropMapping .CropId=CropMaster.CropId "
				+ "WHERE  pmcSVFarmerDetails.FarmerId=1 AND pmcSVFarmerCropMapping.recordFlag=1 AND pmcSVFarmerDetails.recordFlag=1 "
				+ "UNION ALL "
				+ "SELECT  FarmerName,CONumber,Mobile,Acreages,AcreagesOwned,LeasedIn,LeasedOut,Cultivated  FROM pmcSVFarmerDetails "
				+ "INNER JOIN pmcSVFarmerCropMapping ON pmcSVFarmerCropMapping.FarmerId=pmcSVFarmerDetails.FarmerId "
				+ "INNER JOIN CropMaster ON pmcSVFarmerCropMapping .CropId=CropMaster.CropId "
				+ "WHERE  pmcSVFarmerDetails.FarmerId=1 AND pmcSVFarmerCropMapping.recordFlag=1 AND pmcSVFarmerDetails.recordFlag=2",
				null);
	}

	/**
	 * Queries run in array order. The first failure stops the loop, so later queries are skipped.
	 * The error is logged here and not passed to the caller.
	 */
	public static void checkForDBTblUpdate(String[] queries) {
		try {
			for (String query : queries) {
				getInstance().executeRawQueryInDB(query);
			}
		} catch (Exception e) {
			e.printStackTrace();
			PLog.e(TAG, e);
		}
	}

	public static int getLatLondMandatory(String query) {
		// Returned unchanged when the query yields no rows.
		int value = Enumaration.mRequestType0.value();
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount() > 0) {
				if (c.moveToFirst()) {
					// Every row overwrites the value, so the last row wins. A row that fails to
					// read is logged and the previous value is kept.
					do {
						try {
							value = c.getInt(Enumaration.mRequestType0.value());
						} catch (Exception e) {
							PLog.e(TAG, e);
						}
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return value;
	}

	/**
	 * Creates the instance on the first call; later calls return that same object. Every call
	 * writes a log line.
	 */
	public static GetDataFromDB getInstance() {
		Log.e("DbInstatnce", "---created");
		if (instance == null) {
			instance = new GetDataFromDB();
		}
		return instance;
	}

	/**
	 * Never lets a failure reach the caller; false means the statement failed.
	 */
	public boolean executeRawQuery(String query) throws Exception {
		boolean status = false;
		try {
			executeRawQueryInDB(query);
			status = true;
		} catch (Exception e) {
			PLog.e(TAG, e);
		}
		return status;
	}

	/**
	 * Unlike executeRawQuery, this passes the failure up, so a true return is the only possible
	 * result.
	 */
	public boolean executeRawQueryForExpiry(String query) throws Exception {
		boolean status = false;
		try {
			executeRawQueryInDB(query);
			status = true;
		} catch (Exception e) {
			PLog.e(TAG, e);
			throw e;
		}
		return status;
	}

	/**
	 * When openDatabase gives null, the statement is silently skipped, but closeDatabase still
	 * runs.
	 */
	public synchronized void executeRawQueryInDB(String query) throws Exception {
		try {
			sqliteDatabase = dbInstance.openDatabase();
			if (sqliteDatabase != null)
				sqliteDatabase.execSQL(query);
		} catch (Exception e1) {
			throw e1;
		} finally {
			dbInstance.closeDatabase();
		}

	}

	/**
	 * Uses the caller's database and neither opens nor closes it. Failures are only logged, so one
	 * bad statement does not stop the caller's loop.
	 */
	public synchronized void executeRawQueryOnDBInLoop(String query, final SQLiteDatabase sqliteDatabase) throws Exception {
		try {
			if (sqliteDatabase != null) {
				sqliteDatabase.execSQL(query);
			}
		} catch (Exception e1) {
			PLog.e(TAG, e1, 0);
		}

	}

	/**
	 * Returns false both for a null database and for a failed statement.
	 */
	public boolean executeRawQueryOnDBInLoopWithStatus(String query, final SQLiteDatabase sqliteDatabase) throws Exception {
		try {
			if (sqliteDatabase != null) {
				sqliteDatabase.execSQL(query);
				return true;
			}
		} catch (Exception e1) {
			PLog.e(TAG, e1, 0);
		}
		return false;
	}

	/**
	 * Same rule as getFarmerAceragesOldNewCursor: uses the shared field without opening it, and
	 * the caller closes the cursor.
	 */
	public Cursor getCursor(String Query){
		return sqliteDatabase.rawQuery(Query, null);
	}

	public int getcount(String query) throws Exception {
		// Returned unchanged when there are no rows. Otherwise the first column of the last row
		// wins, and a read error propagates.
		int count = Enumaration.mRequestType0.value();
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if(c!= null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
							count = c.getInt(Enumaration.mRequestType0.value());

					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return count;
	}

	/**
	 * Returns null for an empty result, otherwise column 0 of the last row.
	 */
	public String getSingleValue(String query) throws Exception {
		String tmpStr = null;
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);
			if(c!= null) {
				if (c.moveToFirst()) {
					do {
						tmpStr = c.getString(0);
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return tmpStr;
	}

	/**
	 * Returns 0 for an empty result; a NULL cell is read through getInt.
	 */
	public int getIntValue(String query) throws Exception {
		int count = 0;
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);
			if(c!= null) {
				if (c.moveToFirst()) {
					do {
						count = c.getInt(0);
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return count;
	}

	public double getDoubleValue(String query) throws Exception {
		double count = 0;
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);
			if(c!= null && c.moveToFirst()) {
				do {
					count = c.getDouble(0);
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return count;
	}
	public String getStringValue(String query) throws Exception {
		String string=null;
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);
			if(c!= null ) {
				if (c.moveToFirst()) {
					do {
						string = c.getString(0);
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return string;
	}

	/**
	 * Column 0 of every row, in cursor order. An empty result gives an empty list, never null.
	 */
	public List<String> getList(String Query) throws Exception{
		List<String> ValueList = new ArrayList<String>();
		Cursor c = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(Query, null);
			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
							ValueList.add(c.getString(Enumaration.mRequestType0.value()));
						}  catch (Exception e) {
							throw e;
						}
					} while (c.moveToNext());
				}
			}
		}
		catch(Exception e){
			throw e;
		}
		finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return ValueList;
	}

	// Loads the field officer labels (key, label) and stores them in ConstantsPMC.
	public void getFOLables(String Query) throws Exception{
		Hashtable<String, String> htFoLabels = new Hashtable<String, String>();
		Cursor c = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(Query, null);
			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
							// Hashtable rejects null keys and values, so a row with a NULL cell is
							// logged and skipped. A duplicate key keeps the later row's label.
							htFoLabels.put(c.getString(0), c.getString(1));
						}  catch (Exception e) {
							PLog.e(TAG,e);
						}
					} while (c.moveToNext());
				}
			}
		}
		catch(Exception e){
			throw e;
		}
		finally {
			if (c != null) {
				c.close();
				c = null;
			}
			// Runs in finally, so even when the query fails, the labels read so far (possibly
			// none) replace the current table before the exception propagates.
			ConstantsPMC.getInstance().setHtFoLabels(htFoLabels);
			dbInstance.closeDatabase();
		}
	}

	/**
	 * Column 0 is the id and column 1 the value. Unreadable rows are dropped after logging.
	 */
	public List<CropModel> getListKeyValue(String Query) {
		List<CropModel> ValueList = new ArrayList<CropModel>();
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(Query, null);
			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					CropModel model;
					do {
						try {
							model = new CropModel();
							model.setId(c.getInt(Enumaration.mRequestType0.value()));
							model.setValue(c.getString(Enumaration.mRequestType1.value()));
							ValueList.add(model);
						} catch (Exception e) {
							PLog.e(TAG,e);
						}
					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
		return ValueList;
	}

	/**
	 * Never throws: errors are logged and the rows read so far are returned.
	 */
	public List<VillageDetails> getVillageNames(String query) {
        
               
        List<VillageDetails> tblVillageMaster = new ArrayList<VillageDetails>();
        Cursor c = null;
               
        try { 
            sqliteDatabase = dbInstance.openDatabase();
            c = sqliteDatabase.rawQuery(query, null);
                   
               //  Add Village names to the list
            if (c != null && c.getCount()>0) {
                if (c.moveToFirst()) {
                    do {
                        try {
                            // Column 2 fills both text arguments. The query must also select an
                            // ActivityAssignmentId column, or the read fails and the row is
                            // dropped.
                            VillageDetails villagedetails = new VillageDetails(
                                    0, c.getString(Enumaration.mRequestType1.value()),
                                    0, c.getInt(Enumaration.mRequestType3.value()),
                                    c.getInt(Enumaration.mRequestType4.value()),
                                    c.getInt(Enumaration.mRequestType5.value()),
                                    c.getString(Enumaration.mRequestType2.value()),
                                    c.getString(Enumaration.mRequestType2.value()), 1, c.getString(c.getColumnIndex("ActivityAssignmentId")));
                            tblVillageMaster.add(villagedetails);
                                   
                        } catch (Exception e) {
                            PLog.e(TAG, e);
                           
                        }
 
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            PLog.e("Getting Village Names", e);
        } finally {
        	if (c != null) {
        		c.close();
        		c = null;
			}
            dbInstance.closeDatabase();
            
        }
        return tblVillageMaster;
    }

	public List<VillageDetails> getActivityNamesForToDo(String query) {


		List<VillageDetails> tblVillageMaster = new ArrayList<VillageDetails>();
		Cursor c = null;

		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
							// Unlike getVillageNames, column 2 is read as an int and passed
							// through getActiviyName for both text arguments.
							VillageDetails villagedetails = new VillageDetails(
									0, c.getString(Enumaration.mRequestType1.value()),
									0, c.getInt(Enumaration.mRequestType3.value()),
									c.getInt(Enumaration.mRequestType4.value()),
									c.getInt(Enumaration.mRequestType5.value()),
									getActiviyName(c.getInt(Enumaration.mRequestType2.value())),
									getActiviyName(c.getInt(Enumaration.mRequestType2.value())), 1, c.getString(c.getColumnIndex("ActivityAssignmentId")) );
							tblVillageMaster.add(villagedetails);

						} catch (Exception e) {
							PLog.e(TAG, e);

						}

					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("Getting Activity Names", e);
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();

		}
		return tblVillageMaster;
	}
	public List<SupervisoryAssignmentData> getSVActivityAssignmentIDs(String query) {


		List<SupervisoryAssignmentData> tblVillageMaster = new ArrayList<SupervisoryAssignmentData>();
		Cursor c = null;

		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
							// Column 0 is the assignment id and column 1 the radius.
							SupervisoryAssignmentData villagedetails = new SupervisoryAssignmentData();
							villagedetails.setActivityassignmentid(c.getString(Enumaration.mRequestType0.value()));
							villagedetails.setRadius(c.getDouble(Enumaration.mRequestType1.value()));
							tblVillageMaster.add(villagedetails);

						} catch (Exception e) {
							PLog.e(TAG, e);

						}

					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("Getting Activity Names", e);
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();

		}
		return tblVillageMaster;
	}
	public List<LastVisitModel> getLastVistData(String query) {


		List<LastVisitModel> tblLastVisit = new ArrayList<LastVisitModel>();
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
							// Expects at least 15 columns in exactly this order; any change to the
							// query's select list must keep it.
							LastVisitModel dbLastVistData = new LastVisitModel();
							dbLastVistData.setAttributeValue(c.getString(Enumaration.mRequestType0.value()));
							dbLastVistData.setActivityName(c.getString(Enumaration.mRequestType1.value()));
							dbLastVistData.setActivitySegmentId(c.getInt(Enumaration.mRequestType2.value()));
							dbLastVistData.setActivitySegmentValue(c.getString(Enumaration.mRequestType3.value()));
							dbLastVistData.setAttributeId(c.getInt(Enumaration.mRequestType4.value()));
							dbLastVistData.setAttributeName(c.getString(Enumaration.mRequestType5.value()));
							dbLastVistData.setLastVisitDate(c.getString(Enumaration.mRequestType6.value()));
							dbLastVistData.setLocation1(c.getString(Enumaration.mRequestType7.value()));
							dbLastVistData.setLocation2(c.getString(Enumaration.mRequestType8.value()));
							dbLastVistData.setPerson1(c.getString(Enumaration.mRequestType9.value()));
							dbLastVistData.setPerson2(c.getString(Enumaration.mRequestType10.value()));
							dbLastVistData.setVisitDescription(c.getString(Enumaration.mRequestType11.value()));
							dbLastVistData.setPreviousActivityAssignmentId(c.getString(Enumaration.mRequestType12.value()));
							dbLastVistData.setActivityAssignmentId(c.getString(Enumaration.mRequestType13.value()));
							dbLastVistData.setFOName(c.getString(Enumaration.mRequestType14.value()));
							tblLastVisit.add(dbLastVistData);
						} catch (Exception e) {
							PLog.e("getLastVistData", e, 0);

						}

					} while (c.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("Last Visit Data", e);
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();

		}
		return tblLastVisit;
	}

	/**
	 * Column 0 of each row is an id; ids of 0 or less are skipped.
	 */
	public void updateChildTransactionDetails(String query) throws Exception{
		Cursor c = null;
		int id;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						id = c.getInt(0);
						if(id>0)
							executeRawQuery(Queries.getInstance().UpdateChildTransdetails(id));

					} while (c.moveToNext());
				}
			}
		}catch(Exception e1){
			throw e1;
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}
	}
}
