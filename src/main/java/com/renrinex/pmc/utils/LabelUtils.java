/*
 * Keeps every label text of the app in one shared object made of private string fields. Each field
 * is read through its getter. Every field starts out holding a string equal to its own field name:
 * getPmc_okText() returns "pmc_okText" until something else is stored. Callers reach the shared
 * object through getInstance(), which builds it on the first call and hands the same object back
 * afterwards. A value stored through a setter is therefore what any later getter call on that
 * object returns. Only the nine mo_ fields and eight of the pmc_ fields have setters. All other
 * fields keep their initial name strings for the object's whole life.
 */
package com.renrinex.pmc.utils;

/**
 * No constructor is written, so the default public one exists. An object made with new
 * LabelUtils() is separate from the one getInstance keeps. It starts again from the name defaults,
 * and setters called on it do not affect the shared object.
 */
public class LabelUtils {
    
    /**
     * Holds the shared object. It is null until getInstance first runs, and no method here sets it
     * back to null, so once filled it keeps pointing at the same object.
     */
    private static LabelUtils instance;
    
    /**
     * The nine mo_ texts, each initialised to its own name, for example mo_btnLogin holds
     * "mo_btnLogin". Every one of them has both a getter and a setter at the end of the class, so
     * unlike most pmc_ fields their values can be replaced after construction. They sit in their
     * own declaration, separate from the pmc_ list below.
     */
    private String mo_progressText="mo_progressText",
            mo_FoName="mo_FoName",
            mo_hintPassword="mo_hintPassword",
            mo_btnLogin="mo_btnLogin",
            mo_labelFrgtPwd="mo_labelFrgtPwd",
            mo_copyRights="mo_copyRights",
            mo_trainingLiveText="mo_trainingLiveText",
            mo_LiveText="mo_LiveText",
            mo_trainingText="mo_trainingText";


