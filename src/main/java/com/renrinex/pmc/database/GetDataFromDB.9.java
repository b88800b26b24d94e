package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.model.DashboardListModel;
import com.renrinex.pmc.model.DealerCompanyMapping;
import com.renrinex.pmc.model.DealerMaster;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.FarmerMasterSyncModel;
import com.renrinex.pmc.model.PatchDetailsModel;
import com.renrinex.pmc.model.TabEnable;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.UtilDeclarations;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GetDataFromDB {
	/**
	 * Every query opens through dbInstance and calls closeDatabase in its finally block, so each
	 * open is matched by a close even when the query throws. The static sqliteDatabase field is
	 * shared by all instances and is overwritten on every call.
	 */
	private static	DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	private static SQLiteDatabase sqliteDatabase;
	
	public List<DashboardListModel> getRetailerBindDataDynamic1(String sqlQry) {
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
							// If the result has no ContactId column, getColumnIndex returns -1 and
							// every column is kept. When ContactId is present, it goes to the
							// draft id rather than the displayed data.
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
		// Sorting happens after the cursor and database are closed. Rows are ordered
		// case-insensitively by the first kept column, not by the query's ORDER BY.
		Collections.sort(list, new Comparator<DashboardListModel>() {
		    @Override
		    public int compare(DashboardListModel default_item, DashboardListModel item) {
		    	return (default_item.getData().get(0)).compareToIgnoreCase(item.getData().get(0));
		    }
		});
		return list;
	}
	
	public List<FarmerMaster> getFarmerBindDataStatic(String sqlQry) {
		List<FarmerMaster> farmerMasterList=new ArrayList<FarmerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						FarmerMaster farmerMasterobj=new FarmerMaster();
						// Columns are read by position, so the query must select state, district,
						// mandal and village id/name pairs, then latitude and longitude, in
						// exactly this order.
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
		List<DealerMaster> retailerMasterList=new ArrayList<DealerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						DealerMaster retailerMasterobj=new DealerMaster();
						// Each id column must hold integer text. A null or non-numeric value makes
						// parseInt throw, which ends the loop, but rows already read are still
						// returned.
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
		List<FarmerMaster> retailerMasterList=new ArrayList<FarmerMaster>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null && dataBaseCur.getCount()>0){
				if(dataBaseCur.moveToFirst()){
					do{
						// Each row has its own try, so a row that fails to read is logged and
						// skipped while the remaining rows are still collected.
						try {
							FarmerMaster farmerMasterobj=new FarmerMaster();
							// Column order is fixed here too. Farmer id must be the first column
							// and be readable as an integer.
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
		int pictureId = 0;
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(query, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					// A missing ImageId column or a bad value is only logged and the method
					// returns 0, while a failing query is rethrown.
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
		long id = 0;
		String maxId = null;
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			
			String maxIdQryStr = "SELECT MAX(" + columnName + ") FROM "
					+ tableName;
			dataBaseCur = sqliteDatabase.rawQuery(maxIdQryStr, null);
			if(dataBaseCur!=null){
				// MAX over an empty table still returns one row whose value is NULL. maxId then
				// stays null and the method returns 0. With ids 3 and 7 it returns 7.
				if(dataBaseCur.moveToFirst()){
					maxId = dataBaseCur.getString(ConstantDeclarations.Enumaration.mRequestType0.value());
				}
			}
			if(maxId!=null){
				// Text that is not a whole number, such as "7.5", throws NumberFormatException,
				// which is rethrown to the caller.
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
		long id = 0;
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(query, null);
			// Returns 0 when the query yields no row. Only the first row's aggregate column is
			// read.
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
		String versionNumber = null;
		try {
			// Any failure is logged and null is returned, so callers must handle a null version.
			versionNumber = GetDataFromDB.getInstance().getSingleValue(Queries.getVersionNumberQry());
		} catch (Exception e) {
			PLog.e("GetDataFromDB", e);
		}
		return versionNumber;
	}
	
	public List<PatchDetailsModel> getLatestPatchDetails(String sqlQry) throws Exception{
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
						// Column 3 must be a date in yyyy-MM-dd form, because it is passed to
						// diffDays with that pattern.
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
		int id = 0;
		try{
			id = GetDataFromDB.getInstance().getcount(Queries.getInstance().getPendingPicturesCountQry());
		}catch(Exception e){
			throw e;
		}
		return id;
	}
	
	public int getLogsCount() throws Exception {
		int id = 0;
		try{
			// The result is the sum of both counts, and a failure in either one propagates.
			id = GetDataFromDB.getInstance().getcount(Queries.getInstance().getSyncErrorLogsCountQry())+
					GetDataFromDB.getInstance().getcount(Queries.getInstance().getLog4netCountQry());
		}catch(Exception e){
			throw e;
		}
		return id;
	}
	
	public List<FarmerMasterSyncModel> getListFarmereMasterDetails(String sqlQry) {
		List<FarmerMasterSyncModel> list = new ArrayList<FarmerMasterSyncModel>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					// An empty result leaves the list empty. Reflection errors are logged here and
					// also produce an empty list.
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
		List<FarmerMasterSyncModel> resultList = new ArrayList<FarmerMasterSyncModel>();
		try {
			// The do-while reads the first row unconditionally, so the cursor must hold at least
			// one row. Both callers call this only after moveToFirst succeeds.
			cursor.moveToFirst();
			do {
				FarmerMasterSyncModel obj = new FarmerMasterSyncModel();
				for (Field field : cls.getDeclaredFields()) {
					for (Method method : cls.getMethods()) {
						
						// A setter matches a field when it starts with "set", is exactly three
						// characters longer and ends with the field name ignoring case. For
						// example, field "farmerId" (8 chars) matches "setFarmerId" (11 chars).
						// Only the first match is invoked, because of the break below.
						if (method.getName().startsWith("set") && method.getName().length() == field.getName().length() + 3
								&& method.getName().toLowerCase(Locale.getDefault()).endsWith(field.getName().toLowerCase(Locale.getDefault()))) {
							try {
								method.setAccessible(true);
								// The cursor getter is chosen by the suffix of the type's simple
								// name, so "long" covers both long and Long. Any type not listed
								// gets the column text, with null replaced by an empty string.
								if(field.getType().getSimpleName().toLowerCase(Locale.getDefault()).endsWith("int")){
									// A field with no column of the same name gets index -1 and
									// the read fails. The exception is rethrown, so the caller
									// discards every row and returns its empty list.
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
									boolean flag=false;
									try{
									    // Boolean.parseBoolean gives true only for the text "true"
									    // in any case. A stored "1" or "yes" becomes false.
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
		List<TabEnable> list = new ArrayList<TabEnable>();
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						TabEnable tabEnable = new TabEnable();
						// Only the first column of each row is used as the tab name.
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
		String inWhichTabNames = "";
		Cursor dataBaseCur = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			dataBaseCur = sqliteDatabase.rawQuery(sqlQry, null);
			if(dataBaseCur!=null){
				if(dataBaseCur.moveToFirst()){
					do{
						// Only the first column of the last row survives the loop. The method
						// returns an empty string when there are no rows.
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
							// Column positions come from the enum values, so the query's select
							// list must follow their order.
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
}
