/*
 * Reads from and writes to the app's local SQLite database for the rest of the program. Callers
 * pass SQL text, often built by Queries, and get back model objects, lists, string arrays, counts
 * or single values. Almost every method follows one pattern: store the handle from
 * DataBaseHandler.openDatabase() in the shared static sqliteDatabase field, run rawQuery, walk the
 * cursor from moveToFirst, map columns by position or by name into a model, then close the cursor
 * and call closeDatabase() in a finally block. Columns holding farmer names, shop names, contact
 * names and mobile numbers go through Encryption.decrypt as they are read. Callers reach the class
 * through the getInstance() singleton, and failures are handled per method: some log and return an
 * empty or default result, others rethrow after cleanup.
 */
package com.renrinex.pmc.database;

import static com.renrinex.pmc.utils.ConstantDeclarations.Enumaration.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Items;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.ActivityModel;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AssignmentVisitDetails;
import com.renrinex.pmc.model.AttributeComponet;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.AudianceFarmer;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.CropModel;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.model.DashboardListModel;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.model.DealerCropMapping;
import com.renrinex.pmc.model.DealerMaster;
import com.renrinex.pmc.model.DraftListSwipeTabs;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.model.ExecutorModel;
import com.renrinex.pmc.model.FarmerCropAcerages;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerDetails;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.FarmerMasterSyncModel;
import com.renrinex.pmc.model.FarmerMultiAttributeDetails;
import com.renrinex.pmc.model.FieldData;
import com.renrinex.pmc.model.FieldTypes;
import com.renrinex.pmc.model.ImageDetails;
import com.renrinex.pmc.model.LastVisitModel;
import com.renrinex.pmc.model.Log4Net;
import com.renrinex.pmc.model.MasterVersionTableDataModel;
import com.renrinex.pmc.model.MultiSelectData;
import com.renrinex.pmc.model.NotifyAssignDisplayModel;
import com.renrinex.pmc.model.PatchDetailsModel;
import com.renrinex.pmc.model.PmcRetailersModel;
import com.renrinex.pmc.model.ReportsActivityModel;
import com.renrinex.pmc.model.RetailerMultiAttributeDetails;
import com.renrinex.pmc.model.RulesConfig;
import com.renrinex.pmc.model.SVRadiusDataModel;
import com.renrinex.pmc.model.StatusActivityModel;
import com.renrinex.pmc.model.StatusVillagesActivityModel;
import com.renrinex.pmc.model.SupervisoryAssignmentData;
import com.renrinex.pmc.model.SuperwiserFarmerList;
import com.renrinex.pmc.model.SyncErrorLogModel;
import com.renrinex.pmc.model.TabEnable;
import com.renrinex.pmc.model.TerritoryMaster;
import com.renrinex.pmc.model.TransferActivity;
import com.renrinex.pmc.model.UserFunctions;
import com.renrinex.pmc.model.VillageDetails;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;
import com.renrinex.pmc.utils.UtilDeclarations;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class GetDataFromDB {

	/**
	 * Log tag passed to PLog by the methods that report under the class name rather than under
	 * their own tag.
	 */
	private static final String TAG = "GetDataFromDB";
	/**
	 * Connection helper shared by every method. Each read opens the database through it and calls
	 * closeDatabase() in a finally block, so open and close calls stay paired even when a query
	 * fails.
	 */
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	/**
	 * Shared handle, overwritten by each method that opens the database. getCursor and
	 * getFarmerAceragesOldNewCursor read it directly without opening it, so they see whatever
	 * handle the last opener stored. Because the field is static, that handle is shared by all
	 * callers.
	 */
	private static SQLiteDatabase sqliteDatabase;
	/**
	 * Created lazily by getInstance() and returned to every later caller.
	 */
	private static GetDataFromDB instance;
	private String message = "Exception";

	/**
	 * Returns an open cursor over two selects on farmer id 1 joined with its active crop mappings.
	 * The first select keeps detail rows with recordFlag 1 and the second keeps detail rows with
	 * recordFlag 2. UNION ALL joins both sets and keeps duplicates. The method uses the static
	 * handle as it stands and neither opens nor closes the database, so the caller must make sure
	 * the handle is open and must close the returned cursor.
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
	 * Runs each statement in array order through executeRawQueryInDB, which opens and closes the
	 * database once per statement. The try surrounds the whole loop, so the first failing
	 * statement stops the rest. That error is printed and logged but never thrown, so the caller
	 * cannot tell how many statements ran.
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

	/**
	 * Runs the query and returns the integer in the mRequestType0 column of the last row, because
	 * every row overwrites value. With no rows the starting value mRequestType0.value() is
	 * returned. A row that fails to read is logged and keeps the previous value. A failing query
	 * is rethrown once the cursor is closed and closeDatabase() has run. Unlike most readers this
	 * method is static, but it still writes the shared sqliteDatabase field.
	 */
	public static int getLatLondMandatory(String query) {
		int value = Enumaration.mRequestType0.value();
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount() > 0) {
				if (c.moveToFirst()) {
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
			// Rethrown so the caller sees query errors. The finally block below still closes the
			// cursor and the database first.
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
	 * Returns the single shared instance and creates it on the first call. The log line is written
	 * on every call, not only when the instance is created.
	 */
	public static GetDataFromDB getInstance() {
		Log.e("DbInstatnce", "---created");
		if (instance == null) {
			instance = new GetDataFromDB();
		}
		return instance;
	}

	/**
	 * Wraps executeRawQueryInDB and turns any failure into a false return after logging it.
	 * Nothing is thrown despite the throws clause, so callers that need the error itself must use
	 * executeRawQueryForExpiry.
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
	 * Same as executeRawQuery except that the logged exception is rethrown. The method therefore
	 * returns true whenever it returns normally.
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
	 * Opens the database, runs one statement that returns no rows with execSQL, and calls
	 * closeDatabase() whether or not the statement succeeded. The method is synchronized on the
	 * instance, so two calls on the shared instance do not interleave. If openDatabase() returns
	 * null the statement is skipped without any error reaching the caller. Errors from execSQL are
	 * rethrown unchanged after the close.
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
	 * Runs a statement on a handle the caller already holds and neither opens nor closes it, so a
	 * loop can issue many statements on one open connection. A failing statement is logged and
	 * ignored, which lets the loop continue. A null handle does nothing.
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
	 * Loop variant that reports the outcome. It returns true only when the handle was non-null and
	 * execSQL completed. A null handle or a logged failure gives false. The caller owns opening
	 * and closing the handle.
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
	 * Returns a cursor on the static handle without opening the database. The caller must make
	 * sure the handle is currently open and must close the returned cursor.
	 */
	public Cursor getCursor(String Query){
		return sqliteDatabase.rawQuery(Query, null);
	}

	/**
	 * Returns the integer in the mRequestType0 column of the last row, which for a single-row
	 * COUNT query is the count itself. With no rows the starting value mRequestType0.value() comes
	 * back. Any failure, including a bad column read, is rethrown after the cursor is closed and
	 * closeDatabase() runs.
	 */
	public int getcount(String query) throws Exception {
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
	 * Returns the first column of the last row as text. It returns null when the query yields no
	 * rows or the value is NULL. Errors are rethrown once the finally cleanup has run.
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
	 * Returns the first column of the last row as an int, or 0 when there are no rows. Errors
	 * propagate after cleanup.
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

	/**
	 * Returns the first column of the last row as a double, or 0 when there are no rows. Errors
	 * propagate after the cursor and database are closed.
	 */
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
	/**
	 * Same behaviour as getSingleValue: the first column of the last row as a string, or null when
	 * the result is empty.
	 */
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
	 * Collects the mRequestType0 column of every row as strings, in cursor order. NULL values are
	 * added as null entries. Any error, whether on a row or in the query, is rethrown, so the
	 * caller never receives a partial list. No rows gives the empty list.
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
		// A new table is built on each call, so a reload replaces the whole label table instead of
		// merging into the old one.
		Hashtable<String, String> htFoLabels = new Hashtable<String, String>();
		Cursor c = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(Query, null);
			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
							// Hashtable rejects null keys and values, so a row with a NULL key or
							// label throws here. That error is logged and only that row is
							// skipped.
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
			// This runs in finally, so the table is published even when the query failed. A
			// failure leaves the labels read so far, possibly none, in ConstantsPMC and replaces
			// any earlier table.
			ConstantsPMC.getInstance().setHtFoLabels(htFoLabels);
			dbInstance.closeDatabase();
		}
	}

	/**
	 * Maps each row to a CropModel with an int id from mRequestType0 and a text value from
	 * mRequestType1. Rows that fail are logged and left out. Only unchecked exceptions can reach
	 * the outer rethrow, which is why no throws clause is needed. They are rethrown after cleanup.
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

	public List<VillageDetails> getVillageNames(String query) {
        
               
        // Builds one VillageDetails per row. The text at mRequestType2 is passed twice, and
        // ActivityAssignmentId is read by name, so the query must select a column with exactly
        // that name. Without it, getColumnIndex returns -1 and every row fails. The zeros and the
        // 1 are fixed constructor arguments. Failed rows are logged and skipped. A failed query is
        // logged and the list gathered so far is returned.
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


		// Works like getVillageNames, except that the mRequestType2 column is an activity id that
		// getActiviyName turns into a name. That lookup runs twice per row, and each run opens and
		// closes the database again while this method's own cursor is still open. An id with no
		// ActivityMaster row yields the empty name.
		List<VillageDetails> tblVillageMaster = new ArrayList<VillageDetails>();
		Cursor c = null;

		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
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


		// For each row, reads the assignment id as text from mRequestType0 and the radius as a
		// double from mRequestType1 into SupervisoryAssignmentData. Failed rows are logged and
		// left out. On a query failure the list gathered so far is returned.
		List<SupervisoryAssignmentData> tblVillageMaster = new ArrayList<SupervisoryAssignmentData>();
		Cursor c = null;

		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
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


		// Fills one LastVisitModel per row from fifteen positional columns, mRequestType0 through
		// mRequestType14, in the order of the setters below. The SQL must therefore list its
		// columns in exactly that order. A row that fails is logged with code 0 and skipped, and
		// the other rows are still returned.
		List<LastVisitModel> tblLastVisit = new ArrayList<LastVisitModel>();
		Cursor c = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			c = sqliteDatabase.rawQuery(query, null);

			if (c != null && c.getCount()>0) {
				if (c.moveToFirst()) {
					do {
						try {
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

	public void updateChildTransactionDetails(String query) throws Exception{
		// For each row, reads an id from the first column and, when it is positive, runs the
		// update that Queries.UpdateChildTransdetails builds for it. Each update goes through
		// executeRawQuery, which opens and closes the database again while this cursor is still
		// open. A failed update only yields a false that is not checked, so the loop goes on with
		// the next id. Ids of 0 or below are skipped. A failing query is rethrown after cleanup.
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

	
	public List<AssignmentActivityDetailsModel> getFarmerActivityDetails(String query) {
		// Maps 26 positional columns, mRequestType0 to mRequestType25, onto
		// AssignmentActivityDetailsModel. The transaction id is read as a long, and the done,
		// planned, pair id and child level values are read as text. Rows that throw are logged and
		// skipped. A failing query leaves the list gathered so far.
		List<AssignmentActivityDetailsModel> farmerDetailList = new ArrayList<AssignmentActivityDetailsModel>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
                { 
               	do{
               		try{
               		
               			AssignmentActivityDetailsModel activityDetailsModel =new AssignmentActivityDetailsModel();
     					
               			activityDetailsModel.setDetailsID(cursor.getInt(Enumaration.mRequestType0.value()));
               			activityDetailsModel.setActivitySegmentId(cursor.getInt(Enumaration.mRequestType1.value()));
               			activityDetailsModel.setActivityMasterId(cursor.getInt(Enumaration.mRequestType2.value()));
               			activityDetailsModel.setAttributeValue(cursor.getString(Enumaration.mRequestType3.value()));
               			activityDetailsModel.setIsDone(cursor.getString(Enumaration.mRequestType4.value()));
               			activityDetailsModel.setCreatedBy(cursor.getInt(Enumaration.mRequestType5.value()));
               			activityDetailsModel.setCreateddate(cursor.getString(Enumaration.mRequestType6.value()));
               			activityDetailsModel.setUpdatedBy(cursor.getInt(Enumaration.mRequestType7.value()));
               			activityDetailsModel.setUpdatedDate(cursor.getString(Enumaration.mRequestType8.value()));
               			activityDetailsModel.setIsPlanned(cursor.getString(Enumaration.mRequestType9.value()));
               			activityDetailsModel.setPdaId(cursor.getString(Enumaration.mRequestType10.value()));
               			activityDetailsModel.setNotdoneRemark(cursor.getString(Enumaration.mRequestType11.value()));
               			
               			activityDetailsModel.setActivitySegmentValue(cursor.getString(Enumaration.mRequestType12.value()));
               			activityDetailsModel.setActivityAssignmentId(cursor.getInt(Enumaration.mRequestType13.value()));
               			activityDetailsModel.setActivityAttributeId(cursor.getInt(Enumaration.mRequestType14.value()));
               			activityDetailsModel.setActivitySegmentName(cursor.getString(Enumaration.mRequestType15.value()));
               			activityDetailsModel.setTransId(cursor.getLong(Enumaration.mRequestType16.value()));
               			activityDetailsModel.setPairId(cursor.getString(Enumaration.mRequestType17.value()));
               			activityDetailsModel.setIsTransactionDone(cursor.getInt(Enumaration.mRequestType18.value()));
               			activityDetailsModel.setActivityExecutionSegmentId(cursor.getInt(Enumaration.mRequestType19.value()));
               			activityDetailsModel.setActivityExecutionSegmentValue(cursor.getString(Enumaration.mRequestType20.value()));
               			activityDetailsModel.setExecutionDate(cursor.getString(Enumaration.mRequestType21.value()));
               			activityDetailsModel.setAttributeId(cursor.getInt(Enumaration.mRequestType22.value()));
               			activityDetailsModel.setAssignmentId(cursor.getInt(Enumaration.mRequestType23.value()));
               			activityDetailsModel.setChildLevelId(cursor.getString(Enumaration.mRequestType24.value()));
               			activityDetailsModel.setTerritoryId(cursor.getInt(Enumaration.mRequestType25.value()));
               					
               			farmerDetailList.add(activityDetailsModel);	
               			
               		}
               		catch (Exception e) {
               			PLog.e("FarmerActivityDetailsModel", e,0);
               		}
               		
               	}while(cursor.moveToNext());
               }
			}
			
		}catch (Exception e) {
			PLog.e("Farmer Activity details", e);
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return farmerDetailList;
	}
	
	
	public List<StatusActivityModel> getStatusActivityDetails(String query) {
		// Builds status rows from nine positional columns: five name columns as text, then four
		// counts as ints at mRequestType5 to mRequestType8. Errors are logged and the rows read so
		// far are returned.
		List<StatusActivityModel> statusActivityList = new ArrayList<StatusActivityModel>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
                { 
               	do{
               		try{
               		
               			StatusActivityModel activityModel =new StatusActivityModel();
     					
               			activityModel.setMarketname(cursor.getString(Enumaration.mRequestType0.value()));
               			activityModel.setStatename(cursor.getString(Enumaration.mRequestType1.value()));
               			activityModel.setDistrictname(cursor.getString(Enumaration.mRequestType2.value()));
               			activityModel.setTalukaname(cursor.getString(Enumaration.mRequestType3.value()));
               			activityModel.setActivityname(cursor.getString(Enumaration.mRequestType4.value()));
               			activityModel.setFopendingcount(cursor.getInt(Enumaration.mRequestType5.value()));
               			activityModel.setApprovedcount(cursor.getInt(Enumaration.mRequestType6.value()));
               			activityModel.setFcount(cursor.getInt(Enumaration.mRequestType7.value()));
               			activityModel.setAcount(cursor.getInt(Enumaration.mRequestType8.value()));
               			
               			statusActivityList.add(activityModel);	
               			
               		}
               		catch (Exception e) {
               			PLog.e("StatusActivityDetailsModel", e,0);
               		}
               		
               	}while(cursor.moveToNext());
               }
			}
			
		}catch (Exception e) {
			PLog.e("Farmer Activity details", e);
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return statusActivityList;
	}
	
	
	public List<StatusVillagesActivityModel> getStatusVillagesActivityDetails(String query) {
		// Same as getStatusActivityDetails, but the village name comes first and only the two
		// counts at mRequestType5 and mRequestType6 are read.
		List<StatusVillagesActivityModel> statusActivityList = new ArrayList<StatusVillagesActivityModel>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
                { 
               	do{
               		try{
               		
               			StatusVillagesActivityModel activityModel =new StatusVillagesActivityModel();
     					
               			activityModel.setVillagename(cursor.getString(Enumaration.mRequestType0.value()));
               			activityModel.setStatename(cursor.getString(Enumaration.mRequestType1.value()));
               			activityModel.setDistrictname(cursor.getString(Enumaration.mRequestType2.value()));
               			activityModel.setTalukaname(cursor.getString(Enumaration.mRequestType3.value()));
               			activityModel.setActivityname(cursor.getString(Enumaration.mRequestType4.value()));
               			activityModel.setFopendingcount(cursor.getInt(Enumaration.mRequestType5.value()));
               			activityModel.setApprovedcount(cursor.getInt(Enumaration.mRequestType6.value()));
               			
               			
               			statusActivityList.add(activityModel);	
               			
               		}
               		catch (Exception e) {
               			PLog.e("StatusActivityDetailsModel", e,0);
               		}
               		
               	}while(cursor.moveToNext());
               }
			}
			
		}catch (Exception e) {
			PLog.e("Farmer Activity details", e);
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return statusActivityList;
	}
	

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// START KEY: Farmer section
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	public List<FarmerCropMapping> getFarmerCropMappingDetails(String query) {
		// Maps sixteen positional columns per row into FarmerCropMapping. Acreage is read as a
		// float at mRequestType3, the hybrid id at mRequestType10 and the status as an int at
		// mRequestType15. Rows that fail are logged and skipped.
		List<FarmerCropMapping> farmerCropMappingList = new ArrayList<FarmerCropMapping>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
                { 
               	do{
               		try{
               			FarmerCropMapping farmerCropMapping = new FarmerCropMapping();   					
               			
               			farmerCropMapping.setMappingId(cursor.getInt(Enumaration.mRequestType0.value()));
               			farmerCropMapping.setFarmerId(cursor.getInt(Enumaration.mRequestType1.value()));
               			farmerCropMapping.setCropId(cursor.getInt(Enumaration.mRequestType2.value()));
               			farmerCropMapping.setAcreages(cursor.getFloat(Enumaration.mRequestType3.value()));
               			farmerCropMapping.setCreatedBy(cursor.getInt(Enumaration.mRequestType4.value()));
               			farmerCropMapping.setCreateddate(cursor.getString(Enumaration.mRequestType5.value()));
               			farmerCropMapping.setUpdatedBy(cursor.getInt(Enumaration.mRequestType6.value()));
               			farmerCropMapping.setUpdatedDate(cursor.getString(Enumaration.mRequestType7.value()));
               			farmerCropMapping.setPdaId(cursor.getString(Enumaration.mRequestType8.value()));
               			farmerCropMapping.setDos(cursor.getString(Enumaration.mRequestType9.value()));
               			farmerCropMapping.setHybridId(cursor.getInt(Enumaration.mRequestType10.value()));
               			farmerCropMapping.setIsMainCrop(cursor.getString(Enumaration.mRequestType11.value()));
               			farmerCropMapping.setSpraypattern(cursor.getString(Enumaration.mRequestType12.value()));
               			farmerCropMapping.setLandType(cursor.getString(Enumaration.mRequestType13.value()));
               			farmerCropMapping.setRespondentNo(cursor.getString(Enumaration.mRequestType14.value()));
               			farmerCropMapping.setStatus(cursor.getInt(Enumaration.mRequestType15.value()));
               					
               			farmerCropMappingList.add(farmerCropMapping);	
               			
               		}
               		catch (Exception e) {
               			PLog.e("FarmerCropMapping", e,0);
               		}
               		
               	}while(cursor.moveToNext());
               }
			}
			
		}catch (Exception e) {
			PLog.e("Farmer Crop Mapping details", e);
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return farmerCropMappingList;
	}
	
	
	public List<FarmerDetails> getListFarmereDetails(String query) {
		// Maps 21 positional columns per row into FarmerDetails. Mobile and landline are trimmed
		// only when they are not NULL; otherwise they stay unset. Unlike getAllFarmereDetails,
		// these values are not passed through Encryption.decrypt here, so the caller gets the
		// stored text.
		List<FarmerDetails> farmerDetail = new ArrayList<FarmerDetails>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
               { 
            	  do{
            		  try{
            			   FarmerDetails farmerDetails =new FarmerDetails();
            			   
	               			farmerDetails.setFarmerId(cursor.getInt(Enumaration.mRequestType0.value()));
	               			if (cursor.getString(Enumaration.mRequestType1.value())!=null) {
	               				 farmerDetails.setMobile(cursor.getString(Enumaration.mRequestType1.value()).trim());
							}
	               			if (cursor.getString(Enumaration.mRequestType2.value())!=null) {
	               				farmerDetails.setLandline(cursor.getString(Enumaration.mRequestType2.value()).trim());
							}
	               				               		
	               			farmerDetails.setCoNumber(cursor.getString(Enumaration.mRequestType3.value()));
	               			farmerDetails.setAcreagesOwned(cursor.getFloat(Enumaration.mRequestType4.value()));
	               			farmerDetails.setLeasedIn(cursor.getFloat(Enumaration.mRequestType5.value()));
	               			farmerDetails.setLeasedOut(cursor.getFloat(Enumaration.mRequestType6.value()));
	               			farmerDetails.setCultivated(cursor.getFloat(Enumaration.mRequestType7.value()));
	               			farmerDetails.setVisitDescription(cursor.getString(Enumaration.mRequestType8.value()));
	               			farmerDetails.setCreatedBy(cursor.getInt(Enumaration.mRequestType9.value()));
	               			farmerDetails.setCreateddate(cursor.getString(Enumaration.mRequestType10.value()));
	               			farmerDetails.setUpdatedBy(cursor.getInt(Enumaration.mRequestType11.value()));
	               			farmerDetails.setUpdatedDate(cursor.getString(Enumaration.mRequestType12.value()));
	               			farmerDetails.setPdaId(cursor.getString(Enumaration.mRequestType13.value()));
	               			farmerDetails.setRetailerId(cursor.getString(Enumaration.mRequestType14.value()));
	               			farmerDetails.setTotalLandHolding(cursor.getFloat(Enumaration.mRequestType15.value()));
	               			farmerDetails.setLatitude(cursor.getString(Enumaration.mRequestType16.value()));
	               			farmerDetails.setLongitude(cursor.getString(Enumaration.mRequestType17.value()));
	               			farmerDetails.setLandMark(cursor.getString(Enumaration.mRequestType18.value()));
	               			farmerDetails.setIsActive(cursor.getString(Enumaration.mRequestType19.value()));
	               			farmerDetails.setFieldone(cursor.getString(Enumaration.mRequestType20.value()));
	               			
	               			farmerDetail.add(farmerDetails);	
            		  }
            		  catch (Exception e) {
						PLog.e("getAllFarmereDetails", e,0);
					}
            	  }while(cursor.moveToNext());
               }
			}
		  }catch (Exception e) {
			PLog.e("list farmer detials", e);
		  }finally{
			  if (cursor != null) {
				cursor.close();
			  }
			  dbInstance.closeDatabase();
		  }
		return farmerDetail;
	}
	
	
	public List<AssignmentVisitDetails> getAssignmentVisitDetails(String query) {
		// Builds one AssignmentVisitDetails per row from fourteen positional columns. Latitude and
		// longitude are read as doubles. The visit id is at mRequestType12 and the map address at
		// mRequestType13.
		List<AssignmentVisitDetails> list = new ArrayList<AssignmentVisitDetails>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
               { 
            	  do{
            		  try{
            			  AssignmentVisitDetails assignmentVisitDetails=new AssignmentVisitDetails();
            			  
            			 
	               			assignmentVisitDetails.setAssignmentId(cursor.getInt(Enumaration.mRequestType0.value()));
	               			assignmentVisitDetails.setVisitDescription(cursor.getString(Enumaration.mRequestType1.value()));
	               			assignmentVisitDetails.setCreatedDate(cursor.getString(Enumaration.mRequestType2.value()));
	               			assignmentVisitDetails.setCreatedBy(cursor.getInt(Enumaration.mRequestType3.value()));
	               			assignmentVisitDetails.setUpdatedDate(cursor.getString(Enumaration.mRequestType4.value()));
	               			assignmentVisitDetails.setUpdatedBy(cursor.getInt(Enumaration.mRequestType5.value()));
	               			assignmentVisitDetails.setPdaId(cursor.getInt(Enumaration.mRequestType6.value()));
	               			assignmentVisitDetails.setLatitude(cursor.getDouble(Enumaration.mRequestType7.value()));
	               			assignmentVisitDetails.setLongitude(cursor.getDouble(Enumaration.mRequestType8.value()));
	               			assignmentVisitDetails.setRemarks(cursor.getString(Enumaration.mRequestType9.value()));
	               			assignmentVisitDetails.setActivityAssignmentId(cursor.getInt(Enumaration.mRequestType10.value()));
	               			assignmentVisitDetails.setTransactionId(cursor.getString(Enumaration.mRequestType11.value()));
	               			assignmentVisitDetails.setVisitId(cursor.getInt(Enumaration.mRequestType12.value()));
	               			assignmentVisitDetails.setGoogleAddress(cursor.getString(Enumaration.mRequestType13.value()));
	               			
	               			list.add(assignmentVisitDetails);	
            		  }catch (Exception e) {
            			  PLog.e("getFarmerAssignmentDetails", e,0);
            		  }
	            		  
            	  }while(cursor.moveToNext());
               }
			}
			
		}catch (Exception e) {
			PLog.e("getFarmerAssignmentDetails",e);
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return list;
	}
	
	
	public AssignmentVisitDetails getAssignmentVisitDetail(String query) {
		// Starts from an empty model, so a query with no rows still returns a non-null object with
		// default fields. Every row overwrites the same object, so with several rows the last one
		// wins. The column layout differs from getAssignmentVisitDetails: there is no visit id,
		// and the address is read from mRequestType12.
		AssignmentVisitDetails assignmentVisitDetails=new AssignmentVisitDetails();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
               { 
            	  do{
            		  try{
            			  
            			
	               			assignmentVisitDetails.setAssignmentId(cursor.getInt(Enumaration.mRequestType0.value()));
	               			assignmentVisitDetails.setVisitDescription(cursor.getString(Enumaration.mRequestType1.value()));
	               			assignmentVisitDetails.setCreatedDate(cursor.getString(Enumaration.mRequestType2.value()));
	               			assignmentVisitDetails.setCreatedBy(cursor.getInt(Enumaration.mRequestType3.value()));
	               			assignmentVisitDetails.setUpdatedDate(cursor.getString(Enumaration.mRequestType4.value()));
	               			assignmentVisitDetails.setUpdatedBy(cursor.getInt(Enumaration.mRequestType5.value()));
	               			assignmentVisitDetails.setPdaId(cursor.getInt(Enumaration.mRequestType6.value()));
	               			assignmentVisitDetails.setLatitude(cursor.getDouble(Enumaration.mRequestType7.value()));
	               			assignmentVisitDetails.setLongitude(cursor.getDouble(Enumaration.mRequestType8.value()));
	               			assignmentVisitDetails.setRemarks(cursor.getString(Enumaration.mRequestType9.value()));
	               			assignmentVisitDetails.setActivityAssignmentId(cursor.getInt(Enumaration.mRequestType10.value()));
	               			assignmentVisitDetails.setTransactionId(cursor.getString(Enumaration.mRequestType11.value()));
	               			assignmentVisitDetails.setGoogleAddress(cursor.getString(Enumaration.mRequestType12.value()));
	               			
            		  }catch (Exception e) {
            			  PLog.e("getFarmerAssignmentDetails", e,0);
            		  }
	            		  
            	  }while(cursor.moveToNext());
               }
			}
			
		}catch (Exception e) {
			PLog.e("getFarmerAssignmentDetails",e);
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return assignmentVisitDetails;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	// END KEY: Farmer section
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	// Returns the highest stored image id plus one; with no stored image, the given prefix followed by "1".
	public static String getMaxImageID(String strPdaId) {
    	// simpleQueryForLong throws SQLiteDoneException when the table has no row, and that is how
    	// the empty case is detected. For example, a highest ImageId of 41 gives "42", and an
    	// empty table with prefix "7" gives "71". Any other failure is printed and gives "0". The
    	// sum is narrowed to int before it is formatted. Returning from inside the try still runs
    	// the finally block that closes the statement and the database.
    	String strId = null;  
    	SQLiteStatement statement = null;
    	try {
    		sqliteDatabase = dbInstance.openDatabase();
    		statement = sqliteDatabase.compileStatement("select ImageId from ActivityImageDetails order by ImageId DESC limit 1");
    		Long strMaxId =statement.simpleQueryForLong(); 
    		int strid=(int) (strMaxId+1);
    		Log.v("for id...,", "strMaxId..."+strMaxId+"strid.."+strid);
    		return String.valueOf(strid);
    		 
		}catch(SQLiteDoneException s){
			strId=strPdaId+"1";
		} catch (Exception e) {
			e.printStackTrace();
			strId=String.valueOf(0);
		}finally{
			statement.close();
			dbInstance.closeDatabase();
		}
    	
		
        return strId;
	}

    public FarmerDetails getAllFarmereDetails(String sqlQuery) {
        // Reads the farmer into one object that every row overwrites, so the last row wins and no
        // rows gives a default FarmerDetails. The first seventeen reads use Enumaration constants
        // and the rest use the literal indexes 17 to 42, so the SELECT must list all 43 columns in
        // this order. A row that throws partway keeps the fields it had already set, because the
        // object is shared.
        Cursor cursor = null;
        FarmerDetails farmerDetails = new FarmerDetails();
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sqlQuery, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            farmerDetails.setFarmerId(cursor
                                    .getInt(Enumaration.mRequestType0.value()));
                            String farmerName = cursor.getString(Enumaration.mRequestType1
                                    .value());
                            farmerName = farmerName != null ? farmerName.trim() : null;
                            String mobileNum = cursor.getString(
                                    Enumaration.mRequestType4.value());
                            mobileNum = mobileNum != null ? mobileNum.trim() : null;
                            String landNum = cursor.getString(
                                    Enumaration.mRequestType5.value());
                            landNum = landNum != null ? landNum.trim() : null;
                            // The literal text "null" is treated like a missing value, so it and
                            // the empty string are never passed to decrypt and become "" instead.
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
                            // From here on the positions are literal numbers rather than
                            // Enumaration constants. The areas are read as floats and the created,
                            // updated and village ids as ints.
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

    public List<FarmerDetails> getFarmereDetails(String sqlQuery) {
        Cursor cursor = null;
        // Builds one FarmerDetails per row from six positional columns. The name is decrypted
        // without a null check, so a NULL name makes the row fail and be skipped.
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
                            farmerDetails.setFarmerName(Encryption.decrypt(cursor
                                    .getString(Enumaration.mRequestType1.value())));
                            // The mobile is decrypted only when it is not NULL, not "null" in any
                            // letter case, and not blank after trimming; in every other case it
                            // becomes "".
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
                            // Server status becomes "" when it is NULL or blank, so callers can
                            // compare it without a null check.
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

    public ArrayList<AssignmentActivityDetailsModel> getFarmerToDODetails(String sqlQuery) {
        Cursor cursor = null;
        // Maps twenty positional columns per row for the to-do lists. The execution segment value
        // is read from mRequestType7, while mRequestType8 onward carry the master id, activity
        // assignment id, start and end dates and assignment id. Package id and name come from
        // mRequestType16 and mRequestType17, and latitude and longitude come as text from
        // mRequestType18 and mRequestType19.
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


    public ArrayList<AssignmentActivityDetailsModel> getSelfDraftDetails(String sqlQuery) {
        Cursor cursor = null;
        // Same layout as getFarmerToDODetails up to mRequestType16, except that mRequestType9 is a
        // transaction id read as a long instead of the activity assignment id. Package name,
        // latitude and longitude are not read. Failed rows are logged and skipped.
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


    public static String getMaxcp_event_compl_idFromTable(String tablename,
                                                          String columnname, String firstTag, int userId) {
        // Scans every value of the column and takes the highest numeric counter, then adds one.
        // For example, the values "5X_9" and "5X_12" give 12; with firstTag "AB" and userId 3 the
        // result is "3AB_13", and with a null or "0" tag it is "_13". The table and column names
        // are concatenated into the SQL. Errors are printed and the starting "0" is returned.
        String maxId = "0";
        SQLiteStatement pStmt = null;
        try {
            // The CASE tests character positions 1 to 20 in order and, at the first underscore
            // found, keeps the text after it. A value with no underscore in its first twenty
            // characters is cast whole, and SQLite turns text that does not start with digits into
            // 0.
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
            Long val = pStmt.simpleQueryForLong();
            // The user id and tag prefix the counter only when a tag other than "0" is given;
            // otherwise only an underscore prefixes it.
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

    public ArrayList<AssignmentActivityDetailsModel> getFarmerToDOLatLongDetails(String sql) {
        // Same twenty-column layout as getFarmerToDODetails, including package and coordinates.
        // The row count and first-row checks are combined in one condition, so an empty result
        // skips the loop.
        ArrayList<AssignmentActivityDetailsModel> mAssignmentActivityDetailsList = new ArrayList<AssignmentActivityDetailsModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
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
            PLog.e("Getting Farmer Details in TODO:: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }
        return mAssignmentActivityDetailsList;
    }

    public List<Log4Net> getLog4NetData(String sql) {
        // Maps nine positional columns per row into Log4Net. Both row errors and query errors are
        // swallowed without logging, so a failure shows only as a shorter or empty list.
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

    public List<AttributeModel> getSavedAttributeDetails(String sql) {
        // Reads pairs of attribute id and value. Failed rows are logged and skipped, and a failing
        // query returns the pairs read so far.
        List<AttributeModel> mActivityDetailsList = new ArrayList<AttributeModel>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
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

    public List<FarmerCropMapping> getCropSelectionData(String sql) {
        // Six positional columns per row: crop id, crop name, acreage as a float, hybrid id,
        // mapping id and the dos text. Failed rows are printed and logged.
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

    public List<DealerCompanyMapping> getCompanySelectionData(String sql) {
        // Company id, name, sales as text and mapping id per row. Failed rows are logged and
        // printed, and the rest are still returned.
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
        // Four text columns per row: contact id, retailer code, contact name and mobile number,
        // taken as stored without decryption. Rows that fail are dropped without any log.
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
        // Unlike most readers here, any failure, whether on a row or in the query, is rethrown
        // after cleanup. The caller therefore gets either the full list or an exception. IsPlanned
        // and IsDone are read as ints.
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
        // Builds the attribute list for a form, and any failure is rethrown after cleanup. The
        // name is trimmed, so a NULL name throws. Control type, value and sequence id become ""
        // when NULL, and the mandatory flag and details id become 0; NULL is detected with
        // getString before the int is read.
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
                        attributeModel.setAttributeName(cursor.getString(Enumaration.mRequestType1.value()).trim());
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
                        // Positions mRequestType8 to mRequestType23 carry the lengths, min and max
                        // as longs, validation settings, lookup source fields, default value, and
                        // the key, filter and read-only flags, in this order.
                        attributeModel.setMaxLength(cursor.getInt(Enumaration.mRequestType8.value()));
                        attributeModel.setMinLength(cursor.getInt(Enumaration.mRequestType9.value()));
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

	/**
	 * This method is used to get data from db for thelist execute the query passed to it
	 */
	public String[][] getlotdata(String query) {

		// Returns one String row per cursor row, with one slot more than the column count, sorted
		// by slot 1. If the query fails before the array is made, null is returned.
		String[][] datagetValues = null;

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);

			// Whether the SQL text contains a pipe character decides the layout. The first branch
			// expects every column after the first to hold text shaped like "name (lot)".
			if(query.contains("|")) {
				/*One extra slot after the last column holds the flag*/
				datagetValues = (String[][]) Array.newInstance(String.class, cursor.getCount(), cursor.getColumnCount() + ConstantDeclarations.Enumaration.mRequestType1.value());
				if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
					do {
						try {
							// The loop runs one step past the last column so that the extra slot
							// receives the flag.
							for (int rowLoop = ConstantDeclarations.Enumaration.mRequestType0.value(); rowLoop <= cursor.getColumnCount(); rowLoop++) {
								/*last index contains the "false" flag*/
								if (rowLoop == cursor.getColumnCount()) {
									datagetValues[cursor.getPosition()][rowLoop] = "false";
								} else if (rowLoop == 0) {
									datagetValues[cursor.getPosition()][rowLoop] = cursor.getString(rowLoop);
								} else {
									//Value looks like "Name (LotId)": take the text inside the brackets as lot id
									//and the text before the " (" (minus the blank space) as crop name
									String exactLotID = cursor.getString(rowLoop).substring(cursor.getString(rowLoop).indexOf("(") + 1, cursor.getString(rowLoop).indexOf(")"));
									String exactCropName = cursor.getString(rowLoop).substring(0, cursor.getString(rowLoop).indexOf("(") - 1);
									// For example, "A (B)" gives the name "A" and the lot "B".
									// Each part is decrypted and trimmed, and the slot holds
									// "name(lot)" with no space. A value without brackets makes
									// substring throw; that error is logged and leaves the rest of
									// the row's slots null.
									datagetValues[cursor.getPosition()][rowLoop] = Encryption.decrypt(exactCropName).trim() + "(" + Encryption.decrypt(exactLotID).trim() + ")";
								}
							}
						} catch (Exception e) {
							PLog.e("GetLOtData", e);
						}

					} while (cursor.moveToNext());
				}
			}
			else
			{
				/*One extra slot after the last column holds the flag*/
				datagetValues = (String[][]) Array.newInstance(String.class, cursor.getCount(), cursor.getColumnCount() + ConstantDeclarations.Enumaration.mRequestType1.value());
				if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
					do {
						try {

							// Holds the joined text of the row's non-empty columns, built up
							// column by column.
							String dataGetStringValue = "";
							for (int rowLoop = ConstantDeclarations.Enumaration.mRequestType0.value(); rowLoop <= cursor.getColumnCount(); rowLoop++) {
								// attributeValue is left out of the joined text.
								/*last index contains the "false" flag; index 1 gets the joined text*/
								if (rowLoop == cursor.getColumnCount()) {
									datagetValues[cursor.getPosition()][rowLoop] = "false";
									// Slot 1 is overwritten only after the last real column has
									// been joined. Slots 2 up to the flag are never filled in this
									// branch and stay null. For example, a row (10, "X", "Y")
									// becomes {"10", "X-Y", null, "false"}.
									datagetValues[cursor.getPosition()][1] = dataGetStringValue;
								} else if (rowLoop == 0) {
									datagetValues[cursor.getPosition()][rowLoop] = cursor.getString(rowLoop);
								} else {
									String columnName = cursor.getColumnName(rowLoop);
									String columnValue;
									// Column names containing any of these substrings hold
									// encrypted values, which are decrypted and trimmed before
									// joining. A name containing MobileNumber also contains
									// Mobile, so both match the same way.
									if (columnName.contains("RetailerShopName")
											||
											columnName.contains("FarmerName")
											||
											columnName.contains("ContactName")
											||
											columnName.contains("MobileNumber")
											||
											columnName.contains("Mobile"))
									{
										columnValue = Encryption.decrypt(cursor.getString(rowLoop)).trim();
									} else {
										if (columnName.contains("attributeValue")) {
											columnValue = "";
										} else {
											columnValue = cursor.getString(rowLoop);
										}
									}
									// Empty values, including attributeValue columns, add nothing,
									// so no doubled "-" appears. A NULL from a plain column makes
									// equals throw here; that error is logged and slot 1 stays
									// unset for that row.
									if (!columnValue.equals("")) {
										if (dataGetStringValue.equals("")) {
											dataGetStringValue = columnValue;
										} else {
											dataGetStringValue = dataGetStringValue + "-" + columnValue;
										}
									}
								}
							}
						} catch (Exception e) {
							PLog.e("GetLOtData", e);
						}

					} while (cursor.moveToNext());
				}
			}

		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		try
		{

			// Sorts rows by slot 1 in natural string order, which is case-sensitive. If any row's
			// slot 1 is null, or the array is null, the sort throws, the exception is ignored, and
			// the array is returned in whatever order the sort had reached.
			Arrays.sort(datagetValues, new Comparator<String[]>() {
				@Override
				public int compare(final String[] entry1, final String[] entry2) {
					return entry1[1].compareTo(entry2[1]);
				}

			});

		}
		catch(Exception ex)
		{

		}
		return datagetValues;
	}


	/**
	 * This method is used to get data from db for thelist execute the query passed to it
	 */
	public List<BrandsModel> getFarmerAssociatedBrands(String selectquery) throws Exception {
		// Reads the brand id and brand name per row. The name is decrypted when the second column
		// is named, ignoring case, like one of the personal-data columns. Any failure is rethrown
		// after cleanup, so there is no partial list.
		List<BrandsModel> farmerAssociatedBrandsList = new ArrayList<BrandsModel>();

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;

		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectquery, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						BrandsModel farmerAssociatedBrands = new BrandsModel();
						farmerAssociatedBrands.setBrandId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
						//Decrypt personal-data columns
						String columnName = cursor.getColumnName(ConstantDeclarations.Enumaration.mRequestType1.value());
						if (columnName.equalsIgnoreCase("RetailerShopName")
								||
								columnName.equalsIgnoreCase("FarmerName")
								||
								columnName.equalsIgnoreCase("ContactName")
								||
								columnName.equalsIgnoreCase("MobileNumber") || columnName.equalsIgnoreCase("Mobile")) {
							farmerAssociatedBrands.setBrandName(Encryption.decrypt(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value())));
						} else {
							farmerAssociatedBrands.setBrandName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
						}

						/**
						 * if cursor.getColumnIndex("attributeValue") != -1 means this query is getting data of attribute table getting attributeValue from cursor
						 * also checking getString !=null then take areItemsExist=true which is used for check data exist in cursor
						 */
						if (cursor.getColumnIndex("attributeValue") != -1) {
							// The column's presence is checked by name, but its value is read by
							// position mRequestType2, so attributeValue must sit at that position
							// in the select. The static Items.areItemsExist flag is only ever set
							// to true here and is not cleared by this method.
							if (cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()) != null) {
								farmerAssociatedBrands.setBrandSelected(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
								Items.areItemsExist = true;
							}
						}
						farmerAssociatedBrandsList.add(farmerAssociatedBrands);
					} catch (Exception e) {
						throw e;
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
		return farmerAssociatedBrandsList;

	}

	/**
	 * This method is used to get the list of data
	 *
	 * @return list of data
	 */

	public List<FieldData> getdropdowndataList(String selectquery) {
		// Reads two text columns per row into FieldData. Failures are rethrown as unchecked
		// exceptions after cleanup, so no partial list is returned.
		List<FieldData> dropdowndataList = new ArrayList<FieldData>();
		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectquery, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					{
						try {
							FieldData dropdainfo = new FieldData();
							dropdainfo.setId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
							dropdainfo.setName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							dropdowndataList.add(dropdainfo);
						} catch (Exception e) {
							throw e;
						}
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

		return dropdowndataList;

	}

	/**
	 * This method is used to get List for MI
	 */
	public List<FieldData> getMIListdetails(String selectquery) throws Exception {

		// Same mapping as getdropdowndataList, but declared to throw, so checked exceptions can
		// reach the caller too.
		List<FieldData> cropisfirstchild = new ArrayList<FieldData>();

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectquery, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						FieldData dropdainfo = new FieldData();
						dropdainfo.setId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
						dropdainfo.setName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));

						cropisfirstchild.add(dropdainfo);
					} catch (Exception e) {
						throw e;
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
		return cropisfirstchild;

	}

	/**
	 * This method is used to get IsFirstChild Or not
	 */
	public int getMIIsFirstChild(String selectquery) throws Exception {

		// Returns the int in the mRequestType0 column of the first row, or 0 when there is none.
		// Errors are rethrown after cleanup.
		int cropisfirstchild = 0;

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectquery, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				try {
					cropisfirstchild = cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
				} catch (Exception e) {
					throw e;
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
		return cropisfirstchild;

	}



	/**
	 * This method is used to get the list data from sqlite data base and store into list
	 */
	public List<HashMap<String, String>> getDataInHashMapList(String selectquery) throws Exception {

		// Builds one map per row, keyed by column name. A value equal to "0" in any letter case is
		// left out of that row's map, so callers must treat a missing key like zero. A NULL value
		// throws NullPointerException on the comparison; that error is rethrown and the whole
		// result is lost.
		List<HashMap<String, String>> farmerList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> farmerMap = new HashMap<String, String>();

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectquery, null);

			List<String> columnNames = Arrays.asList(cursor.getColumnNames());

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						farmerMap = new HashMap<String, String>();
						for (int i = ConstantDeclarations.Enumaration.mRequestType0.value(); i < columnNames.size(); i++) {
							if (!cursor.getString(i).equalsIgnoreCase("0"))
								farmerMap.put(columnNames.get(i), cursor.getString(i));
						}
						farmerList.add(farmerMap);
					} catch (Exception e) {
						throw e;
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
		return farmerList;

	}

	public List<FieldTypes> getFiledDetails(String selectQuery) throws Exception {
		// Reads an id and a name per row. There is no per-row handler, so the first bad row ends
		// the read and its error is rethrown after cleanup.
		List<FieldTypes> filedDetails = new ArrayList<FieldTypes>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					FieldTypes farmerField = new FieldTypes();
					farmerField.setId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
					farmerField.setName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
					filedDetails.add(farmerField);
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
		return filedDetails;

	}

	public List<SyncErrorLogModel> getSyncErrorLogsData(String selectQuery) {
		// Maps fifteen positional columns per row, mostly text, with the numeric id at
		// mRequestType14. A failing query is swallowed without logging and an empty or partial
		// list is returned.
		List<SyncErrorLogModel> syncErrorLogModelList = new ArrayList<SyncErrorLogModel>();

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						SyncErrorLogModel syncErrorLogModel = new SyncErrorLogModel();
						syncErrorLogModel.setPdaId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
						syncErrorLogModel.setColumnName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
						syncErrorLogModel.setSourceID(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
						syncErrorLogModel.setTableName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
						syncErrorLogModel.setErrorMessage(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
						syncErrorLogModel.setErrorStackTrace(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));
						syncErrorLogModel.setQuery(cursor.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
						syncErrorLogModel.setSyncType(cursor.getString(ConstantDeclarations.Enumaration.mRequestType7.value()));
						syncErrorLogModel.setCreatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType8.value()));
						syncErrorLogModel.setCreatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType9.value()));
						syncErrorLogModel.setUpdatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType10.value()));
						syncErrorLogModel.setUpdatedBy(cursor.getString(ConstantDeclarations.Enumaration.mRequestType11.value()));
						syncErrorLogModel.setRemarks(cursor.getString(ConstantDeclarations.Enumaration.mRequestType12.value()));
						syncErrorLogModel.setIsSolved(cursor.getString(ConstantDeclarations.Enumaration.mRequestType13.value()));
						syncErrorLogModel.setId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType14.value()));
						syncErrorLogModelList.add(syncErrorLogModel);
					} catch (Exception e) {
						PLog.e("Getting Logs DB :", e);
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
		return syncErrorLogModelList;

	}

    /*Below method used for getting all Farmer details from lcoal DB*/

    public List<SuperwiserFarmerList> getsuperwiserFarmereDetails(String selectQuery) {

        // Reads six columns per row: farmer id, name, mobile, activity name, server status and
        // record flag. Name and mobile are not decrypted here.
        List<SuperwiserFarmerList> WSuperwiserList = new ArrayList<SuperwiserFarmerList>();
        /*I want to avoid the situation when cursors remain open.*/
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        SuperwiserFarmerList superFarmerList = new SuperwiserFarmerList();
                        superFarmerList.setFarmerId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
                        superFarmerList.setFarmerName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
                        superFarmerList.setMobile(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
                        superFarmerList.setActivityName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
                        superFarmerList.setServerUpdatedStatus(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
                        superFarmerList.setRecordFlag(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType5.value()));
                        WSuperwiserList.add(superFarmerList);

                    } catch (Exception e) {
                        PLog.e("Getting Faremer details :: ", e);
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e("Getting Faremer details :: ", e);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }

        return WSuperwiserList;
    }


    /*Below method used for getting all Farmer details from lcoal DB*/

    public List<SuperwiserFarmerList> getsuperwiserApproveFarmerDetails(String selectQuery) {

        // Same as getsuperwiserFarmereDetails plus a changed flag at mRequestType5, which moves
        // the record flag to mRequestType6.
        List<SuperwiserFarmerList> WSuperwiserList = new ArrayList<SuperwiserFarmerList>();
        /*I want to avoid the situation when cursors remain open.*/
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    try {
                        SuperwiserFarmerList superFarmerList = new SuperwiserFarmerList();
                        superFarmerList.setFarmerId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
                        superFarmerList.setFarmerName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
                        superFarmerList.setMobile(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
                        superFarmerList.setActivityName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
                        superFarmerList.setServerUpdatedStatus(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
                        superFarmerList.setChangedFlag(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType5.value()));
                        superFarmerList.setRecordFlag(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType6.value()));
                        WSuperwiserList.add(superFarmerList);

                    } catch (Exception e) {
                        PLog.e("Getting Faremer details :: ", e);
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e("Getting Faremer details :: ", e);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
            dbInstance.closeDatabase();
        }

        return WSuperwiserList;
    }

    /**
     * Method to get farmer crop details
     */
    public List<FarmerCropAcerages> getCropAceragesBasedonFarmerId(String strFarmerCrop, int from) {


        Cursor cursor = null;
        List<FarmerCropAcerages> farmerCropArraysList = new ArrayList<>();
        FarmerCropAcerages farmerCropAcreages;
        // The argument from picks the column layout. A value of 1 reads the crop name and the old
        // acreage. Any other value reads the crop id from mRequestType2, parsed from text, and the
        // new acreage from mRequestType1. Both branches open and close the database the same way.
        if(from == 1) {
            try {
                sqliteDatabase  = dbInstance.openDatabase();
                cursor = sqliteDatabase.rawQuery(strFarmerCrop, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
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
                                // A NULL or non-numeric crop id makes Integer.parseInt throw
                                // NumberFormatException; that error is logged and only this row is
                                // dropped.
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

        // Reads six columns per row: crop name, old acreage ("" when NULL), new acreage, crop id
        // as an int, old record flag ("" when NULL) and new record flag. A crop with only new data
        // therefore still yields a row, with empty old values.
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
                            if(oldAreageVal != null){
                                farmerCropAcreages.setAceragesOld(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));

                            }else{
                                farmerCropAcreages.setAceragesOld("");
                            }
                            farmerCropAcreages.setAceragesNew(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
                            farmerCropAcreages.setCropId((cursor.getInt(ConstantDeclarations.Enumaration.mRequestType3.value())));
                            String oldRecordFlag = cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value());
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

        // A LIMIT 0 select returns no rows but still exposes the table's column list, so
        // getColumnIndex can answer without reading data. If the table does not exist the query
        // throws; the error is logged and false is returned, the same answer as for a column that
        // is present.
        Cursor cursor = null;
        boolean colIsNotPresent = false;

        try {
            sqliteDatabase  = dbInstance.openDatabase();
            String checkQueryStringFullImpl = "SELECT * FROM " + tableName + " LIMIT 0";

            cursor = sqliteDatabase.rawQuery(checkQueryStringFullImpl, null);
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

        // Decrypts and trims the first column of every row, then checks for the given number with
        // an exact, case-sensitive match. The given number itself is not trimmed, so surrounding
        // spaces in it prevent a match. Rows that fail to decrypt are logged and ignored. Any
        // failure leaves the answer false.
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
                            mobileNumArray.add(Encryption.decrypt(cursor.getString(0)).trim());
                        } catch (Exception e) {
                            PLog.e("GetDataFromDB", e);
                        }
                    } while (cursor.moveToNext());
                }
                if(mobileNumArray.size() > 0){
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
        // Uses a bound parameter for whichPage, so the page value needs no quoting or escaping.
        String queryStr  = "SELECT * FROM AttributeMasterData WHERE whichPage = ?";

        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(queryStr, new String[]{String.valueOf(whichPage)});

            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
                            attributeComponet = new AttributeComponet();
                            // Columns are read by name, so their order in the table does not
                            // matter. An isActive value greater than 0 counts as active.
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
        // Maps sixteen positional columns per image row. The image id is a long, the other ids are
        // ints, the picture path is at mRequestType7 and the event type id at mRequestType15.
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

        // The rows that pass the file check also get their audit and reference fields. A missing
        // file is removed through executeRawQueryInDB, which opens and closes the database again
        // while this cursor is still open. A NULL path makes new File throw; that error is logged
        // and the row is neither returned nor deleted.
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

                            // The path at mRequestType7 is read again here for the existence
                            // check.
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
        // A null name makes the File constructor throw NullPointerException, which callers catch
        // per row.
        File file = new File(fileName);
        return file.exists();
    }


    /**
     * Returns the image details of the last row of the query, or null when there is none
     */
    public ImageDetails getImageDetail(String strImageDetails) {

        // Here the image id is read with getInt, whereas the list readers use getLong. A row that
        // throws partway still leaves its partly filled object as the result, because the object
        // is assigned before the reads.
        Cursor cursor = null;
        ImageDetails imageDetails = null;

        try {
            sqliteDatabase  = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(strImageDetails, null);
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        try {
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
        // Decodes the whole file into a bitmap. A missing file is logged and gives null, and
        // BitmapFactory also gives null when the data cannot be decoded.
        Bitmap b = null;
        try {
            File f = new File(fileName );
             b = BitmapFactory.decodeStream(new FileInputStream(f));
        } catch (FileNotFoundException e) {
            PLog.e("getAllImageDetails", e, 0);
        }
        return b;
    }

	 
  
    public int getTotalPendingRecordsCount() throws Exception {
		int data = 0;
		try {					
			// Adds up the pending-row counts of eight tables, each fetched through
			// getRecordsCountForSync, which opens and closes the database per query. For example,
			// counts 2, 0 and 5 with five zeros give 7. Any failing count is rethrown, so no
			// partial sum is returned.
			data = getRecordsCountForSync(Queries.getInstance().getAssignmentActivityDetailsCountQry()) 
					+ getRecordsCountForSync(Queries.getInstance().getFarmerCropMappingCountQry())
					+ getRecordsCountForSync(Queries.getInstance().getFarmerListDetailsCountQry()) 
					+ getRecordsCountForSync(Queries.getInstance().getAssignmentVisitDetailsCountQry())
					+ getRecordsCountForSync(Queries.getInstance().getFarmerMasterDetailsCountQry())
					+ getRecordsCountForSync(Queries.getInstance().getDealerMasterDetailsCountQry()) 
					+ getRecordsCountForSync(Queries.getInstance().getDealerCropCountQry())
					+ getRecordsCountForSync(Queries.getInstance().getDealerCompanyCountQry());
		} catch (Exception e) {
			throw e;
		}
		return data;
	}
    
    public int getRecordsCountForSync(String selectQuery) throws Exception {
		// Returns the first column of the last row, or 0 for no rows. A bad read is logged and
		// keeps the earlier value, while query errors are rethrown after cleanup.
		int data = 0;
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);
			// the count of the last row is kept
			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {						
						data = cursor.getInt(0);
					} catch (Exception e) {
						PLog.e("GetDataFromDB", e);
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
		return data;
	}
    
    public String[][] getLanguages(String selectQuery) {
		// Copies every column of every row as text into an array with one extra slot per row that
		// holds "false". For example, 3 rows of 2 columns give a 3 by 3 array with "false" ending
		// each row. A failing query returns the empty array made here. In this method
		// closeDatabase() runs before the cursor is closed.
		String[][] languages = new String[0][];
		Cursor cursor = null;
		try {
			// Open the Database
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			languages =		
					new String[cursor.getCount()][cursor.getColumnCount() + ConstantDeclarations.Enumaration.mRequestType1.value()];// 1 extra
																									// column
			// looping through all rows and filling the array
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						for (int index = ConstantDeclarations.Enumaration.mRequestType0.value(); index <= cursor
								.getColumnCount(); index++) {
							if (index == cursor.getColumnCount()) {
								languages[cursor.getPosition()][index] = "false";// 1
																					// Extra
																					// field
																					// to
																					// store
																					// configuration
							} else {
								languages[cursor.getPosition()][index] = cursor
										.getString(index);
							}
						}
					} catch (Exception e) {						
						PLog.e("languages", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e.toString());
		} finally {
			dbInstance.closeDatabase();
			if (cursor != null) {
				cursor.close();
			}
		}
		return languages;
	}
    
    public String getValue(String key) {
		// Looks the key up in the cached label table. On a miss it reloads the whole table for the
		// current language through getFOLables and tries once more. It returns null when the key
		// is still absent, and every later miss for that key reloads again. Reload errors are
		// printed and the null result stands.
		String labelValue = ConstantsPMC.getInstance()
				.getHtFoLabels().get(key);
		try {
			if (labelValue == null) {
				GetDataFromDB.getInstance().getFOLables(
						Queries.getInstance().getStrings(
								new SharedPrefManager().getPMCLanguage(PMCApplication.getContext())));
				labelValue = ConstantsPMC.getInstance().getHtFoLabels()
						.get(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return labelValue;
	}
    
    public ArrayList<DraftListSwipeTabs> getSwipeTabsInDraftList() {
		// Builds four draft tabs in a fixed order with the fixed keys DRAFT, NOTSENT, SENT and
		// ALL. Each label comes through getValue, so a missing label shows as null.
		ArrayList<DraftListSwipeTabs> mTabList = new ArrayList<DraftListSwipeTabs>();
		mTabList.add(new DraftListSwipeTabs("DRAFT", GetDataFromDB.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_draftTabText())));
		mTabList.add(new DraftListSwipeTabs("NOTSENT", GetDataFromDB
				.getInstance().getValue(
						LabelUtils.getInstance().getPmc_notSentTabText())));
		mTabList.add(new DraftListSwipeTabs("SENT", GetDataFromDB.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_sentTabText())));
		mTabList.add(new DraftListSwipeTabs("ALL", GetDataFromDB.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_allTabText())));
		return mTabList;
	}
    
    public ArrayList<DraftListSwipeTabs> getSwipeTabsInToDo() {
		// Builds three to-do tabs, Activity, GEO and Calendar, in that order, each labelled
		// through getValue.
		ArrayList<DraftListSwipeTabs> mTabList = new ArrayList<DraftListSwipeTabs>();
		mTabList.add(new DraftListSwipeTabs("Activity", GetDataFromDB
				.getInstance().getValue(
						LabelUtils.getInstance()
								.getPmc_activityTabSelfAssignText())));
		mTabList.add(new DraftListSwipeTabs("GEO", GetDataFromDB.getInstance()
				.getValue(LabelUtils.getInstance().getPmc_geoTabText())));
		mTabList.add(new DraftListSwipeTabs("Calendar", GetDataFromDB
				.getInstance().getValue(
						LabelUtils.getInstance().getPmc_calendarTabText())));
		return mTabList;
	}
    
    public int getChildAttributeCountValue(String selectQuery) {
		// Reads the column literally named "count()", so the query must select count() without an
		// alias. The last row's value is parsed to an int after cleanup; for example, one row "4"
		// gives 4. When there is no row, or a read fails and resets the text to "",
		// Integer.parseInt("") throws NumberFormatException to the caller.
		String data = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);
			// looping through all rows, the last count is kept
			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {					
						data = cursor.getString(cursor.getColumnIndex("count()"));
					} catch (Exception e) {						
						PLog.e("GetDataFromDB", e);
						data = "";
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {			
			PLog.e("GetDataFromDB", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return Integer.parseInt(data);
	}
    
    public List<CustomListDisplayModel> getCustomTypeList(String selectStatement) {
		// Maps the type id and three text fields per row and turns NULL into "", so the comparator
		// below never sees null. The list is sorted case-insensitively by type name after the
		// database is closed.
		List<CustomListDisplayModel> typeList = new ArrayList<CustomListDisplayModel>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectStatement, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						CustomListDisplayModel details = new CustomListDisplayModel();

						details.setTypeId(cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));

						if (cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType1.value()) != null) {
							details.setTypeName(cursor
									.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
						} else {
							details.setTypeName("");
						}

						if (cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()) != null) {
							details.setField1(cursor
									.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
						} else {
							details.setField1("");
						}

						if (cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()) != null) {
							details.setField2(cursor
									.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
						} else {
							details.setField2("");
						}						

						typeList.add(details);
					} catch (Exception e) {
						PLog.e("Getting  details :: ", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting  details :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(typeList, new Comparator<CustomListDisplayModel>() {

			@Override
			public int compare(CustomListDisplayModel lhs, CustomListDisplayModel rhs) {
				return lhs.getTypeName().compareToIgnoreCase(rhs.getTypeName());
			}
		});
		return typeList;
	}
    
    public List<ReportsActivityModel> getReportsList(String selectStatement) {
		// Reads the activity id and name per row and sorts case-insensitively by name. Names must
		// not be NULL, because the comparator calls compareToIgnoreCase on them outside any
		// handler.
		List<ReportsActivityModel> typeList = new ArrayList<ReportsActivityModel>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectStatement, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						ReportsActivityModel details = new ReportsActivityModel();
						
						details.setActivityID(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));		
						
						details.setActivityName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));	

						typeList.add(details);
					} catch (Exception e) {
						PLog.e("Getting  details :: ", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting  details :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(typeList, new Comparator<ReportsActivityModel>() {

			@Override
			public int compare(ReportsActivityModel lhs, ReportsActivityModel rhs) {
				return lhs.getActivityName().compareToIgnoreCase((rhs.getActivityName()));
			}
		});
		return typeList;
	}
    
    public List<CustomListDisplayModel> getSelfAssignmentListOfPersons(String selectStatement) {
		// Works like getCustomTypeList but decrypts by column name. The name is decrypted when the
		// second column is FarmerName or ContactName, and field 1 when the third column is
		// RetailerShopName; decrypted values are trimmed. Latitude and longitude are read as text
		// from mRequestType4 and mRequestType5.
		List<CustomListDisplayModel> typeList = new ArrayList<CustomListDisplayModel>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectStatement, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						CustomListDisplayModel details = new CustomListDisplayModel();

						details.setTypeId(cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));

						if (cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType1.value()) != null) {

							if (cursor.getColumnName(ConstantDeclarations.Enumaration.mRequestType1.value())
									.equalsIgnoreCase("FarmerName")
									|| cursor.getColumnName(
											ConstantDeclarations.Enumaration.mRequestType1.value())
											.equalsIgnoreCase("ContactName")) {
								details.setTypeName(Encryption.decrypt(
										cursor.getString(ConstantDeclarations.Enumaration.mRequestType1
												.value())).trim());
							} else {
								details.setTypeName(cursor
										.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							}

						} else {
							details.setTypeName("");
						}

						if (cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()) != null) {

							if (cursor.getColumnName(ConstantDeclarations.Enumaration.mRequestType2.value())
									.equalsIgnoreCase("RetailerShopName")) {
								details.setField1(Encryption.decrypt(
										cursor.getString(ConstantDeclarations.Enumaration.mRequestType2
												.value())).trim());
							} else {
								details.setField1(cursor
										.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
							}

						} else {
							details.setField1("");
						}

						if (cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()) != null) {
							details.setField2(cursor
									.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
						} else {
							details.setField2("");
						}

						details.setLatitude(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
						details.setLongitude(cursor.getString(ConstantDeclarations.Enumaration.mRequestType5.value()));

						typeList.add(details);
					} catch (Exception e) {
						PLog.e("Getting  details :: ", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting  details :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(typeList, new Comparator<CustomListDisplayModel>() {

			@Override
			public int compare(CustomListDisplayModel lhs, CustomListDisplayModel rhs) {
				return lhs.getTypeName().compareToIgnoreCase(rhs.getTypeName());
			}
		});
		return typeList;
	}
    
    public List<UserFunctions> getModules(String selectQuery) {
		// Reads four columns per row into UserFunctions: the id as an int, then the name, the PDA
		// function and the navigation URL as text.
		List<UserFunctions> typeList = new ArrayList<UserFunctions>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						UserFunctions functions = new UserFunctions();
						functions.setFunctionId(cursor
								.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
						functions.setFunctionName( cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
						
						functions.setPdafunction( cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
						functions.setNavigationUrl( cursor
								.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
						typeList.add(functions);
					} catch (Exception e) {
						PLog.e("Getting Module details :: ", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting modules :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return typeList;
	}
    
    public String getActiviyName(int activity) {
		// The id is concatenated into the SQL. The name of the last matching row is kept, and ""
		// is returned when no row matches or the query fails. Readers that call this while their
		// own cursor is open get a second open and close pair nested inside theirs.
		String mName = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase
					.rawQuery(
							"Select ActivityMasterName from ActivityMaster where ActivityMasterId ="
							+ activity, null);
			// looping through all rows, the last name is kept
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {						
						mName = cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {						
						PLog.e("GetLOtData", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {			
			PLog.e("GetDataFromDB", e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return mName;
	}
    
    public String getActiviyCode(int activity) {
		// Same lookup as getActiviyName, reading the ActivityShortCode column instead of the name.
		String mName = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase
					.rawQuery(
							"Select ActivityShortCode from ActivityMaster where ActivityMasterId ="
							+ activity, null);
			// looping through all rows, the last code is kept
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {						
						mName = cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {						
						PLog.e("GetLOtData", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {			
			PLog.e("GetDataFromDB", e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return mName;
	}
    
    public String[][] getActiviyList(String selectQuery) {
		// Same array shape as getLanguages, except that a failing query returns null. The return
		// inside catch still runs the finally cleanup.
		String[][] mLOtArray = null;
		Cursor cursor = null;
		try {
			// Open the Database
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			mLOtArray = new String[cursor.getCount()][cursor.getColumnCount()
					+ ConstantDeclarations.Enumaration.mRequestType1.value()];// 1 extra
																				// column
			// looping through all rows and filling the array
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						for (int index = ConstantDeclarations.Enumaration.mRequestType0.value(); index <= cursor
								.getColumnCount(); index++) {
							if (index == cursor.getColumnCount()) {
								mLOtArray[cursor.getPosition()][index] = "false";// 1
																					// Extra
																					// field
																					// to
																					// store
																					// configuration
							} else {
								mLOtArray[cursor.getPosition()][index] = cursor
										.getString(index);
							}
						}
					} catch (Exception e) {						
						PLog.e("GetLOtData", e);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {			
			PLog.e("GetDataFromDB", e.toString());
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return mLOtArray;
	}


	/**
	 * This method is used to get Dynamic Fields of a Activity form
	 * */
	public ArrayList<DynamicFields> getDynanicFields(String query) {
		// Builds one DynamicFields per row. Position mRequestType14 is not read, and the read-only
		// flag comes from mRequestType15.
		Cursor cursor = null;
		ArrayList<DynamicFields> listDynamicFields = new  ArrayList<DynamicFields>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						DynamicFields dynamicFields = new DynamicFields();
						dynamicFields.setDisplayName(cursor.getString(Enumaration.mRequestType0.value()));
						dynamicFields.setControlType(cursor.getString(Enumaration.mRequestType1.value()));
						dynamicFields.setIsMandatory(cursor.getString(Enumaration.mRequestType2.value()));
						dynamicFields.setDbColumnName(cursor.getString(Enumaration.mRequestType3.value()));
						dynamicFields.setDbquery(cursor.getString(Enumaration.mRequestType4.value()));
						dynamicFields.setValidationType(cursor.getString(Enumaration.mRequestType5.value()));
						dynamicFields.setValidationExpression(cursor.getString(Enumaration.mRequestType6.value()));
						// The five numeric settings at mRequestType7 to mRequestType11 are read as
						// ints only when they are neither NULL nor empty text, so both of those
						// cases end up as 0.
						if(!cursor.isNull(Enumaration.mRequestType7.value()) && cursor.getString(Enumaration.mRequestType7.value()).length()>0){
							dynamicFields.setMaxLength(cursor.getInt(Enumaration.mRequestType7.value()));
						}else{
							dynamicFields.setMaxLength(0);
						}
						if(!cursor.isNull(Enumaration.mRequestType8.value()) && cursor.getString(Enumaration.mRequestType8.value()).length()>0){
							dynamicFields.setMinLength(cursor.getInt(Enumaration.mRequestType8.value()));
						}else{
							dynamicFields.setMinLength(0);
						}
						if(!cursor.isNull(Enumaration.mRequestType9.value()) && cursor.getString(Enumaration.mRequestType9.value()).length()>0){
							dynamicFields.setMaxValue(cursor.getInt(Enumaration.mRequestType9.value()));
						}else{
							dynamicFields.setMaxValue(0);
						}
						if(!cursor.isNull(Enumaration.mRequestType10.value()) && cursor.getString(Enumaration.mRequestType10.value()).length()>0){
							dynamicFields.setMinValue(cursor.getInt(Enumaration.mRequestType10.value()));
						}else{
							dynamicFields.setMinValue(0);
						}
						if(!cursor.isNull(Enumaration.mRequestType11.value()) && cursor.getString(Enumaration.mRequestType11.value()).length()>0){
							dynamicFields.setDecimalLength(cursor.getInt(Enumaration.mRequestType11.value()));
						}else{
							dynamicFields.setDecimalLength(0);
						}
						dynamicFields.setIsTransactionEditable(cursor.getInt(Enumaration.mRequestType12.value()));
						dynamicFields.setColumnId(cursor.getInt(Enumaration.mRequestType13.value()));
						dynamicFields.setIsReadOnly(cursor.getInt(Enumaration.mRequestType15.value()));
						listDynamicFields.add(dynamicFields);
					} catch (Exception e) {
						PLog.e("Getting Module details :: ", e);
					}
				}while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting modules :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return listDynamicFields;
	} 


	public ArrayList<String> getDynamicFeildsTabs(String query) {
		// Collects the first column of each row as text and also prints each value to standard
		// output.
		Cursor cursor = null;
		ArrayList<String> listDynamicFields = new  ArrayList<String>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						String dynamicFields = cursor.getString(Enumaration.mRequestType0.value());
						System.out.println(dynamicFields);
						listDynamicFields.add(dynamicFields);
					} catch (Exception e) {
						PLog.e("Getting Module details :: ", e);
					}
				}while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting modules :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return listDynamicFields;
	}

	/**
	 * This method is used to get the column names of the Dynamic Fields of a draft
	 * */
	public ArrayList<DynamicFields> getDynanicFieldsFirDraft(String query) {
		// Only the column name at mRequestType0 is filled per row; the other DynamicFields fields
		// keep their defaults.
		Cursor cursor = null;
		ArrayList<DynamicFields> listDynamicFields = new  ArrayList<DynamicFields>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						DynamicFields dynamicFields = new DynamicFields();
						dynamicFields.setDbColumnName(cursor.getString(Enumaration.mRequestType0.value()));
						listDynamicFields.add(dynamicFields);
					} catch (Exception e) {
						PLog.e("Getting Module details :: ", e);
					}
				}while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("Getting modules :: ", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return listDynamicFields;
	}

	/**
	 * Get binding data for Farmers or Retailers
	 * */
	public List<String> getFarmerOrRetailerBindDataDynamic(String query) {
		// Flattens all columns of all rows into one list, row after row, so a caller must know the
		// column count to split it back into rows. Columns whose names contain FarmerName, Mobile,
		// ContactName or RetailerShopName are decrypted and trimmed. Any failure stops the read,
		// and the values collected so far are returned.
		Cursor cursor = null;
		List<String> list = new ArrayList<String>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							if(cursor.getColumnName(i).contains("FarmerName") || cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("ContactName") || cursor.getColumnName(i).contains("RetailerShopName")){
								list.add(Encryption.decrypt(cursor.getString(i)).trim());
							}else{
								list.add(cursor.getString(i));
							}
						}
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB",e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return list;
	}

	/**
	 * Get binding data for Farmers
	 * */
	public List<DashboardListModel> getFarmerBindDataDynamic1(String query, boolean isLocation) {
		// Builds one DashboardListModel per row. Its data list keeps every column except
		// RespondentNo, Latitude, Longitude and names containing Field3, and Mobile and FarmerName
		// columns are decrypted. The draft id comes from RespondentNo and is re-read on each
		// column pass, so that column must exist. Coordinates are stored only when isLocation is
		// true. Any failure ends the read, and the rows so far are sorted by their first data
		// value.
		Cursor cursor = null;
		List<DashboardListModel> list = new ArrayList<DashboardListModel>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						List<String> listData = null;
						DashboardListModel model=new DashboardListModel();
						listData=new ArrayList<String>();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							// A column missing from the select gives getColumnIndex -1, which
							// never equals a real index, so nothing is excluded on its account.
							if (i != cursor.getColumnIndex("RespondentNo") && i != cursor.getColumnIndex("Latitude") && i != cursor.getColumnIndex("Longitude")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("FarmerName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else if(!cursor.getColumnName(i).contains("Field3")){
									listData.add(cursor.getString(i));
								}
							}
							model.setDraftId(cursor.getString(cursor.getColumnIndex("RespondentNo")));
							if (isLocation) {
								model.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
								model.setLangitude(cursor.getString(cursor.getColumnIndex("Longitude")));
							}
							if (cursor.getColumnName(i).contains("Field3")) {
								model.setField3(cursor.getString(cursor.getColumnIndex("Field3")));
							}
						}
						model.setData(listData);
						list.add(model);
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB",e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		// The sort compares the first data value of each row case-insensitively, so every row
		// needs at least one data value and it must not be null.
		Collections.sort(list, new Comparator<DashboardListModel>() {
			public int compare(DashboardListModel obj1, DashboardListModel obj2) {
				return obj1.getData().get(0).compareToIgnoreCase(obj2.getData().get(0));
			}
		});
		return list;
	}

	/**
	 * Uses the caller's open handle and leaves it open. Returns the first column of the first row,
	 * or 0 when the result is empty or on any error.
	 */
	public int getTotalFarmersCount(SQLiteDatabase sqliteDatabase, String query) {
		Cursor c = null;
		int totalFarmersCount = 0;
		try {
			c = sqliteDatabase.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					totalFarmersCount = c.getInt(0);
				}
			}
		} catch (Exception e) {
			totalFarmersCount = 0;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return totalFarmersCount;
	}
	/**
	 * Get binding data for Farmers
	 * */
	public List<CustomListDisplayModel> getFarmerBindData(String query, boolean isLocation) {
		// Works like getFarmerBindDataDynamic1 but builds CustomListDisplayModel. Field3 columns
		// are kept in the data, the type name is the decrypted farmer name, and the type id is
		// RespondentNo.
		Cursor cursor = null;
		List<CustomListDisplayModel> list = new ArrayList<CustomListDisplayModel>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						List<String> listData = null;
						CustomListDisplayModel model=new CustomListDisplayModel();
						listData=new ArrayList<String>();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							if (i != cursor.getColumnIndex("RespondentNo") && i != cursor.getColumnIndex("Latitude") && i != cursor.getColumnIndex("Longitude")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("FarmerName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else{
									listData.add(cursor.getString(i));
								}
								if (cursor.getColumnName(i).contains("FarmerName")) {
									model.setTypeName(Encryption.decrypt(cursor.getString(i)).trim());
								}
							}
							model.setTypeId(cursor.getString(cursor.getColumnIndex("RespondentNo")));
							if (isLocation) {
								model.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
								model.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
							}
						}
						model.setData(listData);
						list.add(model);
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB",e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(list, new Comparator<CustomListDisplayModel>() {
			public int compare(CustomListDisplayModel obj1, CustomListDisplayModel obj2) {
				return obj1.getData().get(0).compareToIgnoreCase(obj2.getData().get(0));
			}
		});
		return list;
	}

	/**
	 * Get binding data dynamically for Retailers
	 * */
	public List<DashboardListModel> getRetailerBindDataDynamicRadius(String query, boolean isLocation) {
		// Retailer version of getFarmerBindDataDynamic1. ContactId, Latitude and Longitude are
		// left out of the data. Mobile, ContactName and RetailerShopName columns are decrypted,
		// and ContactId becomes the draft id.
		Cursor cursor = null;
		List<DashboardListModel> list = new ArrayList<DashboardListModel>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						List<String> listData = null;
						DashboardListModel model=new DashboardListModel();
						listData=new ArrayList<String>();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							if (i != cursor.getColumnIndex("ContactId") && i != cursor.getColumnIndex("Latitude") && i != cursor.getColumnIndex("Longitude")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("ContactName") || cursor.getColumnName(i).contains("RetailerShopName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else{
									listData.add(cursor.getString(i));
								}
							}
							model.setDraftId(cursor.getString(cursor.getColumnIndex("ContactId")));
							if (isLocation) {
								model.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
								model.setLangitude(cursor.getString(cursor.getColumnIndex("Longitude")));
							}
						}
						model.setData(listData);
						list.add(model);
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB",e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(list, new Comparator<DashboardListModel>() {
			public int compare(DashboardListModel obj1, DashboardListModel obj2) {
				return obj1.getData().get(0).compareToIgnoreCase(obj2.getData().get(0));
			}
		});
		return list;
	}


	/**
	 * Get binding data dynamically for Retailers
	 * */
	public List<CustomListDisplayModel> getRetailerBindData(String query) {
		// Leaves out only ContactId, so any coordinate columns stay in the data. The type name is
		// the decrypted shop name and the type id is ContactId. Rows are sorted by their first
		// data value.
		Cursor cursor = null;
		List<CustomListDisplayModel> list = new ArrayList<CustomListDisplayModel>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						List<String> listData = null;
						CustomListDisplayModel model=new CustomListDisplayModel();
						listData=new ArrayList<String>();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							if (i != cursor.getColumnIndex("ContactId")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("ContactName") || cursor.getColumnName(i).contains("RetailerShopName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else{
									listData.add(cursor.getString(i));
								}
								if (cursor.getColumnName(i).contains("RetailerShopName")) {
									model.setTypeName(Encryption.decrypt(cursor.getString(i)).trim());
								}
							}
							model.setTypeId(cursor.getString(cursor.getColumnIndex("ContactId")));
						}
						model.setData(listData);
						list.add(model);
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB",e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(list, new Comparator<CustomListDisplayModel>() {
			public int compare(CustomListDisplayModel obj1, CustomListDisplayModel obj2) {
				return obj1.getData().get(0).compareToIgnoreCase(obj2.getData().get(0));
			}
		});
		return list;
	}

	/**
	 * Get binding data for Retailer with SA filter
	 * */
	public List<CustomListDisplayModel> getRetailerBindDataSAFilter(String query, boolean isLocation) {
		// Same as getRetailerBindData, but when isLocation is true it also copies Latitude and
		// Longitude into the model; they stay in the data list as well.
		Cursor cursor = null;
		List<CustomListDisplayModel> list = new ArrayList<CustomListDisplayModel>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						List<String> listData = null;
						CustomListDisplayModel model=new CustomListDisplayModel();
						listData=new ArrayList<String>();
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							if (i != cursor.getColumnIndex("ContactId")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("ContactName") || cursor.getColumnName(i).contains("RetailerShopName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else{
									listData.add(cursor.getString(i));
								}
								if (cursor.getColumnName(i).contains("RetailerShopName")) {
									model.setTypeName(Encryption.decrypt(cursor.getString(i)).trim());
								}
							}
							model.setTypeId(cursor.getString(cursor.getColumnIndex("ContactId")));
							if (isLocation) {
								model.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
								model.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
							}
						}
						model.setData(listData);
						list.add(model);
					}while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB",e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(list, new Comparator<CustomListDisplayModel>() {
			public int compare(CustomListDisplayModel obj1, CustomListDisplayModel obj2) {
				return obj1.getData().get(0).compareToIgnoreCase(obj2.getData().get(0));
			}
		});
		return list;
	}

	
	public List<DashboardListModel> getRetailerBindDataDynamic1(String sqlQry) {
		// Same per-row mapping as getRetailerBindDataDynamicRadius without the coordinate
		// handling. Every column except ContactId goes into the data, with the personal columns
		// decrypted.
		List<DashboardListModel> list = new ArrayList<DashboardListModel>();
		Cursor dataBaseCur = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);		
			if (dataBaseCur != null) {
				if (dataBaseCur.moveToFirst()) {
					do {	
						DashboardListModel retailerModelObj = new DashboardListModel();
						List<String> columnData = new ArrayList<String>();
						int columnCount = dataBaseCur .getColumnCount();
						for (int index = 0; index < columnCount; index++) {
							if(index!=dataBaseCur.getColumnIndex("ContactId"))
							{
								// personal columns are stored encrypted
								if(dataBaseCur.getColumnName(index).contains("Mobile") || dataBaseCur.getColumnName(index).contains("ContactName") || dataBaseCur.getColumnName(index).contains("RetailerShopName"))
							 		columnData.add(Encryption.decrypt(dataBaseCur.getString(index)).trim());
							 	else
								columnData.add(dataBaseCur.getString(index));
							}
							retailerModelObj.setDraftId(dataBaseCur.getString(dataBaseCur.getColumnIndex("ContactId")));
						}
						
						retailerModelObj.setData(columnData);
						list.add(retailerModelObj);
					} while (dataBaseCur.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
		} finally {
			if (dataBaseCur != null) {
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		Collections.sort(list, new Comparator<DashboardListModel>() {
		    @Override
		    public int compare(DashboardListModel default_item, DashboardListModel item) {
		    	return (default_item.getData().get(0)).compareToIgnoreCase(item.getData().get(0));
		    }
		});
		return list;
	}
	
	public List<FarmerMaster> getFarmerBindDataStatic(String sqlQry) {
		// Reads ten positional text columns per row: state, district, mandal and village ids and
		// names, plus coordinates. There is no per-row handler, so the first failing row ends the
		// read and the rows so far are returned.
		List<FarmerMaster> farmerMasterList=new ArrayList<FarmerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						FarmerMaster farmerMasterobj=new FarmerMaster();
						farmerMasterobj.setStateID(dataBaseCur.getString(0));
						farmerMasterobj.setStateName(dataBaseCur.getString(1));
						farmerMasterobj.setDistrictID(dataBaseCur.getString(2));
						farmerMasterobj.setDistrictName(dataBaseCur.getString(3));
						farmerMasterobj.setMandalID(dataBaseCur.getString(4));
						farmerMasterobj.setMandalName(dataBaseCur.getString(5));
						farmerMasterobj.setVillageId(dataBaseCur.getString(6));
						farmerMasterobj.setVillageName(dataBaseCur.getString(7));
						farmerMasterobj.setLatitude(dataBaseCur.getString(8));
						farmerMasterobj.setLongitude(dataBaseCur.getString(9));
						farmerMasterList.add(farmerMasterobj);
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			
			PLog.e("GetDataFromDB", e);
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return farmerMasterList;
	}

	public List<DealerMaster> getRetailerBindDataStatic(String sqlQry) {
		// Same ten columns as getFarmerBindDataStatic, but the four ids are parsed with
		// Integer.parseInt. A NULL or non-numeric id throws, which ends the read and returns the
		// rows gathered so far.
		List<DealerMaster> retailerMasterList=new ArrayList<DealerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						DealerMaster retailerMasterobj=new DealerMaster();
						retailerMasterobj.setStateId(Integer.parseInt(dataBaseCur.getString(0)));
						retailerMasterobj.setStateName(dataBaseCur.getString(1));
						retailerMasterobj.setDistrictId(Integer.parseInt(dataBaseCur.getString(2)));
						retailerMasterobj.setDistrictName(dataBaseCur.getString(3));
						retailerMasterobj.setMandalId(Integer.parseInt(dataBaseCur.getString(4)));
						retailerMasterobj.setMandalName(dataBaseCur.getString(5));
						retailerMasterobj.setVillageId(Integer.parseInt(dataBaseCur.getString(6)));
						retailerMasterobj.setVillageName(dataBaseCur.getString(7));
						retailerMasterobj.setLatitude(dataBaseCur.getString(8));
						retailerMasterobj.setLongitude(dataBaseCur.getString(9));
						
						retailerMasterList.add(retailerMasterobj);
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			PLog.e("GetDataFromDB", e);
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return retailerMasterList;
	}
	
	public List<FarmerMaster> getFarnerRegistrationDetails(String sqlQry) {
		// Reads ten positional columns per row into FarmerMaster. The id is an int and the rest
		// are text, taken without decryption.
		List<FarmerMaster> retailerMasterList=new ArrayList<FarmerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null && dataBaseCur.getCount()>0){
				if(dataBaseCur.moveToFirst()){
					do{
						try {
							FarmerMaster farmerMasterobj=new FarmerMaster();
							farmerMasterobj.setFarmerID(dataBaseCur.getInt(0));
							farmerMasterobj.setRespondentNo(dataBaseCur.getString(1));
							farmerMasterobj.setUniqueId(dataBaseCur.getString(2));
							farmerMasterobj.setFarmerName(dataBaseCur.getString(3));
							farmerMasterobj.setCONumber(dataBaseCur.getString(4));
							farmerMasterobj.setSWDName(dataBaseCur.getString(5));
							farmerMasterobj.setPINCODE(dataBaseCur.getString(6));
							farmerMasterobj.setLandMark(dataBaseCur.getString(7));
							farmerMasterobj.setEmail(dataBaseCur.getString(8));
							farmerMasterobj.setEducation(dataBaseCur.getString(9));
							retailerMasterList.add(farmerMasterobj);
						} catch (Exception e) {
							PLog.e("getFarmerAssignmentDetails", e,0);
						}
						
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			PLog.e("getFarmerAssignmentDetails", e);
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return retailerMasterList;
	}
	
	public int getPictureId(String query) throws Exception{
		// Reads the ImageId column of the first row by name. If the column is missing,
		// getColumnIndex gives -1, the read throws, the error is logged and 0 is returned. Query
		// errors are rethrown.
		int pictureId = 0;
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(query, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					try {
						pictureId = dataBaseCur.getInt(dataBaseCur.getColumnIndex("ImageId"));
					} catch (Exception e) {
						PLog.e("GetDataFromDB", e);
					}
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return pictureId;
	}
	
	public long getMaxId(String tableName, String columnName) throws Exception {
		// Builds SELECT MAX(column) FROM table from the names given and parses the text result as
		// a long. An empty table gives NULL, so 0 is returned, and a stored maximum of "17" gives
		// 17. A maximum that is not a whole number makes Long.valueOf throw, and that error is
		// rethrown after cleanup.
		long id = 0;
		String maxId = null;
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			
			String maxIdQryStr = "SELECT MAX(" + columnName + ") FROM "
					+ tableName;
			dataBaseCur = sqliteDatabase.rawQuery(maxIdQryStr, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					maxId = dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
				}
			}
			if(maxId!=null){
				id = Long.valueOf(maxId);
			}
		}catch(Exception e){
			throw e;
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return id;		
	}	
	
	public long getLookupValue(String query) throws Exception{
		// Returns the first column of the first row as a long, or 0 when the result is empty.
		// Errors are rethrown after cleanup.
		long id = 0;
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(query, null);
			if(dataBaseCur!=null && dataBaseCur.moveToFirst()){
				id = dataBaseCur.getLong(ConstantDeclarations.Enumaration.mRequestType0.value());
			}
		}catch(Exception e){
			throw e;
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return id;
	}	
	
	public String getVersionNumber() {
		// Delegates to getSingleValue, so no row gives null, and a failure is logged and also
		// gives null.
		String versionNumber = null;
		try {
			versionNumber = GetDataFromDB.getInstance().getSingleValue(Queries.getVersionNumberQry());
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
		}
		return versionNumber;
	}
	
	public List<PatchDetailsModel> getLatestPatchDetails(String sqlQry) throws Exception{
		// Reads four columns per row. The fourth is a date in yyyy-MM-dd form that is handed to
		// UtilDeclarations.diffDays. There is no per-row handler, so any failure is rethrown after
		// cleanup.
		List<PatchDetailsModel> patchDetialsListobj=new ArrayList<PatchDetailsModel>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						PatchDetailsModel patchDetailsModelObj=new PatchDetailsModel();
						patchDetailsModelObj.setPatchType(dataBaseCur.getString(0));
						patchDetailsModelObj.setStatus(dataBaseCur.getString(1));
						patchDetailsModelObj.setPatchPath(dataBaseCur.getString(2));
						patchDetailsModelObj.setDiffDays(UtilDeclarations.diffDays(dataBaseCur.getString(3), "yyyy-MM-dd"));
						patchDetialsListobj.add(patchDetailsModelObj);
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return patchDetialsListobj;
	}
	
	public int getTotalPictureReportingRecords() throws Exception {
		// Returns the count of pending pictures through getcount; errors are rethrown.
		int id = 0;
		try{
			id = GetDataFromDB.getInstance().getcount(Queries.getInstance().getPendingPicturesCountQry());
		}catch(Exception e){
			throw e;
		}
		return id;
	}
	
	public int getLogsCount() throws Exception {
		// Adds the sync error log count and the log4net count, each fetched through getcount with
		// its own open and close.
		int id = 0;
		try{
			id = GetDataFromDB.getInstance().getcount(Queries.getInstance().getSyncErrorLogsCountQry())+
					GetDataFromDB.getInstance().getcount(Queries.getInstance().getLog4netCountQry());
		}catch(Exception e){
			throw e;
		}
		return id;
	}
	
	public List<FarmerMasterSyncModel> getListFarmereMasterDetails(String sqlQry) {
		// Fills the models by reflection through setAllSetters. The list stays empty when there
		// are no rows. Any mapping failure is logged here and also yields the empty list, because
		// the list is replaced only when the mapping succeeds.
		List<FarmerMasterSyncModel> list = new ArrayList<FarmerMasterSyncModel>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					list=setAllSetters(FarmerMasterSyncModel.class, dataBaseCur);
				}
			}
		}catch(Exception e){
			PLog.e("GetDataFromDB", e);
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return list;
	}
	
	// Fills each field through its setter, reading the column with the field's name.
	private List<FarmerMasterSyncModel> setAllSetters(Class<?> cls, Cursor cursor) throws Exception {
		// A field is paired with the public method named "set" plus the field name, compared
		// ignoring case and with matching length; field farmerID pairs with setFarmerID because 11
		// = 8 + 3 characters. The field type's simple name picks the cursor getter: names ending
		// in int, long, double or float, so long and Long both match. Any other type is passed as
		// text, with NULL turned into "". A missing column or bad value is logged and rethrown,
		// which ends the whole list.
		List<FarmerMasterSyncModel> resultList = new ArrayList<FarmerMasterSyncModel>();
		try {
			// Moves back to the first row so that the loop covers every row, even if the caller
			// had already moved the cursor.
			cursor.moveToFirst();
			do {
				FarmerMasterSyncModel obj = new FarmerMasterSyncModel();
				for (Field field : cls.getDeclaredFields()) {
					for (Method method : cls.getMethods()) {
						
						if (method.getName().startsWith("set") && method.getName().length() == field.getName().length() + 3
								&& method.getName().toLowerCase(Locale.getDefault()).endsWith(field.getName().toLowerCase(Locale.getDefault()))) {
							try {
								method.setAccessible(true);
								if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("int")){
									method.invoke(obj, cursor.getInt(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("long")){
									method.invoke(obj, cursor.getLong(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("double")){
									method.invoke(obj, cursor.getDouble(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("float")){
									method.invoke(obj, cursor.getFloat(cursor.getColumnIndex(field.getName())));
								}else{
									method.invoke(obj, cursor.getString(cursor.getColumnIndex(field.getName()))==null?"":cursor.getString(cursor.getColumnIndex(field.getName())));
								}
								
							} catch (Exception e) {
								PLog.e("GetDataFromDB", e);
								throw e;
							}
							// Stops scanning methods once the field's setter has been found and
							// called.
							break;
						}
					}
				}
				resultList.add(obj);

			} while (cursor.moveToNext());
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
			throw e;
		}	
		Log.i("GetDataFromDB", "" + resultList.size());
		return resultList;
	}
	
	public List<DealerMaster> getListDealersDetails(String sqlQry) {
		// Dealer counterpart of getListFarmereMasterDetails, mapped through
		// setAllSettersForDealerData. Any failure leaves the empty list.
		List<DealerMaster> list = new ArrayList<DealerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					list=setAllSettersForDealerData(DealerMaster.class, dataBaseCur);
				}
			}
		}catch(Exception e){
			PLog.e("GetDataFromDB", e);
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return list;
	}	
	
	private List<DealerMaster> setAllSettersForDealerData(Class<?> cls, Cursor cursor) throws Exception {
		// Same reflection mapping as setAllSetters, with an extra branch for boolean fields.
		List<DealerMaster> resultList = new ArrayList<DealerMaster>();
		try {
			cursor.moveToFirst();
			do {
				DealerMaster obj = new DealerMaster();
				for (Field field : cls.getDeclaredFields()) {
					for (Method method : cls.getMethods()) {
						
						if (method.getName().startsWith("set") && method.getName().length() == field.getName().length() + 3
								&& method.getName().toLowerCase(Locale.getDefault()).endsWith(field.getName().toLowerCase(Locale.getDefault()))) {
							try {
								method.setAccessible(true);
								if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("int")){
									method.invoke(obj, cursor.getInt(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("long")){
									method.invoke(obj, cursor.getLong(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("double")){
									method.invoke(obj, cursor.getDouble(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("float")){
									method.invoke(obj, cursor.getFloat(cursor.getColumnIndex(field.getName())));
								}else if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("boolean")){
									// Boolean.parseBoolean gives true only for "true" in any
									// letter case, so every other text, including NULL, gives
									// false.
									boolean flag=false;
									try{
									    flag=Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(field.getName())));
									}catch(Exception e)
									{
										PLog.e("GetDataFromDB", e);
									}
									method.invoke(obj, flag);
								}else{
									method.invoke(obj, cursor.getString(cursor.getColumnIndex(field.getName()))==null?"":cursor.getString(cursor.getColumnIndex(field.getName())));
								}
								
							} catch (Exception e) {
								PLog.e("GetDataFromDB", e);
								throw e;
							}
							break;
						}
					}
				}
				resultList.add(obj);

			} while (cursor.moveToNext());
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
			throw e;
		}	
		return resultList;
	}
	
	public List<TabEnable> getActiveTabsList(String sqlQry) {
		// Reads the tab name from the first column of each row. There is no per-row handler, so
		// the first error is rethrown after cleanup.
		List<TabEnable> list = new ArrayList<TabEnable>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						TabEnable tabEnable = new TabEnable();
						tabEnable.setTabName(dataBaseCur.getString(0));
						list.add(tabEnable);
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return list;
	}	
	
	public String getInWhichTabGeoDetailsAvailable(String sqlQry) {
		// Returns the first column of the last row, or "" when there is none. Errors are rethrown.
		String inWhichTabNames = "";
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						inWhichTabNames = dataBaseCur.getString(0);;
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			throw e;
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return inWhichTabNames;
	}

	public List<DealerCompanyMapping> getDealerCompanyDetails(String sqlQry) {
		// Maps eleven positional columns per row into DealerCompanyMapping. Failed rows are logged
		// and skipped.
		List<DealerCompanyMapping> FarmerCropMappingList = new ArrayList<DealerCompanyMapping>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null && dataBaseCur.getCount()>0){
				if(dataBaseCur.moveToFirst()){
					do{
						try {
														
							DealerCompanyMapping farmerCropMappingobj=new DealerCompanyMapping();
							farmerCropMappingobj.setMappingId(dataBaseCur.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
							farmerCropMappingobj.setContactId(dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							farmerCropMappingobj.setCompanyId(dataBaseCur.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
							farmerCropMappingobj.setCompanyName(dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
							farmerCropMappingobj.setCompanySales(dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
							farmerCropMappingobj.setCreatedBy(dataBaseCur.getInt(ConstantDeclarations.Enumaration.mRequestType5.value()));
							farmerCropMappingobj.setCreatedDate(dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
							farmerCropMappingobj.setUpdatedBy(dataBaseCur.getInt(ConstantDeclarations.Enumaration.mRequestType7.value()));
							farmerCropMappingobj.setUpdatedDate(dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType8.value()));
							farmerCropMappingobj.setPdaid(dataBaseCur.getInt(ConstantDeclarations.Enumaration.mRequestType9.value()));
							farmerCropMappingobj.setStatus(dataBaseCur.getInt(ConstantDeclarations.Enumaration.mRequestType10.value()));
							FarmerCropMappingList.add(farmerCropMappingobj);
						} catch (Exception e) {
							PLog.e("FarmerCropMapping", e,0);
						}
					}while(dataBaseCur.moveToNext());
				}
			}
		}catch(Exception e){
			PLog.e("Farmer Crop Mapping details", e);
		}finally{
			if(dataBaseCur!=null){
				dataBaseCur.close();
			}
			dbInstance.closeDatabase();
		}
		return FarmerCropMappingList;
	}

	public List<DealerCropMapping> getDealerCropDetails(String cropMappingQuery) {
		// Maps ten positional columns per row into DealerCropMapping, with the sales read as a
		// double.
		List<DealerCropMapping> listDealerCrop = new ArrayList<DealerCropMapping>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(cropMappingQuery, null);
			DealerCropMapping dealerCropMappingObj = null;
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						try {
							dealerCropMappingObj = new DealerCropMapping();
							dealerCropMappingObj.setMappingId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
							dealerCropMappingObj.setContactId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							dealerCropMappingObj.setCropId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
							dealerCropMappingObj.setCropName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
							dealerCropMappingObj.setCropSales(cursor.getDouble(ConstantDeclarations.Enumaration.mRequestType4.value()));
							dealerCropMappingObj.setCreatedBy(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType5.value()));
							dealerCropMappingObj.setCreatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType6.value()));
							dealerCropMappingObj.setUpdatedBy(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType7.value()));
							dealerCropMappingObj.setUpdatedDate(cursor.getString(ConstantDeclarations.Enumaration.mRequestType8.value()));
							dealerCropMappingObj.setStatus(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType9.value()));
							listDealerCrop.add(dealerCropMappingObj);
						} catch (Exception e) {
							PLog.e("FarmerCropMapping", e, 0);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("Farmer Crop Mapping details", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return listDealerCrop;
	}

	public List<DealerCropMapping> getDealerCropSalesDetails(String cropMappingQuery) {
		// Reads five columns per row, in a different order from getDealerCropDetails: crop id,
		// name, sales, mapping id and contact id.
		List<DealerCropMapping> listDealerCrop = new ArrayList<DealerCropMapping>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(cropMappingQuery, null);
			DealerCropMapping dealerCropMappingObj = null;
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						try {
							dealerCropMappingObj = new DealerCropMapping();
							dealerCropMappingObj.setCropId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
							dealerCropMappingObj.setCropName(cursor.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							dealerCropMappingObj.setCropSales(cursor.getDouble(ConstantDeclarations.Enumaration.mRequestType2.value()));
							dealerCropMappingObj.setMappingId(cursor.getInt(ConstantDeclarations.Enumaration.mRequestType3.value()));
							dealerCropMappingObj.setContactId(cursor.getString(ConstantDeclarations.Enumaration.mRequestType4.value()));
							listDealerCrop.add(dealerCropMappingObj);
						} catch (Exception e) {
							PLog.e("FarmerCropMapping", e, 0);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("Farmer Crop Mapping details", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return listDealerCrop;
	}

	public String getSegmentName(int segmentId) {
		// Returns the segment name from the first row for the id, which is concatenated into the
		// SQL. It returns "" when there is no match or on error.
		String segmentName = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(
					"Select ActivitySegmentName from ActivitySegmentMaster where ActivitySegmentId =" + segmentId, null);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						segmentName = cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {
						PLog.e("SegmentName", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("SegmentName", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return segmentName;
	}

	public int getSegmentType(int segmentId) {
		// Same lookup as getSegmentName for the segment type id, returning 0 when there is no
		// match.
		int segmentTypeId = 0;
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(
					"Select ActivitySegmentTypeId from ActivitySegmentMaster where ActivitySegmentId =" + segmentId,
					null);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						segmentTypeId = cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {
						PLog.e("SegmentName", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("SegmentName", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return segmentTypeId;
	}

	/*
	 * Get value key selected on DDL
	 * 
	 * @param attrBean
	 * 
	 * @return returnValue
	 */
	public String getDropdownValueKey(AttributeModel attrBean) {
		// Finds the stored key for the selected display text. The table and column names come from
		// attrBean and are concatenated into the SQL. The display text is bound as a parameter,
		// and for ConfigurablelookupMaster the lookup key is also bound as ItemType. Returns ""
		// when nothing matches or on error.
		String returnValue = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();

			String selectQuery = "";
			String[] selectionArgs;
			// A NULL attribute source makes this call throw; the error is logged and "" is
			// returned.
			if (attrBean.getAttributeSource().equalsIgnoreCase("ConfigurablelookupMaster")) {
				selectQuery = "select " + attrBean.getAttributeValueField()
						+ " from " + attrBean.getAttributeSource()
						+ " where " + attrBean.getAttributeDisplayField()
						+ " = ? and ItemType = ?";
				selectionArgs = new String[] { String.valueOf(attrBean.getAttributeValue()),
						String.valueOf(attrBean.getAttributeLookupKey()) };
			} else {
				selectQuery = "select " + attrBean.getAttributeValueField()
						+ " from " + attrBean.getAttributeSource()
						+ " where " + attrBean.getAttributeDisplayField()
						+ " = ?";
				selectionArgs = new String[] { String.valueOf(attrBean.getAttributeValue()) };
			}

			cursor = sqliteDatabase.rawQuery(selectQuery, selectionArgs);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						// Contact names and mobile numbers are stored encrypted
						if (attrBean.getAttributeValueField().contains("RetailerShopName")
								|| attrBean.getAttributeValueField().contains("FarmerName")
								|| attrBean.getAttributeValueField().contains("ContactName")
								|| attrBean.getAttributeValueField().contains("MobileNumber")
								|| attrBean.getAttributeValueField().contains("Mobile")) {
							returnValue = Encryption.decrypt(cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
						} else {
							returnValue = cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
						}
					} catch (Exception e) {
						PLog.e("SegmentName", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("SegmentName", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}

		return returnValue;
	}

	/*
	 * Get value key of the default value of the DDL
	 * 
	 * @param attrBean
	 * 
	 * @return returnValue
	 */
	public String getDropdownValueKeyDefault(AttributeModel attrBean) {
		// Same as getDropdownValueKey, but it matches on the attribute's default value and never
		// decrypts the result.
		String returnValue = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();

			String selectQuery = "";
			String[] selectionArgs;

			if (attrBean.getAttributeSource().equalsIgnoreCase("ConfigurablelookupMaster")) {
				selectQuery = "select " + attrBean.getAttributeValueField()
						+ " from " + attrBean.getAttributeSource()
						+ " where " + attrBean.getAttributeDisplayField()
						+ " = ? and ItemType = ?";
				selectionArgs = new String[] { String.valueOf(attrBean.getAttributeDefaultValue()),
						String.valueOf(attrBean.getAttributeLookupKey()) };
			} else {
				selectQuery = "select " + attrBean.getAttributeValueField()
						+ " from " + attrBean.getAttributeSource()
						+ " where " + attrBean.getAttributeDisplayField()
						+ " = ?";
				selectionArgs = new String[] { String.valueOf(attrBean.getAttributeDefaultValue()) };
			}

			cursor = sqliteDatabase.rawQuery(selectQuery, selectionArgs);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						returnValue = cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {
						PLog.e("SegmentName", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("SegmentName", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}

		return returnValue;
	}

	/*
	 * Get display field of the value key selected on DDL
	 * 
	 * @param attrBean
	 * 
	 * @return returnValue
	 */
	public int getDropdownDisplayField(AttributeModel attrBean) {
		// Reverse lookup: selects the display field where the value field equals the attribute
		// value, and returns it as an int. It returns 0 when there is no match or on error.
		int returnValue = 0;
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();

			String selectQuery = "";
			String[] selectionArgs;

			if (attrBean.getAttributeSource().equalsIgnoreCase("ConfigurablelookupMaster")) {
				selectQuery = "select " + attrBean.getAttributeDisplayField()
						+ " from " + attrBean.getAttributeSource()
						+ " where " + attrBean.getAttributeValueField()
						+ " = ? and ItemType = ?";
				selectionArgs = new String[] { String.valueOf(attrBean.getAttributeValue()),
						String.valueOf(attrBean.getAttributeLookupKey()) };
			} else {
				selectQuery = "select " + attrBean.getAttributeDisplayField()
						+ " from " + attrBean.getAttributeSource()
						+ " where " + attrBean.getAttributeValueField()
						+ " = ?";
				selectionArgs = new String[] { String.valueOf(attrBean.getAttributeValue()) };
			}

			cursor = sqliteDatabase.rawQuery(selectQuery, selectionArgs);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						returnValue = cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {
						PLog.e("SegmentName", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("SegmentName", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}

		return returnValue;
	}

	public String getPictureEventDisplayField(String output, String table_name,
			String input, String inputValue, String filter, String filterValue) {
		// Builds "select output from table where input = ? and filter = ?" from the names given
		// and binds the two values. It returns null when no row matches.
		String returnValue = null;
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();

			String selectQuery = "select " + output + " from "
					+ table_name + " where " + input
					+ " = ? and " + filter + " = ?";

			cursor = sqliteDatabase.rawQuery(selectQuery,
					new String[] { String.valueOf(inputValue), String.valueOf(filterValue) });
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						returnValue = cursor.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {
						PLog.e("PictureType", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("PictureType", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}

		return returnValue;
	}

	public boolean validateUser(String pmcPassword) {
		// Encrypts the entered password and looks for a stored row with exactly that encrypted
		// text, bound as a parameter. It returns true when at least one row matches, and false
		// otherwise or on error.
		boolean status = false;
		String encryptedPassword = Encryption.encrypt(pmcPassword);
		String checkValidUser = "select password from pmcUserDetails where password=?";
		String[] selectionArgs = new String[] { encryptedPassword.trim() };
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(checkValidUser, selectionArgs);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						if (cursor.getCount() > 0) {
							status = true;
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}

		return status;
	}

	public int getKeyAttributeId(int activityMasterId, int keyAttributeValue, int keyAttributeId) {
		// Returns a count rather than an id: the number of active attribute mappings for the
		// activity, key attribute and key value. All three are concatenated into the SQL. Returns
		// 0 on error.
		int id = 0;
		List<Integer> entityIdList = new ArrayList<Integer>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(
					"select count(0) from ActivityAttributeMappingMaster as aam inner join ActivityKeyAttributesMaster as ak on ak.AttributeKeyMappingId = aam.AttributeKeyMappingId and ak.ActivityMasterId = aam.ActivityMasterId where ak.ActivityMasterId = "
							+ activityMasterId
							+ " and ak.KeyAttributeId =" + keyAttributeId
							+ " and ak.KeyAttributeValue= " + keyAttributeValue
							+ " and aam.isActive = 1", null);

			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					try {
						id = cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
					} catch (Exception e) {
						PLog.e("SegmentName", e, 0);
					}
				}
			}
		} catch (Exception e) {
			PLog.e("SegmentName", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return id;
	}

	public int getIFContains(String qry) throws Exception {
		// Returns the first column of the first row as an int, or 0 when the result is empty.
		// Errors are rethrown after cleanup.
		int reterenid = 0;
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(qry, null);

			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					reterenid = cursor.getInt(ConstantDeclarations.Enumaration.mRequestType0.value());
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
		return reterenid;
	}

	public String[][] getGeoDetailsConditions(String query) {
		// Copies every column of every row into an array that has one extra slot per row. The loop
		// stops at the last real column, so the branch for the extra slot never runs and that slot
		// stays null rather than "false". For example, a 2-column row becomes {"a", "b", null}.
		Cursor cursor = null;
		String[][] returnArray = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			returnArray = new String[cursor.getCount()][cursor.getColumnCount()
					+ ConstantDeclarations.Enumaration.mRequestType1.value()];
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						try {
							for (int i = ConstantDeclarations.Enumaration.mRequestType0.value(); i <= cursor.getColumnCount() - 1; i++) {
								if (i == cursor.getColumnCount()) {
									returnArray[cursor.getPosition()][i] = "false";
								} else if (i == 0) {
									returnArray[cursor.getPosition()][i] = cursor
											.getString(i);
								} else {
									returnArray[cursor.getPosition()][i] = cursor
											.getString(i);
								}
							}
						} catch (Exception e) {
							PLog.e("getGeoDetailsConditions", e);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return returnArray;
	}

	public List<FarmerMasterSyncModel> getListOfFarmers(String strquery) {
		// Maps 79 positional columns, mRequestType0 to mRequestType78, into FarmerMasterSyncModel
		// as text, replacing NULL with "". The SELECT must list them in exactly this order. Failed
		// rows are logged and skipped.
		FarmerMasterSyncModel objFarmerMaster = null;
		Cursor rawQuery = null;

		List<FarmerMasterSyncModel> objList = new ArrayList<FarmerMasterSyncModel>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			rawQuery = sqliteDatabase.rawQuery(strquery, null);
			if (rawQuery != null && rawQuery.getCount() > 0) {
				if (rawQuery.moveToFirst()) {
					do {
						try {
							objFarmerMaster = new FarmerMasterSyncModel();
							objFarmerMaster
									.setFarmerID(rawQuery
											.getString(Enumaration.mRequestType0
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType0
													.value()) : "");
							objFarmerMaster
									.setRespondentNo(rawQuery
											.getString(Enumaration.mRequestType1
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType1
													.value()) : "");
							objFarmerMaster
									.setUniqueId(rawQuery
											.getString(Enumaration.mRequestType2
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType2
													.value()) : "");
							objFarmerMaster
									.setFarmerName(rawQuery
											.getString(Enumaration.mRequestType3
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType3
													.value()) : "");
							objFarmerMaster
									.setCONumber(rawQuery
											.getString(Enumaration.mRequestType4
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType4
													.value()) : "");
							objFarmerMaster
									.setSWDName(rawQuery
											.getString(Enumaration.mRequestType5
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType5
													.value()) : "");
							objFarmerMaster
									.setPINCODE(rawQuery
											.getString(Enumaration.mRequestType6
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType6
													.value()) : "");
							objFarmerMaster
									.setLandMark(rawQuery
											.getString(Enumaration.mRequestType7
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType7
													.value()) : "");
							objFarmerMaster
									.setEmail(rawQuery
											.getString(Enumaration.mRequestType8
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType8
													.value()) : "");
							objFarmerMaster
									.setEducation(rawQuery
											.getString(Enumaration.mRequestType9
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType9
													.value()) : "");
							objFarmerMaster
									.setAnnualHouseholdIncome(rawQuery
											.getString(Enumaration.mRequestType10
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType10
													.value()) : "");
							objFarmerMaster
									.setFamilyMembersCount(rawQuery
											.getString(Enumaration.mRequestType11
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType11
													.value()) : "");
							objFarmerMaster
									.setStateID(rawQuery
											.getString(Enumaration.mRequestType12
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType12
													.value()) : "");
							objFarmerMaster
									.setStateName(rawQuery
											.getString(Enumaration.mRequestType13
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType13
													.value()) : "");
							objFarmerMaster
									.setDistrictID(rawQuery
											.getString(Enumaration.mRequestType14
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType14
													.value()) : "");
							objFarmerMaster
									.setDistrictName(rawQuery
											.getString(Enumaration.mRequestType15
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType15
													.value()) : "");
							objFarmerMaster
									.setSurname(rawQuery
											.getString(Enumaration.mRequestType16
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType16
													.value()) : "");
							objFarmerMaster
									.setFarmerSegmentation(rawQuery
											.getString(Enumaration.mRequestType17
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType17
													.value()) : "");
							objFarmerMaster
									.setZoneID(rawQuery
											.getString(Enumaration.mRequestType18
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType18
													.value()) : "");
							objFarmerMaster
									.setRegionID(rawQuery
											.getString(Enumaration.mRequestType19
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType19
													.value()) : "");
							objFarmerMaster
									.setTerritoryId(rawQuery
											.getString(Enumaration.mRequestType20
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType20
													.value()) : "");
							objFarmerMaster
									.setAgeGroupId(rawQuery
											.getString(Enumaration.mRequestType21
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType21
													.value()) : "");
							objFarmerMaster
									.setGender(rawQuery
											.getString(Enumaration.mRequestType22
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType22
													.value()) : "");
							objFarmerMaster
									.setLandline(rawQuery
											.getString(Enumaration.mRequestType23
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType23
													.value()) : "");
							objFarmerMaster
									.setMobile(rawQuery
											.getString(Enumaration.mRequestType24
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType24
													.value()) : "");
							objFarmerMaster
									.setMandalID(rawQuery
											.getString(Enumaration.mRequestType25
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType25
													.value()) : "");
							objFarmerMaster
									.setMandalName(rawQuery
											.getString(Enumaration.mRequestType26
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType26
													.value()) : "");
							objFarmerMaster
									.setLeasedInAcreages(rawQuery
											.getString(Enumaration.mRequestType27
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType27
													.value()) : "");
							objFarmerMaster
									.setLeasedOutAcreages(rawQuery
											.getString(Enumaration.mRequestType28
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType28
													.value()) : "");
							objFarmerMaster
									.setTotalAcreage(rawQuery
											.getString(Enumaration.mRequestType29
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType29
													.value()) : "");
							objFarmerMaster
									.setTotalCultivated(rawQuery
											.getString(Enumaration.mRequestType30
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType30
													.value()) : "");
							objFarmerMaster
									.setFarmersInfluencedCount(rawQuery
											.getString(Enumaration.mRequestType31
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType31
													.value()) : "");
							objFarmerMaster
									.setBrandedCPusage(rawQuery
											.getString(Enumaration.mRequestType32
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType32
													.value()) : "");
							objFarmerMaster
									.setSegment(rawQuery
											.getString(Enumaration.mRequestType33
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType33
													.value()) : "");
							objFarmerMaster
									.setTotalAcreageInfluencedByFarmer(rawQuery
											.getString(Enumaration.mRequestType34
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType34
													.value()) : "");
							objFarmerMaster
									.setPreferredRetailerID(rawQuery
											.getString(Enumaration.mRequestType35
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType35
													.value()) : "");
							objFarmerMaster
									.setLastVisistedDate(rawQuery
											.getString(Enumaration.mRequestType36
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType36
													.value()) : "");
							objFarmerMaster
									.setServerStatus(rawQuery
											.getString(Enumaration.mRequestType37
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType37
													.value()) : "");
							objFarmerMaster
									.setIsActive(rawQuery
											.getString(Enumaration.mRequestType38
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType38
													.value()) : "");
							objFarmerMaster
									.setCreatedBy(rawQuery
											.getString(Enumaration.mRequestType39
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType39
													.value()) : "");
							objFarmerMaster
									.setCreatedDate(rawQuery
											.getString(Enumaration.mRequestType40
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType40
													.value()) : "");
							objFarmerMaster
									.setUpdatedBy(rawQuery
											.getString(Enumaration.mRequestType41
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType41
													.value()) : "");
							objFarmerMaster
									.setUpdatedDate(rawQuery
											.getString(Enumaration.mRequestType42
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType42
													.value()) : "");
							objFarmerMaster
									.setVillageName(rawQuery
											.getString(Enumaration.mRequestType43
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType43
													.value()) : "");
							objFarmerMaster
									.setVisitDescription(rawQuery
											.getString(Enumaration.mRequestType44
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType44
													.value()) : "");
							objFarmerMaster
									.setTotalLandHolding(rawQuery
											.getString(Enumaration.mRequestType45
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType45
													.value()) : "");
							objFarmerMaster
									.setLatitude(rawQuery
											.getString(Enumaration.mRequestType46
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType46
													.value()) : "");
							objFarmerMaster
									.setLongitude(rawQuery
											.getString(Enumaration.mRequestType47
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType47
													.value()) : "");
							objFarmerMaster
									.setTerritoryName(rawQuery
											.getString(Enumaration.mRequestType48
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType48
													.value()) : "");
							objFarmerMaster
									.setAddress1(rawQuery
											.getString(Enumaration.mRequestType49
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType49
													.value()) : "");
							objFarmerMaster
									.setAddress2(rawQuery
											.getString(Enumaration.mRequestType50
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType50
													.value()) : "");
							objFarmerMaster
									.setField1(rawQuery
											.getString(Enumaration.mRequestType51
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType51
													.value()) : "");
							objFarmerMaster
									.setField2(rawQuery
											.getString(Enumaration.mRequestType52
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType52
													.value()) : "");
							objFarmerMaster
									.setField3(rawQuery
											.getString(Enumaration.mRequestType53
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType53
													.value()) : "");
							objFarmerMaster
									.setField4(rawQuery
											.getString(Enumaration.mRequestType54
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType54
													.value()) : "");
							objFarmerMaster
									.setFatherName(rawQuery
											.getString(Enumaration.mRequestType55
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType55
													.value()) : "");
							objFarmerMaster
									.setPP(rawQuery
											.getString(Enumaration.mRequestType56
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType56
													.value()) : "");
							objFarmerMaster
									.setProgressiveScore(rawQuery
											.getString(Enumaration.mRequestType57
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType57
													.value()) : "");
							objFarmerMaster
									.setLeasedInLandAreaInLocalUnits(rawQuery
											.getString(Enumaration.mRequestType58
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType58
													.value()) : "");
							objFarmerMaster
									.setLeasedOutLandAreaInLocalUnits(rawQuery
											.getString(Enumaration.mRequestType59
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType59
													.value()) : "");
							objFarmerMaster
									.setOwnedLandCultivatedInLocalUnits(rawQuery
											.getString(Enumaration.mRequestType60
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType60
													.value()) : "");
							objFarmerMaster
									.setLandMeasureUnitLeasedInLand(rawQuery
											.getString(Enumaration.mRequestType61
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType61
													.value()) : "");
							objFarmerMaster
									.setLandMeasureUnitLeasedOutLand(rawQuery
											.getString(Enumaration.mRequestType62
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType62
													.value()) : "");
							objFarmerMaster
									.setLandMeasureUnitOwnedLandCultivated(rawQuery
											.getString(Enumaration.mRequestType63
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType63
													.value()) : "");
							objFarmerMaster
									.setTotalLandCultivatedInLocalUnits(rawQuery
											.getString(Enumaration.mRequestType64
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType64
													.value()) : "");
							objFarmerMaster
									.setMarketId(rawQuery
											.getString(Enumaration.mRequestType65
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType65
													.value()) : "");
							objFarmerMaster
									.setSocialStatus(rawQuery
											.getString(Enumaration.mRequestType66
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType66
													.value()) : "");
							objFarmerMaster
									.setIrrigatedland(rawQuery
											.getString(Enumaration.mRequestType67
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType67
													.value()) : "");
							objFarmerMaster
									.setRainfedland(rawQuery
											.getString(Enumaration.mRequestType68
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType68
													.value()) : "");
							objFarmerMaster
									.setPreferredRetailerID2(rawQuery
											.getString(Enumaration.mRequestType69
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType69
													.value()) : "");
							objFarmerMaster
									.setIsNew(rawQuery
											.getString(Enumaration.mRequestType70
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType70
													.value()) : "");
							objFarmerMaster
									.setIsCompleted(rawQuery
											.getString(Enumaration.mRequestType71
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType71
													.value()) : "");
							objFarmerMaster
									.setPdaid(rawQuery
											.getString(Enumaration.mRequestType72
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType72
													.value()) : "");
							objFarmerMaster
									.setStatus(rawQuery
											.getString(Enumaration.mRequestType73
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType73
													.value()) : "");

							objFarmerMaster
									.setFarmerTypeId(rawQuery
											.getString(Enumaration.mRequestType74
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType74
													.value()) : "");

							objFarmerMaster.setTypeofFarmer(rawQuery
									.getString(Enumaration.mRequestType75
											.value()) != null ? rawQuery
									.getString(Enumaration.mRequestType75
											.value()) : "");

							objFarmerMaster.setVillageId(rawQuery
									.getString(Enumaration.mRequestType76
											.value()) != null ? rawQuery
									.getString(Enumaration.mRequestType76
											.value()) : "");

							objFarmerMaster
									.setServerupdatedstatus(rawQuery
											.getString(Enumaration.mRequestType77
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType77
													.value()) : "");
							objFarmerMaster
									.setAge(rawQuery
											.getString(Enumaration.mRequestType78
													.value()) != null ? rawQuery
											.getString(Enumaration.mRequestType78
													.value()) : "");
							objList.add(objFarmerMaster);
						} catch (Exception e) {
							PLog.e("FarmerMaster", e, 0);
						}

					} while (rawQuery.moveToNext());
				}
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
		} finally {
			if (rawQuery != null) {
				rawQuery.close();
			}
			dbInstance.closeDatabase();
		}
		return objList;
	}


    public List<DealerMaster> getListOfDealers(final String query) {
        // Maps 105 positional columns, mRequestType0 to mRequestType104, into DealerMaster using
        // the statically imported constants. Text columns get "" for NULL, and integer columns are
        // read with getInt. The flags at mRequestType17, mRequestType50, mRequestType67,
        // mRequestType71 and mRequestType72 go through Boolean.parseBoolean, so only "true" in any
        // letter case counts. Positions mRequestType100 to mRequestType103 fill Column19,
        // Column39, Column40 and Column41.
        List<DealerMaster> dealersList = new ArrayList<>();
        Cursor mCursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            mCursor = sqliteDatabase.rawQuery(query, null);

            if (mCursor != null && mCursor.getCount() > 0 && mCursor.moveToFirst()) {
                do {
                    try {
                        DealerMaster dealerModel = new DealerMaster(); // Create object
                        dealerModel.setContactId(mCursor.getString(mRequestType0.value()) != null ? mCursor.getString(mRequestType0.value()) : "");
                        dealerModel.setCustomerId(mCursor.getString(mRequestType1.value()) != null ? mCursor.getString(mRequestType1.value()) : "");
                        dealerModel.setRetailerCode(mCursor.getString(mRequestType2.value()) != null ? mCursor.getString(mRequestType2.value()) : "");
                        dealerModel.setContactCode(mCursor.getString(mRequestType3.value()) != null ? mCursor.getString(mRequestType3.value()) : "");
                        dealerModel.setCustomerTypeID(mCursor.getInt(mRequestType4.value()));
                        dealerModel.setRetailerShopName(mCursor.getString(mRequestType5.value()) != null ? mCursor.getString(mRequestType5.value()) : "");
                        dealerModel.setShopLicenceNo(mCursor.getString(mRequestType6.value()) != null ? mCursor.getString(mRequestType6.value()) : "");
                        dealerModel.setMarketName(mCursor.getString(mRequestType7.value()) != null ? mCursor.getString(mRequestType7.value()) : "");
                        dealerModel.setContactName(mCursor.getString(mRequestType8.value()) != null ? mCursor.getString(mRequestType8.value()) : "");
                        dealerModel.setProprietorName(mCursor.getString(mRequestType9.value()) != null ? mCursor.getString(mRequestType9.value()) : "");
                        dealerModel.setSurName(mCursor.getString(mRequestType10.value()) != null ? mCursor.getString(mRequestType10.value()) : "");
                        dealerModel.setMobileNumber(mCursor.getString(mRequestType11.value()) != null ? mCursor.getString(mRequestType11.value()) : "");
                        dealerModel.setAlternateContact(mCursor.getString(mRequestType12.value()) != null ? mCursor.getString(mRequestType12.value()) : "");
                        dealerModel.setBusinessPhone(mCursor.getString(mRequestType13.value()) != null ? mCursor.getString(mRequestType13.value()) : "");
                        dealerModel.setpType(mCursor.getInt(mRequestType14.value()));
                        dealerModel.setLongitude(mCursor.getString(mRequestType15.value()) != null ? mCursor.getString(mRequestType15.value()) : "");
                        dealerModel.setLatitude(mCursor.getString(mRequestType16.value()) != null ? mCursor.getString(mRequestType16.value()) : "");
                        dealerModel.setIsNew(Boolean.parseBoolean(mCursor.getString(mRequestType17.value())));
                        dealerModel.setCompanyId(mCursor.getInt(mRequestType18.value()));
                        dealerModel.setPDAId(mCursor.getInt(mRequestType19.value()));
                        dealerModel.setZoneId(mCursor.getInt(mRequestType20.value()));
                        dealerModel.setRegionId(mCursor.getInt(mRequestType21.value()));
                        dealerModel.setTerritoryId(mCursor.getInt(mRequestType22.value()));
                        dealerModel.setStateId(mCursor.getInt(mRequestType23.value()));
                        dealerModel.setDistrictId(mCursor.getInt(mRequestType24.value()));
                        dealerModel.setMandalId(mCursor.getInt(mRequestType25.value()));
                        dealerModel.setVillageId(mCursor.getInt(mRequestType26.value()));
                        dealerModel.setZoneName(mCursor.getString(mRequestType27.value()) != null ? mCursor.getString(mRequestType27.value()) : "");
                        dealerModel.setRegionName(mCursor.getString(mRequestType28.value()) != null ? mCursor.getString(mRequestType28.value()) : "");
                        dealerModel.setTerritoryName(mCursor.getString(mRequestType29.value()) != null ? mCursor.getString(mRequestType29.value()) : "");
                        dealerModel.setStateName(mCursor.getString(mRequestType30.value()) != null ? mCursor.getString(mRequestType30.value()) : "");
                        dealerModel.setDistrictName(mCursor.getString(mRequestType31.value()) != null ? mCursor.getString(mRequestType31.value()) : "");
                        dealerModel.setMandalName(mCursor.getString(mRequestType32.value()) != null ? mCursor.getString(mRequestType32.value()) : "");
                        dealerModel.setVillageName(mCursor.getString(mRequestType33.value()) != null ? mCursor.getString(mRequestType33.value()) : "");
                        dealerModel.setVATNo(mCursor.getString(mRequestType34.value()) != null ? mCursor.getString(mRequestType34.value()) : "");
                        dealerModel.setPANNo(mCursor.getString(mRequestType35.value()) != null ? mCursor.getString(mRequestType35.value()) : "");
                        dealerModel.setBankId(mCursor.getInt(mRequestType36.value()));
                        dealerModel.setBankLocation(mCursor.getString(mRequestType37.value()) != null ? mCursor.getString(mRequestType37.value()) : "");
                        dealerModel.setBankAddress(mCursor.getString(mRequestType38.value()) != null ? mCursor.getString(mRequestType38.value()) : "");
                        dealerModel.setAccountNumber(mCursor.getString(mRequestType39.value()) != null ? mCursor.getString(mRequestType39.value()) : "");
                        dealerModel.setMICRNumber(mCursor.getString(mRequestType40.value()) != null ? mCursor.getString(mRequestType40.value()) : "");
                        dealerModel.setKYCNumber(mCursor.getString(mRequestType41.value()) != null ? mCursor.getString(mRequestType41.value()) : "");
                        dealerModel.setIFSCCode(mCursor.getString(mRequestType42.value()) != null ? mCursor.getString(mRequestType42.value()) : "");
                        dealerModel.setAnnualTotalTOValue(mCursor.getString(mRequestType43.value()) != null ? mCursor.getString(mRequestType43.value()) : "");
                        dealerModel.setCompanyTotalTOValue(mCursor.getString(mRequestType44.value()) != null ? mCursor.getString(mRequestType44.value()) : "");
                        dealerModel.setSeedsTOValue(mCursor.getString(mRequestType45.value()) != null ? mCursor.getString(mRequestType45.value()) : "");
                        dealerModel.setPesticideTOValue(mCursor.getString(mRequestType46.value()) != null ? mCursor.getString(mRequestType46.value()) : "");
                        dealerModel.setFertilizerTOValue(mCursor.getString(mRequestType47.value()) != null ? mCursor.getString(mRequestType47.value()) : "");
                        dealerModel.setCashPercent(mCursor.getString(mRequestType48.value()) != null ? mCursor.getString(mRequestType48.value()) : "");
                        dealerModel.setCropWiseRetail(mCursor.getString(mRequestType49.value()) != null ? mCursor.getString(mRequestType49.value()) : "");
                        dealerModel.setIsOwnedShop(Boolean.parseBoolean(mCursor.getString(mRequestType50.value())));
                        dealerModel.setDateofBirth(mCursor.getString(mRequestType51.value()) != null ? mCursor.getString(mRequestType51.value()) : "");
                        dealerModel.setNewMarket(mCursor.getString(mRequestType52.value()) != null ? mCursor.getString(mRequestType52.value()) : "");
                        dealerModel.setDistributor1Id(mCursor.getString(mRequestType53.value()) != null ? mCursor.getString(mRequestType53.value()) : "");
                        dealerModel.setDistributor2Id(mCursor.getString(mRequestType54.value()) != null ? mCursor.getString(mRequestType54.value()) : "");
                        dealerModel.setDistributor3Id(mCursor.getString(mRequestType55.value()) != null ? mCursor.getString(mRequestType55.value()) : "");
                        dealerModel.setDistributor4Id(mCursor.getString(mRequestType56.value()) != null ? mCursor.getString(mRequestType56.value()) : "");
                        dealerModel.setCustomerType(mCursor.getString(mRequestType57.value()) != null ? mCursor.getString(mRequestType57.value()) : "");
                        dealerModel.setContactsCopyLineId(mCursor.getInt(mRequestType58.value()));
                        dealerModel.setEmail(mCursor.getString(mRequestType59.value()) != null ? mCursor.getString(mRequestType59.value()) : "");
                        dealerModel.setFAX(mCursor.getString(mRequestType60.value()) != null ? mCursor.getString(mRequestType60.value()) : "");
                        dealerModel.setAddress(mCursor.getString(mRequestType61.value()) != null ? mCursor.getString(mRequestType61.value()) : "");
                        dealerModel.setAddress1(mCursor.getString(mRequestType62.value()) != null ? mCursor.getString(mRequestType62.value()) : "");
                        dealerModel.setLandmark(mCursor.getString(mRequestType63.value()) != null ? mCursor.getString(mRequestType63.value()) : "");
                        dealerModel.setPlace(mCursor.getString(mRequestType64.value()) != null ? mCursor.getString(mRequestType64.value()) : "");
                        dealerModel.setPINCode(mCursor.getString(mRequestType65.value()) != null ? mCursor.getString(mRequestType65.value()) : "");
                        dealerModel.setRemarks(mCursor.getString(mRequestType66.value()) != null ? mCursor.getString(mRequestType66.value()) : "");
                        dealerModel.setIsSMSPinRecieved(Boolean.parseBoolean(mCursor.getString(mRequestType67.value())));
                        dealerModel.setURId(mCursor.getInt(mRequestType68.value()));
                        dealerModel.setPINNumber(mCursor.getString(mRequestType69.value()) != null ? mCursor.getString(mRequestType69.value()) : "");
                        dealerModel.setIsActive(mCursor.getString(mRequestType70.value()) != null ? mCursor.getString(mRequestType70.value()) : "");
                        dealerModel.setServerUpdatedStatus(Boolean.parseBoolean(mCursor.getString(mRequestType71.value())));
                        dealerModel.setServiceStatus(Boolean.parseBoolean(mCursor.getString(mRequestType72.value())));
                        dealerModel.setSyncStatus(mCursor.getInt(mRequestType73.value()));
                        dealerModel.setRetailerStatus(mCursor.getInt(mRequestType74.value()));
                        dealerModel.setSourceCreatedby(mCursor.getInt(mRequestType75.value()));
                        dealerModel.setTransactionDate(mCursor.getString(mRequestType76.value()) != null ? mCursor.getString(mRequestType76.value()) : "");
                        dealerModel.setCreatedBy(mCursor.getInt(mRequestType77.value()));
                        dealerModel.setCreatedDate(mCursor.getString(mRequestType78.value()) != null ? mCursor.getString(mRequestType78.value()) : "");
                        dealerModel.setUpdatedBy(mCursor.getInt(mRequestType79.value()));
                        dealerModel.setUpdatedDate(mCursor.getString(mRequestType80.value()) != null ? mCursor.getString(mRequestType80.value()) : "");
                        dealerModel.setColumn1(mCursor.getString(mRequestType81.value()) != null ? mCursor.getString(mRequestType81.value()) : "");
                        dealerModel.setColumn2(mCursor.getString(mRequestType82.value()) != null ? mCursor.getString(mRequestType82.value()) : "");
                        dealerModel.setColumn3(mCursor.getString(mRequestType83.value()) != null ? mCursor.getString(mRequestType83.value()) : "");
                        dealerModel.setColumn4(mCursor.getString(mRequestType84.value()) != null ? mCursor.getString(mRequestType84.value()) : "");
                        dealerModel.setColumn5(mCursor.getString(mRequestType85.value()) != null ? mCursor.getString(mRequestType85.value()) : "");
                        dealerModel.setColumn6(mCursor.getString(mRequestType86.value()) != null ? mCursor.getString(mRequestType86.value()) : "");
                        dealerModel.setColumn7(mCursor.getString(mRequestType87.value()) != null ? mCursor.getString(mRequestType87.value()) : "");
                        dealerModel.setColumn8(mCursor.getString(mRequestType88.value()) != null ? mCursor.getString(mRequestType88.value()) : "");
                        dealerModel.setColumn9(mCursor.getString(mRequestType89.value()) != null ? mCursor.getString(mRequestType89.value()) : "");
                        dealerModel.setColumn10(mCursor.getString(mRequestType90.value()) != null ? mCursor.getString(mRequestType90.value()) : "");
                        dealerModel.setColumn11(mCursor.getString(mRequestType91.value()) != null ? mCursor.getString(mRequestType91.value()) : "");
                        dealerModel.setColumn12(mCursor.getString(mRequestType92.value()) != null ? mCursor.getString(mRequestType92.value()) : "");
                        dealerModel.setColumn13(mCursor.getString(mRequestType93.value()) != null ? mCursor.getString(mRequestType93.value()) : "");
                        dealerModel.setColumn14(mCursor.getString(mRequestType94.value()) != null ? mCursor.getString(mRequestType94.value()) : "");
                        dealerModel.setColumn15(mCursor.getString(mRequestType95.value()) != null ? mCursor.getString(mRequestType95.value()) : "");
                        dealerModel.setStatusReason(mCursor.getString(mRequestType96.value()) != null ? mCursor.getString(mRequestType96.value()) : "");
                        dealerModel.setColumn16(mCursor.getString(mRequestType97.value()) != null ? mCursor.getString(mRequestType97.value()) : "");
                        dealerModel.setColumn17(mCursor.getString(mRequestType98.value()) != null ? mCursor.getString(mRequestType98.value()) : "");
                        dealerModel.setColumn18(mCursor.getString(mRequestType99.value()) != null ? mCursor.getString(mRequestType99.value()) : "");
                        dealerModel.setColumn19(mCursor.getString(mRequestType100.value()) != null ? mCursor.getString(mRequestType100.value()) : "");
                        dealerModel.setColumn39(mCursor.getString(mRequestType101.value()) != null ? mCursor.getString(mRequestType101.value()) : "");
                        dealerModel.setColumn40(mCursor.getString(mRequestType102.value()) != null ? mCursor.getString(mRequestType102.value()) : "");
                        dealerModel.setColumn41(mCursor.getString(mRequestType103.value()) != null ? mCursor.getString(mRequestType103.value()) : "");
                        dealerModel.setGender(mCursor.getString(mRequestType104.value()) != null ? mCursor.getString(mRequestType104.value()) : "");
                        dealersList.add(dealerModel);
                    } catch (Exception e) {
                        PLog.e(DealerMaster.class.getSimpleName(), e, 0);
                    }
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            PLog.e(GetDataFromDB.class.getSimpleName(), e);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
            dbInstance.closeDatabase();
        }
        return dealersList;
    }

	
	public boolean getIsRecordExists(String query) throws Exception {
		// Returns true when the query yields at least one row. Errors are rethrown after cleanup.
		boolean isRecordExists = false;
		Cursor curFarmer = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			curFarmer = sqliteDatabase.rawQuery(query, null);
			if (curFarmer != null && curFarmer.getCount() > 0) {
				if (curFarmer.moveToFirst()) {					
					do {
						isRecordExists = true;						
					} while (curFarmer.moveToNext());
				}
			}
		} catch (Exception e) {
				throw e;			
		} finally {
			if (curFarmer != null) {
				curFarmer.close();
				curFarmer = null;
			}
			dbInstance.closeDatabase();
		}
		return isRecordExists;
	}

	/**
	 * @category Used to check whether the given query returns at least one row
	 * @param query
	 * @return true if a row was found
	 */

	public boolean isAssignmentTransactionDoneDetail(String query) {
		// Returns false both when there are no rows and when the query fails.
		boolean isDone = false;
		Cursor curAssignmentTrans = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
					curAssignmentTrans = sqliteDatabase.rawQuery(query, null);
			if (curAssignmentTrans != null && curAssignmentTrans.getCount() > 0) {
				if(curAssignmentTrans.moveToFirst()){
					isDone = true;
				}
			}
		} catch (Exception e) {
			isDone = false;
		} finally {
			if (curAssignmentTrans != null) {
				curAssignmentTrans.close();
				curAssignmentTrans = null;
			}
			dbInstance.closeDatabase();
		}
		return isDone;
	}

	/**
	 * Reads the isTrainingORLive flag from ConfigurableLookup.
	 *
	 * @return the flag, or -1 when it is not found
     */
	public int getTrainingORLive()
	{
		// Reads the itemValue for the isTrainingORLive key as an int from the first row. The -1
		// remains when the key is missing, the handle is null or the read fails.
		int flag=-1;
		Cursor c = null;
		try
		{
			sqliteDatabase = dbInstance.openDatabase();
			if(sqliteDatabase!=null)
			{
				String queryFlag="SELECT itemValue from ConfigurableLookup where itemKey='isTrainingORLive'";
				c=sqliteDatabase.rawQuery(queryFlag,null);
				if(c!=null&&c.moveToFirst())
				{
					flag=c.getInt(0);
					PLog.i("GetDataFromDB" , "Live Or training flag is :"+flag );
				}
			}
		}catch(Exception e)
		{
			PLog.e("GetDataFromDB", e);
		}finally
		{
			if (c != null) {
				c.close();
				c = null;
			}
			dbInstance.closeDatabase();
		}

		return flag;
	}

	
	/**
	 * @category Used to get territory details for the given query
	 * @param TerritoryQuery
	 * @return
	 */

	public List<TerritoryMaster> getTerritoryDetails(String TerritoryQuery) {
		// Reads four columns per row: territory id, name, region id and the active flag as an int.
		List<TerritoryMaster> terriotryDetailsList = new ArrayList<TerritoryMaster>();
		Cursor curFarmerMapping = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			curFarmerMapping = sqliteDatabase.rawQuery(TerritoryQuery, null);
			if (curFarmerMapping != null && curFarmerMapping.getCount() > 0) {
				if (curFarmerMapping.moveToFirst()) {
					do {						
						try {
							TerritoryMaster territoryMaster = new TerritoryMaster();
							territoryMaster.setTerritoryId(curFarmerMapping.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
							territoryMaster.setTerritoryName(curFarmerMapping.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							territoryMaster.setRegionId(curFarmerMapping.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
							territoryMaster.setIsActive(curFarmerMapping.getInt(ConstantDeclarations.Enumaration.mRequestType3.value()));
							terriotryDetailsList.add(territoryMaster);
						} catch (Exception e) {
							PLog.e("FarmerCropMapping", e, 0);
						}
					} while (curFarmerMapping.moveToNext());
				}
			}

		} catch (Exception e) {
			PLog.e("Farmer Crop Mapping details", e);
		} finally {
			if (curFarmerMapping != null) {
				curFarmerMapping.close();
				curFarmerMapping = null;
			}
			dbInstance.closeDatabase();

		}

		return terriotryDetailsList;
	}


	/**
	 * @category Used to get fetch Notification Assignment data from the database
	 * @param notifyAssignmentQuery
	 * @return the first row that could be read, or null
	 * 
	 */
       public NotifyAssignDisplayModel getNotifyAssignDetails(String notifyAssignmentQuery){
    	   // Returning from inside the try still runs the finally block, so the cursor and
    	   // database are closed before the model reaches the caller. A row that fails is logged
    	   // and the next row is tried.
    	   Cursor curAssignNotify = null;
    	   try {
    		   sqliteDatabase = dbInstance.openDatabase();
    		   curAssignNotify = sqliteDatabase.rawQuery(notifyAssignmentQuery, null);
    		   if (curAssignNotify != null && curAssignNotify.getCount() > 0) {
    			if (curAssignNotify.moveToFirst()) {
    				do {
    					try {
    						NotifyAssignDisplayModel notifyAssignDisplayModel = new NotifyAssignDisplayModel();
    						notifyAssignDisplayModel.setActivityMasterName(curAssignNotify.getString(ConstantDeclarations.Enumaration.mRequestType0.value()));
    						notifyAssignDisplayModel.setPackageName(curAssignNotify.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
    						notifyAssignDisplayModel.setActivityAssignmentId(curAssignNotify.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
    						notifyAssignDisplayModel.setActivitySegmentName(curAssignNotify.getString(ConstantDeclarations.Enumaration.mRequestType3.value()));
    						// The first row read without error is the result
    						return notifyAssignDisplayModel;
    					} catch (Exception e) {
    						PLog.e("NotifyAssignmentDet", e, 0);
    					}
    				} while (curAssignNotify.moveToNext());
    			}

    		    }
    	   		} catch (Exception e) {
    	   			PLog.e("NotifyAssignmentDet", e);
    	   		} finally {
    	   			if (curAssignNotify != null) {
    	   				curAssignNotify.close();
    	   				curAssignNotify = null;
    	   			}
    	   			dbInstance.closeDatabase();

    	   		}

    	   		return null;
              }
   
       public List<RulesConfig> getRulesConfigurations(String ruleConfigQuery){
    	       
          // Reads three int columns per row: the rule, the attribute id and the second attribute
          // id.
          List<RulesConfig> rulesConfigList = new ArrayList<RulesConfig>();
             Cursor curruleConfig = null;
    	       try {
    	    	   sqliteDatabase = dbInstance.openDatabase();
    	    	   curruleConfig = sqliteDatabase.rawQuery(ruleConfigQuery, null);
    	    	   if (curruleConfig != null && curruleConfig.getCount() > 0) {
    	    		   if (curruleConfig.moveToFirst()) {
    	    			   do {
    	    				   try {
    	    					   RulesConfig rulesConfig = new RulesConfig();
    	    					   rulesConfig.setRule(curruleConfig.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
    	    					   rulesConfig.setAttributeId(curruleConfig.getInt(ConstantDeclarations.Enumaration.mRequestType1.value()));
    	    					   rulesConfig.setvAttrId(curruleConfig.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
    	    					   rulesConfigList.add(rulesConfig);
    	    				   } catch (Exception e) {
    	    					   PLog.e("NotifyAssignmentDet", e, 0);
    	    				   }
    	    			   } while (curruleConfig.moveToNext());
    	    		   }
    	    	   }
    	       } catch (Exception e) {
    	    	   PLog.e("NotifyAssignmentDet", e);
    	       } finally {
    	    	   if (curruleConfig != null) {
    	    		   curruleConfig.close();
    	    		   curruleConfig = null;
    	    	   }
    	    	   dbInstance.closeDatabase();
  
    	       }
    	  
    	       return rulesConfigList;   
    	   
       }
	    	   
	/**
	 * @category Used to check is FoTrackerHeader table is empty or not
	 * @return int
	 */
	public int checkIfTableIsEmptyOrNot() {
		// Looks only at the latest FoTrackerHeader row by TrackId. It returns 1 when the table has
		// no row, 2 when the latest EndDate is the empty string, and 0 when there is any other end
		// date. A NULL EndDate makes equals throw; that error is printed and 0 is returned.
		int isTableEmpty = 0;
		Cursor curLogin = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			String noOfRowsQuery = "Select * from FoTrackerHeader Order By TrackId DESC Limit 1";
			curLogin = sqliteDatabase.rawQuery(noOfRowsQuery, null);
			if (curLogin != null && curLogin.getCount() > 0 && curLogin.moveToFirst()) {
				String queryDate = curLogin.getString(curLogin.getColumnIndexOrThrow("EndDate"));
				if (queryDate.equals("")){
					//If table is not empty and end date is empty
					isTableEmpty = 2;	
				}
			}
			else
			{
				//Table is empty
				isTableEmpty = 1;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (curLogin != null) {
				curLogin.close();
				curLogin = null;
			}
			dbInstance.closeDatabase();
		}
		return isTableEmpty;
	}
	
	/**
	 * @category Used to get the day of month of the last FoTrackerHeader start date
	 * @return String
	 */
	public String getDayFromDB(){
		// Reads StartDate from the latest FoTrackerHeader row and parses it with the pattern
		// below, using the default locale. When there is no row or the text does not parse, date
		// stays null and "" is returned.
		String startDate = null;
		Cursor curLogin = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			String noOfRowsQuery = "Select * from FoTrackerHeader Order By TrackId DESC Limit 1";
			curLogin = sqliteDatabase.rawQuery(noOfRowsQuery, null);
			if (curLogin != null && curLogin.getCount() > 0) {
				if (curLogin.moveToFirst()) {
					 startDate = curLogin.getString(curLogin.getColumnIndexOrThrow("StartDate"));
					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (curLogin != null) {
				curLogin.close();
				curLogin = null;
			}
			dbInstance.closeDatabase();
		}
		
		Date date = null;
		String dateFormat = "MMM dd yyyy HH:mm:ss.sss";
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		try {
			date = sdf.parse(startDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
       // Yields the two-digit day of month, e.g. day 5 gives "05", or "" when no date was read.
       return date != null ? String.valueOf(DateFormat.format("dd",date)) : "";
	}
	
	/**
	 * @category Used to check if the end date of the last FoTrackerHeader entry is empty
	 * @return boolean
	 */
	public boolean checkIfEndDateIsEmpty(){
		
		// Returns true only when the latest row's EndDate is exactly "". No rows, a NULL end date
		// (which throws and is printed) or any other value gives false.
		Boolean isEndDateNull = false;
		Cursor curLogin = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			String noOfRowsQuery = "Select * from FoTrackerHeader Order By TrackId DESC Limit 1";
			curLogin = sqliteDatabase.rawQuery(noOfRowsQuery, null);
			if (curLogin != null && curLogin.getCount() > 0) {
				if (curLogin.moveToFirst()) {
					String checkEndDate = curLogin.getString(curLogin.getColumnIndexOrThrow("EndDate"));
					if (checkEndDate.equals("")){
						
						isEndDateNull = true;
					}
					
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (curLogin != null) {
				curLogin.close();
				curLogin = null;
			}
			dbInstance.closeDatabase();
		}
		return isEndDateNull;
	}


	public HashMap<String,SVRadiusDataModel> getSVRadiusData(String query){

		// The map is keyed by activity assignment id, so when two rows share an id the later row
		// replaces the earlier one. Columns are read by name, and Radius is read as a double.
		HashMap<String,SVRadiusDataModel> dataModelList = new HashMap<String,SVRadiusDataModel>();
		Cursor svCursor=null;
		SVRadiusDataModel svRadiusDataModel=null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			svCursor=sqliteDatabase.rawQuery(query, null);
			if(svCursor!=null&&svCursor.getCount()>0){
				if(svCursor.moveToFirst()){
					do{
						try{
							svRadiusDataModel = new SVRadiusDataModel();
							svRadiusDataModel.setLatitude(svCursor.getString(svCursor.getColumnIndex("Latitude")));
							svRadiusDataModel.setLongitude(svCursor.getString(svCursor.getColumnIndex("Longitude")));
							svRadiusDataModel.setActivityassignmentid(svCursor.getString(svCursor.getColumnIndex("ActivityAssignmentId")));
							svRadiusDataModel.setRadius(svCursor.getDouble(svCursor.getColumnIndex("Radius")));

							dataModelList.put(svRadiusDataModel.getActivityassignmentid(), svRadiusDataModel);
						}catch(Exception ex){
							PLog.e("Getting Farmer Details in TODO :: " , ex);
						}
					}while(svCursor.moveToNext());
				}
			}

		}catch(Exception ex){
			PLog.e("Getting Farmer Details in TODO:: " , ex);
		}finally{
			if(svCursor!=null){
				svCursor.close();
				svCursor=null;
			}
			dbInstance.closeDatabase();
		}

		return dataModelList;
	}


	

	/**
	 * @category fetch IMEIData from the database
	 * @return the IMEI numbers, comma separated when both are present
	 */

	public String getIMEIData() {
		// Opens the database through DataBaseHandler.getInstance() directly and keeps the values
		// of the last row. For example, "A" and "B" give "A,B", and "A" with NULL gives "A". When
		// the first number is NULL and the second is "B", string concatenation yields "null,B". No
		// rows gives "".
		String imeiQuery = "";
		String imeiNumber="",imeiNumber1="";
		Cursor cursor = null;
		try {
			imeiQuery = "Select IMEINumber1, IMEINumber2 from IMEINumbersMaster";
			cursor = DataBaseHandler.getInstance().openDatabase().rawQuery(imeiQuery, null);

			if ((cursor != null) && (cursor.moveToFirst())) {
				do {
					imeiNumber = cursor.getString(cursor.getColumnIndex("IMEINumber1"));
					imeiNumber1 = cursor.getString(cursor.getColumnIndex("IMEINumber2"));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		if(!TextUtils.isEmpty(imeiNumber1)) {
			imeiNumber = imeiNumber+","+imeiNumber1;

		}
		return imeiNumber;
	}

	/**
	 * @category fetch farmer name and mobile number from the database
	 * @param FarmerPdaId query to run
	 * @return the first row that could be read, or null
	 */

       public FarmerMaster getFarmerNameMobileData(String FarmerPdaId){
	   	 // Decrypts FarmerName and Mobile from the named columns and reads pdaid by its lowercase
	   	 // name. The first row that reads without error is returned, and the finally block closes
	   	 // everything before that return completes. It returns null when no row can be read.
	   	 Cursor mFarmerName = null;
   	 try {
   		 
   		 sqliteDatabase = dbInstance.openDatabase();
   		 mFarmerName = sqliteDatabase.rawQuery(FarmerPdaId, null);
   		 if (mFarmerName != null && mFarmerName.getCount() > 0) {
   			 if (mFarmerName.moveToFirst()) {
   				 do {
   					 try{
   						 
	   						FarmerMaster farmerMaster  = new FarmerMaster();    
	   						farmerMaster.setFarmerName( Encryption.decrypt(mFarmerName.getString(mFarmerName.getColumnIndex("FarmerName"))));
	   						farmerMaster.setMobile( Encryption.decrypt(mFarmerName.getString(mFarmerName.getColumnIndex("Mobile"))));
	   						farmerMaster.setPdaid(mFarmerName.getString(mFarmerName.getColumnIndex("pdaid")));
	   						// The first row read without error is the result
	   						return farmerMaster;

   					 }
   					 catch(Exception ex){
   						 PLog.e("farmerMaster", ex, 0);
   					 }
   					 
   				 }while (mFarmerName.moveToNext());
   			 }
   		 }
   		 
   	 } catch (Exception e) {
   		 PLog.e("farmerMaster", e);
   	 } finally {
   		 if (mFarmerName != null) {
   			 mFarmerName.close();
   			 mFarmerName = null;
   		 }
   		 dbInstance.closeDatabase();
   		 
   	 }
   	 
   	 return null;
      }

	public ArrayList<ExecutorModel> getExecutorList(String exeQuery) {
		// Reads FOUserID and FOName per row by column name. Failing query errors are rethrown as
		// unchecked exceptions after cleanup.
		ArrayList<ExecutorModel> executorlist = new ArrayList<ExecutorModel>();

		Cursor mCursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			mCursor = sqliteDatabase.rawQuery(exeQuery, null);
			if (mCursor != null && mCursor.getCount() > 0) {
				if (mCursor.moveToFirst()) {
					do {
						try {
							ExecutorModel executorModel = new ExecutorModel();
							executorModel.setFOUserID(mCursor.getString(mCursor.getColumnIndex("FOUserID")));
							executorModel.setFOName(mCursor.getString(mCursor.getColumnIndex("FOName")));
							executorlist.add(executorModel);
						} catch (Exception e) {
							PLog.e("GetDataFromDB", e);
						}
					} while (mCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (mCursor != null) {
				mCursor.close();
				mCursor = null;
			}
			dbInstance.closeDatabase();

		}
		return executorlist;
	}

	public ArrayList<ExecutorModel> getTerritoryUsersList(String exeQuery) {
		// Reads FOUserID and SupervisorID per row by column name. Failed rows are logged and
		// skipped.
		ArrayList<ExecutorModel> executorlist = new ArrayList<ExecutorModel>();

		Cursor mCursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			mCursor = sqliteDatabase.rawQuery(exeQuery, null);
			if (mCursor != null && mCursor.getCount() > 0) {
				if (mCursor.moveToFirst()) {
					do {
						try {
							ExecutorModel executorModel = new ExecutorModel();
							executorModel.setFOUserID(mCursor.getString(mCursor.getColumnIndex("FOUserID")));
							executorModel.setSupervisorID(mCursor.getString(mCursor.getColumnIndex("SupervisorID")));
							executorlist.add(executorModel);
						} catch (Exception e) {
							PLog.e("GetDataFromDB", e);
						}
					} while (mCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (mCursor != null) {
				mCursor.close();
				mCursor = null;
			}
			dbInstance.closeDatabase();

		}
		return executorlist;
	}

    /* Get Territory User for requested Id */
    public ExecutorModel
    getTerritoryUserForId(String getQry) {
        // Every row replaces executorModel, so the last row wins. It returns null when there are
        // no rows.
        ExecutorModel executorModel = null;
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(getQry, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            executorModel = new ExecutorModel();

                            executorModel.setFOUserID(cursor.getString(
                                    cursor.getColumnIndex("FOUserID")));
                            executorModel.setSupervisorID(cursor.getString(
                                    cursor.getColumnIndex("SupervisorID")));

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
        return executorModel;
    }

    /* Get Transfer Activity List from DB */
    public List<TransferActivity>
    getTransferActivityDetails(String query) {
        // Reads four text columns per row by name: assignment id, user id, new user id and server
        // status.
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
                            PLog.e("GetDataFromDB", e, 0);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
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
        // Returns the count of transfer activity rows through getcount; errors are rethrown.
        int count = 0;
        try {
            Queries query = Queries.getInstance();
            GetDataFromDB getDataFromDB = GetDataFromDB.getInstance();
            String qry = query.getTransferActivityCountQry();
            count = getDataFromDB.getcount(qry);
        } catch (Exception exception) {
            throw exception;
        }
        return count;
    }

    /* Check Mobile number exists or not */
    public boolean isMobileNumExists(String getQry) {
        // Returns true when the query yields any row, after logging the query text at debug level.
        // Unlike the two-argument overload, this one does no decryption or comparison.
        boolean falg = false;
        Cursor cursor = null;
        Log.d("query", getQry);
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(getQry, null);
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
        // Starts with an empty AudianceFarmer that every row overwrites. The last row's table and
        // column names therefore win, and no rows leaves the defaults.
        AudianceFarmer audianceFarmer = new AudianceFarmer();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(getQry, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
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
        // Reads the AttributeId column by name, as an int, for each row.
        ArrayList<Integer> list = new ArrayList<Integer>();
        Cursor cursor = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(sql, null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                if (cursor.moveToFirst()) {
                    do {
                        try {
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
        // Reads the table name and update time, both as text, for each row.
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
                            masterVersionTableDataModel.setTableName(cursor.getString(
                                    ConstantDeclarations.Enumaration.mRequestType0.value()));
                            masterVersionTableDataModel.setUpdateOn(cursor.getString(
                                    ConstantDeclarations.Enumaration.mRequestType1.value()));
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
        // Joins the first column of all rows into ids and the second into names, each
        // comma-separated; rows (1, "A") and (2, "B") give ids "1,2" and names "A,B". A NULL value
        // is appended as the text "null". No rows returns null, and errors are rethrown after
        // cleanup.
        Cursor cursor = null;
        StringBuilder assignIds = new StringBuilder();
        StringBuilder assignNames = new StringBuilder();
        MultiSelectData multiSelectData = null;
        try {
            sqliteDatabase = dbInstance.openDatabase();
            cursor = sqliteDatabase.rawQuery(query, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        assignIds.append(cursor.getString(0));
                        assignIds.append(",");
                        assignNames.append(cursor.getString(1));
                        assignNames.append(",");
                    } while (cursor.moveToNext());
                    // This is true whenever at least one row was read, because each row appends at
                    // least a comma. The trailing comma is then removed from both strings.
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
        // Reads ten columns by name per row, all as text, into RetailerMultiAttributeDetails.
        // Failed rows are logged and skipped.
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
        // Reads eleven columns by name per row, all as text, including FarmerId and RespondentNo.
        // Failed rows are logged and skipped.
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