    /**
     * The pmc_ texts share one comma-separated declaration that ends with the semicolon after
     * pmc_activity_perform_duration. A new field added here needs a comma before it and becomes a
     * private String like the rest. Each initial value equals the field name: pmc_addCropText1
     * holds "pmc_addCropText1". Two fields, getPmc_minHoursValiationMsg and
     * getPmc_minHoursValiationMsgWithOutCustomer, begin with "get" as part of their own names.
     * Names differing only by a suffix, such as pmc_addSales and pmc_addSales1, are separate
     * fields with separate values.
     */
    private String pmc_enterMobileNumHint = "pmc_enterMobileNumHint" ,
    pmc_registerButton = "pmc_registerButton"    ,
    pmc_FreeSpaceRequiredForDC = "pmc_FreeSpaceRequiredForDC",
    pmc_addFarmerText="pmc_addFarmerText"    ,
    pmc_addFarmerTotal="pmc_addFarmerTotal"  ,
    pmc_addFarmerPend="pmc_addFarmerPend"    ,
    pmc_addRetailerText="pmc_addRetailerText" ,
    pmc_addRetailerTotal="pmc_addRetailerTotal"   ,
    pmc_addRetailerPend="pmc_addRetailerPend"  ,
            pmc_EditDistributorText="pmc_EditDistributorText",
    pmc_addVillageText="pmc_addVillageText"    ,
    pmc_toDoText="pmc_toDoText"       ,
    pmc_todoPendText="pmc_todoPendText" ,
    pmc_draftTabText="pmc_draftTabText" ,
    pmc_notSentTabText="pmc_notSentTabText",
    pmc_sentTabText="pmc_sentTabText"   ,
    pmc_allTabText="pmc_allTabText"   ,
    pmc_cropFilterText="pmc_cropFilterText",
    pmc_stateFilterText="pmc_stateFilterText" ,
    pmc_districtFilterText="pmc_districtFilterText",
    pmc_talukaFilterText="pmc_talukaFilterText" ,
    pmc_villageFilterText="pmc_villageFilterText" ,
    pmc_radiusFilterText="pmc_radiusFilterText" ,
    pmc_goFilterText="pmc_goFilterText"     ,
    pmc_clearFilterText="pmc_clearFilterText",
    pmc_addFarmerDetailsText="pmc_addFarmerDetailsText" ,
    pmc_draftFarmerText="pmc_draftFarmerText" ,
    pmc_latitudeText="pmc_latitudeText"     ,
    pmc_longitudeText="pmc_longitudeText"   ,
    pmc_acresValueText="pmc_acresValueText"  ,
    pmc_addCropText="pmc_addCropText"      ,
         pmc_addCropText1="pmc_addCropText1" ,
    pmc_selectDropdownText="pmc_selectDropdownText",
    pmc_saveText="pmc_saveText"        ,
    pmc_remarksText="pmc_remarksText"     ,
    pmc_enterRemarksText="pmc_enterRemarksText" ,
    pmc_personalTabText="pmc_personalTabText" ,
    pmc_acreageTabText="pmc_acreageTabText"  ,
    pmc_othersTabText="pmc_othersTabText"   ,
    pmc_validationToast="pmc_validationToast"  ,
    pmc_emptyEditText="pmc_emptyEditText"  ,
    pmc_invalidNumberText="pmc_invalidNumberText",
    pmc_homeText="pmc_homeText"         ,
    pmc_addRetailersDetailsText="pmc_addRetailersDetailsText",
    pmc_retailerDetailsText="pmc_retailerDetailsText" ,
    pmc_districtText="pmc_districtText"   ,
    pmc_mandalsText="pmc_mandalsText"     ,
    pmc_villageText="pmc_villageText"     ,
    pmc_stateText="pmc_stateText"       ,
    pmc_thereIsNoText="pmc_thereIsNoText"  ,
    pmc_companiesText="pmc_companiesText" ,
    pmc_salesValueText="pmc_salesValueText" ,
    pmc_addCompanyText="pmc_addCompanyText" ,
    pmc_selfAssignText="pmc_selfAssignText" ,
    pmc_selectAsignTypeText="pmc_selectAsignTypeText",
    pmc_farmerText="pmc_farmerText"      ,
    pmc_retailerText="pmc_retailerText"   ,
    pmc_territoryText="pmc_territoryText"  ,
    pmc_selectFarmerText="pmc_selectFarmerText" ,
    pmc_selectRetailerText="pmc_selectRetailerText",
    pmc_selectVillageText="pmc_selectVillageText",
    pmc_selectActivityText="pmc_selectActivityText",
    pmc_searchHereText="pmc_searchHereText",
    pmc_geoTabText="pmc_geoTabText"      ,
    pmc_calendarTabText="pmc_calendarTabText",
    pmc_contactsTabText="pmc_contactsTabText",
    pmc_villageColumnText="pmc_villageColumnText",
    pmc_tbvColumnText="pmc_tbvColumnText"   ,
    pmc_pdColumnText="pmc_pdColumnText"    ,
    pmc_onExitToastText="pmc_onExitToastText" ,
    pmc_sendingDataWaitText="pmc_sendingDataWaitText",
    pmc_sentSuccessfullDialogText="pmc_sentSuccessfullDialogText",
    pmc_okText="pmc_okText"          ,
    pmc_homeNav="pmc_homeNav"        ,
    pmc_masterSyncNav="pmc_masterSyncNav"  ,
    pmc_applicationPatchNav="pmc_applicationPatchNav"  ,
    pmc_aboutPMCNav="pmc_aboutPMCNav"    ,
    pmc_uploadNav="pmc_uploadNav"       ,
    pmc_clearDataNav="pmc_clearDataNav"   ,
    pmc_functionalStateNav="pmc_functionalStateNav",
           pmc_logoutNav="pmc_logoutNav"  ,
    pmc_syncMasterPWText="pmc_syncMasterPWText",
    pmc_buildVersionText="pmc_buildVersionText",
    pmc_appVersionText="pmc_appVersionText" ,
    pmc_pwDatabaseUploadingPB="pmc_pwDatabaseUploadingPB",
    pmc_passwordCleardata="pmc_passwordCleardata",
    pmc_yesText="pmc_yesText"         ,
    pmc_noText="pmc_noText"          ,
    pmc_downloadFunStateButtonText="pmc_downloadFunStateButtonText",
    pmc_todoFarmerAssignAlertText="pmc_todoFarmerAssignAlertText",
    pmc_tbvScrollText="pmc_tbvScrollText"   ,
    pmc_pdScrolltext="pmc_pdScrolltext"    ,
    pmc_pfuscrolltext="pmc_pfuscrolltext" ,
    pmc_CannotSyncAlertText="pmc_CannotSyncAlertText",
    pmc_problemInSendingFileAlert="pmc_problemInSendingFileAlert",
    pmc_pleaseSelectStateToastInFS="pmc_pleaseSelectStateToastInFS",
    pmc_tryAgainDialogButtonText="pmc_tryAgainDialogButtonText",
    pmc_cancelDialogButtonText="pmc_cancelDialogButtonText",
    pmc_maxImagesToast="pmc_maxImagesToast",
    pmc_dataSavedSuccessfullyDialog="pmc_dataSavedSuccessfullyDialog",
    pmc_companyFilterHint="pmc_companyFilterHint",
    pmc_fileUploadSuccessDialog="pmc_fileUploadSuccessDialog",
    pmc_dataSendBGToast="pmc_dataSendBGToast",
    pmc_changeLanguage="pmc_changeLanguage",
    pmc_selectOneDropDownTitle="pmc_selectOneDropDownTitle",
    pmc_selectText="pmc_selectText",
    pmc_pleaseSelectCropToast="pmc_pleaseSelectCropToast",
    pmc_enterPropAcreToast="pmc_enterPropAcreToast",
    pmc_selectProperDate="pmc_selectProperDate",
    pmc_mobileExistsToast="pmc_mobileExistsToast",
    pmc_enterValidToast="pmc_enterValidToast",
    pmc_numberText="pmc_numberText",
    pmc_pwDataSaving="pmc_pwDataSaving",
    pmc_pleaseSelectCompany="pmc_pleaseSelectCompany",
    pmc_enterSalesDetailsToast="pmc_enterSalesDetailsToast",
    pmc_addAcreages="pmc_addAcreages",
    pmc_addHybrid="pmc_addHybrid",
    pmc_addSales="pmc_addSales",
             pmc_addSales1="pmc_addSales1",
    pmc_companyTabText="pmc_companyTabText",
    pmc_selectMarketText="pmc_selectMarketText",
    pmc_selectTerritoryText="pmc_selectTerritoryText",
    pmc_selfAssignModuleText="pmc_selfAssignModuleText",
    pmc_noSDCardDialogText="pmc_noSDCardDialogText",
    pmc_selectLanguage="pmc_selectLanguage",
    pmc_offLineDBDownloadErrorText="pmc_offLineDBDownloadErrorText",
    pmc_unableDBErrorText="pmc_unableDBErrorText",
    pmc_rootPathNotCreatedError="pmc_rootPathNotCreatedError",
    pmc_unableDbUrlServerError="pmc_unableDbUrlServerError",
    pmc_unreachableDbURLError="pmc_unreachableDbURLError",
    pmc_unableRecResDownDBError="pmc_unableRecResDownDBError",
    pmc_dbNotDownloaded="pmc_dbNotDownloaded",
    pmc_unableGetResFromServer="pmc_unableGetResFromServer",
    pmc_pleaseCheckDataError="pmc_pleaseCheckDataError",
    pmc_enterValMobNumHint="pmc_enterValMobNumHint",
    pmc_registerButtonText="pmc_registerButtonText",
    pmc_registrationToolbarText="pmc_registrationToolbarText",
    pmc_haveToEnterErrorText="pmc_haveToEnterErrorText",
    pmc_charactersInPWError="pmc_charactersInPWError",
    pmc_notValidMobNumError="pmc_notValidMobNumError",
    pmc_mobNumEnterWrongError="pmc_mobNumEnterWrongError",
    pmc_enteredWrongMobNumError="pmc_enteredWrongMobNumError",
    pmc_noResRecFromServerError="pmc_noResRecFromServerError",
    pmc_userAlreadyMapped="pmc_userAlreadyMapped",
    pmc_userDetailsDialogText="pmc_userDetailsDialogText",
    pmc_userNameInUDetText="pmc_userNameInUDetText",
    pmc_passwordInUDetText="pmc_passwordInUDetText",
    pmc_enterSomeDataError="pmc_enterSomeDataError",
    pmc_notDoneText="pmc_notDoneText",
    pmc_discardText="pmc_discardText",
    pmc_closeText="pmc_closeText",
    pmc_visitDetNotAvailText="pmc_visitDetNotAvailText",
    pmc_oneCropMandateText="pmc_oneCropMandateText",
    pmc_pendActivities="pmc_pendActivities",
    pmc_confirmDelActivityDialog="pmc_confirmDelActivityDialog",
    pmc_copyRightsText="pmc_copyRightsText",
    pmc_pmcVsTrainingText="pmc_pmcVsTrainingText",
    pmc_pmcVsLiveText="pmc_pmcVsLiveText",
    pmc_iConceptTrainingText="pmc_iConceptTrainingText",
    pmc_visitCompletedText="pmc_visitCompletedText",
    pmc_draftsHint="pmc_draftsHint",
    pmc_pendingDataHint="pmc_pendingDataHint",
    pmc_fieldVisitText="pmc_fieldVisitText",
    pmc_lp="pmc_lp",
    pmc_fieldDemoText="pmc_fieldDemoText",
    pmc_selectDateText="pmc_selectDateText",
    pmc_selectTimeText="pmc_selectTimeText",
    pmc_configPMCPWprogressDialog="pmc_configPMCPWprogressDialog",
    pmc_farmerSegText="pmc_farmerSegText",
    pmc_assignActCannotDelAlert="pmc_assignActCannotDelAlert",
    pmc_selectDOSowingToast="pmc_selectDOSowingToast",
    pmc_noItemsAvailableAlert="pmc_noItemsAvailableAlert",
    pmc_gpsEnabledAlert="pmc_gpsEnabledAlert",
    pmc_notAbleCaptureGPSAlert="pmc_notAbleCaptureGPSAlert",
    pmc_gpsTurnedOffAlert="pmc_gpsTurnedOffAlert",
    pmc_gpsOKButton="pmc_gpsOKButton",
    pmc_gpsCancelButton="pmc_gpsCancelButton",
    pmc_gettLocationPWDialog="pmc_gettLocationPWDialog",
    pmc_noPendDataToServerToast="pmc_noPendDataToServerToast",
    pmc_sendDataPicToServerFailedAlert="pmc_sendDataPicToServerFailedAlert",
    pmc_internetIsTurnedOffToast="pmc_internetIsTurnedOffToast",
    pmc_pleaseSelectToast="pmc_pleaseSelectToast",
    pmc_locationText="pmc_locationText",
           pmc_latestAppAvailAlert="pmc_latestAppAvailAlert"   ,
    pmc_reLoginText="pmc_reLoginText"       ,
    pmc_laterText="pmc_laterText"           ,
    pmc_latestAppDataAvailAlert="pmc_latestAppDataAvailAlert",
    pmc_checkForNewMasterSyncPW="pmc_checkForNewMasterSyncPW",
           pmc_pwUpdatingPatchDialog="pmc_pwUpdatingPatchDialog",
    pmc_downloadingNewAppPW="pmc_downloadingNewAppPW",
           pmc_pleaseWaitDialog="pmc_pleaseWaitDialog",
    pmc_captureImageText="pmc_captureImageText"  ,
    pmc_totalPercentageLimitAlert="pmc_totalPercentageLimitAlert",
    pmc_noPendFarmersNActivities="pmc_noPendFarmersNActivities",
    pmc_beInOnlineforNewData="pmc_beInOnlineforNewData",
    pmc_enterValidCropAcrAlert="pmc_enterValidCropAcrAlert",
    pmc_acreagesText="pmc_acreagesText"      ,
    pmc_rejectText="pmc_rejectText"         ,
    pmc_approveText="pmc_approveText"       ,
    pmc_supervisorDescText="pmc_supervisorDescText",
    pmc_foVisitDesc="pmc_foVisitDesc"                   ,
    pmc_sendingAckApprovalDetailsDialog="pmc_sendingAckApprovalDetailsDialog",
    pmc_storeFarmNActivitiesForAssing="pmc_storeFarmNActivitiesForAssing",
    pmc_getFarmNActivitiesForAssign="pmc_getFarmNActivitiesForAssign",
    pmc_storefarmerPendApprval="pmc_storefarmerPendApprval"            ,
    pmc_getFarmPendApprvl="pmc_getFarmPendApprvl"                    ,
    pmc_selAtleastOneFarmer="pmc_selAtleastOneFarmer"                ,
    pmc_farmersPendCount="pmc_farmersPendCount",
    pmc_activitiesPendCount="pmc_activitiesPendCount",
    pmc_noVillagesToast="pmc_noVillagesToast",
    pmc_noFieldOfficersToast="pmc_noFieldOfficersToast",
    pmc_noMarketsToast="pmc_noMarketsToast",
    pmc_unableStoreActvtDetToast="pmc_unableStoreActvtDetToast",
    pmc_noDataFound="pmc_noDataFound",
    pmc_statusVillages="pmc_statusVillages",
    pmc_plsSelFO="pmc_plsSelFO",
    pmc_noInternetWantToContinue="pmc_noInternetWantToContinue",
    pmc_noRecordsFound="pmc_noRecordsFound",
           pmc_lastVisitDataText="pmc_lastVisitDataText",
    pmc_activityLastVisitText="pmc_activityLastVisitText",
    pmc_descriptioLastVisitText="pmc_descriptioLastVisitText",
           pmc_campaignTodoAssignText="pmc_campaignTodoAssignText",
    pmc_closeInSelfAssignActionText="pmc_closeInSelfAssignActionText",
    pmc_notDoneSelfAssignActionText="pmc_notDoneSelfAssignActionText",
    pmc_discardSelfAssignActionText="pmc_discardSelfAssignActionText",
    pmc_doneSelfAssignActionText="pmc_doneSelfAssignActionText",
    pmc_activityTabSelfAssignText="pmc_activityTabSelfAssignText",
    pmc_finishTabSelfAssignText="pmc_finishTabSelfAssignText",
    pmc_visitDescSelfAssignText="pmc_visitDescSelfAssignText",
    pmc_addDescSelfAssignText="pmc_addDescSelfAssignText",
    pmc_closeSelfAssignButtonText="pmc_closeSelfAssignButtonText",
    pmc_visitCompleteButtonText="pmc_visitCompleteButtonText",
    pmc_confirmVisitCompleteDialogText="pmc_confirmVisitCompleteDialogText",
    pmc_cancelVisitCompleteDialogButton="pmc_cancelVisitCompleteDialogButton",
    pmc_agreeVisitCompleteDialogButton="pmc_agreeVisitCompleteDialogButton",
    pmc_doneSelfAssignToastText="pmc_doneSelfAssignToastText",
    pmc_discardSelfAssignConfirmDialog="pmc_discardSelfAssignConfirmDialog",
    pmc_cancelDiscardButton="pmc_cancelDiscardButton",
    pmc_okDiscardDialog="pmc_okDiscardDialog",
    pmc_remarksForNotDoneSelfAssign="pmc_remarksForNotDoneSelfAssign",
    pmc_noAttribsAvailToastSA="pmc_noAttribsAvailToastSA",
    pmc_multipleCheckBoxLimitDialog="pmc_multipleCheckBoxLimitDialog",
    pmc_multipleCheckBoxItemsDialog="pmc_multipleCheckBoxItemsDialog",
    pmc_dateOfSowingInFarmerCrops="pmc_dateOfSowingInFarmerCrops",
    pmc_customTypeFilterText="pmc_customTypeFilterText",
    pmc_addPlanterHomeText="pmc_addPlanterHomeText",
           pmc_deleteConfirmationDialogText="pmc_deleteConfirmationDialogText",
    pmc_selectDayMonthDPTitle="pmc_selectDayMonthDPTitle",
    pmc_copyRightsDialogText="pmc_copyRightsDialogText",
           pmc_invalidPasswordError="pmc_invalidPasswordError",
    pmc_enterMobileNumFPDialog="pmc_enterMobileNumFPDialog",
           pmc_notAValidPWError="pmc_notAValidPWError"       ,
    pmc_submitBtnText="pmc_submitBtnText"            ,
    pmc_invalidACKinFS="pmc_invalidACKinFS" ,
           pmc_assignedActCannotDelToast="pmc_assignedActCannotDelToast",
    pmc_confirmDeletionFarmerDialog="pmc_confirmDeletionFarmerDialog",
    pmc_pcodeNotAvailText="pmc_pcodeNotAvailText",
    pmc_pcodeText="pmc_pcodeText",
    pmc_plsSelStateFilter="pmc_plsSelStateFilter",
    pmc_plsSelDistrictFilter="pmc_plsSelDistrictFilter",
    pmc_plsSelMandalFilter="pmc_plsSelMandalFilter",
    pmc_plsSelVillageFilter="pmc_plsSelVillageFilter",
    pmc_brandFilterText="pmc_brandFilterText",
           pmc_forgotPassTitle="pmc_forgotPassTitle"           ,
    pmc_passwordReqTitle="pmc_passwordReqTitle"           ,
    pmc_villWiseSummery="pmc_villWiseSummery"           ,
    pmc_pmcFarmerInUFA="pmc_pmcFarmerInUFA"			,
    pmc_prefDealerInUFA="pmc_prefDealerInUFA"			,
    pmc_visitDescInUFA="pmc_visitDescInUFA"			,
    pmc_addDescInUFA="pmc_addDescInUFA"			,
    pmc_closeInUFA="pmc_closeInUFA"				,
    pmc_deactivateInUFA="pmc_deactivateInUFA"			,
    pmc_visitCompleteInUFA="pmc_visitCompleteInUFA"		,
    pmc_selectDealerInUFA="pmc_selectDealerInUFA"			,
    pmc_doUWantToSaveChangesInUFA="pmc_doUWantToSaveChangesInUFA"	,
    pmc_isNoLongerLivingFarmerInUFA="pmc_isNoLongerLivingFarmerInUFA"	,
    pmc_saveNCloseDialogInUFA="pmc_saveNCloseDialogInUFA"		,
    pmc_dontSave="pmc_dontSave"				,
    pmc_disAgree="pmc_disAgree"				,
    pmc_noBrandsAvailableToast="pmc_noBrandsAvailableToast"	,
           pmc_lastVisitTabName="pmc_lastVisitTabName",
    pmc_customerDetailsTabName="pmc_customerDetailsTabName"     ,
    pmc_addDescInFFA="pmc_addDescInFFA"			,
    pmc_visitDescInFFA="pmc_visitDescInFFA"			,
    pmc_prefDealerInFFA="pmc_prefDealerInFFA"			,
    pmc_pmcFarmerInFFA="pmc_pmcFarmerInFFA"			,
    pmc_selectDealerInFFA="pmc_selectDealerInFFA"		,
           pmc_locationIsMandateError="pmc_locationIsMandateError",
    pmc_selectReasonDiscardTitle="pmc_selectReasonDiscardTitle",
    pmc_gpsOffPlsEnableGPSDialog="pmc_gpsOffPlsEnableGPSDialog",
    pmc_settings="pmc_settings"        ,
    pmc_imageCantBeDelToast="pmc_imageCantBeDelToast",
    pmc_recWrongRespFS="pmc_recWrongRespFS"    ,
           pmc_mobileNumNAToast="pmc_mobileNumNAToast",
    pmc_successInsertMasterData="pmc_successInsertMasterData",
    pmc_noPatchAvailable="pmc_noPatchAvailable"     ,
    pmc_patchAvail="pmc_patchAvail"    ,
    pmc_unableStoreUserDetails="pmc_unableStoreUserDetails"    ,
    pmc_getButton="pmc_getButton"    ,
    pmc_notAvilable="pmc_notAvilable"  ,
    pmc_farmerRegDetails="pmc_farmerRegDetails"            ,
    pmc_contactReportManager="pmc_contactReportManager"         ,
    pmc_cannotSync="pmc_cannotSync"                    ,
    pmc_pfuColumnText="pmc_pfuColumnText"            ,
    pmc_patchUpdateNotSuccess="pmc_patchUpdateNotSuccess" ,
           pmc_noResponseRecPatchUpdate="pmc_noResponseRecPatchUpdate"        ,
    pmc_patchUpdateSuccess="pmc_patchUpdateSuccess"    ,
    pmc_unableToSendDataToServer="pmc_unableToSendDataToServer"        ,
    pmc_unableToExecuteFewTables="pmc_unableToExecuteFewTables"        ,
    pmc_unableToStoreRecInDB="pmc_unableToStoreRecInDB"            ,
    pmc_noRespRexFromServer="pmc_noRespRexFromServer"            ,
    pmc_invalidResRecFromServer="pmc_invalidResRecFromServer"            ,
           pmc_wrongPinAttemtsDBDelToast="pmc_wrongPinAttemtsDBDelToast"            ,
    pmc_dataErasedToast="pmc_dataErasedToast"                ,
    pmc_delDatabaseTitle="pmc_delDatabaseTitle"            ,
    pmc_dbDelConfirmDialog="pmc_dbDelConfirmDialog"        ,
    pmc_enterTheToast="pmc_enterTheToast"                ,
    pmc_minimumLengthFor="pmc_minimumLengthFor"            ,
    pmc_minimumValueFor="pmc_minimumValueFor"                   ,
    pmc_logoutConfirmDialog="pmc_logoutConfirmDialog"    ,
    pmc_updateSuccesToast="pmc_updateSuccesToast"              ,
           pmc_noChangesToUpdate="pmc_noChangesToUpdate"               ,
    pmc_plsCaptureImage="pmc_plsCaptureImage"   ,
    pmc_plsCaptureImageProperly="pmc_plsCaptureImageProperly",
           pmc_pictureTitle="pmc_pictureTitle"                  ,
    pmc_eventTitle="pmc_eventTitle"                     ,
    pmc_commentsTitle="pmc_commentsTitle"                     ,
    pmc_subjectTitle="pmc_subjectTitle"                      ,
           pmc_selectPlanterText="pmc_selectPlanterText"              ,
    pmc_planterText="pmc_planterText"                    ,
    pmc_marketText="pmc_marketText"                    ,
    pmc_masterDataUpdated="pmc_masterDataUpdated"              ,
           pmc_companyAlreadyExists="pmc_companyAlreadyExists"   ,
    pmc_todoAbbrevations="pmc_todoAbbrevations"   ,
    pmc_wrongAttemptsText="pmc_wrongAttemptsText" ,
    pmc_hybridText="pmc_hybridText"                                                  ,
    pmc_plsSelectCustomerToast="pmc_plsSelectCustomerToast"     ,
     getPmc_minHoursValiationMsgWithOutCustomer="getPmc_minHoursValiationMsgWithOutCustomer"     ,
    getPmc_minHoursValiationMsg="getPmc_minHoursValiationMsg",
    pmc_plsSelectImageToast="pmc_plsSelectImageToast" ,
     pmc_addDistributorText="pmc_addDistributorText"   ,
           pmc_userRemovedTitle="pmc_userRemovedTitle"   ,
    pmc_userRemovedMessage="pmc_userRemovedMessage",
    pmc_retailerDetails="pmc_retailerDetails",
    pmc_distributorDetails="pmc_distributorDetails",
    pmc_selectNumTo="pmc_selectNumTo",
    pmc_noNumFoundInDailOrSms="pmc_noNumFoundInDailOrSms",
    pmc_savePictureButton="pmc_savePictureButton",
    pmc_updatePictureButton="pmc_updatePictureButton",
    pmc_addCustomerGoBackDialog="pmc_addCustomerGoBackDialog",
    pmc_accessDeniedDialog="pmc_accessDeniedDialog",
    pmc_todoStartDateFilter="pmc_todoStartDateFilter",
    pmc_todoEndDateFilter="pmc_todoEndDateFilter"   ,
    pmc_activityTabToDo="pmc_activityTabToDo"       ,
    pmc_clearLogsConfirmation="pmc_clearLogsConfirmation",
    pmc_sendLogsNav="pmc_sendLogsNav"           ,
    pmc_clearLogsNav="pmc_clearLogsNav"                ,
    pmc_selfAssignmentTileText="pmc_selfAssignmentTileText",
    pmc_draft="pmc_draft",
    pmc_pendingData="pmc_pendingData",
    pmc_pendFarmerCount="pmc_pendFarmerCount",
    pmc_pendRetailerCount="pmc_pendRetailerCount",
    pmc_pendAssignmentsCount="pmc_pendAssignmentsCount",
    pmc_pendPicturesCount="pmc_pendPicturesCount",
    pmc_plsSelectTerritory="pmc_plsSelectTerritory",
    pmc_pdaid="pmc_pdaid",
    pmc_selfAssignDraftsText="pmc_selfAssignDraftsText",
    pmc_farmerMasterTable = "pmc_farmerMasterTable",
    pmc_retailerMasterTable = "pmc_retailerMasterTable",
    pmc_farmerCropTable = "pmc_farmerCropTable",
    pmc_retailerCropTable = "pmc_retailerCropTable",
    pmc_retailerCompanyTable = "pmc_retailerCompanyTable",
    pmc_assignActivitiesTable = "pmc_assignActivitiesTable",
    pmc_assignVisitsTable = "pmc_assignVisitsTable",
    pmc_imagesTable = "pmc_imagesTable",
    pmc_addVillageDetailsText="pmc_addVillageDetailsText",
    pmc_settingsToolbarText="pmc_settingsToolbarText",
            pmc_sales2016="pmc_sales2016",
            pmc_sales2017="pmc_sales2017",
            pmc_geo_desable_Text="pmc_geo_desable_Text",
            pmc_geo_desable_conformation_Text="pmc_geo_desable_conformation_Text",
            pmc_geo_desable_conformation_Text_Retailer="pmc_geo_desable_conformation_Text_Retailer",
            pmc_geo_desable_conformation_Text_Distributor="pmc_geo_desable_conformation_Text_Distributor",
            pmc_geo_desable_conformation_Text_Act="pmc_geo_desable_conformation_Text_Act",
            pmc_geo_desable_conformation_Text_Act_Retailer="pmc_geo_desable_conformation_Text_Act_Retailer",
            pmc_geo_desable_conformation_Text_Act_Distributor="pmc_geo_desable_conformation_Text_Act_Distributor",
            pmc_activity_perform_duration="pmc_activity_perform_duration";
    
