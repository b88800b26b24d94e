package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renrinex.pmc.common.Items;
import com.renrinex.pmc.model.BrandsModel;
import com.renrinex.pmc.model.FieldData;
import com.renrinex.pmc.model.FieldTypes;
import com.renrinex.pmc.model.SuperwiserFarmerList;
import com.renrinex.pmc.model.SyncErrorLogModel;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Runs raw SQL against the shared database and maps cursor rows into arrays, maps or model lists.
 * Each method reads columns by position, so the SELECT column order must match. Some name and
 * mobile columns are stored encrypted and are decrypted on read.
 */
public class GetDataFromDB {



	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();

	/**
	 * This handle is static and reassigned by every call on every instance, so it refers only to
	 * the most recent open.
	 */
	private static SQLiteDatabase sqliteDatabase;

	/**
	 * This method is used to get data from db for thelist execute the query passed to it
	 */
	public String[][] getlotdata(String query) {

		String[][] datagetValues = null;

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);

			// The branch is chosen from the SQL text alone: any "|" character in the query selects
			// the "Name (LotId)" parsing for every column after the first.
			if(query.contains("|")) {
				/*One extra slot after the last column holds the flag*/
				datagetValues = (String[][]) Array.newInstance(String.class, cursor.getCount(), cursor.getColumnCount() + ConstantDeclarations.Enumaration.mRequestType1.value());
				if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
					do {
						try {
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
									// The crop name is everything before "(" minus one more
									// character, which assumes exactly one blank before the
									// bracket. For "C (L)" the crop part is "C" and the lot part
									// is "L". Both parts are decrypted separately and rejoined
									// without the blank, as "crop(lot)". A value with no "("
									// throws here.
									String exactCropName = cursor.getString(rowLoop).substring(0, cursor.getString(rowLoop).indexOf("(") - 1);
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

							String dataGetStringValue = "";
							for (int rowLoop = ConstantDeclarations.Enumaration.mRequestType0.value(); rowLoop <= cursor.getColumnCount(); rowLoop++) {
								// attributeValue is left out of the joined text.
								/*last index contains the "false" flag; index 1 gets the joined text*/
								if (rowLoop == cursor.getColumnCount()) {
									datagetValues[cursor.getPosition()][rowLoop] = "false";
									// Runs on the last pass, so index 1 ends up holding the joined
									// text rather than column 1's raw value. Cells 2 to
									// columnCount-1 are never written and stay null. With
									// decrypted values "N" and "V", an empty value and an
									// attributeValue column, the row becomes [id, "N-V", null,
									// null, "false"].
									datagetValues[cursor.getPosition()][1] = dataGetStringValue;
								} else if (rowLoop == 0) {
									datagetValues[cursor.getPosition()][rowLoop] = cursor.getString(rowLoop);
								} else {
									String columnName = cursor.getColumnName(rowLoop);
									String columnValue;
									// The match uses contains, so any column whose name includes
									// one of these words is treated as encrypted. "Mobile" alone
									// already covers "MobileNumber".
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
									// Empty values are skipped, so the joined text never has
									// doubled or leading dashes. A NULL in a plain column makes
									// equals throw, which leaves that row without its joined text
									// and flag.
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
			// Every openDatabase is paired with closeDatabase in finally, even when rawQuery
			// throws, so open and close calls stay balanced.
			dbInstance.closeDatabase();
		}
		try
		{

			// Rows are sorted by index 1 with case-sensitive String.compareTo. A null there, for
			// example from a failed row, makes the comparator throw. That error is swallowed, so
			// the order is then not guaranteed.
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
		// This is null when the query fails before the array is created, for example on a bad SQL
		// statement.
		return datagetValues;
	}


	/**
	 * This method is used to get data from db for thelist execute the query passed to it
	 */
	public List<BrandsModel> getFarmerAssociatedBrands(String selectquery) throws Exception {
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
						// Unlike getlotdata, this uses an exact, case-insensitive name match and
						// checks only column 1.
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
							if (cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()) != null) {
								farmerAssociatedBrands.setBrandSelected(cursor.getString(ConstantDeclarations.Enumaration.mRequestType2.value()));
								// This global flag is only ever set to true here and never
								// cleared, so callers must reset it before reusing it.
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
							// Only unchecked exceptions can reach here, so they pass through
							// without a throws clause.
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

		int cropisfirstchild = 0;

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectquery, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				try {
					// Only column 0 of the first row is read. With no rows the result stays 0.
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
						// A fresh map per row keeps rows from sharing entries.
						farmerMap = new HashMap<String, String>();
						for (int i = ConstantDeclarations.Enumaration.mRequestType0.value(); i < columnNames.size(); i++) {
							// Cells equal to "0" are left out of the map, so a missing key stands
							// for zero. A NULL cell makes equalsIgnoreCase throw, and the rethrow
							// aborts the whole call.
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
		List<FieldTypes> filedDetails = new ArrayList<FieldTypes>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					FieldTypes farmerField = new FieldTypes();
					// The id is read as an int and the name as a string, from columns 0 and 1.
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
		List<SyncErrorLogModel> syncErrorLogModelList = new ArrayList<SyncErrorLogModel>();

		/*I want to avoid the situation when cursors remain open.*/
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(selectQuery, null);

			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					// The column order is fixed from 0 to 14 and must match the SELECT. The
					// integer id is read last, from column 14.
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
                        // Here ChangedFlag occupies column 5, which shifts RecordFlag to column 6.
                        // In getsuperwiserFarmereDetails RecordFlag is column 5.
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

}
