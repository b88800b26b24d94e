package com.renrinex.pmc.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import com.renrinex.pmc.model.AssignmentActivityDetailsModel;
import com.renrinex.pmc.model.AssignmentVisitDetails;
import com.renrinex.pmc.model.FarmerCropMapping;
import com.renrinex.pmc.model.FarmerDetails;
import com.renrinex.pmc.model.StatusActivityModel;
import com.renrinex.pmc.model.StatusVillagesActivityModel;
import com.renrinex.pmc.utils.ConstantDeclarations.Enumaration;
import com.renrinex.pmc.utils.PLog;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows from the local SQLite database into model objects. Every method runs the caller's SQL
 * as given, with no bind arguments, and maps columns by position, so each query's select list must
 * keep the column order and types its method reads.
 */
public class GetDataFromDB {

	/**
	 * Fetched once when the class loads and shared by every method, including the static
	 * getMaxImageID.
	 */
	private static DataBaseHandler dbInstance = DataBaseHandler.getInstance();
	/**
	 * Every method overwrites this from openDatabase and only reads it right after that assignment
	 * within the same call.
	 */
	private static SQLiteDatabase sqliteDatabase;
	
	/**
	 * Column positions 0 to 25 come from the mRequestType constants in order. Integer columns are
	 * read with getInt, the transaction id with getLong and the rest as strings. Reordering the
	 * query's columns silently shifts values into the wrong setters.
	 */
	public List<AssignmentActivityDetailsModel> getFarmerActivityDetails(String query) {
		List<AssignmentActivityDetailsModel> farmerDetailList = new ArrayList<AssignmentActivityDetailsModel>();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			// An empty result skips the loop, so the caller gets an empty list, never null.
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
                { 
               	do{
               		// Per-row guard: a row whose mapping throws is logged and skipped, and the
               		// loop carries on with the next row.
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
			// A failure of the query itself or of the cursor ends reading. The list is still
			// returned, holding whatever rows were added before the failure.
			PLog.e("Farmer Activity details", e);
		}finally {
			// The cursor is closed before the database because it reads through that connection.
			if (cursor != null) {
				cursor.close();
			}
			// Runs in finally so each openDatabase call is paired with a close on success and on
			// failure alike.
			dbInstance.closeDatabase();
		}
		return farmerDetailList;
	}
	
	
	/**
	 * Same contract over nine columns: five names, then four counts read as int.
	 */
	public List<StatusActivityModel> getStatusActivityDetails(String query) {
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
	
	
	/**
	 * Same contract over seven columns. Position 0 holds the village name where the market variant
	 * has the market name, and the last two counts are not read.
	 */
	public List<StatusVillagesActivityModel> getStatusVillagesActivityDetails(String query) {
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
		// Columns 0 to 15 map in order. Acreage is read as float.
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
	
	
	/**
	 * Twenty-one columns. Land figures at positions 4 to 7 and 15 are read as float, and latitude
	 * and longitude as strings.
	 */
	public List<FarmerDetails> getListFarmereDetails(String query) {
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
	               			// Trimmed only when present. Calling trim on a null would throw, and
	               			// the row guard would then drop the whole farmer. A null mobile or
	               			// landline leaves that field unset.
	               			if (cursor.getString(Enumaration.mRequestType1.value())!=null) {
	               				 farmerDetails.setMobile(cursor.getString(Enumaration.mRequestType1.value()).trim());
							}
	               			if (cursor.getString(Enumaration.mRequestType2.value())!=null) {
	               				farmerDetails.setLandline(cursor.getString(Enumaration.mRequestType2.value()).trim());
							}
	               				               		
	               			// The remaining text columns are stored as read, without trimming.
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
	
	
	/**
	 * Fourteen columns. The visit id is at position 12 and the Google address at 13. Latitude and
	 * longitude are read as double.
	 */
	public List<AssignmentVisitDetails> getAssignmentVisitDetails(String query) {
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
	
	
	/**
	 * Single-object variant of getAssignmentVisitDetails. It reads thirteen columns and never sets
	 * the visit id, so the Google address sits at position 12 instead of 13.
	 */
	public AssignmentVisitDetails getAssignmentVisitDetail(String query) {
		// Created before the query, so the caller always gets a non-null object. With no rows or a
		// failed query, every field keeps its constructor default.
		AssignmentVisitDetails assignmentVisitDetails=new AssignmentVisitDetails();
		Cursor cursor = null;
		try{
			sqliteDatabase = dbInstance.openDatabase();
			cursor = sqliteDatabase.rawQuery(query, null);
			if (cursor != null && cursor.getCount()>0) {
               if (cursor.moveToFirst())
               { 
            	  // Every row writes into the same object, so with several rows the last one wins.
            	  // A row that throws partway leaves fields from that row mixed with those of the
            	  // row before.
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
    	String strId = null;  
    	SQLiteStatement statement = null;
    	try {
    		sqliteDatabase = dbInstance.openDatabase();
    		// Only the top id is fetched. With no rows, simpleQueryForLong throws
    		// SQLiteDoneException instead of returning a value.
    		statement = sqliteDatabase.compileStatement("select ImageId from ActivityImageDetails order by ImageId DESC limit 1");
    		Long strMaxId =statement.simpleQueryForLong(); 
    		// The increment happens in long and is then cast to int. For example, a highest id of
    		// 41 gives "42". Ids beyond the int range do not survive the cast.
    		int strid=(int) (strMaxId+1);
    		Log.v("for id...,", "strMaxId..."+strMaxId+"strid.."+strid);
    		// Returning from inside try still runs finally, so the statement and the database are
    		// closed before the caller gets the value.
    		return String.valueOf(strid);
    		 
		}catch(SQLiteDoneException s){
			// This is string concatenation, not addition. A prefix of "7" yields "71", not "8".
			strId=strPdaId+"1";
		} catch (Exception e) {
			e.printStackTrace();
			// Any other failure yields "0" rather than an exception.
			strId=String.valueOf(0);
		}finally{
			statement.close();
			dbInstance.closeDatabase();
		}
    	
		
        return strId;
	}
}