    /**
     * Returns the shared object, creating it only when the field is still null. On the first call
     * the if body runs, builds a new object and stores it. On the second and every later call the
     * check finds a value and the stored reference comes straight back. Code that reads and writes
     * labels through this method therefore sees one set of field values.
     */
    public static LabelUtils getInstance() {
        // This null check alone decides whether construction happens. Since nothing resets
        // instance, the field keeps its first object for as long as the class is loaded.
        if (instance == null) {
            instance = new LabelUtils();
        }
        return instance;
    }
    
    /**
     * Returns "pmc_registerButton". No setter exists for this field, so the value never changes.
     * It is a different field from pmc_registerButtonText, whose getter appears further down and
     * returns "pmc_registerButtonText".
     */
    public String getPmc_registerButton() {
        return pmc_registerButton;
    }
    
    /**
     * Returns the initial "pmc_enterMobileNumHint"; nothing in the class assigns this field again.
     * It is distinct from pmc_enterValMobNumHint and pmc_enterMobileNumFPDialog, which have their
     * own getters and values.
     */
    public String getPmc_enterMobileNumHint() {
        return pmc_enterMobileNumHint;
    }
    
    /**
     * Returns "pmc_FreeSpaceRequiredForDC". The upper-case F in the field name is carried into the
     * getter name unchanged, so callers must match it exactly.
     */
    public String getPmc_FreeSpaceRequiredForDC() {
        return pmc_FreeSpaceRequiredForDC;
    }
    
    /**
     * Returns "pmc_activity_perform_duration", the last field in the declaration list. It is
     * read-only, like every pmc_ field without a setter further down.
     */
    public String getPmc_activity_perform_duration() {
        return pmc_activity_perform_duration;
    }
    
    /**
     * The doubled "get" comes from the field itself being named getPmc_minHoursValiationMsg. This
     * getter and getPmc_minHoursValiation further down read that same field, so both return
     * "getPmc_minHoursValiationMsg".
     */
    public String getGetPmc_minHoursValiationMsg() {
        return getPmc_minHoursValiationMsg;
    }
    
    /**
     * The only getter for the WithOutCustomer field. Its value,
     * "getPmc_minHoursValiationMsgWithOutCustomer", differs from what
     * getGetPmc_minHoursValiationMsg returns even though the names overlap.
     */
    public String getGetPmc_minHoursValiationMsgWithOutCustomer() {
        return getPmc_minHoursValiationMsgWithOutCustomer;
    }
    
    /**
     * First of the per-suffix geo_desable_conformation getters. The _Retailer, _Distributor, _Act,
     * _Act_Retailer and _Act_Distributor forms are each backed by their own field, so each returns
     * its own name string, here "pmc_geo_desable_conformation_Text_Retailer".
     */
    public String getPmc_geo_desable_conformation_Text_Retailer() {
        return pmc_geo_desable_conformation_Text_Retailer;
    }
    
    /**
     * Returns "pmc_geo_desable_conformation_Text_Distributor". No setter exists for it, so the
     * text cannot be changed at run time.
     */
    public String getPmc_geo_desable_conformation_Text_Distributor() {
        return pmc_geo_desable_conformation_Text_Distributor;
    }
    
    /**
     * Returns the _Act_Retailer variant, a field apart from both the _Act and the _Retailer
     * fields.
     */
    public String getPmc_geo_desable_conformation_Text_Act_Retailer() {
        return pmc_geo_desable_conformation_Text_Act_Retailer;
    }
    
