package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renrinex.pmc.model.AttributeModel;
import com.renrinex.pmc.model.DealerCropMapping;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method opens the shared database through DataBaseHandler and closes it in a finally block,
 * so each call is one open, query and close cycle. The cursor is always closed before
 * closeDatabase runs.
 */
public class GetDataFromDB {

	/**
	 * Static, so it is shared by all instances and reassigned on every call. It only holds a
	 * usable handle between openDatabase and closeDatabase within one method.
	 */
	private static SQLiteDatabase sqliteDatabase;
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();

	/**
	 * The caller's query must return its columns at the positions given by the mRequestType
	 * constants read below: mapping id, contact id, crop id, crop name, crop sales, created
	 * by/date, updated by/date and status. Any query failure yields an empty list, never null.
	 */
	public List<DealerCropMapping> getDealerCropDetails(String cropMappingQuery) {
		List<DealerCropMapping> listDealerCrop = new ArrayList<DealerCropMapping>();
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(cropMappingQuery, null);
			DealerCropMapping dealerCropMappingObj = null;
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						// A row that fails to read is logged and skipped while later rows are
						// still added, so the list can be shorter than the cursor count.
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

	/**
	 * Same contract as getDealerCropDetails with a shorter projection: crop id, crop name, crop
	 * sales, mapping id and contact id. The created, updated and status fields are not set here.
	 */
	public List<DealerCropMapping> getDealerCropSalesDetails(String cropMappingQuery) {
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

	/**
	 * Only the first matching row is read. Returns an empty string when nothing matches or the
	 * read fails.
	 */
	public String getSegmentName(int segmentId) {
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

	/**
	 * Returns 0 both when no segment matches and when the read fails.
	 */
	public int getSegmentType(int segmentId) {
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
		// The value field, display field and source are concatenated into the SQL as identifiers,
		// so they must be plain column and table names. Only the compared values are bound as
		// arguments.
		String returnValue = "";
		Cursor cursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();

			String selectQuery = "";
			String[] selectionArgs;
			// The source name is compared ignoring case. For ConfigurablelookupMaster the match is
			// also narrowed by ItemType equal to the attribute's lookup key.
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
					// Matching uses contains on the column name, so any value field whose name
					// includes Mobile, which already covers MobileNumber, is decrypted before it
					// is returned.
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
		// Same lookup as getDropdownValueKey but keyed on the attribute's default value. The
		// result is returned as stored, with no decryption.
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
		// Reverse of getDropdownValueKey: the value field is the filter and the display field is
		// read back as an int. Returns 0 when nothing matches.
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

	/**
	 * Returns null, not an empty string, when no row matches or the read fails. output,
	 * table_name, input and filter are placed into the SQL as written.
	 */
	public String getPictureEventDisplayField(String output, String table_name,
			String input, String inputValue, String filter, String filterValue) {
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

	/**
	 * The input is encrypted and then trimmed, so stored passwords are compared in encrypted form.
	 * Any row holding that value makes the result true. An empty table or a query failure gives
	 * false.
	 */
	public boolean validateUser(String pmcPassword) {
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

	/**
	 * Returns how many active mappings (isActive = 1) join the key attribute row for this
	 * activity, key attribute id and key value. 0 means none, and a failed query also gives 0.
	 */
	public int getKeyAttributeId(int activityMasterId, int keyAttributeValue, int keyAttributeId) {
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

	/**
	 * Unlike the other readers, failures are rethrown to the caller after the cursor and database
	 * are closed. Returns the first column of the first row as an int, or 0 when there are no
	 * rows.
	 */
	public int getIFContains(String qry) throws Exception {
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

	/**
	 * Returns null if opening or querying throws before the array is built. A query with no rows
	 * gives a zero-length array.
	 */
	public String[][] getGeoDetailsConditions(String query) {
		Cursor cursor = null;
		String[][] returnArray = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			// Each row is sized as the column count plus the mRequestType1 value. The loop below
			// fills only the first getColumnCount slots, so any extra slots stay null.
			returnArray = new String[cursor.getCount()][cursor.getColumnCount()
					+ ConstantDeclarations.Enumaration.mRequestType1.value()];
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						// cursor.getPosition() keeps array row n aligned with result row n. A row
						// that fails part-way is logged and keeps whatever slots were already
						// filled.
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

}
