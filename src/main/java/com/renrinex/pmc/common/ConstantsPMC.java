/*
 * Keeps app-wide constants and one shared instance that caches per-user values and service method
 * names and builds server URLs. Each URL builder calls getIsTrainingORLive, which returns 2,
 * passes that to getBaseUrl and appends a fixed path; the system property pmc.server can swap the
 * base. The lazy getters query the local database through GetDataFromDB on first use and keep the
 * result in a field of the shared instance, so the database must be readable before they are
 * called. reset swaps in a fresh instance, which drops every cached value and every setter change.
 * profilePicPath is computed when the class loads, so the application context must already exist
 * by then.
 */
package com.renrinex.pmc.common;

import android.content.Context;
import android.util.Log;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.utils.FileUtils;
import com.renrinex.pmc.utils.PLog;
import com.renrinex.pmc.utils.SharedPrefManager;

import java.util.Hashtable;

public class ConstantsPMC {

	/**
	 * Resolves to the app data directory plus "/PMC/.ProfilePic.JPEG"; being static final, it is
	 * fixed once at class load and is not changed by reset.
	 */
	public static final String profilePicPath = FileUtils
			.getDataDir(PMCApplication.getContext()).getAbsolutePath()
			+ "/PMC/" + ".ProfilePic.JPEG";
	public static final String TYPE_FARMER = "Farmer";
	public static final String TYPE_Retailer = "Retailer";
	public static final String ACTION_FINISH = "Action.Finish";
	public static final String ACTION_MSG = "Finish";

	public static final int DRAFT = 2;
	public static final String MOBILE_SEARCH = "MobileSearch";
	public static final int DISCARD = 3;
	public static final int VISIT_COMPLETE = 1;
	public static final String DB_MIGRATION_STATUS = "DB_MIGRATION_STATUS";
	public static final int PRICE_TRACKING = 8;
	public static final int SERVICE_STATUS_RUNNING = 0;
	public static final int SERVICE_STATUS_FINISHED = 1;
	public static final int SERVICE_STATUS_FINISHED1 = 2;

	private static ConstantsPMC instance = null;
	/**
	 * Static, so one flag is shared by all code and it keeps its value across reset, unlike the
	 * instance fields below.
	 */
	public static boolean isRequestCancelled=false;

	/**
	 * These per-user fields start null or 0 and are filled lazily by their getters from
	 * pmcUserDetails or ConfigurableLookup; some getters are also paired with setters that can
	 * override the cached value.
	 */
	private String deviceID;
	private String teritoryId;
	private String wcfToken;
	private String webApiToken;
	private String mobileNumber;
	private String GeoDisplayName;
	private int issupervisor;

	public String getMethodGetTerritoryUsers() {
		return methodGetTerritoryUsers;
	}

	public void setMethodGetTerritoryUsers(String methodGetTerritoryUsers) {
		this.methodGetTerritoryUsers = methodGetTerritoryUsers;
	}

	/**
	 * The method-name fields hold service operation names as plain strings; getters return them,
	 * setters change them on this instance only, and reset brings back these defaults.
	 */
	private String methodGetTerritoryUsers = "GetTerritoryUsers";
	private String methodSaveCustomerLog = "SaveCustomerLog";

	public String getMethodSaveCustomerLog() {
		return methodSaveCustomerLog;
	}

	public String getMethodGetDeleteAck() {
		return methodGetDeleteAck;
	}

	public void setMethodGetDeleteAck(String methodGetDeleteAck) {
		this.methodGetDeleteAck = methodGetDeleteAck;
	}

	public String getMethodGetDelete() {
		return methodGetDelete;
	}

	public void setMethodGetDelete(String methodGetDelete) {
		this.methodGetDelete = methodGetDelete;
	}

	private String methodGetDelete = "GetUnaccessedMasterData";
	private String methodGetDeleteAck = "AcknowledgementUnaccessedMasterData";

	public String getMethodSTDAck() {
		return methodSTDAck;
	}

	public String getMethodIMEIActiveAck() {
		return methodIMEIActiveAck;
	}

	public void setMethodIMEIActiveAck(String methodIMEIActiveAck) {
		this.methodIMEIActiveAck = methodIMEIActiveAck;
	}