    /**
     * Returns "pmc_geo_desable_conformation_Text_Act_Distributor". There is no blank line before
     * the next getter, but the two methods are independent.
     */
    public String getPmc_geo_desable_conformation_Text_Act_Distributor() {
        return pmc_geo_desable_conformation_Text_Act_Distributor;
    }
    /**
     * Returns "pmc_geo_desable_Text", the shortest name in the geo_desable family and separate
     * from every conformation field.
     */
    public String getPmc_geo_desable_Text() {
        return pmc_geo_desable_Text;
    }
    
    /**
     * Returns the conformation text with no suffix. Callers wanting a Retailer, Distributor or Act
     * form must use the suffixed getters above and below.
     */
    public String getPmc_geo_desable_conformation_Text() {
        return pmc_geo_desable_conformation_Text;
    }
    
    /**
     * Spelled getpmc_ with a lower-case p, unlike every other pmc_ getter. A caller written as
     * getPmc_geo_desable_conformation_Text_Act will not compile against this class. It returns
     * "pmc_geo_desable_conformation_Text_Act".
     */
    public String getpmc_geo_desable_conformation_Text_Act() {
        return pmc_geo_desable_conformation_Text_Act;
    }
    
    /**
     * Returns "pmc_selectTimeText". The matching date text has its own getter,
     * getPmc_selectDateText, further down.
     */
    public String getPmc_selectTimeText() {
        return pmc_selectTimeText;
    }
    
    /**
     * Returns "pmc_draft", a different field from pmc_draftTabText, pmc_draftFarmerText and
     * pmc_draftsHint, each of which has its own getter.
     */
    public String getPmc_draft() {
        return pmc_draft;
    }
    
    /**
     * Returns "pmc_retailerDetails", not the same as pmc_retailerDetailsText or
     * pmc_addRetailersDetailsText. Three separate fields share the retailer-details wording.
     */
    public String getPmc_retailerDetails() {
        return pmc_retailerDetails;
    }
    
    /**
     * Returns "pmc_distributorDetails". The related add and edit distributor texts are separate
     * fields; only the edit one has a setter.
     */
    public String getPmc_distributorDetails() {
        return pmc_distributorDetails;
    }
    
    /**
     * The Table-suffixed fields hold plain strings like every other field here, in this case
     * "pmc_farmerMasterTable". Nothing in this class connects them to any storage, and none of
     * them has a setter.
     */
    public String getPmc_farmerMasterTable() {
        return pmc_farmerMasterTable;
    }
    
    public String getPmc_retailerMasterTable() {
        return pmc_retailerMasterTable;
    }
    
    public String getPmc_farmerCropTable() {
        return pmc_farmerCropTable;
    }
    
    /**
     * Returns "pmc_retailerCropTable". It is one of eight Table-suffixed read-only strings
     * declared together near the end of the pmc_ list.
     */
    public String getPmc_retailerCropTable() {
        return pmc_retailerCropTable;
    }
    
    public String getPmc_retailerCompanyTable() {
        return pmc_retailerCompanyTable;
    }
    
    public String getPmc_assignActivitiesTable() {
        return pmc_assignActivitiesTable;
    }
    
    /**
     * Returns "pmc_assignVisitsTable", a distinct field from pmc_assignActivitiesTable just above
     * it.
     */
    public String getPmc_assignVisitsTable() {
        return pmc_assignVisitsTable;
    }
    
    /**
     * Returns "pmc_imagesTable", the last of the Table-suffixed group of getters.
     */
    public String getPmc_imagesTable() {
        return pmc_imagesTable;
    }
    
    /**
     * Returns "pmc_selfAssignDraftsText". Several self-assign fields follow the same pattern, and
     * none of them has a setter.
     */
    public String getPmc_selfAssignDraftsText() {
        return pmc_selfAssignDraftsText;
    }
    
    /**
     * Returns the value of the pmc_pdaid field, initially the string "pmc_pdaid". It is read-only.
     */
    public String getPmc_pdaid() {
        return pmc_pdaid;
    }
    
    public String getPmc_plsSelectTerritory() {
        return pmc_plsSelectTerritory;
    }
    
    /**
     * The four pending-count getters, farmer, retailer, assignments and pictures, each return
     * their own name string. These are text fields, not counts, and nothing here computes a
     * number.
     */
    public String getPmc_pendFarmerCount() {
        return pmc_pendFarmerCount;
    }
    
    public String getPmc_pendRetailerCount() {
        return pmc_pendRetailerCount;
    }
    
    public String getPmc_pendAssignmentsCount() {
        return pmc_pendAssignmentsCount;
    }
    
    public String getPmc_pendPicturesCount() {
        return pmc_pendPicturesCount;
    }
    
    /**
     * Returns "pmc_pendingData". It is separate from pmc_pendingDataHint, whose getter is further
     * down.
     */
    public String getPmc_pendingData() {
        return pmc_pendingData;
    }
    
    public String getPmc_selfAssignmentTileText() {
        return pmc_selfAssignmentTileText;
    }
    
    /**
     * Returns "pmc_sendLogsNav". It pairs with getPmc_clearLogsNav below, and both are fixed at
     * their initial values.
     */
    public String getPmc_sendLogsNav() {
        return pmc_sendLogsNav;
    }
    
    public String getPmc_clearLogsNav() {
        return pmc_clearLogsNav;
    }
    
    /**
     * Returns "pmc_clearLogsConfirmation", a different field from the clear-logs navigation text
     * just above.
     */
    public String getPmc_clearLogsConfirmation() {
        return pmc_clearLogsConfirmation;
    }
    
    public String getPmc_activityTabToDo() {
        return pmc_activityTabToDo;
    }
    
    /**
     * The start- and end-date filter getters read two separate fields, "pmc_todoStartDateFilter"
     * and "pmc_todoEndDateFilter".
     */
    public String getPmc_todoStartDateFilter() {
        return pmc_todoStartDateFilter;
    }
    
    public String getPmc_todoEndDateFilter() {
        return pmc_todoEndDateFilter;
    }
    
    /**
     * Returns "pmc_noNumFoundInDailOrSms". The spelling inside the name is kept exactly in both
     * the field and the getter.
     */
    public String getPmc_noNumFoundInDailOrSms() {
        return pmc_noNumFoundInDailOrSms;
    }
    
    public String getPmc_addCustomerGoBackDialog() {
        return pmc_addCustomerGoBackDialog;
    }
    
    public String getPmc_accessDeniedDialog() {
        return pmc_accessDeniedDialog;
    }
    
    /**
     * The save- and update-picture button getters return their own names. Neither field has a
     * setter.
     */
    public String getPmc_savePictureButton() {
        return pmc_savePictureButton;
    }
    
    public String getPmc_updatePictureButton() {
        return pmc_updatePictureButton;
    }
    
    public String getPmc_selectNumTo() {
        return pmc_selectNumTo;
    }
    
    /**
     * Title and message for the removed-user texts are held in two fields, so each getter returns
     * its own string.
     */
    public String getPmc_userRemovedTitle() {
        return pmc_userRemovedTitle;
    }
    
    public String getPmc_userRemovedMessage() {
        return pmc_userRemovedMessage;
    }
    
    /**
     * Returns "pmc_addDistributorText". Unlike pmc_EditDistributorText, this field has no setter.
     */
    public String getPmc_addDistributorText() {
        return pmc_addDistributorText;
    }
    
    /**
     * Returns "pmc_plsSelectCustomerToast". It is read-only, unlike pmc_plsSelectImageToast, which
     * can be replaced through its setter near the end.
     */
    public String getPmc_plsSelectCustomerToast() {
        return pmc_plsSelectCustomerToast;
    }
    
    /**
     * Despite lacking the Msg suffix in its name, this reads the field
     * getPmc_minHoursValiationMsg. It returns exactly what getGetPmc_minHoursValiationMsg returns,
     * so changing either getter's field would change both results.
     */
    public String getPmc_minHoursValiation() {
        return getPmc_minHoursValiationMsg;
    }
    
    /**
     * Returns "pmc_hybridText". It is a separate field from pmc_addHybrid, whose getter appears
     * further down.
     */
    public String getPmc_hybridText() {
        return pmc_hybridText;
    }
    
    public String getPmc_wrongAttemptsText() {
        return pmc_wrongAttemptsText;
    }
    
    /**
     * Returns "pmc_todoAbbrevations". The spelling is kept as declared.
     */
    public String getPmc_todoAbbrevations() {
        return pmc_todoAbbrevations;
    }
    
    public String getPmc_masterDataUpdated() {
        return pmc_masterDataUpdated;
    }
    
    /**
     * Returns "pmc_companyAlreadyExists"; there is no setter for this field.
     */
    public String getPmc_companyAlreadyExists() {
        return pmc_companyAlreadyExists;
    }
    
    public String getPmc_selectPlanterText() {
        return pmc_selectPlanterText;
    }
    
    public String getPmc_planterText() {
        return pmc_planterText;
    }
    
    /**
     * Returns "pmc_marketText". It is distinct from pmc_selectMarketText and pmc_noMarketsToast.
     */
    public String getPmc_marketText() {
        return pmc_marketText;
    }
    
    public String getPmc_eventTitle() {
        return pmc_eventTitle;
    }
    
    public String getPmc_commentsTitle() {
        return pmc_commentsTitle;
    }
    
    public String getPmc_subjectTitle() {
        return pmc_subjectTitle;
    }
    
    /**
     * Picture, event, comments and subject titles are four independent fields, each read back here
     * as its own name.
     */
    public String getPmc_pictureTitle() {
        return pmc_pictureTitle;
    }
    
    /**
     * Returns "pmc_plsCaptureImageProperly". It is a different field from pmc_plsCaptureImage just
     * below and from pmc_captureImageText.
     */
    public String getPmc_plsCaptureImageProperly() {
        return pmc_plsCaptureImageProperly;
    }
    
    public String getPmc_plsCaptureImage() {
        return pmc_plsCaptureImage;
    }
    
    /**
     * Returns "pmc_noChangesToUpdate"; it is fixed at its initial value.
     */
    public String getPmc_noChangesToUpdate() {
        return pmc_noChangesToUpdate;
    }
    
    public String getPmc_updateSuccesToast() {
        return pmc_updateSuccesToast;
    }
    
    public String getPmc_logoutConfirmDialog() {
        return pmc_logoutConfirmDialog;
    }
    
    /**
     * The minimum-value, enter and minimum-length getters return three separate strings; nothing
     * here joins them together.
     */
    public String getPmc_minimumValueFor() {
        return pmc_minimumValueFor;
    }
    
    public String getPmc_enterTheToast() {
        return pmc_enterTheToast;
    }
    
    public String getPmc_minimumLengthFor() {
        return pmc_minimumLengthFor;
    }
    
    /**
     * Returns "pmc_delDatabaseTitle". The related confirm-dialog text has its own field just
     * below.
     */
    public String getPmc_delDatabaseTitle() {
        return pmc_delDatabaseTitle;
    }
    
    public String getPmc_dbDelConfirmDialog() {
        return pmc_dbDelConfirmDialog;
    }
    
    /**
     * Returns "pmc_wrongPinAttemtsDBDelToast". It is separate from pmc_wrongAttemptsText.
     */
    public String getPmc_wrongPinAttemtsDBDelToast() {
        return pmc_wrongPinAttemtsDBDelToast;
    }
    
