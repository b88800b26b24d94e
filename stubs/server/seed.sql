-- Seed rows of the master database handed out by the app's server stand-in (stubs/server, not
-- the real server): what the app reads before any master sync. Nothing user-specific: the app
-- writes pmcUserDetails, pmcUserRolemapping and TerritoryMaster itself from the activation reply.

-- Device-side settings (ConfigurableLookup).
-- wcfToken/webToken: empty until GetToken stores a token; loginTime: long ago (but with a 10-digit
-- epoch: the app compares strftime('%s') results as text), so the first start
-- asks for the PIN (LoginActivity auto-logs in within 20 minutes of the last login);
-- isTrainingORLive 2 = live; AppVersion = the app's BuildConfig.VERSION_NAME.
INSERT INTO ConfigurableLookup (itemKey, itemValue, itemType, isActive) VALUES ('wcfToken', '', NULL, 1);
INSERT INTO ConfigurableLookup (itemKey, itemValue, itemType, isActive) VALUES ('webToken', '', NULL, 1);
INSERT INTO ConfigurableLookup (itemKey, itemValue, itemType, isActive) VALUES ('loginTime', '2020-01-01 00:00:00', NULL, 1);
INSERT INTO ConfigurableLookup (itemKey, itemValue, itemType, isActive) VALUES ('isTrainingORLive', '2', NULL, 1);
INSERT INTO ConfigurableLookup (itemKey, itemValue, itemType, isActive) VALUES ('AppVersion', '2.0.2.1', NULL, 1);

-- Server-side configuration (ConfigurableLookupMaster).
-- DBWIPE: wrong-PIN limit before the local data is wiped; 'Min Version Required': the login
-- forces an update when this is greater than the app's version; IsNotRequireMultiLingual 0 shows
-- the language link; GPSMaxWaitTime in seconds; iLoggerStatus 0 = trace logging off.
INSERT INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (1, 'DBWIPE', 'DBWIPE', '8', 'Wrong PIN entries before the local data is wiped', 1);
INSERT INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (2, 'AppMinVersion', 'Min Version Required', '2.0.2.1', 'Lowest app version allowed to log in', 1);
INSERT INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (3, 'IsNotRequireMultiLingual', 'Settings', '0', 'Hide the language choice on the login screen', 1);
INSERT INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (4, 'GPSMaxWaitTime', 'Settings', '20', 'Seconds to wait for a GPS fix', 1);
INSERT INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (5, 'iLoggerStatus', 'iLogger', '0', 'Method trace logging', 1);

