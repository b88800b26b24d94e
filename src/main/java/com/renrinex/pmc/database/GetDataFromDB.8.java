package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renrinex.pmc.model.CustomListDisplayModel;
import com.renrinex.pmc.model.DashboardListModel;
import com.renrinex.pmc.model.DynamicFields;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Runs raw SQL from callers against the shared database and maps the rows into list models. Each
 * method except getTotalFarmersCount opens and closes the database itself.
 */
public class GetDataFromDB {
	/**
	 * This field is shared by all instances, and each method reassigns it from openDatabase before
	 * use.
	 */
	private static SQLiteDatabase sqliteDatabase;
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();


	/**
	 * This method is used to get Dynamic Fields of a Activity form
	 * */
	public ArrayList<DynamicFields> getDynanicFields(String query) {
		Cursor cursor = null;
		ArrayList<DynamicFields> listDynamicFields = new  ArrayList<DynamicFields>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			// An empty result skips the loop, so the method returns an empty list and never null.
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					// The try inside the loop drops only a row that fails to map, so the other
					// rows are still returned.
					try {
						DynamicFields dynamicFields = new DynamicFields();
						// The query must return columns in the positions these Enumaration values
						// give. Index 14 is not read, and the read-only flag comes from index 15.
						dynamicFields.setDisplayName(cursor.getString(Enumaration.mRequestType0.value()));
						dynamicFields.setControlType(cursor.getString(Enumaration.mRequestType1.value()));
						dynamicFields.setIsMandatory(cursor.getString(Enumaration.mRequestType2.value()));
						dynamicFields.setDbColumnName(cursor.getString(Enumaration.mRequestType3.value()));
						dynamicFields.setDbquery(cursor.getString(Enumaration.mRequestType4.value()));
						dynamicFields.setValidationType(cursor.getString(Enumaration.mRequestType5.value()));
						dynamicFields.setValidationExpression(cursor.getString(Enumaration.mRequestType6.value()));
						// A numeric column that is NULL or holds empty text is stored as 0, so
						// callers can't tell a missing limit from a real 0.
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
			// Every openDatabase is paired with closeDatabase in finally, so the handle is
			// released even when the query throws.
			dbInstance.closeDatabase();
		}
		return listDynamicFields;
	} 


	/**
	 * Returns the first column of every row as a string, in cursor order.
	 */
	public ArrayList<String> getDynamicFeildsTabs(String query) {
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
		Cursor cursor = null;
		List<String> list = new ArrayList<String>();
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// All columns of all rows go into one flat list, row after row. For
						// example, 2 rows of 3 columns give 6 entries, and callers must step
						// through it by the column count.
						for (int i = 0; i < cursor.getColumnCount(); i++) {
							// contains() matches a substring, so any column whose name includes
							// one of these words is decrypted and trimmed.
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
			// A failure partway through, such as in decryption, ends the loop, and the entries
			// read so far are still returned.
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
							// getColumnIndex returns -1 for a column the query lacks, so no index
							// matches it, and that column's value stays in the data.
							if (i != cursor.getColumnIndex("RespondentNo") && i != cursor.getColumnIndex("Latitude") && i != cursor.getColumnIndex("Longitude")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("FarmerName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else if(!cursor.getColumnName(i).contains("Field3")){
									listData.add(cursor.getString(i));
								}
							}
							// This runs for every column and sets the same value each time. The
							// query must include RespondentNo, and also Latitude and Longitude
							// when isLocation is true.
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
		// Sorting runs outside the try. Every model needs a non-empty data list whose first entry
		// is not null, or compare throws to the caller. The order ignores case, so "apple" comes
		// before "Banana".
		Collections.sort(list, new Comparator<DashboardListModel>() {
			public int compare(DashboardListModel obj1, DashboardListModel obj2) {
				return ((String) obj1.getData().get(0)).compareToIgnoreCase((String) obj2.getData().get(0));
			}
		});
		return list;
	}

	/**
	 * The caller supplies the database and owns its opening and closing, so this method never
	 * closes it.
	 */
	public int getTotalFarmersCount(SQLiteDatabase sqliteDatabase, String query) {
		Cursor c = null;
		int totalFarmersCount = 0;
		try {
			c = sqliteDatabase.rawQuery(query, null);
			if (c != null) {
				if (c.moveToFirst()) {
					// Reads only the first column of the first row. The count is 0 when the result
					// is empty or the query throws.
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
								// The decrypted farmer name is also kept on its own as typeName,
								// apart from the data list.
								if (cursor.getColumnName(i).contains("FarmerName")) {
									model.setTypeName(Encryption.decrypt(cursor.getString(i)).trim());
								}
							}
							// The query must include RespondentNo, and also Latitude and Longitude
							// when isLocation is true.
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
				return ((String) obj1.getData().get(0)).compareToIgnoreCase((String) obj2.getData().get(0));
			}
		});
		return list;
	}

	/**
	 * Get binding data dynamically for Retailers
	 * */
	public List<DashboardListModel> getRetailerBindDataDynamicRadius(String query, boolean isLocation) {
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
							// ContactId and, when present, the location columns are kept out of
							// the data and stored on the model instead.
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
				return ((String) obj1.getData().get(0)).compareToIgnoreCase((String) obj2.getData().get(0));
			}
		});
		return list;
	}


	/**
	 * Get binding data dynamically for Retailers
	 * */
	public List<CustomListDisplayModel> getRetailerBindData(String query) {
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
							// Only ContactId is excluded here, so any Latitude or Longitude column
							// the query returns stays in the data list.
							if (i != cursor.getColumnIndex("ContactId")) {
								if(cursor.getColumnName(i).contains("Mobile") || cursor.getColumnName(i).contains("ContactName") || cursor.getColumnName(i).contains("RetailerShopName")){
									listData.add(Encryption.decrypt(cursor.getString(i)).trim());
								}else{
									listData.add(cursor.getString(i));
								}
								// The decrypted shop name becomes typeName, which gives the label
								// for the entry.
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
				return ((String) obj1.getData().get(0)).compareToIgnoreCase((String) obj2.getData().get(0));
			}
		});
		return list;
	}

	/**
	 * Get binding data for Retailer with SA filter
	 * */
	public List<CustomListDisplayModel> getRetailerBindDataSAFilter(String query, boolean isLocation) {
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
							// The query must include ContactId, and Latitude and Longitude when
							// isLocation is true.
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
				return ((String) obj1.getData().get(0)).compareToIgnoreCase((String) obj2.getData().get(0));
			}
		});
		return list;
	}

	
}