    public String getPmc_dataErasedToast() {
        return pmc_dataErasedToast;
    }
    
    /**
     * Returns "pmc_pfuColumnText". It differs from pmc_pfuscrolltext, whose getter further down
     * keeps its lower-case spelling.
     */
    public String getPmc_pfuColumnText() {
        return pmc_pfuColumnText;
    }
    
    public String getPmc_patchUpdateNotSuccess() {
        return pmc_patchUpdateNotSuccess;
    }
    
    /**
     * Returns "pmc_noResponseRecPatchUpdate"; it is one of three patch-update result texts held
     * apart.
     */
    public String getPmc_noResponseRecPatchUpdate() {
        return pmc_noResponseRecPatchUpdate;
    }
    
    public String getPmc_patchUpdateSuccess() {
        return pmc_patchUpdateSuccess;
    }
    
    public String getPmc_unableToSendDataToServer() {
        return pmc_unableToSendDataToServer;
    }
    
    public String getPmc_unableToExecuteFewTables() {
        return pmc_unableToExecuteFewTables;
    }
    
    public String getPmc_unableToStoreRecInDB() {
        return pmc_unableToStoreRecInDB;
    }
    
    /**
     * Returns "pmc_noRespRexFromServer". The field name is kept as declared, and it is a different
     * field from pmc_noResRecFromServerError.
     */
    public String getPmc_noRespRexFromServer() {
        return pmc_noRespRexFromServer;
    }
    
    public String getPmc_invalidResRecFromServer() {
        return pmc_invalidResRecFromServer;
    }
    
    /**
     * Returns "pmc_cannotSync". It is distinct from pmc_CannotSyncAlertText, whose getter starts
     * with an upper-case C.
     */
    public String getPmc_cannotSync() {
        return pmc_cannotSync;
    }
    
    public String getPmc_contactReportManager() {
        return pmc_contactReportManager;
    }
    
    public String getPmc_farmerRegDetails() {
        return pmc_farmerRegDetails;
    }
    
    /**
     * Returns "pmc_notAvilable", spelled as declared.
     */
    public String getPmc_notAvilable() {
        return pmc_notAvilable;
    }
    
    public String getPmc_getButton() {
        return pmc_getButton;
    }
    
    public String getPmc_unableStoreUserDetails() {
        return pmc_unableStoreUserDetails;
    }
    
    public String getPmc_patchAvail() {
        return pmc_patchAvail;
    }
    
    /**
     * The patch-available and no-patch getters read separate fields, so their results differ.
     */
    public String getPmc_noPatchAvailable() {
        return pmc_noPatchAvailable;
    }
    
    public String getPmc_successInsertMasterData() {
        return pmc_successInsertMasterData;
    }
    
    public String getPmc_recWrongRespFS() {
        return pmc_recWrongRespFS;
    }
    
    public String getPmc_mobileNumNAToast() {
        return pmc_mobileNumNAToast;
    }
    
    /**
     * Returns "pmc_logoutNav". It is a different field from pmc_logoutConfirmDialog.
     */
    public String getPmc_logoutNav() {
        return pmc_logoutNav;
    }
    
    public String getPmc_imageCantBeDelToast() {
        return pmc_imageCantBeDelToast;
    }
    
    /**
     * Returns "pmc_settings". The toolbar text is a separate field, pmc_settingsToolbarText, which
     * has a setter.
     */
    public String getPmc_settings() {
        return pmc_settings;
    }
    
    public String getPmc_gpsOffPlsEnableGPSDialog() {
        return pmc_gpsOffPlsEnableGPSDialog;
    }
    
    public String getPmc_selectReasonDiscardTitle() {
        return pmc_selectReasonDiscardTitle;
    }
    
    public String getPmc_locationIsMandateError() {
        return pmc_locationIsMandateError;
    }
    
    /**
     * The five FFA-suffixed getters mirror five UFA-suffixed ones further down. Each of the ten
     * reads its own field, so, for example, getPmc_visitDescInFFA and getPmc_visitDescInUFA return
     * different strings.
     */
    public String getPmc_selectDealerInFFA() {
        return pmc_selectDealerInFFA;
    }
    
    public String getPmc_pmcFarmerInFFA() {
        return pmc_pmcFarmerInFFA;
    }
    
    public String getPmc_prefDealerInFFA() {
        return pmc_prefDealerInFFA;
    }
    
    public String getPmc_visitDescInFFA() {
        return pmc_visitDescInFFA;
    }
    
    public String getPmc_addDescInFFA() {
        return pmc_addDescInFFA;
    }
    
    /**
     * Returns "pmc_customerDetailsTabName"; it is read-only.
     */
    public String getPmc_customerDetailsTabName() {
        return pmc_customerDetailsTabName;
    }
    
    /**
     * Returns "pmc_lastVisitTabName". It is distinct from the last-visit data, activity and
     * description texts below.
     */
    public String getPmc_lastVisitTabName() {
        return pmc_lastVisitTabName;
    }
    
    public String getPmc_lastVisitDataText() {
        return pmc_lastVisitDataText;
    }
    
    public String getPmc_activityLastVisitText() {
        return pmc_activityLastVisitText;
    }
    
    /**
     * Returns "pmc_descriptioLastVisitText", spelled as declared without the final n.
     */
    public String getPmc_descriptioLastVisitText() {
        return pmc_descriptioLastVisitText;
    }
    
    /**
     * Returns "pmc_villWiseSummery", spelled as declared.
     */
    public String getPmc_villWiseSummery() {
        return pmc_villWiseSummery;
    }
    
    /**
     * Start of the UFA-suffixed getters. Each returns its own field's name string, none of them
     * has a setter, and they are independent of the FFA set above.
     */
    public String getPmc_pmcFarmerInUFA() {
        return pmc_pmcFarmerInUFA;
    }
    
    public String getPmc_prefDealerInUFA() {
        return pmc_prefDealerInUFA;
    }
    
    public String getPmc_visitDescInUFA() {
        return pmc_visitDescInUFA;
    }
    
    public String getPmc_addDescInUFA() {
        return pmc_addDescInUFA;
    }
    
    public String getPmc_closeInUFA() {
        return pmc_closeInUFA;
    }
    
    public String getPmc_deactivateInUFA() {
        return pmc_deactivateInUFA;
    }
    
    public String getPmc_visitCompleteInUFA() {
        return pmc_visitCompleteInUFA;
    }
    
    public String getPmc_selectDealerInUFA() {
        return pmc_selectDealerInUFA;
    }
    
    public String getPmc_doUWantToSaveChangesInUFA() {
        return pmc_doUWantToSaveChangesInUFA;
    }
    
    public String getPmc_isNoLongerLivingFarmerInUFA() {
        return pmc_isNoLongerLivingFarmerInUFA;
    }
    
    public String getPmc_saveNCloseDialogInUFA() {
        return pmc_saveNCloseDialogInUFA;
    }
    
    /**
     * Returns "pmc_dontSave". It is independent of pmc_disAgree below and of
     * pmc_saveNCloseDialogInUFA.
     */
    public String getPmc_dontSave() {
        return pmc_dontSave;
    }
    
    public String getPmc_disAgree() {
        return pmc_disAgree;
    }
    
    public String getPmc_noBrandsAvailableToast() {
        return pmc_noBrandsAvailableToast;
    }
    
    /**
     * Forgot-password and password-request titles are two fields, each returning its own name.
     */
    public String getPmc_forgotPassTitle() {
        return pmc_forgotPassTitle;
    }
    
    public String getPmc_passwordReqTitle() {
        return pmc_passwordReqTitle;
    }
    
    public String getPmc_brandFilterText() {
        return pmc_brandFilterText;
    }
    
    /**
     * Returns "pmc_pcodeNotAvailText". It is separate from pmc_pcodeText just below.
     */
    public String getPmc_pcodeNotAvailText() {
        return pmc_pcodeNotAvailText;
    }
    
    public String getPmc_pcodeText() {
        return pmc_pcodeText;
    }
    
    /**
     * The four pls-select filter getters for state, district, mandal and village return separate
     * strings. They differ from the plain filter texts such as pmc_stateFilterText.
     */
    public String getPmc_plsSelStateFilter() {
        return pmc_plsSelStateFilter;
    }
    
    public String getPmc_plsSelDistrictFilter() {
        return pmc_plsSelDistrictFilter;
    }
    
    public String getPmc_plsSelMandalFilter() {
        return pmc_plsSelMandalFilter;
    }
    
    public String getPmc_plsSelVillageFilter() {
        return pmc_plsSelVillageFilter;
    }
    
    /**
     * Returns "pmc_deleteConfirmationDialogText". It is distinct from
     * pmc_confirmDeletionFarmerDialog and pmc_confirmDelActivityDialog.
     */
    public String getPmc_deleteConfirmationDialogText() {
        return pmc_deleteConfirmationDialogText;
    }
    
    /**
     * Returns "pmc_assignedActCannotDelToast". It is a different field from
     * pmc_assignActCannotDelAlert further down, even though the wording is close.
     */
    public String getPmc_assignedActCannotDelToast() {
        return pmc_assignedActCannotDelToast;
    }
    
    public String getPmc_confirmDeletionFarmerDialog() {
        return pmc_confirmDeletionFarmerDialog;
    }
    
    /**
     * Returns "pmc_invalidACKinFS", with the mixed case kept as declared.
     */
    public String getPmc_invalidACKinFS() {
        return pmc_invalidACKinFS;
    }
    
    public String getPmc_submitBtnText() {
        return pmc_submitBtnText;
    }
    
    /**
     * Returns "pmc_notAValidPWError". It is separate from pmc_invalidPasswordError below.
     */
    public String getPmc_notAValidPWError() {
        return pmc_notAValidPWError;
    }
    
    public String getPmc_enterMobileNumFPDialog() {
        return pmc_enterMobileNumFPDialog;
    }
    
    public String getPmc_invalidPasswordError() {
        return pmc_invalidPasswordError;
    }
    
    /**
     * Returns "pmc_selectDayMonthDPTitle"; it is fixed at its initial value.
     */
    public String getPmc_selectDayMonthDPTitle() {
        return pmc_selectDayMonthDPTitle;
    }
    
    /**
     * Returns "pmc_copyRightsDialogText". It is a different field from pmc_copyRightsText and from
     * mo_copyRights; only mo_copyRights has a setter.
     */
    public String getPmc_copyRightsDialogText() {
        return pmc_copyRightsDialogText;
    }
    
    public String getPmc_addPlanterHomeText() {
        return pmc_addPlanterHomeText;
    }
    
    public String getPmc_dateOfSowingInFarmerCrops() {
        return pmc_dateOfSowingInFarmerCrops;
    }
    
    public String getPmc_customTypeFilterText() {
        return pmc_customTypeFilterText;
    }
    
    /**
     * The items and limit texts for multiple check boxes are two fields returned independently.
     */
    public String getPmc_multipleCheckBoxItemsDialog() {
        return pmc_multipleCheckBoxItemsDialog;
    }
    
    public String getPmc_multipleCheckBoxLimitDialog() {
        return pmc_multipleCheckBoxLimitDialog;
    }
    
    /**
     * Returns "pmc_campaignTodoAssignText"; it is read-only.
     */
    public String getPmc_campaignTodoAssignText() {
        return pmc_campaignTodoAssignText;
    }
    
