/*
 * Brings an existing on-device SQLite database up to the tables, columns and seed rows the app
 * expects, and is meant to be run again on databases that are already patched.
 * ExecuteDBPatchQueries opens the database from the shared DataBaseHandler and creates any missing
 * tables from the tables array. It then clears unsent Log4Net rows and, step by step, adds absent
 * columns and absent lookup or version-tracking rows. existsColumnInTable and existsRowInTable
 * guard those steps: each returns true when its target is missing and false when it is present or
 * when the check itself fails. Every statement goes through executeRawQueryInDB, which logs and
 * swallows its own failure, so one bad statement does not stop the ones after it.
 */
package com.renrinex.pmc.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renrinex.pmc.database.DataBaseHandler;

public class DBPatchQueries {

	private static final String	TAG					= "DB Patch Queries";
	/**
	 * Every entry uses CREATE TABLE IF NOT EXISTS, so an existing table is left exactly as it is
	 * even if its columns differ from these definitions. New columns for an existing table
	 * therefore need their own guarded ALTER in ExecuteDBPatchQueries. Entries run in array order.
	 */
	private static String[] tables= new String[] {
		"CREATE TABLE  IF NOT EXISTS vwBrandPackMappingMaster ('BrandPackId' INTEGER PRIMARY KEY   NOT NULL  DEFAULT (0) ,'BrandName' VARCHAR  ,'PackName' VARCHAR  ," + 
		"'CompanyID' INTEGER  ,'CategoryID' INTEGER  ,'BrandID' INTEGER  ,'PackId' INTEGER  ,'Isactive' INTEGER  ,'Description' VARCHAR  ,'DisplayName' VARCHAR  ," + 
		"'CreatedDate' VARCHAR  ,'UpdatedDate' VARCHAR)"
		,"CREATE TABLE IF NOT EXISTS ActivitySegmentMasterLn ('ActivitySegmentLnId' INTEGER NOT NULL,'ActivitySegmentName' VARCHAR,'LanguangeId' INTEGER,'EffectiveFromDate' VARCHAR ,'EffectiveToDate' VARCHAR,"+
	 	"'IsActive' INTEGER,'CreatedBy' INTEGER,'CreatedDate' VARCHAR,'UpdatedBy' INTEGER,'UpdatedDate' VARCHAR,'ActivitySegmentId' INTEGER)"
	 	,"CREATE TABLE IF NOT EXISTS vwFOstaffDetails ('userid' INTEGER PRIMARY KEY NOT NULL,'FirstName' VARCHAR,'Mobile' VARCHAR ,'isActive' VARCHAR,'updateddate' INTEGER,'territoryId' INTEGER)"
	 	
	 	,"CREATE TABLE IF NOT EXISTS RulesMaster (ruleId INTEGER PRIMARY KEY  NOT NULL ,"+
	 	" rule VARCHAR, isActive INTEGER, CreatedBy INTEGER, CreatedDate VARCHAR, UpdatedBy INTEGER, UpdatedDate VARCHAR)"
	 	,"CREATE TABLE IF NOT EXISTS Rulesconfiguration (rcId INTEGER PRIMARY KEY  NOT NULL , " +
	 	"ruleId INTEGER, atrributeId INTEGER, ValidationattributeId INTEGER, module VARCHAR, isActive INTEGER, CreatedBy INTEGER, CreatedDate VARCHAR, UpdatedBy INTEGER, UpdatedDate VARCHAR)"
	 	,"CREATE TABLE IF NOT EXISTS ComplaintParentCategoryMaster (ParentCategoryId INTEGER PRIMARY KEY  NOT NULL ,"+
	 	" CategoryName VARCHAR, IsActive INTEGER, CusSegmentId INTEGER, CreatedBy INTEGER, CreatedDate VARCHAR, UpdatedBy INTEGER, UpdatedDate VARCHAR)"
	 	,"CREATE TABLE IF NOT EXISTS ComplaintCategoryMaster (CategoryId INTEGER PRIMARY KEY  NOT NULL , "+
	 	"CategoryName VARCHAR, IsActive INTEGER, ParentCategoryId INTEGER, CreatedBy INTEGER, CreatedDate VARCHAR, UpdatedBy INTEGER, UpdatedDate VARCHAR)"
	 	,"CREATE TABLE IF NOT EXISTS ActivityRoleMappingMaster(MappingId INTEGER PRIMARY KEY NOT NULL,ActivityMasterId INTEGER," +
			"RoleId INTEGER,IsActive INTEGER,CreatedBy INTEGER,CreatedDate VARCHAR,UpdatedBy INTEGER,UpdatedDate VARCHAR)"
		,"CREATE TABLE IF NOT EXISTS IMEINumbersMaster(IMEIId INTEGER PRIMARY KEY AUTOINCREMENT, IMEINumber1 TEXT, IMEINumber2 TEXT, PdaId INTEGER, Createddate TEXT, CreatedBy INTEGER, UpdatedBy INTEGER, UpdatedDate TEXT, isActive INTEGER)"
		,"CREATE TABLE IF NOT EXISTS ActivityVisitDetails(CustomerID VARCHAR, CustomerType int, ActivityID int,LastVisitTime VARCHAR)"
		,"CREATE TABLE IF NOT EXISTS TransferActivity(ActivityAssignmentId VARCHAR, NewUserId VARCHAR, UserId VARCHAR, ServerStatus INTEGER)"
		,"CREATE TABLE IF NOT EXISTS FxCustomerAttibuteMappingMaster('registraionId' Integer PRIMARY KEY DEFAULT (0),'AttributeID' int NOT NULL ,'ActivityID' int," +
				"'fxCustomerRegistrationConfigurationColumnID' int,'IsActive' int," +
				"'CreatedBy' int,'CreatedDate' datetime,'UpdatedBy' int," +
				"'UpdatedDate' datetime,'serverupdatedstatus' boolean DEFAULT (null) ,'pdaid' INTEGER)"
		
		,"CREATE TABLE IF NOT EXISTS ActivityAttributesRulesConfiguration (RulesConfigId INTEGER PRIMARY KEY AUTOINCREMENT, " +
				" ActivityMasterId INTEGER,AttributeId INTEGER,ParentAttributeId INTEGER,ParentAttributeValueId INTEGER,OperationType  VARCHAR," +
				"OperationMode Varchar," +
				"isActive INTEGER,  CreatedBy INTEGER, Createddate VARCHAR, UpdatedBy INTEGER, UpdatedDate VARCHAR)"
				
	   ,"CREATE TABLE IF NOT EXISTS NPECodeMaster(NPEId int PRIMARY KEY NOT NULL," +
		"NPECode varchar NULL,"+
		"IsActive int NULL," +
		"CreatedBy int NULL," +
		"CreatedDate datetime NULL," +
		"UpdatedBy int NULL," +
		"UpdatedDate datetime NULL)"
		
	   ,"CREATE TABLE IF NOT EXISTS FarmerMultiAttributeDetails " +
			"(LineId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
			"FarmerId INTEGER," +
			"RespondentNo VARCHAR, " +
			"ColumnMappingId INTEGER," +
			"AttributeValue VARCHAR, " +
			"AttributeTypeName VARCHAR, " +
			"PdaId INTEGER, " +
			"IsProcessed INTEGER, " +
			"ServerUpdatedStatus VARCHAR, " +
			"ServerUpdatedDate  datetime, " +
			"CreatedBy INTEGER, " +
			"CreatedDate datetime, " +
			"UpdatedBy INTEGER, " +
			"UpdatedDate datetime)"
			
	   ,"CREATE TABLE IF NOT EXISTS DealerMultiAttributeDetails(LineId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"+
		"ContactID varchar(100) NULL,ColumnMappingId int NULL,AttributeValue varchar NULL,AttributeTypeName varchar NULL,PdaId int NULL,IsProcessed int NULL,"+
		"ServerUpdatedStatus varchar NULL," +
		"ServerUpdatedDate datetime NULL," +
		"CreatedBy int NULL," +
		"CreatedDate datetime NULL," +
		"UpdatedBy int NULL," +
		"UpdatedDate datetime NULL)"
	};