	public void setMethodSTDAck(String methodSTDAck) {
		this.methodSTDAck = methodSTDAck;
	}



	public String getMethodGetAssignPendingDetails() {
		return methodGetAssignPendingDetails;
	}

	public void setMethodGetAssignPendingDetails(
			String methodGetAssignPendingDetails) {
		this.methodGetAssignPendingDetails = methodGetAssignPendingDetails;
	}

	public String getMethodGetSVFarmerApproval() {
		return methodGetSVFarmerApproval;
	}

	public void setMethodGetSVFarmerApproval(String methodGetSVFarmerApproval) {
		this.methodGetSVFarmerApproval = methodGetSVFarmerApproval;
	}

	public String getMethodGetSVFarmerDetails() {
		return methodGetSVFarmerDetails;
	}

	public void setMethodGetSVFarmerDetails(String methodGetSVFarmerDetails) {
		this.methodGetSVFarmerDetails = methodGetSVFarmerDetails;
	}

	public String getMethodsyncsv() {
		return methodsyncsv;
	}

	public void setMethodsyncsv(String methodsyncsv) {
		this.methodsyncsv = methodsyncsv;
	}

	public String getMethodSVSendACK() {
		return methodSVSendACK;
	}

	public void setMethodSVSendACK(String methodSVSendACK) {
		this.methodSVSendACK = methodSVSendACK;
	}

	private String methodGetAssignPendingDetails = "FOPendingStatus";

	private String methodSTDV = "GetGeography";
	private String methodSTDAck = "DataAcknowledgementSDTV";
	private String methodIMEIActiveAck = "DataAcknowledgementIMEIActiveStatus";

	private String methodGetSVFarmerDetails = "GetSVFarmerDetails";
	private String methodGetSVFarmerApproval = "GetSVFarmerDetailsForApproval";




	private String methodsyncsv = "RefreshDataSV";
	private String methodSVSendACK = "DataAcknowledgementSV";

	/**
	 * Contexts handed in by callers are kept here until replaced or until reset creates a new
	 * instance; nothing in this class fills them itself.
	 */
	private Context pictureReportingContext, HomepageFragmentContext;

	/**
	 * After this call every lazy getter queries the database again, because the new instance
	 * starts with empty caches; references obtained before the reset still point to the old
	 * object.
	 */
	public static void reset() {
		instance = new ConstantsPMC();
	}

	public String getMethodTransferActivity() {
		return methodTransferActivity;
	}

	public void setMethodTransferActivity(String methodTransferActivity) {
		this.methodTransferActivity = methodTransferActivity;
	}

	/**
	 * Creates the instance on first use and returns the same one until reset; there is no locking
	 * around the null check.
	 */
	public static ConstantsPMC getInstance() {
		if (instance == null) {
			instance = new ConstantsPMC();
		}
		return instance;
	}

	// Tables that needs to be deleted after end of training.
	public static String[] tablesToBeDeletedAfterTraining = {"Farmermaster",
			"FarmerCropdetails","DealerMaster","DealerCompanyMapping", "DealerCropMapping", "pmcAssignmentVisit", "pmcAssignmentActivitydetails", "Activityimagedetails","pmcUserdetails", "pmcUserRolemapping",
			"pmcLastVisitDetails", "TerritoryMaster"};

	public String getChangePassword() {
		return changePassword;
	}
	

	/**
	 * Unlike the other builders, this one takes the mode as an argument. For 2 it yields the LIVE
	 * base plus "PDAService/PMCService.svc"; any other value yields the UAT base plus
	 * "PdaService/PMCService.svc", so the path case differs as well as the base.
	 */
	public String getUrlPMCService(int isTrainingORLive) {
		String urlPMCService;
		if (isTrainingORLive == 2) {
			urlPMCService = getBaseUrl(isTrainingORLive) + "PDAService/PMCService.svc";
		} else {
			urlPMCService = getBaseUrl(isTrainingORLive) + "PdaService/PMCService.svc";
		}
		return urlPMCService;
	}