    /**
     * The self-assign action getters for close, not done, discard and done each read their own
     * field. The close-button, visit-complete and discard-dialog texts further down are further
     * separate fields.
     */
    public String getPmc_closeInSelfAssignActionText() {
        return pmc_closeInSelfAssignActionText;
    }
    
    public String getPmc_notDoneSelfAssignActionText() {
        return pmc_notDoneSelfAssignActionText;
    }
    
    public String getPmc_discardSelfAssignActionText() {
        return pmc_discardSelfAssignActionText;
    }
    
    public String getPmc_doneSelfAssignActionText() {
        return pmc_doneSelfAssignActionText;
    }
    
    public String getPmc_activityTabSelfAssignText() {
        return pmc_activityTabSelfAssignText;
    }
    
    public String getPmc_finishTabSelfAssignText() {
        return pmc_finishTabSelfAssignText;
    }
    
    public String getPmc_visitDescSelfAssignText() {
        return pmc_visitDescSelfAssignText;
    }
    
    public String getPmc_addDescSelfAssignText() {
        return pmc_addDescSelfAssignText;
    }
    
    public String getPmc_closeSelfAssignButtonText() {
        return pmc_closeSelfAssignButtonText;
    }
    
    public String getPmc_visitCompleteButtonText() {
        return pmc_visitCompleteButtonText;
    }
    
    /**
     * Confirm, cancel and agree texts for the visit-complete dialog are three independent fields.
     */
    public String getPmc_confirmVisitCompleteDialogText() {
        return pmc_confirmVisitCompleteDialogText;
    }
    
    public String getPmc_cancelVisitCompleteDialogButton() {
        return pmc_cancelVisitCompleteDialogButton;
    }
    
    public String getPmc_agreeVisitCompleteDialogButton() {
        return pmc_agreeVisitCompleteDialogButton;
    }
    
    public String getPmc_doneSelfAssignToastText() {
        return pmc_doneSelfAssignToastText;
    }
    
    /**
     * Returns "pmc_discardSelfAssignConfirmDialog". The cancel-discard and ok-discard button texts
     * follow as their own fields.
     */
    public String getPmc_discardSelfAssignConfirmDialog() {
        return pmc_discardSelfAssignConfirmDialog;
    }
    
    public String getPmc_cancelDiscardButton() {
        return pmc_cancelDiscardButton;
    }
    
    public String getPmc_okDiscardDialog() {
        return pmc_okDiscardDialog;
    }
    
    public String getPmc_remarksForNotDoneSelfAssign() {
        return pmc_remarksForNotDoneSelfAssign;
    }
    
    /**
     * Returns "pmc_noAttribsAvailToastSA"; it is fixed at its initial value.
     */
    public String getPmc_noAttribsAvailToastSA() {
        return pmc_noAttribsAvailToastSA;
    }
    
    public String getPmc_noSDCardDialogText() {
        return pmc_noSDCardDialogText;
    }
    
    /**
     * Returns "pmc_selectLanguage". It is separate from pmc_changeLanguage further down.
     */
    public String getPmc_selectLanguage() {
        return pmc_selectLanguage;
    }
    
    /**
     * Start of a run of database and server error getters. Each returns its own name string, for
     * example getPmc_dbNotDownloaded() gives "pmc_dbNotDownloaded".
     */
    public String getPmc_offLineDBDownloadErrorText() {
        return pmc_offLineDBDownloadErrorText;
    }
    
    public String getPmc_unableDBErrorText() {
        return pmc_unableDBErrorText;
    }
    
    public String getPmc_rootPathNotCreatedError() {
        return pmc_rootPathNotCreatedError;
    }
    
    public String getPmc_unableDbUrlServerError() {
        return pmc_unableDbUrlServerError;
    }
    
    public String getPmc_unreachableDbURLError() {
        return pmc_unreachableDbURLError;
    }
    
    public String getPmc_unableRecResDownDBError() {
        return pmc_unableRecResDownDBError;
    }
    
    public String getPmc_dbNotDownloaded() {
        return pmc_dbNotDownloaded;
    }
    
    public String getPmc_unableGetResFromServer() {
        return pmc_unableGetResFromServer;
    }
    
    public String getPmc_pleaseCheckDataError() {
        return pmc_pleaseCheckDataError;
    }
    
    /**
     * Returns "pmc_enterValMobNumHint", a field apart from pmc_enterMobileNumHint near the top of
     * the getters.
     */
    public String getPmc_enterValMobNumHint() {
        return pmc_enterValMobNumHint;
    }
    
    /**
     * Returns "pmc_registerButtonText", not "pmc_registerButton"; the two getters read different
     * fields.
     */
    public String getPmc_registerButtonText() {
        return pmc_registerButtonText;
    }
    
    public String getPmc_registrationToolbarText() {
        return pmc_registrationToolbarText;
    }
    
    public String getPmc_haveToEnterErrorText() {
        return pmc_haveToEnterErrorText;
    }
    
    /**
     * The password-length and mobile-number error getters below each read a distinct field. There
     * are three separate wrong-number texts: notValid, mobNumEnterWrong and enteredWrong.
     */
    public String getPmc_charactersInPWError() {
        return pmc_charactersInPWError;
    }
    
    public String getPmc_notValidMobNumError() {
        return pmc_notValidMobNumError;
    }
    
    public String getPmc_mobNumEnterWrongError() {
        return pmc_mobNumEnterWrongError;
    }
    
    public String getPmc_enteredWrongMobNumError() {
        return pmc_enteredWrongMobNumError;
    }
    
    public String getPmc_noResRecFromServerError() {
        return pmc_noResRecFromServerError;
    }
    
    public String getPmc_userAlreadyMapped() {
        return pmc_userAlreadyMapped;
    }
    
    /**
     * The user-details dialog, user-name and password texts are separate read-only fields.
     */
    public String getPmc_userDetailsDialogText() {
        return pmc_userDetailsDialogText;
    }
    
    public String getPmc_userNameInUDetText() {
        return pmc_userNameInUDetText;
    }
    
    public String getPmc_passwordInUDetText() {
        return pmc_passwordInUDetText;
    }
    
    public String getPmc_enterSomeDataError() {
        return pmc_enterSomeDataError;
    }
    
    /**
     * Not done, discard and close plain texts are distinct from their self-assign counterparts
     * above.
     */
    public String getPmc_notDoneText() {
        return pmc_notDoneText;
    }
    
    public String getPmc_discardText() {
        return pmc_discardText;
    }
    
    public String getPmc_closeText() {
        return pmc_closeText;
    }
    
    public String getPmc_visitDetNotAvailText() {
        return pmc_visitDetNotAvailText;
    }
    
    public String getPmc_oneCropMandateText() {
        return pmc_oneCropMandateText;
    }
    
    public String getPmc_pendActivities() {
        return pmc_pendActivities;
    }
    
    public String getPmc_confirmDelActivityDialog() {
        return pmc_confirmDelActivityDialog;
    }
    
    /**
     * Returns "pmc_copyRightsText"; it is fixed, unlike the settable mo_copyRights.
     */
    public String getPmc_copyRightsText() {
        return pmc_copyRightsText;
    }
    
    /**
     * The training and live texts here are pmc_ fields without setters. The similarly named
     * mo_trainingText, mo_LiveText and mo_trainingLiveText can be replaced.
     */
    public String getPmc_pmcVsTrainingText() {
        return pmc_pmcVsTrainingText;
    }
    
    public String getPmc_pmcVsLiveText() {
        return pmc_pmcVsLiveText;
    }
    
    public String getPmc_iConceptTrainingText() {
        return pmc_iConceptTrainingText;
    }
    
    public String getPmc_visitCompletedText() {
        return pmc_visitCompletedText;
    }
    
    public String getPmc_draftsHint() {
        return pmc_draftsHint;
    }
    
    public String getPmc_pendingDataHint() {
        return pmc_pendingDataHint;
    }
    
    public String getPmc_fieldVisitText() {
        return pmc_fieldVisitText;
    }
    
    /**
     * Returns the value of the pmc_lp field, initially "pmc_lp"; it is read-only.
     */
    public String getPmc_lp() {
        return pmc_lp;
    }
    
    public String getPmc_fieldDemoText() {
        return pmc_fieldDemoText;
    }
    
    public String getPmc_selectDateText() {
        return pmc_selectDateText;
    }
    
    public String getPmc_configPMCPWprogressDialog() {
        return pmc_configPMCPWprogressDialog;
    }
    /**
     * Returns "pmc_farmerSegText". The blank line inside the body has no effect.
     */
    public String getPmc_farmerSegText() {
        
        return pmc_farmerSegText;
    }
    
    public String getPmc_assignActCannotDelAlert() {
        return pmc_assignActCannotDelAlert;
    }
    
    public String getPmc_selectDOSowingToast() {
        return pmc_selectDOSowingToast;
    }
    
    public String getPmc_noItemsAvailableAlert() {
        return pmc_noItemsAvailableAlert;
    }
    
    /**
     * The GPS alert and button getters each read separate fields. The OK and cancel button texts
     * here are distinct from pmc_okText and pmc_cancelDialogButtonText.
     */
    public String getPmc_gpsEnabledAlert() {
        return pmc_gpsEnabledAlert;
    }
    
    public String getPmc_notAbleCaptureGPSAlert() {
        return pmc_notAbleCaptureGPSAlert;
    }
    
    public String getPmc_gpsTurnedOffAlert() {
        return pmc_gpsTurnedOffAlert;
    }
    
    public String getPmc_gpsOKButton() {
        return pmc_gpsOKButton;
    }
    
    public String getPmc_gpsCancelButton() {
        return pmc_gpsCancelButton;
    }
    
    /**
     * Returns "pmc_gettLocationPWDialog", spelled as declared with the double t.
     */
    public String getPmc_gettLocationPWDialog() {
        return pmc_gettLocationPWDialog;
    }
    
    public String getPmc_noPendDataToServerToast() {
        return pmc_noPendDataToServerToast;
    }
    
    public String getPmc_sendDataPicToServerFailedAlert() {
        return pmc_sendDataPicToServerFailedAlert;
    }
    
    public String getPmc_internetIsTurnedOffToast() {
        return pmc_internetIsTurnedOffToast;
    }
    
    public String getPmc_pleaseSelectToast() {
        return pmc_pleaseSelectToast;
    }
    
    public String getPmc_locationText() {
        return pmc_locationText;
    }
    
    /**
     * The app-available, re-login, later and app-data-available texts are four independent fields.
     */
    public String getPmc_latestAppAvailAlert() {
        return pmc_latestAppAvailAlert;
    }
    
    public String getPmc_reLoginText() {
        return pmc_reLoginText;
    }
    
    public String getPmc_laterText() {
        return pmc_laterText;
    }
    
    public String getPmc_latestAppDataAvailAlert() {
        return pmc_latestAppDataAvailAlert;
    }
    
    /**
     * Master-sync check, patch update, app download and please-wait texts each have their own
     * read-only field.
     */
    public String getPmc_checkForNewMasterSyncPW() {
        return pmc_checkForNewMasterSyncPW;
    }
    
    public String getPmc_pwUpdatingPatchDialog() {
        return pmc_pwUpdatingPatchDialog;
    }
    
