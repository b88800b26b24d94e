package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renrinex.pmc.model.FarmerMasterSyncModel;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads farmer rows from the local SQLite database into FarmerMasterSyncModel objects, mapping
 * columns by position rather than by name.
 */
public class GetDataFromDB {

	/**
	 * Shared by every instance of this class. Each query opens through this handler and is closed
	 * through it again in the finally block.
	 */
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	/**
	 * Static, so all instances share it. Each call overwrites it with the handle returned by
	 * openDatabase, and it is only read inside that same call.
	 */
	private static SQLiteDatabase sqliteDatabase;

	/**
	 * Runs strquery as a complete SQL statement and returns one model per result row. The query
	 * must select its columns in exactly the order the setters below read them: 79 positions, from
	 * mRequestType0 through mRequestType78. The result is never null. No rows, or a failure before
	 * the first row, gives an empty list. A failure part way through the rows gives the rows
	 * already read.
	 */
	public List<FarmerMasterSyncModel> getListOfFarmers(String strquery) {
		// A fresh object is assigned for every row, so each list entry is a separate instance.
		FarmerMasterSyncModel objFarmerMaster = null;
		Cursor rawQuery = null;

		// Created before the try so the method can still return it after an exception has been
		// logged.
		List<FarmerMasterSyncModel> objList = new ArrayList<FarmerMasterSyncModel>();
		try {
			// Every path past this point reaches closeDatabase in the finally block, which keeps
			// each open paired with a close even when the query or a row fails.
			sqliteDatabase = dbInstance.openDatabase();
			// No selection arguments are bound, so any values must already be written into
			// strquery.
			rawQuery = sqliteDatabase.rawQuery(strquery, null);
			// Skips the loop for an empty result. Without this check, the do-while would read from
			// a cursor that has no row.
			if (rawQuery != null && rawQuery.getCount() > 0) {
				// The do-while reads the current row before advancing, so the cursor must first be
				// placed on row 0. Without this call it would start before the first row.
				if (rawQuery.moveToFirst()) {
					do {
						// Per-row guard: if any read or setter throws, that row is logged and
						// dropped, and the loop goes on with the next row. If the query selects
						// fewer columns than the positions read below, every row fails here and
						// the list comes back empty.
						try {
							objFarmerMaster = new FarmerMasterSyncModel();
							// Every field is read as a String. A SQL NULL becomes "", so callers
							// cannot tell NULL from an empty value. Numeric columns arrive in
							// their text form. Each column is read twice, once for the null test
							// and once for the value.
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

							// Positions 74 to 78 follow straight after 73. Adding a column
							// anywhere in the query shifts every later position by one, so the
							// query and this mapping have to change together.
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
							// Added only after all 79 setters have succeeded, so the list never
							// holds a half-filled row.
							objList.add(objFarmerMaster);
						} catch (Exception e) {
							// Logs and moves on. The exception ends only the current row, not the
							// loop.
							PLog.e("FarmerMaster", e, 0);
						}

					} while (rawQuery.moveToNext());
				}
			}
		} catch (Exception e) {
			// Catches failures outside the per-row guard, such as opening the database, invalid
			// SQL, or cursor movement. Rows added before the failure stay in the returned list.
			PLog.e("GetDataFromDB", e);
		} finally {
			// The cursor is closed before the database, because it reads through the connection
			// that closeDatabase releases.
			if (rawQuery != null) {
				rawQuery.close();
			}
			// Runs even when openDatabase itself threw, so the handler always sees one close for
			// each call.
			dbInstance.closeDatabase();
		}
		// Always a list, possibly empty. A partial list is returned, not an exception, so callers
		// cannot detect a failed read from the return value alone.
		return objList;
	}
}