	private static SQLiteDatabase	sqliteDatabase;
	/**
	 * Obtained once when the class loads and shared by every call; each openDatabase on it is
	 * matched by the closeDatabase in ExecuteDBPatchQueries' finally block.
	 */
	private static DataBaseHandler	dbInstance;
	
	static {
		dbInstance = DataBaseHandler.getInstance();
	}

	public static boolean ExecuteDBPatchQueries(Context context) {
		boolean status = false;
		try {
			// This local is the connection passed to every helper below; the static field of the
			// same name is not assigned here.
			SQLiteDatabase sqliteDatabase = dbInstance.openDatabase();
			
			// Table creation runs first so that the version-tracking seed rows further down refer
			// to tables that now exist.
			checkForDBTblUpdate(tables, sqliteDatabase);
			
			// Runs unconditionally on every call, so Log4Net rows whose serverUpdateStatus is '0'
			// are removed each time the patch runs. If Log4Net does not exist, the error is logged
			// and the patch carries on.
			String cacheClearner = "delete from Log4Net where serverUpdateStatus = '0'";
			executeRawQueryInDB(cacheClearner, sqliteDatabase);

			/* Queries to add missing columns and seed rows */
if (existsColumnInTable("pmcUserDetails", "roleid",sqliteDatabase)) {String query ="ALTER TABLE pmcUserDetails ADD roleid INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
// Pattern used throughout: existsColumnInTable returns true only when the table exists and lacks
// the column, so the ALTER runs once and later calls skip it. SQLite gives the new column NULL in
// existing rows. A missing table makes the check return false, so no ALTER is attempted.
if (existsColumnInTable("pmcUserDetails", "IsPasswordChanged",sqliteDatabase)) {String query ="ALTER TABLE pmcUserDetails ADD IsPasswordChanged INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("ActivityAttributeMappingMaster", "FilterAttributeId1",sqliteDatabase)) {String query ="ALTER TABLE ActivityAttributeMappingMaster ADD FilterAttributeId1 INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("ActivityAttributeMappingMaster", "FilterAttributeId2",sqliteDatabase)) {String query ="ALTER TABLE ActivityAttributeMappingMaster ADD FilterAttributeId2 INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("ActivityAttributeMappingMaster", "FilterAttributeId3",sqliteDatabase)) {String query ="ALTER TABLE ActivityAttributeMappingMaster ADD FilterAttributeId3 INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcAssignmentActivityDetails", "territoryId",sqliteDatabase)) {String query ="ALTER TABLE pmcAssignmentActivityDetails ADD territoryId INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
// The check finds no id column, which happens only when the table exists without it. The table is
// then dropped and rebuilt with the full layout below, so any rows it held are discarded. A
// database without SyncErrorLog at all skips this block.
if (existsColumnInTable("SyncErrorLog", "id",sqliteDatabase)) {
	String query ="DROP TABLE SyncErrorLog";
	executeRawQueryInDB(query, sqliteDatabase);
	// The rebuilt table includes id, so on the next run the guard finds the column and this block
	// does not repeat.
	query ="CREATE TABLE SyncErrorLog (id INTEGER PRIMARY KEY ,Pdaid"+
			" varchar,ColumnName varchar,SourceID varchar,"+
			"TableName varchar,ErrorMessage" +
			" varchar,ErrorStackTrace varchar,Query varchar,"+
			"synctype varchar,"+
			"CreatedDate datetime,CreatedBy varchar,"+
			"UpdatedDate datetime,UpdatedBy varchar,"+
			"ServerUpdatedStatus bit,ServerUpdatedDate"+
			" datetime,Remarks varchar,isSolved INTEGER" +")";
	executeRawQueryInDB(query, sqliteDatabase);
}
if (existsColumnInTable("ActivityMaster", "isIndependent",sqliteDatabase)) {String query ="ALTER TABLE ActivityMaster ADD isIndependent INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("ActivityMaster", "ActivityType",sqliteDatabase)) {String query ="ALTER TABLE ActivityMaster ADD ActivityType INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcAssignmentActivityDetails", "PackageName",sqliteDatabase)) {String query ="ALTER TABLE pmcAssignmentActivityDetails ADD PackageName VARCHAR";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("CompanyMaster", "isActive",sqliteDatabase)) {String query ="ALTER TABLE CompanyMaster ADD isActive INT";executeRawQueryInDB(query, sqliteDatabase);}

// Pattern for seed rows: existsRowInTable returns true when the SELECT matches nothing, so the row
// is inserted once with a fixed UpdatedOn value. An existing row is never updated. A query error
// returns false, so nothing is inserted.
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'vwBrandPackMappingMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('vwBrandPackMappingMaster','2016-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'FxCustomerAttibuteMappingMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('FxCustomerAttibuteMappingMaster','2016-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}

if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'TerritoryMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('TerritoryMaster','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}

if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'ActivityAttributesRulesConfiguration'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('ActivityAttributesRulesConfiguration','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}

if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'NPECodeMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('NPECodeMaster','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}

// Inserts the AppVersion lookup only when no row with that key exists. A device that already has
// an AppVersion row keeps its stored value unchanged.
if (existsRowInTable("SELECT * FROM ConfigurableLookup where itemKey = 'AppVersion'", "ad",sqliteDatabase)) {
	String insertquery = "insert into ConfigurableLookup (itemKey," +
			"itemValue) values('AppVersion','2.0.0.9')";executeRawQueryInDB(insertquery, sqliteDatabase);}

if (existsColumnInTable("FarmerCropDetails", "status",sqliteDatabase)) {String query ="ALTER TABLE FarmerCropDetails ADD status VARCHAR(20)";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("DealerCropMapping", "status",sqliteDatabase)) {String query ="ALTER TABLE DealerCropMapping ADD status VARCHAR(20)";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("DealerCompanyMapping", "status",sqliteDatabase)) {String query ="ALTER TABLE DealerCompanyMapping ADD status VARCHAR(20)";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("ActivityMaster", "isPicturesRequired",sqliteDatabase)) {String query ="ALTER TABLE ActivityMaster ADD isPicturesRequired INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcAssignmentActivityDetails", "latitude",sqliteDatabase)) {String query ="ALTER TABLE pmcAssignmentActivityDetails ADD latitude INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcAssignmentActivityDetails", "longitude",sqliteDatabase)) {String query ="ALTER TABLE pmcAssignmentActivityDetails ADD longitude INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'ActivitySegmentMasterLn'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('ActivitySegmentMasterLn','2016-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}

if (existsColumnInTable("pmcUserDetails", "NotificationStatus",sqliteDatabase)) {String query ="ALTER TABLE pmcUserDetails ADD NotificationStatus INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
// The stored value comes from UtilDeclarations.getDateTime20mins() and is concatenated directly
// into the SQL text. It is written only when no loginTime row exists, so later runs leave the
// stored time alone.
if (existsRowInTable("SELECT * FROM ConfigurableLookup where itemKey = 'loginTime'","ad",sqliteDatabase)) {
	String insertquery = "insert into ConfigurableLookup (itemKey," +
	"itemValue) values('loginTime','"+UtilDeclarations.getDateTime20mins()+"')";executeRawQueryInDB(insertquery, sqliteDatabase);}
// Seeds an empty wcfToken entry so later code finds a row for the key; an existing token row is
// left untouched.
if (existsRowInTable("SELECT * FROM ConfigurableLookup where itemKey = 'wcfToken'","ad",sqliteDatabase)) {
	String insertquery = "insert into ConfigurableLookup (itemKey," +
	"itemValue) values('wcfToken','')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM ConfigurableLookup where itemKey = 'webToken'","ad",sqliteDatabase)) {
	String insertquery = "insert into ConfigurableLookup (itemKey," +
	"itemValue) values('webToken','')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'RulesMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('RulesMaster','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'Rulesconfiguration'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('Rulesconfiguration','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'ComplaintParentCategoryMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('ComplaintParentCategoryMaster','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'ComplaintCategoryMaster'","ad",sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
	"UpdatedOn) values('ComplaintCategoryMaster','2015-05-20 11:31:01')";executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsColumnInTable("pmcLastVisitDetails", "previousActivityAssignmentId",sqliteDatabase)) {String query ="ALTER TABLE pmcLastVisitDetails ADD previousActivityAssignmentId VARCHAR";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcLastVisitDetails", "ActivityAssignmentId",sqliteDatabase)) {String query ="ALTER TABLE pmcLastVisitDetails ADD ActivityAssignmentId VARCHAR";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcLastVisitDetails", "FOName",sqliteDatabase)) {String query ="ALTER TABLE pmcLastVisitDetails ADD FOName VARCHAR";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("CategoryMaster", "ERPCode",sqliteDatabase)) {String query ="ALTER TABLE CategoryMaster ADD ERPCode VARCHAR;";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("BrandMaster", "SAPCode",sqliteDatabase)) {String query =" ALTER TABLE BrandMaster ADD SAPCode VARCHAR";executeRawQueryInDB(query, sqliteDatabase);}

// Only Latitude is checked. Longitude is added in the same step without its own guard, so if
// Longitude already exists its ALTER fails and is logged while Latitude is still added.
if (existsColumnInTable("pmcLastVisitDetails", "Latitude",sqliteDatabase)) {
	String query = "ALTER TABLE pmcLastVisitDetails ADD Latitude VARCHAR";
	executeRawQueryInDB(query, sqliteDatabase);
	query = "ALTER TABLE pmcLastVisitDetails ADD Longitude VARCHAR";
	executeRawQueryInDB(query, sqliteDatabase);
}

// Radius is added together with IsSupervisoryActivity and relies on the same single check; a
// failure on either ALTER is logged and does not stop the other.
if (existsColumnInTable("ActivityMaster", "IsSupervisoryActivity",sqliteDatabase)) {
	String query ="ALTER TABLE ActivityMaster ADD IsSupervisoryActivity Integer";
	executeRawQueryInDB(query, sqliteDatabase);
	query ="ALTER TABLE ActivityMaster ADD Radius VARCHAR";
	executeRawQueryInDB(query, sqliteDatabase);
}
if (existsColumnInTable("ActivityMaster", "ActivityType",sqliteDatabase)) {String query ="ALTER TABLE ActivityMaster ADD ActivityType INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("BrandMaster", "Price",sqliteDatabase)) {String query ="ALTER TABLE BrandMaster ADD Price REAL";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("pmcAssignmentVisit", "GoogleAddress",sqliteDatabase)) {String query ="ALTER TABLE pmcAssignmentVisit ADD GoogleAddress VARCHAR";executeRawQueryInDB(query, sqliteDatabase);}
if (existsRowInTable("SELECT * FROM MasterVersionTrackingSystem where TableName = 'ActivityRoleMappingMaster'", "ad",	sqliteDatabase)) {
	String insertquery = "insert into MasterVersionTrackingSystem (TableName," +
			"UpdatedOn) values('ActivityRoleMappingMaster','2016-05-20 11:31:01')";
	executeRawQueryInDB(insertquery, sqliteDatabase);}
if (existsColumnInTable("fxCustomerRegistrationConfiguration", "IsReadOnly",sqliteDatabase)) {String query ="ALTER TABLE fxCustomerRegistrationConfiguration ADD IsReadOnly INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
if (existsColumnInTable("ActivityAttributeMappingMaster", "IsReadOnly",sqliteDatabase)) {String query ="ALTER TABLE ActivityAttributeMappingMaster ADD IsReadOnly INTEGER";executeRawQueryInDB(query, sqliteDatabase);}
			
			
			// Reaching this return means every step was attempted, not that each succeeded,
			// because executeRawQueryInDB swallows individual statement errors. The finally block
			// still closes the database before the value is returned.
			return status = true;
		} catch (Exception e) {
			// Catches failures outside executeRawQueryInDB, for example openDatabase throwing;
			// status stays false and no later step runs.
			PLog.e(TAG, e, 0);
		} finally {
			// Runs on both the success and the failure path, pairing with openDatabase above.
			dbInstance.closeDatabase();
		}

		return status;
	}

	/**
	 * Declared static synchronized, so it locks on the class and statements issued through it from
	 * different threads never overlap. It declares Exception but catches everything from execSQL
	 * itself, so callers never see a statement failure.
	 */
	private static synchronized void executeRawQueryInDB(String query, SQLiteDatabase db) throws Exception {
		// With a null database every statement is skipped silently and the patch still reports
		// success.
		if (db != null) {
			try {
				db.execSQL(query);
			} catch (Exception e1) {
				// The error is logged and control returns to the caller, which moves on to its
				// next statement.
				PLog.e(TAG, e1, 0);
			}
		}
	}

	

	// Returns true when the column is missing from the table
	public static boolean existsColumnInTable(String inTable, String columnToCheck,SQLiteDatabase db) {
		Cursor mCursor = null;
		try {
			// query no rows, only the column layout
			mCursor = db.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);

			// getColumnIndex() gives us the index (0 to ...) of the column -
			// otherwise we get a -1
			if (mCursor.getColumnIndex(columnToCheck) != -1)
				return false;
			else
				return true;

		} catch (Exception Exp) {
			// something went wrong. Missing the database? The table?
			Log.d("existsColumnInTable", "checking whether a column exists in the table " + Exp.getMessage());
			PLog.e(TAG, Exp);
			// Returning false on failure, such as a missing table, makes callers skip the ALTER
			// rather than try to alter a table that does not exist. The table name is concatenated
			// into the SQL, so it must be a plain identifier.
			return false;
		} finally {
			if (mCursor != null)
				mCursor.close();
		}
	}