-- Languages (icfLanguage) and screen labels (icfResources, module 2 = the mobile app).
INSERT INTO icfLanguage (LanguageId, DisplayedLanguageName, IsActive) VALUES (1, 'English', 'True');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_haveToEnterErrorText', 'You have to enter ');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_charactersInPWError', ' characters');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_userDetailsDialogText', 'User Details');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_okText', 'OK');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_progressText', 'Downloading data, please wait...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_hintPassword', 'Password');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_btnLogin', 'Login');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_FoName', 'Name');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pdaid', 'PDA ID');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_copyRights', 'Copyright');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_labelFrgtPwd', 'Forgot Password?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_notAValidPWError', 'Not a valid password');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_wrongPinAttemtsDBDelToast', 'Three more wrong attempts will erase the data on this device');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_wrongAttemptsText', 'wrong attempts');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_dataErasedToast', 'Too many wrong attempts, the data on this device has been erased');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_userRemovedTitle', 'User Removed');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_userRemovedMessage', 'Your user account is inactive or no longer mapped to this device. Please contact your administrator.');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_copyRightsDialogText', 'PMC field officer application. All rights reserved.');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selectLanguage', 'Select Language');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_enterMobileNumFPDialog', 'Enter your registered employee id');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_forgotPassTitle', 'Forgot Password');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_submitBtnText', 'Submit');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_passwordReqTitle', 'Password Required');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_trainingLiveText', 'Do you want to continue in Training or switch to Live?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_LiveText', 'Live');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'mo_trainingText', 'Training');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pleaseCheckDataError', 'Please check your data connection and try again');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_invalidACKinFS', 'Invalid acknowledgement received for the functional states');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_FreeSpaceRequiredForDC', 'Not enough free space to download data, please delete some files and try again.');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_homeText', 'Home');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_CannotSyncAlertText', 'Cannot sync now, please check your internet connection');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_passwordCleardata', 'Enter your password to clear the data');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_dataSendBGToast', 'Data is being sent to the server in the background');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_logoutNav', 'Logout');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_logoutConfirmDialog', 'Do you want to logout?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_yesText', 'Yes');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_delDatabaseTitle', 'Clear Data');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_dbDelConfirmDialog', 'All data on this device will be deleted. Do you want to continue?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_invalidPasswordError', 'Invalid password');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_noText', 'No');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_clearLogsConfirmation', 'Do you want to clear the logs?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_cancelDialogButtonText', 'Cancel');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_aboutPMCNav', 'About PMC');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_buildVersionText', 'Build Version');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_appVersionText', 'App Version');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_onExitToastText', 'Press back again to exit');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_draftTabText', 'Draft');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_notSentTabText', 'Not Sent');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_sentTabText', 'Sent');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_allTabText', 'All');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_activityTabSelfAssignText', 'Activity');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_geoTabText', 'Geo');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_calendarTabText', 'Calendar');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_multipleCheckBoxLimitDialog', 'You can select at most ');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_multipleCheckBoxItemsDialog', 'items');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selectOneDropDownTitle', 'Select');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selectNumTo', 'Select a number');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_noNumFoundInDailOrSms', 'No numbers found');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_latestAppAvailAlert', 'A new version of the application is available');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_gpsOffPlsEnableGPSDialog', 'GPS is off, please enable GPS');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_settings', 'Settings');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pleaseWaitDialog', 'Please wait...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_downloadingNewAppPW', 'Downloading the new application, please wait...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pwUpdatingPatchDialog', 'Please wait, updating the patch...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_patchAvail', 'Patch available');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_noPatchAvailable', 'No patch available');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_syncMasterPWText', 'Please wait, syncing masters...');

-- Home screen functions (tiles), shown for the FunctionIds of the user's role mapping.
-- PdaFunction 'Y': a function of the mobile app; NavigateUrl: none (the app opens its own screens).
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (1, 'Farmer', 'Y', NULL, 1, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (2, 'Retailer', 'Y', NULL, 2, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (3, 'Distributor', 'Y', NULL, 3, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (4, 'Village', 'Y', NULL, 4, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (8, 'Planter', 'Y', NULL, 5, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (183, 'Potential Retailer', 'Y', NULL, 6, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (184, 'Potential Distributor', 'Y', NULL, 7, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (11, 'Self Assign', 'Y', NULL, 8, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (12, 'To-Do', 'Y', NULL, 9, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (27, 'SV To-Do', 'Y', NULL, 10, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (13, 'Orders', 'Y', NULL, 11, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (14, 'Complaints', 'Y', NULL, 12, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (25, 'Reports', 'Y', NULL, 13, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (26, 'Planning', 'Y', NULL, 14, 1);
INSERT INTO FxFunctionsMaster (FunctionId, FunctionName, PdaFunction, NavigateUrl, OrderByPriority, IsActive) VALUES (9, 'FO Tracker', 'Y', NULL, 15, 1);

-- Master versions (MasterVersionTrackingSystem): the time each master was last brought to the
-- device; master sync sends these and gets the rows changed since. Seeded masters carry the seed's
-- date, empty ones a date before any data. utils/DBPatchQueries adds the rows of the tables it creates.
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ConfigurableLookupMaster', '2024-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('icfLanguage', '2024-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('icfResources', '2024-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('FxFunctionsMaster', '2024-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivitiyMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivityAssignmentTypeMapping', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivityAttributeMappingMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivityGroupMappingMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivityKeyAttributesMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivityMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivitySegmentMappingMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('ActivitySegmentMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('AttributeMapping', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('AttributeMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('BrandMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('CategoryMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('CompanyMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('CropMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('DistrictMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('FarmerTypeMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('fxCustomerRegistrationConfiguration', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('MandalMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('pmcAge', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('pmcLookup', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('pmcMarkets', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('SeasonMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('StateMaster', '1900-01-01 00:00:00');
INSERT INTO MasterVersionTrackingSystem (TableName, UpdatedOn) VALUES ('VillageMaster', '1900-01-01 00:00:00');