    public String getPmc_downloadingNewAppPW() {
        return pmc_downloadingNewAppPW;
    }
    
    public String getPmc_pleaseWaitDialog() {
        return pmc_pleaseWaitDialog;
    }
    
    public String getPmc_captureImageText() {
        return pmc_captureImageText;
    }
    
    /**
     * Returns "pmc_totalPercentageLimitAlert". This class only stores the text and does no
     * percentage check.
     */
    public String getPmc_totalPercentageLimitAlert() {
        return pmc_totalPercentageLimitAlert;
    }
    
    public String getPmc_noPendFarmersNActivities() {
        return pmc_noPendFarmersNActivities;
    }
    
    public String getPmc_beInOnlineforNewData() {
        return pmc_beInOnlineforNewData;
    }
    
    public String getPmc_enterValidCropAcrAlert() {
        return pmc_enterValidCropAcrAlert;
    }
    
    /**
     * Returns "pmc_acreagesText". It is separate from pmc_acreageTabText, pmc_addAcreages and
     * pmc_acresValueText.
     */
    public String getPmc_acreagesText() {
        return pmc_acreagesText;
    }
    
    public String getPmc_rejectText() {
        return pmc_rejectText;
    }
    
    public String getPmc_approveText() {
        return pmc_approveText;
    }
    
    public String getPmc_supervisorDescText() {
        return pmc_supervisorDescText;
    }
    
    public String getPmc_foVisitDesc() {
        return pmc_foVisitDesc;
    }
    
    public String getPmc_sendingAckApprovalDetailsDialog() {
        return pmc_sendingAckApprovalDetailsDialog;
    }
    
    /**
     * Returns "pmc_storeFarmNActivitiesForAssing", spelled as declared. It is a different field
     * from pmc_getFarmNActivitiesForAssign below.
     */
    public String getPmc_storeFarmNActivitiesForAssing() {
        return pmc_storeFarmNActivitiesForAssing;
    }
    
    public String getPmc_getFarmNActivitiesForAssign() {
        return pmc_getFarmNActivitiesForAssign;
    }
    
    /**
     * Returns "pmc_storefarmerPendApprval", with the lower-case f and the spelling kept as
     * declared.
     */
    public String getPmc_storefarmerPendApprval() {
        return pmc_storefarmerPendApprval;
    }
    
    public String getPmc_getFarmPendApprvl() {
        return pmc_getFarmPendApprvl;
    }
    
    public String getPmc_selAtleastOneFarmer() {
        return pmc_selAtleastOneFarmer;
    }
    
    /**
     * Returns the farmers-pend-count text, a distinct field from pmc_pendFarmerCount near the top
     * of the getters.
     */
    public String getPmc_farmersPendCount() {
        return pmc_farmersPendCount;
    }
    
    public String getPmc_activitiesPendCount() {
        return pmc_activitiesPendCount;
    }
    
    public String getPmc_noVillagesToast() {
        return pmc_noVillagesToast;
    }
    
    public String getPmc_noFieldOfficersToast() {
        return pmc_noFieldOfficersToast;
    }
    
    public String getPmc_noMarketsToast() {
        return pmc_noMarketsToast;
    }
    
    public String getPmc_unableStoreActvtDetToast() {
        return pmc_unableStoreActvtDetToast;
    }
    
    /**
     * The no-data-found and no-records-found texts are held in separate fields and can differ.
     */
    public String getPmc_noDataFound() {
        return pmc_noDataFound;
    }
    
    public String getPmc_statusVillages() {
        return pmc_statusVillages;
    }
    
    public String getPmc_plsSelFO() {
        return pmc_plsSelFO;
    }
    
    public String getPmc_noInternetWantToContinue() {
        return pmc_noInternetWantToContinue;
    }
    
    public String getPmc_noRecordsFound() {
        return pmc_noRecordsFound;
    }
    
    public String getPmc_companyTabText() {
        return pmc_companyTabText;
    }
    
    public String getPmc_selectMarketText() {
        return pmc_selectMarketText;
    }
    
    public String getPmc_selectTerritoryText() {
        return pmc_selectTerritoryText;
    }
    
    public String getPmc_selfAssignModuleText() {
        return pmc_selfAssignModuleText;
    }
    
    /**
     * Returns "pmc_addSales". The pmc_addSales1 field has its own getter and setter near the end
     * of the class.
     */
    public String getPmc_addSales() {
        return pmc_addSales;
    }
    
    public String getPmc_addAcreages() {
        return pmc_addAcreages;
    }
    
    public String getPmc_addHybrid() {
        return pmc_addHybrid;
    }
    
    public String getPmc_enterSalesDetailsToast() {
        return pmc_enterSalesDetailsToast;
    }
    
    public String getPmc_pleaseSelectCompany() {
        return pmc_pleaseSelectCompany;
    }
    
    public String getPmc_pwDataSaving() {
        return pmc_pwDataSaving;
    }
    
    /**
     * Returns "pmc_numberText". It is independent of pmc_invalidNumberText.
     */
    public String getPmc_numberText() {
        return pmc_numberText;
    }
    
    public String getPmc_enterValidToast() {
        return pmc_enterValidToast;
    }
    
    public String getPmc_mobileExistsToast() {
        return pmc_mobileExistsToast;
    }
    
    public String getPmc_selectProperDate() {
        return pmc_selectProperDate;
    }
    
    public String getPmc_enterPropAcreToast() {
        return pmc_enterPropAcreToast;
    }
    
    public String getPmc_pleaseSelectCropToast() {
        return pmc_pleaseSelectCropToast;
    }
    
    public String getPmc_selectText() {
        return pmc_selectText;
    }
    
    public String getPmc_selectOneDropDownTitle() {
        return pmc_selectOneDropDownTitle;
    }
    
    public String getPmc_changeLanguage() {
        return pmc_changeLanguage;
    }
    
    /**
     * Returns "pmc_fileUploadSuccessDialog". It is distinct from pmc_dataSavedSuccessfullyDialog
     * and pmc_sentSuccessfullDialogText.
     */
    public String getPmc_fileUploadSuccessDialog() {
        return pmc_fileUploadSuccessDialog;
    }
    
    public String getPmc_dataSendBGToast() {
        return pmc_dataSendBGToast;
    }
    
    public String getPmc_companyFilterHint() {
        return pmc_companyFilterHint;
    }
    
    /**
     * The add-farmer text, total and pending fields come first in the pmc_ declaration after the
     * mobile and register fields. Each getter here returns its own name.
     */
    public String getPmc_addFarmerText() {
        return pmc_addFarmerText;
    }
    
    public String getPmc_addFarmerTotal() {
        return pmc_addFarmerTotal;
    }
    
    public String getPmc_addFarmerPend() {
        return pmc_addFarmerPend;
    }
    
    public String getPmc_addRetailerText() {
        return pmc_addRetailerText;
    }
    
    public String getPmc_addRetailerTotal() {
        return pmc_addRetailerTotal;
    }
    
    public String getPmc_addRetailerPend() {
        return pmc_addRetailerPend;
    }
    
    public String getPmc_addVillageText() {
        return pmc_addVillageText;
    }
    
    public String getPmc_toDoText() {
        return pmc_toDoText;
    }
    
    public String getPmc_todoPendText() {
        return pmc_todoPendText;
    }
    
    /**
     * The draft, not-sent, sent and all tab texts are four read-only fields.
     */
    public String getPmc_draftTabText() {
        return pmc_draftTabText;
    }
    
    public String getPmc_notSentTabText() {
        return pmc_notSentTabText;
    }
    
    public String getPmc_sentTabText() {
        return pmc_sentTabText;
    }
    
    public String getPmc_allTabText() {
        return pmc_allTabText;
    }
    
    /**
     * The crop, state, district, taluka, village and radius filter texts plus the go and clear
     * texts are separate fields, each returning its own name.
     */
    public String getPmc_cropFilterText() {
        return pmc_cropFilterText;
    }
    
    public String getPmc_stateFilterText() {
        return pmc_stateFilterText;
    }
    
    public String getPmc_districtFilterText() {
        return pmc_districtFilterText;
    }
    
    public String getPmc_talukaFilterText() {
        return pmc_talukaFilterText;
    }
    
    public String getPmc_villageFilterText() {
        return pmc_villageFilterText;
    }
    
    public String getPmc_radiusFilterText() {
        return pmc_radiusFilterText;
    }
    
    public String getPmc_goFilterText() {
        return pmc_goFilterText;
    }
    
    public String getPmc_clearFilterText() {
        return pmc_clearFilterText;
    }
    
    public String getPmc_addFarmerDetailsText() {
        return pmc_addFarmerDetailsText;
    }
    
    public String getPmc_draftFarmerText() {
        return pmc_draftFarmerText;
    }
    
    public String getPmc_latitudeText() {
        return pmc_latitudeText;
    }
    
    public String getPmc_longitudeText() {
        return pmc_longitudeText;
    }
    
    public String getPmc_acresValueText() {
        return pmc_acresValueText;
    }
    
    /**
     * Returns "pmc_addCropText". The pmc_addCropText1 field is separate and is the one with a
     * setter.
     */
    public String getPmc_addCropText() {
        return pmc_addCropText;
    }
    
    public String getPmc_selectDropdownText() {
        return pmc_selectDropdownText;
    }
    
    public String getPmc_saveText() {
        return pmc_saveText;
    }
    
    public String getPmc_remarksText() {
        return pmc_remarksText;
    }
    
    public String getPmc_enterRemarksText() {
        return pmc_enterRemarksText;
    }
    
    public String getPmc_personalTabText() {
        return pmc_personalTabText;
    }
    
    public String getPmc_acreageTabText() {
        return pmc_acreageTabText;
    }
    
    public String getPmc_othersTabText() {
        return pmc_othersTabText;
    }
    
    /**
     * The validation toast, empty-edit and invalid-number texts are independent read-only fields.
     */
    public String getPmc_validationToast() {
        return pmc_validationToast;
    }
    
    public String getPmc_emptyEditText() {
        return pmc_emptyEditText;
    }
    
    public String getPmc_invalidNumberText() {
        return pmc_invalidNumberText;
    }
    
    public String getPmc_homeText() {
        return pmc_homeText;
    }
    
    public String getPmc_addRetailersDetailsText() {
        return pmc_addRetailersDetailsText;
    }
    
    public String getPmc_retailerDetailsText() {
        return pmc_retailerDetailsText;
    }
    
    /**
     * Returns "pmc_districtText", distinct from pmc_districtFilterText.
     */
    public String getPmc_districtText() {
        return pmc_districtText;
    }
    
    public String getPmc_mandalsText() {
        return pmc_mandalsText;
    }
    
    public String getPmc_villageText() {
        return pmc_villageText;
    }
    
    public String getPmc_stateText() {
        return pmc_stateText;
    }
    
    public String getPmc_thereIsNoText() {
        return pmc_thereIsNoText;
    }
    
    public String getPmc_companiesText() {
        return pmc_companiesText;
    }
    
    public String getPmc_salesValueText() {
        return pmc_salesValueText;
    }
    
    public String getPmc_addCompanyText() {
        return pmc_addCompanyText;
    }
    
    /**
     * Returns "pmc_selfAssignText". It differs from pmc_selfAssignModuleText and
     * pmc_selfAssignmentTileText.
     */
    public String getPmc_selfAssignText() {
        return pmc_selfAssignText;
    }
    