	// Returns true when the query yields no row
	public static boolean existsRowInTable(String sql, String columnToCheck, SQLiteDatabase db) {
		Cursor mCursor = null;
		try {
			// The SQL is run exactly as given; the caller supplies the whole SELECT, including its
			// WHERE clause.
			mCursor = db.rawQuery(sql, null);

			// For example, one matching row gives a count of 1, moveToFirst succeeds, and false is
			// returned, so the caller skips its insert. Zero rows, or a null cursor, returns true
			// and the caller inserts.
			if (mCursor != null && mCursor.getCount() > 0) {
				if (mCursor.moveToFirst())
					return false;
				else
					return true;
			} else
				return true;
		} catch (Exception Exp) {
			// something went wrong. Missing the database? The table?
			Log.d("existsColumnInTable", "checking whether a column exists in the table " + Exp.getMessage());
			PLog.e(TAG, Exp);
			// A failing query, such as one against a missing table, returns false, so the caller
			// inserts nothing.
			return false;
		} finally {
			if (mCursor != null)
				mCursor.close();
		}
	}
	/**
	 * Runs each statement in order through executeRawQueryInDB. Because each statement catches its
	 * own error, one failing CREATE does not prevent the rest. The outer catch handles what
	 * escapes the loop, such as a null array causing a NullPointerException.
	 */
	public static void checkForDBTblUpdate(String[] queryArr,SQLiteDatabase db
			) {
		try{
			for(String query:queryArr){
				executeRawQueryInDB(query, db);
			}
		
		}catch(Exception e){
			// Reports through both the stack-trace print and PLog, then returns normally so the
			// patch continues.
			e.printStackTrace();
			PLog.e(TAG, e);
		}
	}
}
