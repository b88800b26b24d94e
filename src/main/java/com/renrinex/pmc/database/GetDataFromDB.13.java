package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.text.format.DateFormat;
import com.renrinex.pmc.model.ExecutorModel;
import com.renrinex.pmc.model.FarmerMaster;
import com.renrinex.pmc.model.NotifyAssignDisplayModel;
import com.renrinex.pmc.model.RulesConfig;
import com.renrinex.pmc.model.SVRadiusDataModel;
import com.renrinex.pmc.model.TerritoryMaster;
import com.renrinex.pmc.utils.ConstantDeclarations;
import com.renrinex.pmc.utils.Encryption;
import com.renrinex.pmc.utils.PLog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Every method opens the shared database through dbInstance and calls closeDatabase in its finally
 * block, so each call is self-contained and leaves no cursor open, even when it returns early or
 * throws.
 */
public class GetDataFromDB {

	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	/**
	 * This field is static and each call overwrites it, so it only ever holds the handle of the
	 * most recent call and nothing carries over between calls.
	 */
	private static SQLiteDatabase sqliteDatabase;
	
	/**
	 * Returns true as soon as the query yields at least one row; it is false for an empty result.
	 */
	public boolean getIsRecordExists(String query) throws Exception {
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
				// The exception is rethrown only after the finally block has closed the cursor and
				// the database, so callers see the failure without leaking the connection.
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
			// Any failure, including a malformed query, is reported as false, so callers cannot
			// tell "no row" from "query failed".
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
		// Stays -1 when the database handle is null, the key has no row, or the read throws.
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
					// Only the first matching row is read, even if several rows have the key.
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
							// Columns are read by position, given by mRequestType0 to
							// mRequestType3, so the query's select list must put id, name, region
							// id and active flag at those positions.
							territoryMaster.setTerritoryId(curFarmerMapping.getInt(ConstantDeclarations.Enumaration.mRequestType0.value()));
							territoryMaster.setTerritoryName(curFarmerMapping.getString(ConstantDeclarations.Enumaration.mRequestType1.value()));
							territoryMaster.setRegionId(curFarmerMapping.getInt(ConstantDeclarations.Enumaration.mRequestType2.value()));
							territoryMaster.setIsActive(curFarmerMapping.getInt(ConstantDeclarations.Enumaration.mRequestType3.value()));
							terriotryDetailsList.add(territoryMaster);
						} catch (Exception e) {
							// A row that cannot be read is logged and skipped; the remaining rows
							// are still collected.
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

		// Never null; an empty list means no rows or a query-level failure.
		return terriotryDetailsList;
	}


	/**
	 * @category Used to get fetch Notification Assignment data from the database
	 * @param notifyAssignmentQuery
	 * @return the first row that could be read, or null
	 * 
	 */
       public NotifyAssignDisplayModel getNotifyAssignDetails(String notifyAssignmentQuery){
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
    	   			// This still runs when a model is returned from inside the loop, so the cursor
    	   			// and database are closed on that path too.
    	   			if (curAssignNotify != null) {
    	   				curAssignNotify.close();
    	   				curAssignNotify = null;
    	   			}
    	   			dbInstance.closeDatabase();

    	   		}

    	   		// Reached when there are no rows, every row failed to read, or the query itself
    	   		// failed.
    	   		return null;
              }
   
       public List<RulesConfig> getRulesConfigurations(String ruleConfigQuery){
    	       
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
    	    					   // As with territories, columns are positional, so the select
    	    					   // list order must match the three setters.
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
		// Result codes: 1 when FoTrackerHeader has no rows, 2 when the latest row's EndDate is an
		// empty string, and 0 otherwise, including when an exception is caught.
		int isTableEmpty = 0;
		Cursor curLogin = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			// Only the row with the highest TrackId is examined, so the result describes the
			// latest tracker entry alone.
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
		// The stored StartDate must match this pattern, with a three-letter month first; MMM is
		// matched against the default locale.
		String dateFormat = "MMM dd yyyy HH:mm:ss.sss";
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		try {
			date = sdf.parse(startDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
       // Yields the two-digit day of month, e.g. day 5 gives "05".
       String day = String.valueOf(DateFormat.format("dd",date));
		
		return day;
	}
	
	/**
	 * @category Used to check if the end date of the last FoTrackerHeader entry is empty
	 * @return boolean
	 */
	public boolean checkIfEndDateIsEmpty(){
		
		Boolean isEndDateNull = false;
		Cursor curLogin = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			String noOfRowsQuery = "Select * from FoTrackerHeader Order By TrackId DESC Limit 1";
			curLogin = sqliteDatabase.rawQuery(noOfRowsQuery, null);
			if (curLogin != null && curLogin.getCount() > 0) {
				if (curLogin.moveToFirst()) {
					String checkEndDate = curLogin.getString(curLogin.getColumnIndexOrThrow("EndDate"));
					// Only an empty string counts as an open entry; any other value leaves the
					// result false.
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

							// Keyed by ActivityAssignmentId, so when two rows share an id the
							// later row replaces the earlier one.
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
		String imeiQuery = "";
		String imeiNumber="",imeiNumber1="";
		Cursor cursor = null;
		try {
			imeiQuery = "Select IMEINumber1, IMEINumber2 from IMEINumbersMaster";
			// This opens the database without updating the shared sqliteDatabase field; the
			// finally block still closes it.
			cursor = DataBaseHandler.getInstance().openDatabase().rawQuery(imeiQuery, null);

			if ((cursor != null) && (cursor.moveToFirst())) {
				// Each row overwrites both values, so only the last row's IMEI numbers are kept.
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
		// The second number is appended only when non-empty, e.g. "A" and "B" give "A,B", "A" and
		// "" give "A", and no rows give "".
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
	   	 Cursor mFarmerName = null;
   	 try {
   		 
   		 sqliteDatabase = dbInstance.openDatabase();
   		 // The parameter is the full query text, not an id, and it must select FarmerName, Mobile
   		 // and pdaid.
   		 mFarmerName = sqliteDatabase.rawQuery(FarmerPdaId, null);
   		 if (mFarmerName != null && mFarmerName.getCount() > 0) {
   			 if (mFarmerName.moveToFirst()) {
   				 do {
   					 try{
   						 
	   						FarmerMaster farmerMaster  = new FarmerMaster();    
	   						// Name and mobile are stored encrypted and are decrypted here; pdaid
	   						// is stored as plain text.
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
		ArrayList<ExecutorModel> executorlist = new ArrayList<ExecutorModel>();

		Cursor mCursor = null;
		try {
			sqliteDatabase = dbInstance.openDatabase();
			mCursor = sqliteDatabase.rawQuery(exeQuery, null);
			if (mCursor != null && mCursor.getCount() > 0) {
				if (mCursor.moveToFirst()) {
					do {
						// A row that fails to read is logged and skipped, while a failure of the
						// query itself propagates to the caller.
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
			// Only unchecked exceptions can reach here, so no throws clause is needed; the cursor
			// and database are closed before the exception leaves.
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
							// Same shape as getExecutorList, but the second column read is
							// SupervisorID instead of FOName.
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
}