    public String getPmc_selectAsignTypeText() {
        return pmc_selectAsignTypeText;
    }
    
    public String getPmc_farmerText() {
        return pmc_farmerText;
    }
    
    public String getPmc_retailerText() {
        return pmc_retailerText;
    }
    
    public String getPmc_territoryText() {
        return pmc_territoryText;
    }
    
    public String getPmc_selectFarmerText() {
        return pmc_selectFarmerText;
    }
    
    public String getPmc_selectRetailerText() {
        return pmc_selectRetailerText;
    }
    
    public String getPmc_selectVillageText() {
        return pmc_selectVillageText;
    }
    
    public String getPmc_selectActivityText() {
        return pmc_selectActivityText;
    }
    
    public String getPmc_searchHereText() {
        return pmc_searchHereText;
    }
    
    /**
     * The geo, calendar and contacts tab texts are independent fields.
     */
    public String getPmc_geoTabText() {
        return pmc_geoTabText;
    }
    
    public String getPmc_calendarTabText() {
        return pmc_calendarTabText;
    }
    
    public String getPmc_contactsTabText() {
        return pmc_contactsTabText;
    }
    
    public String getPmc_villageColumnText() {
        return pmc_villageColumnText;
    }
    
    /**
     * Returns "pmc_tbvColumnText". It is separate from pmc_tbvScrollText further down.
     */
    public String getPmc_tbvColumnText() {
        return pmc_tbvColumnText;
    }
    
    public String getPmc_pdColumnText() {
        return pmc_pdColumnText;
    }
    
    public String getPmc_onExitToastText() {
        return pmc_onExitToastText;
    }
    
    public String getPmc_sendingDataWaitText() {
        return pmc_sendingDataWaitText;
    }
    
    public String getPmc_sentSuccessfullDialogText() {
        return pmc_sentSuccessfullDialogText;
    }
    
    public String getPmc_okText() {
        return pmc_okText;
    }
    
    /**
     * The navigation texts for home, master sync, patch, about, upload, clear data and functional
     * state are separate read-only fields.
     */
    public String getPmc_homeNav() {
        return pmc_homeNav;
    }
    
    public String getPmc_masterSyncNav() {
        return pmc_masterSyncNav;
    }
    
    public String getPmc_applicationPatchNav() {
        return pmc_applicationPatchNav;
    }
    
    public String getPmc_aboutPMCNav() {
        return pmc_aboutPMCNav;
    }
    
    public String getPmc_uploadNav() {
        return pmc_uploadNav;
    }
    
    public String getPmc_clearDataNav() {
        return pmc_clearDataNav;
    }
    
    public String getPmc_functionalStateNav() {
        return pmc_functionalStateNav;
    }
    
    public String getPmc_syncMasterPWText() {
        return pmc_syncMasterPWText;
    }
    
    /**
     * Returns "pmc_buildVersionText". It is a different field from pmc_appVersionText just below.
     */
    public String getPmc_buildVersionText() {
        return pmc_buildVersionText;
    }
    
    public String getPmc_appVersionText() {
        return pmc_appVersionText;
    }
    
    public String getPmc_pwDatabaseUploadingPB() {
        return pmc_pwDatabaseUploadingPB;
    }
    
    public String getPmc_passwordCleardata() {
        return pmc_passwordCleardata;
    }
    
    /**
     * Returns "pmc_yesText"; it pairs with getPmc_noText, and neither field has a setter.
     */
    public String getPmc_yesText() {
        return pmc_yesText;
    }
    
    public String getPmc_noText() {
        return pmc_noText;
    }
    
    public String getPmc_downloadFunStateButtonText() {
        return pmc_downloadFunStateButtonText;
    }
    
    public String getPmc_todoFarmerAssignAlertText() {
        return pmc_todoFarmerAssignAlertText;
    }
    
    public String getPmc_tbvScrollText() {
        return pmc_tbvScrollText;
    }
    
    /**
     * Returns "pmc_pdScrolltext", with a lower-case t in both field and getter, unlike
     * pmc_tbvScrollText.
     */
    public String getPmc_pdScrolltext() {
        return pmc_pdScrolltext;
    }
    
    public String getPmc_pfuscrolltext() {
        return pmc_pfuscrolltext;
    }
    
    public String getPmc_CannotSyncAlertText() {
        return pmc_CannotSyncAlertText;
    }
    
    public String getPmc_problemInSendingFileAlert() {
        return pmc_problemInSendingFileAlert;
    }
    
    public String getPmc_pleaseSelectStateToastInFS() {
        return pmc_pleaseSelectStateToastInFS;
    }
    
    public String getPmc_tryAgainDialogButtonText() {
        return pmc_tryAgainDialogButtonText;
    }
    
    public String getPmc_cancelDialogButtonText() {
        return pmc_cancelDialogButtonText;
    }
    
    /**
     * Returns "pmc_maxImagesToast". Only the text lives here; any limit on images is not enforced
     * in this class.
     */
    public String getPmc_maxImagesToast() {
        return pmc_maxImagesToast;
    }
    
    public String getPmc_dataSavedSuccessfullyDialog() {
        return pmc_dataSavedSuccessfullyDialog;
    }
    
    /**
     * First of the mo_ getters. It returns "mo_progressText" until setMo_progressText stores
     * something else.
     */
    public String getMo_progressText() {
        return mo_progressText;
    }
    
    /**
     * Stores the argument as given, null included, replacing the initial "mo_progressText". Called
     * on the object from getInstance, every later getMo_progressText call by any caller returns
     * the new text.
     */
    public void setMo_progressText(String mo_progressText) {
        this.mo_progressText = mo_progressText;
    }
    
    public String getMo_FoName() {
        return mo_FoName;
    }
    
    /**
     * Overwrites mo_FoName. Passing an empty string makes getMo_FoName return an empty string, and
     * passing null makes it return null.
     */
    public void setMo_FoName(String mo_FoName) {
        this.mo_FoName = mo_FoName;
    }
    
    public String getMo_hintPassword() {
        return mo_hintPassword;
    }
    
    /**
     * Replaces the password hint text. There is no other way back to "mo_hintPassword" except
     * passing that string again.
     */
    public void setMo_hintPassword(String mo_hintPassword) {
        this.mo_hintPassword = mo_hintPassword;
    }
    
    public String getMo_btnLogin() {
        return mo_btnLogin;
    }
    
    /**
     * Each call overwrites the previous value. With two calls, "A" then "B", getMo_btnLogin
     * returns "B".
     */
    public void setMo_btnLogin(String mo_btnLogin) {
        this.mo_btnLogin = mo_btnLogin;
    }
    
    public String getMo_labelFrgtPwd() {
        return mo_labelFrgtPwd;
    }
    
    /**
     * Stores the new text in mo_labelFrgtPwd. The getter just above reads it back unchanged.
     */
    public void setMo_labelFrgtPwd(String mo_labelFrgtPwd) {
        this.mo_labelFrgtPwd = mo_labelFrgtPwd;
    }
    
    public String getMo_copyRights() {
        return mo_copyRights;
    }
    
    /**
     * Sets mo_copyRights only. pmc_copyRightsText and pmc_copyRightsDialogText are separate fields
     * with no setters and keep their own values.
     */
    public void setMo_copyRights(String mo_copyRights) {
        this.mo_copyRights = mo_copyRights;
    }
    
    public String getMo_trainingLiveText() {
        return mo_trainingLiveText;
    }
    
    /**
     * Replaces mo_trainingLiveText. It is independent of mo_LiveText and mo_trainingText, which
     * need their own setter calls.
     */
    public void setMo_trainingLiveText(String mo_trainingLiveText) {
        this.mo_trainingLiveText = mo_trainingLiveText;
    }
    
    public String getMo_LiveText() {
        return mo_LiveText;
    }
    
    /**
     * Sets mo_LiveText; getMo_LiveText returns whatever was last stored here.
     */
    public void setMo_LiveText(String mo_LiveText) {
        this.mo_LiveText = mo_LiveText;
    }
    
    public String getMo_trainingText() {
        return mo_trainingText;
    }
    
    /**
     * Sets mo_trainingText. This is the last mo_ setter; all nine mo_ fields are settable.
     */
    public void setMo_trainingText(String mo_trainingText) {
        this.mo_trainingText = mo_trainingText;
    }
    
    /**
     * Returns "pmc_plsSelectImageToast" until its setter replaces it. It is the first of eight
     * pmc_ fields in this class that have setters.
     */
    public String getPmc_plsSelectImageToast() {
        return pmc_plsSelectImageToast;
    }
    
    /**
     * Stores the argument as the image-selection toast text. A null argument makes the getter
     * return null.
     */
    public void setPmc_plsSelectImageToast(String pmc_plsSelectImageToast) {
        this.pmc_plsSelectImageToast = pmc_plsSelectImageToast;
    }

    public String getPmc_addVillageDetailsText() {
        return pmc_addVillageDetailsText;
    }

    /**
     * Replaces pmc_addVillageDetailsText. It is separate from pmc_addVillageText, which has no
     * setter.
     */
    public void setPmc_addVillageDetailsText(String pmc_addVillageDetailsText) {
        this.pmc_addVillageDetailsText = pmc_addVillageDetailsText;
    }

    public String getPmc_settingsToolbarText() {
        return pmc_settingsToolbarText;
    }

    /**
     * Sets the settings toolbar text only; pmc_settings keeps "pmc_settings".
     */
    public void setPmc_settingsToolbarText(String pmc_settingsToolbarText) {
        this.pmc_settingsToolbarText = pmc_settingsToolbarText;
    }

    public String getPmc_addSales1() {
        return pmc_addSales1;
    }

    /**
     * Sets pmc_addSales1. getPmc_addSales still returns "pmc_addSales", because the two are
     * different fields.
     */
    public void setPmc_addSales1(String pmc_addSales1) {
        this.pmc_addSales1 = pmc_addSales1;
    }

    /**
     * The digits are part of the field name only. The getter returns the stored string, initially
     * "pmc_sales2016", and does no date handling.
     */
    public String getPmc_sales2016() {
        return pmc_sales2016;
    }

    /**
     * Replaces the pmc_sales2016 text; it is independent of pmc_sales2017.
     */
    public void setPmc_sales2016(String pmc_sales2016) {
        this.pmc_sales2016 = pmc_sales2016;
    }

    public String getPmc_sales2017() {
        return pmc_sales2017;
    }

    /**
     * Replaces the pmc_sales2017 text. A later getPmc_sales2017 call returns exactly the argument.
     */
    public void setPmc_sales2017(String pmc_sales2017) {
        this.pmc_sales2017 = pmc_sales2017;
    }

    public String getPmc_addCropText1() {
        return pmc_addCropText1;
    }

    /**
     * Sets pmc_addCropText1. getPmc_addCropText keeps returning "pmc_addCropText".
     */
    public void setPmc_addCropText1(String pmc_addCropText1) {
        this.pmc_addCropText1 = pmc_addCropText1;
    }

    public String getPmc_EditDistributorText() {
        return pmc_EditDistributorText;
    }

    /**
     * Replaces the edit-distributor text. pmc_addDistributorText and pmc_distributorDetails stay
     * at their initial values, since they have no setters.
     */
    public void setPmc_EditDistributorText(String pmc_EditDistributorText) {
        this.pmc_EditDistributorText = pmc_EditDistributorText;
    }
}