	/**
	 * Both branches append the same "FileApi/API/PostReports", so the mode changes only which base
	 * getBaseUrl returns.
	 */
	public  String getUrlPMCServiceImages() {

		int isTrainingORLive=getIsTrainingORLive();
		String urlPMCServiceImages;
		if (isTrainingORLive == 2) {
			urlPMCServiceImages = getBaseUrl(isTrainingORLive) + "FileApi/API/PostReports";
		} else {
			urlPMCServiceImages = getBaseUrl(isTrainingORLive) + "FileApi/API/PostReports";
		}

		return urlPMCServiceImages;
	}

	public  String getUrlPMCServiceProfileImages() {
		int isTrainingORLive=getIsTrainingORLive();
		String urlPMCServiceImages="";
		if (isTrainingORLive == 2) {
			urlPMCServiceImages = getBaseUrl(isTrainingORLive) + "FileApi/API/ProfileUpload";
		} else {
			urlPMCServiceImages = getBaseUrl(isTrainingORLive) + "FileApi/API/ProfileUpload";
		}
		return urlPMCServiceImages;
	}

	public String getDBUploadURL() {
		int isTrainingORLive=getIsTrainingORLive();
		String urlUploadDB;
		if (isTrainingORLive == 2) {
			urlUploadDB = getBaseUrl(isTrainingORLive) + "FileApi/API/DBUpload";
		} else {
			urlUploadDB = getBaseUrl(isTrainingORLive) + "FileApi/API/DBUpload";
		}
		return urlUploadDB;
	}

	/**
	 * Both branches append "TokenForPDA"; only the base differs with the mode.
	 */
	public String getTokenUrlWebApi() {
		int isTrainingORLive=getIsTrainingORLive();
		String urlToken;
		if (isTrainingORLive == 2) {
			urlToken = getBaseUrl(isTrainingORLive)
					+ "TokenForPDA";
		} else {
			urlToken = getBaseUrl(isTrainingORLive)
					+ "TokenForPDA";
		}
		return urlToken;
	}

	/**
	 * For mode 2 the suffix is "TokenForPDA" and otherwise "sTokenForPDA". Since
	 * getIsTrainingORLive returns 2, the first branch is the one taken.
	 */
	public String getTokenUrl() {
		int isTrainingORLive=getIsTrainingORLive();
		String urlToken;
		if (isTrainingORLive == 2) {
			urlToken = getBaseUrl(isTrainingORLive)
					+ "TokenForPDA";
		} else {
			urlToken = getBaseUrl(isTrainingORLive)
					+ "sTokenForPDA";
		}
		return urlToken;
	}

