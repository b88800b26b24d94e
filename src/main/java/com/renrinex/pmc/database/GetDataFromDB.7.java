package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.model.DraftListSwipeTabs;
import com.renrinex.pmc.model.ReportsActivityModel;
import com.renrinex.pmc.model.UserFunctions;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.LabelUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads app data from the local SQLite database through DataBaseHandler. Each method opens the
 * database, runs one raw query and closes the cursor and database in finally, so every
 * openDatabase call is paired with a closeDatabase call. Most methods log a failed row and skip it
 * rather than fail the whole read.
 */
public class GetDataFromDB {

	private static GetDataFromDB instance;
	private static SQLiteDatabase sqliteDatabase;
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	 
  
    /**
     * Adds the counts from eight count queries. Each call opens and closes the database on its
     * own, and any failure reaches the caller instead of returning a partial sum.
     */
    public int getTotalPendingRecordsCount() throws Exception {
		int data = 0;
		try {					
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
    
    /**
     * Returns 0 when the query gives no rows. If getInt fails on a row, data keeps the value from
     * the previous row. Unlike the list readers, query errors are rethrown to the caller.
     */
    public int getRecordsCountForSync(String selectQuery) throws Exception {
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
		String[][] languages = new String[0][];
		Cursor cursor = null;
		try {
			// Open the Database
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			// The loop below writes one slot past the cursor's columns, at index getColumnCount.
			// With 3 columns, the slot at position 3 gets "false", so the row must be wider than
			// the cursor.
			languages =		
					new String[cursor.getCount()][cursor.getColumnCount() + ConstantDeclarations.Enumaration.mRequestType1.value()];// 1 extra
																									// column
			// looping through all rows and filling the array
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					try {
						for (int index = ConstantDeclarations.Enumaration.mRequestType0.value(); index <= cursor
								.getColumnCount(); index++) {
							// The trailing slot always starts as "false" for every row and is
							// never read from the cursor.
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
			// On a query failure the caller gets the empty array from the start of the method, not
			// null.
			PLog.e("GetDataFromDB", e.toString());
		} finally {
			dbInstance.closeDatabase();
			if (cursor != null) {
				cursor.close();
			}
		}
		return languages;
	}
    
    /**
     * Looks in the cached label table first. On a miss it calls getFOLables once with the strings
     * query for the saved language, then looks again. Returns null if the key is still absent.
     */
    public String getValue(String key) {
		String labelValue = (String) ConstantsPMC.getInstance()
				.getHtFoLabels().get(key);
		try {
			if (labelValue == null) {
				GetDataFromDB.getInstance().getFOLables(
						Queries.getInstance().getStrings(
								new SharedPrefManager().getPMCLanguage(PMCApplication.getContext())));
				labelValue = (String) ConstantsPMC.getInstance().getHtFoLabels()
						.get(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return labelValue;
	}
    
    public ArrayList<DraftListSwipeTabs> getSwipeTabsInDraftList() {
		// The first argument is a fixed tab key and the second is the localized label. The list
		// order is the order of these adds.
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
		String data = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);
			// looping through all rows, the last count is kept
			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {					
						// The query must return a column named exactly "count()". An alias would
						// make getColumnIndex miss it.
						data = cursor.getString(cursor.getColumnIndex("count()"));
					} catch (Exception e) {						
						PLog.e("GetDataFromDB", e);
						// Resetting to "" means a failed read is not mixed with an earlier row's
						// value.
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
		// When no row is read or the last read fails, data is "" and Integer.parseInt throws
		// NumberFormatException to the caller.
		return Integer.parseInt(data);
	}
    
    public List<CustomListDisplayModel> getCustomTypeList(String selectStatement) {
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
							// An empty string instead of null keeps the case-insensitive sort
							// below from hitting a null name.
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
		// Sorts by type name, ignoring case. Null names were turned into "" above.
		Collections.sort(typeList, new Comparator<CustomListDisplayModel>() {

			@Override
			public int compare(CustomListDisplayModel lhs, CustomListDisplayModel rhs) {
				return lhs.getTypeName().compareToIgnoreCase(rhs.getTypeName());
			}
		});
		return typeList;
	}
    
    public List<ReportsActivityModel> getReportsList(String selectStatement) {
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
		// Sorts by activity name, ignoring case.
		Collections.sort(typeList, new Comparator<ReportsActivityModel>() {

			@Override
			public int compare(ReportsActivityModel lhs, ReportsActivityModel rhs) {
				return lhs.getActivityName().compareToIgnoreCase((rhs.getActivityName()));
			}
		});
		return typeList;
	}
    
    public List<CustomListDisplayModel> getSelfAssignmentListOfPersons(String selectStatement) {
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

							// Whether to decrypt is decided by the column name, so one method
							// serves queries about farmers, contacts and retailers. Only
							// FarmerName and ContactName in this position are decrypted and
							// trimmed.
							if (cursor.getColumnName(ConstantDeclarations.Enumaration.mRequestType1.value())
									.equalsIgnoreCase("FarmerName")
									|| cursor.getColumnName(
											ConstantDeclarations.Enumaration.mRequestType1.value())
											.equalsIgnoreCase("ContactName")) {
								// If decryption throws, the inner catch drops this row from the
								// list.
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

							// Only a RetailerShopName column in this position is decrypted. Any
							// other column is copied unchanged.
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

						// Latitude and longitude are copied as stored and may be null, unlike the
						// name fields.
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
		// Sorts by the decrypted name, ignoring case.
		Collections.sort(typeList, new Comparator<CustomListDisplayModel>() {

			@Override
			public int compare(CustomListDisplayModel lhs, CustomListDisplayModel rhs) {
				return lhs.getTypeName().compareToIgnoreCase(rhs.getTypeName());
			}
		});
		return typeList;
	}
    
    /**
     * Keeps the query's row order, because this list is not sorted.
     */
    public List<UserFunctions> getModules(String selectQuery) {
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
		String mName = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			// The id is added to the SQL as an int. Returns "" if no row matches. If several rows
			// match, the last one wins.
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
		String mName = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			// Same lookup as getActiviyName, but reads ActivityShortCode. Returns "" if no row
			// matches.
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
		String[][] mLOtArray = null;
		Cursor cursor = null;
		try {
			// Open the Database
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			// Same row layout as getLanguages: cursor columns, then a trailing "false" slot at
			// index getColumnCount.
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
			// Unlike getLanguages, a query failure returns null here. The finally block still
			// closes the cursor and database.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbInstance.closeDatabase();
		}
		return mLOtArray;
	}
 

}