	/**
	 * The suffix begins with "/" and ends with "?", so callers append query parameters directly to
	 * the returned string.
	 */
	public String getWebViewUrlReports() {
		int isTrainingORLive=getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "/MobileView/ActivityPlanVsActual/Index?";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "/MobileView/ActivityPlanVsActual/Index?";
		}
		return urlWebViewReports;
	}

	/**
	 * serviceName is inserted between fixed segments: "X" gives base plus "MobileView/X/Index/". A
	 * null argument is concatenated as the text "null".
	 */
	public String getWebViewUrlPlaning(String serviceName) {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/"+serviceName+"/Index/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/"+serviceName+"/Index/";
		}
		return urlWebViewReports;
	}

	public String getWebViewUrlDistributorSalesPlan() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/DistributorSalesPlan/DistributorWiseSalesPlan/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/DistributorSalesPlan/DistributorWiseSalesPlan/";
		}
		return urlWebViewReports;
	}

	public String getWebViewUrlDistributorVisit() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/DistributorSalesPlan/Index/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/DistributorSalesPlan/Index/";
		}
		return urlWebViewReports;
	}

	public String getWebViewUrlRetailerVisit() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/RetailerVisit/Index/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/RetailerVisit/Index/";
		}
		return urlWebViewReports;
	}

	/**
	 * Same controller as getWebViewUrlRetailerVisit but the SalePage action, so the two URLs
	 * differ only in the last segment.
	 */
	public String getWebViewUrlRetailerVisit2() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/RetailerVisit/SalePage/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/RetailerVisit/SalePage/";
		}
		return urlWebViewReports;
	}

	public String getWebViewUrlDistributorVisitSV() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/DistributorSalesPlan/DistributorSalesPlanSupervisory/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/DistributorSalesPlan/DistributorSalesPlanSupervisory/";
		}
		return urlWebViewReports;
	}

	public String getWebViewUrlRetailerVisitSV() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/RetailerVisit/RetailerVisitSupervisory/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/RetailerVisit/RetailerVisitSupervisory/";
		}
		return urlWebViewReports;
	}

	/**
	 * Like the other view builders, both branches append the same path, so the result depends only
	 * on getBaseUrl.
	 */
	public String getUrlLastVisitHistory() {
		int isTrainingORLive = getIsTrainingORLive();
		String urlWebViewReports;
		if (isTrainingORLive == 2) {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/LastVisit/Index/";
		} else {
			urlWebViewReports = getBaseUrl(isTrainingORLive)
					+ "MobileView/LastVisit/Index/";
		}
		return urlWebViewReports;
	}

	public String getMethodsyncPMC() {
		return methodsyncPMC;
	}

	public String getMethodImagesync() {
		return methodImagesync;
	}

	/**
	 * Queries only while the cached value is null or empty, so a lookup that returns nothing is
	 * retried on the next call. If the query throws, the previous value is returned unchanged.
	 */
	public String getDeviceID() {
		if (deviceID == null || deviceID.equals("")) {
			try {
				deviceID = GetDataFromDB
						.getInstance()
						.getStringValue(
								"SELECT pdaID from pmcUserDetails");
				if (deviceID != null && deviceID.length() > 0) {
					// Writes to whatever instance getInstance now returns; when this object is
					// that instance, the write repeats the assignment just made.
					ConstantsPMC.getInstance().setDeviceID(deviceID);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Logs the device ID itself under tag "PdaId" on every call, including "null" when nothing
		// was found.
		Log.i("PdaId", "" + deviceID);
		return deviceID;
	}

    /**
     * Same lazy pattern as getDeviceID, but reads address3 and also logs exceptions through PLog
     * under the "PdaId" tag.
     */
    public String getGeoDisplayName() {
        if (GeoDisplayName == null || GeoDisplayName.equals("")) {
            try {
                GeoDisplayName = GetDataFromDB
                        .getInstance()
                        .getStringValue(
                                "SELECT address3 from pmcUserDetails");
                if (GeoDisplayName != null && GeoDisplayName.length() > 0) {
                    // Assigns the field on the shared instance directly rather than through a
                    // setter, because no setter exists for this value.
                    ConstantsPMC.getInstance().GeoDisplayName = GeoDisplayName;
                }

            } catch (Exception e) {
                e.printStackTrace();
                PLog.e("PdaId", e.toString());
            }

        }
        Log.i("PdaId", "" + GeoDisplayName);
        return GeoDisplayName;
    }
	
	private String roleId;
	/**
	 * Queries on every call with no caching check. A null or empty result, or any exception,
	 * becomes "0", so the returned string is always non-empty and a missing row reads as role "0".
	 */
	public String getRoleID() {
		try {
			roleId = GetDataFromDB
					.getInstance()
					.getStringValue(
							"SELECT roleid FROM pmcUserDetails");
			if (roleId != null && roleId.length() > 0) {
				ConstantsPMC.getInstance().setRoleID(roleId);
			} else {
				roleId = "0";
				ConstantsPMC.getInstance().setRoleID(roleId);
			}
		} catch (Exception e) {
			roleId = "0";
			ConstantsPMC.getInstance().setRoleID(roleId);
		}
		return roleId;
	}

	/**
	 * Queries on every call. A null or empty result still replaces the field and is returned; only
	 * an exception keeps the earlier value, and that case is logged through PLog.
	 */
	public String getMobileNumber() {
		try {
			mobileNumber = GetDataFromDB
					.getInstance()
					.getStringValue(
							"SELECT mobile FROM pmcUserDetails");
			if (mobileNumber != null && mobileNumber.length() > 0) {
				ConstantsPMC.getInstance().setMobileNumber(mobileNumber);
			}
		} catch (Exception e) {
			PLog.e("Get mobile No",e,0);
		}
		return mobileNumber;
	}
	public void setRoleID(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * Checks only for null, so an empty city value, once read, stays cached and is never queried
	 * again; getDeviceID also retries on empty.
	 */
	public String getTeritoryId() {
		if (teritoryId == null) {
			try {
				teritoryId = GetDataFromDB
						.getInstance()
						.getStringValue("SELECT city from pmcUserDetails");
				if (teritoryId != null && teritoryId.length() > 0) {
					ConstantsPMC.getInstance().setTeritoryId(teritoryId);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return teritoryId;
	}

	public void setTeritoryId(String teritoryId) {
		this.teritoryId = teritoryId;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getMethodGetDataBaseDownloadURL() {
		return methodGetDataBaseDownloadURL;
	}

	public String getMethodActivatePMC() {
		return methodActivatePMC;
	}
	public String getMethodActivatePMCCore() {
		return methodActivatePMCCore;
	}
	public String getMethodUserIMEIActiveDetails() {
		return methodUserIMEIActiveDetails;
	}
	public void setMethodUserIMEIActiveDetails(String methodUserIMEIActiveDetails) {
		this.methodUserIMEIActiveDetails = methodUserIMEIActiveDetails;
	}
	public String getMethodActivatePMCBioStadt() {
		return methodActivatePMCBioStadt;
	}

	public String getMethodSTDV() {
		return methodSTDV;
	}

	public void setMethodSTDV(String methodSTDV) {
		this.methodSTDV = methodSTDV;
	}

	public String getMethodSendFarmerOTP() {
		return methodSendFarmerOTP;
	}

	public String getMethodGetDealerList() {
		return methodGetDealerList;
	}

	public String getMethodGetSegmentationDetails() {
		return methodGetSegmentationDetails;
	}

	/**
	 * Returns the same field as getMethodsyncPMC, so both getters give "RefreshData" unless the
	 * field is changed.
	 */
	public String getMethodSyncPMCData() {
		return methodsyncPMC;
	}
	
	public String getMethodSendACK() {
		return methodSendACK;
	}

	public String getMethodAppPatch() {
		return methodAppPatch;
	}

	public String getMethodMasterSync() {
		return methodMasterSync;
	}
	
	public String getMethodLog4Net() {
		return methodLog4Net;
	}
	public String getMethodDMLPatches() {
		return methodDMLPatches;
	}

	public String getMethodUpdateDMLPatch() {
		return methodUpdateDMLPatch;
	}

	/**
	 * Every URL builder except getUrlPMCService gets its mode here, so they all resolve against
	 * the LIVE base unless pmc.server overrides it.
	 */
	public int getIsTrainingORLive() {
		GetDataFromDB.getInstance().getTrainingORLive();

		// The stored value is read but the live environment is always used.
		return 2;
	}

	/**
	 * The field written here is not read by getIsTrainingORLive, so calling this does not change
	 * any URL this class builds.
	 */
	public void setIsTrainingORLive(int isTrainingORLive) {
		this.isTrainingORLive = isTrainingORLive;
	}

	/**
	 * Re-queries as long as the cached value is 0 or 1 and stops once any other number is stored.
	 * Example: a stored "1" is read again on every call, while a stored "5" is cached after the
	 * first call.
	 */
	public int getIssupervisor() {
		if (issupervisor == 0 || issupervisor == 1) {
			try {
				// A missing row gives null, and Integer.parseInt then throws
				// NumberFormatException; the catch keeps the previous value, so the method returns
				// 0 on a fresh instance.
				String supervisor = GetDataFromDB.getInstance().getStringValue("SELECT itemValue from ConfigurableLookup where itemKey='Supervisor' ");
				issupervisor = Integer.parseInt(supervisor);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return issupervisor;
	}

	public void setIssupervisor(int issupervisor) {
		this.issupervisor = issupervisor;
	}

	public String getMethodGetSVViewStatus() {
		return methodGetSVViewStatus;
	}

	public void setMethodGetSVViewStatus(String methodGetSVViewStatus) {
		this.methodGetSVViewStatus = methodGetSVViewStatus;
	}

	public String getMethodSyncSendApprovalACK() {
		return methodSyncSendApprovalACK;
	}

	public void setMethodSyncSendApprovalACK(String methodSyncSendApprovalACK) {
		this.methodSyncSendApprovalACK = methodSyncSendApprovalACK;
	}
	
	/**
	 * Returns the table object itself, so changes made by callers are seen by every later caller
	 * until setHtFoLabels or reset replaces it.
	 */
	public Hashtable<String, String> getHtFoLabels() {
		return htFoLabels;
	}

	/**
	 * Returns methodImagesync, the same value as getMethodImagesync.
	 */
	public String getMethodSyncData() {
		return methodImagesync;
	}
	
	public void setHtFoLabels(Hashtable<String, String> htFoLabels1) {
		htFoLabels = htFoLabels1;
	}
	
	public int getWhichLanguage() {
		return whichLanguage;
	}

	public void setWhichLanguage(int whichLanguage) {
		this.whichLanguage = whichLanguage;
	}
	
	private String userId;

	/**
	 * Caches on non-null only, like getTeritoryId, so an empty userId is kept without being
	 * queried again.
	 */
	public String getUserId() {
		if (userId == null) {
			try {
				userId = GetDataFromDB
						.getInstance()
						.getStringValue("SELECT userId from pmcUserDetails");
				if (userId != null && userId.length() > 0) {
					ConstantsPMC.getInstance().setUserId(userId);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return userId;
	}

	/**
	 * Reads the wait time in seconds once, while the field is 0, and returns it in milliseconds.
	 */
	public int getGpsTime() {
		try {
			if (GPSMaxWaitTime == 0) {
				GPSMaxWaitTime = GetDataFromDB.getInstance().getIntValue(
						"SELECT ItemValue from ConfigurablelookupMaster where ItemKey='GPSMaxWaitTime'");
				// A zero or missing config value falls back to 20 seconds. Example: no row gives
				// 20, and the method returns 20000.
				if(GPSMaxWaitTime == 0) {
					GPSMaxWaitTime = 20;
				}
				ConstantsPMC.getInstance().setGPSMaxWaitTime(GPSMaxWaitTime);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		// If the query threw, the field stays 0 and this returns 0, with the read retried on the
		// next call. Values above 2147483 overflow the int product.
		return (GPSMaxWaitTime * 1000);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setGPSMaxWaitTime(int GPS_MAX_WAIT_TIME) {
		this.GPSMaxWaitTime = GPS_MAX_WAIT_TIME;
	}

	/**
	 * Returns the context last set by a caller, or null on a fresh instance.
	 */
	public Context getPictureReportingContext() {
		return pictureReportingContext;
	}

	public void setPictureReportingContext(Context pictureReportingContext) {
		this.pictureReportingContext = pictureReportingContext;
	}

	public Context getHomepageFragmentContext() {
		return HomepageFragmentContext;
	}

	public void setHomepageFragmentContext(Context homepageFragmentContext) {
		HomepageFragmentContext = homepageFragmentContext;
	}

	public String getMethodGetSpecificMasters() {
		return methodGetSpecificMasters;
	}

	public void setMethodGetSpecificMasters(String methodGetSpecificMasters) {
		this.methodGetSpecificMasters = methodGetSpecificMasters;
	}

	/**
	 * Reads the language code from shared preferences and hands the matching query from Queries to
	 * getFOLables. The whichLanguage field is not updated here.
	 */
	public void getLanguageConfigurations(Context context) {
		try {

			SharedPrefManager sharedPrefManager = new SharedPrefManager();
			int whichLanguage = sharedPrefManager.getPMCLanguage(context);
			try {
				// The inner catch covers failures in the database or query lookup, and the outer
				// one covers failures in reading preferences; both log under "LanguageSelection"
				// and return without rethrowing.
				GetDataFromDB.getInstance().getFOLables(
						Queries.getInstance().getStrings(whichLanguage));

			} catch (Exception e) {
				e.printStackTrace();
				PLog.e("LanguageSelection", e);
			}
		} catch (Exception e) {
			e.printStackTrace();
			PLog.e("LanguageSelection", e);
		}
	}

	public String getMethodSyncDebugTraceLogger() {
		return methodSyncDebugTraceLogger;
	}

	public void setMethodSyncDebugTraceLogger(String methodSyncDebugTraceLogger) {
		this.methodSyncDebugTraceLogger = methodSyncDebugTraceLogger;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getMethodMasterSyncNew() {
		return methodMasterSyncNew;
	}

	public String getMethodGetSegmentationDetailsCount() {
		return methodGetSegmentationDetailsCount;
	}

	public String getMethodMasterSyncNewCount() {
		return methodMasterSyncNewCount;
	}

	public String getMethodGetSpecificMastersCount() {
		return methodGetSpecificMastersCount;
	}

	public String getMethodSyncTableSummary() {
		return methodSyncTableSummary;
	}

	public void setMethodSyncTableSummary(String methodSyncTableSummary) {
		this.methodSyncTableSummary = methodSyncTableSummary;
	}

	public String getMethodGetNotificationKey() {
		return methodGetNotificationKey;
	}

	public void setMethodGetNotificationKey(String methodGetNotificationKey) {
		this.methodGetNotificationKey = methodGetNotificationKey;
	}
	public String getMethodSendNotificationEnabledStatus() {
		return methodSendNotificationEnabledStatus;
	}

	public void setMethodSendNotificationEnabledStatus(String methodSendNotificationEnabledStatus) {
		this.methodSendNotificationEnabledStatus = methodSendNotificationEnabledStatus;
	}

	public String getMethodgetToken() {
		return methodgetToken;
	}

	public void setMethodgetToken(String methodgetToken) {
		this.methodgetToken = methodgetToken;
	}

	/**
	 * Cached once a non-empty token is found; a null or empty lookup is retried on every call.
	 */
	public String getWcfToken() {
		if (wcfToken == null || wcfToken.equals("")) {
			try {
				wcfToken = GetDataFromDB
						.getInstance()
						.getStringValue("SELECT itemValue FROM ConfigurableLookup where itemKey = 'wcfToken'");
				if (wcfToken != null && wcfToken.length() > 0) {
					ConstantsPMC.getInstance().setWcfToken(wcfToken);
				}

			} catch (Exception e) {
				e.printStackTrace();
				PLog.e("PdaId", e.toString());
			}

		}
		// Logs only whether a token is present, as true or false, never the token text.
		Log.i("WcfToken", "" + (wcfToken != null && wcfToken.length() > 0));
		return wcfToken;
	}

	public void setWcfToken(String wcfToken) {
		this.wcfToken = wcfToken;
	}

	/**
	 * Same lazy pattern as getWcfToken but reads the 'webToken' key. Its presence flag is also
	 * logged under the "WcfToken" tag.
	 */
	public String getWebApiToken() {
		if (webApiToken == null || webApiToken.equals("")) {
			try {
				webApiToken = GetDataFromDB
						.getInstance()
						.getStringValue("SELECT itemValue FROM ConfigurableLookup where itemKey = 'webToken'");
				if (webApiToken != null && webApiToken.length() > 0) {
					ConstantsPMC.getInstance().setWebApiToken(webApiToken);
				}

			} catch (Exception e) {
				e.printStackTrace();
				PLog.e("PdaId", e.toString());
			}

		}
		Log.i("WcfToken", "" + (webApiToken != null && webApiToken.length() > 0));
		return webApiToken;
	}

	public void setWebApiToken(String webApiToken) {
		this.webApiToken = webApiToken;
	}

	public String getGetLiveApkUrl() {
		return getLiveApkUrl;
	}

	public void setGetLiveApkUrl(String getLiveApkUrl) {
		this.getLiveApkUrl = getLiveApkUrl;
	}

	private int	GPSMaxWaitTime;
	private int isTrainingORLive = 2;
	private int whichLanguage = 1;
	/**
	 * The mode selects the UAT base, with LIVE used only for 2. Any other number, including 0 or
	 * 1, falls to UAT.
	 */
	public String getBaseUrl(int isTrainingOrLive) {
		String url="https://service.example/app/UAT/";
		if(isTrainingOrLive==2){
			url="https://service.example/app/LIVE/";
		}
		// The setting pmc.server points the app at another server, e.g. the stand-in on this machine.
		String server = System.getProperty("pmc.server");
		if (server != null) {
			url = server + (isTrainingOrLive == 2 ? "LIVE/" : "UAT/");
		}
		return url;
	}

	private String methodActivatePMC = "ActivatePMC";
	private String methodActivatePMCCore = "ActivatePMCCoreGeneric";
	private String methodActivatePMCBioStadt = "ActivatePMCEmail";
	private String methodUserIMEIActiveDetails =  "GetUserIMEIActiveDetails";
	private String methodGetDealerList = "GetDealerList";
	private String methodGetSegmentationDetails = "GetSegmentationDetailsGeneric";
	private String methodGetSegmentationDetailsCount = "GetSegmentationDetailsCount";
	private String methodGetSVViewStatus = "GetSVViewStatus";


	private String methodGetDataBaseDownloadURL = "GetDataBaseDownloadURL";

	private String methodsyncPMC = "RefreshData";
	private String methodSendACK = "DataAcknowledgement";

	private String methodImagesync = "InsertActivityImageDetails";
	private String methodSyncSendApprovalACK = "DataAcknowledgementSVApproval";

	private String methodGetSpecificMasters = "GetSpecificMastersGeneric";
	private String methodGetSpecificMastersCount = "GetSpecificMastersCount";
	private String methodGetNotificationKey = "SendNotificationKey";
	private String methodSendNotificationEnabledStatus = "EnableNotificationStatus";
	private String methodgetToken =  "ValidateUserLogin";
	private String getLiveApkUrl =  "GetLiveApkURL";

	private String methodAppPatch = "GetApplicationPatchingDetails";
	private String methodMasterSync = "GetMasterSyncTableData";
	private String methodMasterSyncNew = "GetMasterSyncTableDataAddOn";
	private String methodMasterSyncNewCount = "GetMasterSyncTableCountCheck";
	private String methodLog4Net = "SendLog4Net";
	private String methodDMLPatches = "GetDMLPatches";
	private String methodUpdateDMLPatch = "UpdateDMLPatchStatus";
	private String methodSyncDebugTraceLogger = "SyncDebugTraceLogger";
	private String methodSyncTableSummary = "SyncTableSummaryCounts";
	private String changePassword = "ChangePassword";
	/**
	 * One table per instance, replaced as a whole by setHtFoLabels and by reset.
	 */
	private Hashtable<String, String> htFoLabels = new Hashtable<String, String>();


	/**
	 * Starting at "" rather than null makes the first getOrderActivityID or getComplaintActivityID
	 * call run its query.
	 */
	private String orderActivityID = "";
	private String complaintActivityID = "";

	/**
	 * The query text comes from Queries.getItemValue, which is keyed by "OrderActivityID". A
	 * non-null empty result is stored, but the getter queries again on the next call, because its
	 * check treats empty as unset.
	 */
	public String getOrderActivityID() {
		if (orderActivityID == null || orderActivityID.equals("")) {
			try {
				orderActivityID = GetDataFromDB
						.getInstance()
						.getStringValue(Queries.getInstance().getItemValue("OrderActivityID"));
				// Only null is rejected here, so an empty result also overwrites the shared
				// instance's value.
				if (orderActivityID != null) {
					ConstantsPMC.getInstance().setOrderActivityID(orderActivityID);
				}

			} catch (Exception e) {
				e.printStackTrace();
				PLog.e("PdaId", e.toString());
			}

		}
		Log.i("orderActivityID", "" + orderActivityID);
		return orderActivityID;
	}

	public void setOrderActivityID(String orderActivityID) {
		this.orderActivityID = orderActivityID;
	}

	/**
	 * Same pattern as getOrderActivityID with the "ComplaintActivityID" key. The ID is logged
	 * under its own tag on every call.
	 */
	public String getComplaintActivityID() {
		if (complaintActivityID == null || complaintActivityID.equals("")) {
			try {
				complaintActivityID = GetDataFromDB
						.getInstance()
						.getStringValue(Queries.getInstance().getItemValue("ComplaintActivityID"));
				if (complaintActivityID != null) {
					ConstantsPMC.getInstance().setComplaintActivityID(complaintActivityID);
				}

			} catch (Exception e) {
				e.printStackTrace();
				PLog.e("PdaId", e.toString());
			}

		}
		Log.i("complaintActivityID", "" + complaintActivityID);
		return complaintActivityID;
	}

	public void setComplaintActivityID(String complaintActivityID) {
		this.complaintActivityID = complaintActivityID;
	}

	private String methodSendFarmerOTP = "SendFarmerOTP";
	private String methodTransferActivity = "TransferActivity";

}
