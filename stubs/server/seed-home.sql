-- Seed rows of the master database handed out by the app's server stand-in (stubs/server, not
-- the real server) for the home screen and its drawer.

-- Server-side configuration (ConfigurableLookupMaster), read by the drawer's items:
-- SyncDebugLog 1 = the debug logs (aop.sqlite Logger) are sent by 'Send Logs' and the log sync;
-- DeleteDebugLogDuration = days a log row is kept on the device; cameraOptions 2 = the custom camera
-- switched on, 1 = off (the switch of Camera Settings).
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('SyncDebugLog', 'SyncDebugLog', '1', 'Send the debug trace logs to the server', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('DeleteDebugLogDuration', 'DeleteDebugLogDuration', '7', 'Days a debug log row is kept on the device', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('cameraOptions', 'Settings', '1', 'Custom camera: 2 on, 1 off', 1);

-- Labels (icfResources, module 2 = the mobile app) of the home tiles, the drawer and its screens.
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_homeNav', 'Home');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_masterSyncNav', 'Master Sync');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_applicationPatchNav', 'Check for Patch');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_functionalStateNav', 'Functional State');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_uploadNav', 'Upload Database');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_clearDataNav', 'Clear Data');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_sendLogsNav', 'Send Logs');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_clearLogsNav', 'Clear Logs');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addFarmerTotal', 'Total');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addFarmerPend', 'Pending');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addRetailerTotal', 'Total');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addRetailerPend', 'Pending');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_draft', 'Draft');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_todoPendText', 'Pending');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_radiusFilterText', 'Within radius');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selfAssignDraftsText', 'Drafts');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selfAssignmentTileText', 'Plan your own activities');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_internetIsTurnedOffToast', 'Internet is turned off');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_stateText', 'State');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_districtText', 'District');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selectText', 'Select');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_downloadFunStateButtonText', 'Download');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pleaseSelectStateToastInFS', 'Please select a state and a district');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_checkForNewMasterSyncPW', 'Please wait, downloading the functional state...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_successInsertMasterData', 'Functional state data downloaded successfully');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_recWrongRespFS', 'Received a wrong response, please try again');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_tryAgainDialogButtonText', 'Try Again');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_farmerMasterTable', 'Farmers');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_farmerCropTable', 'Farmer Crops');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_retailerMasterTable', 'Retailers');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_retailerCropTable', 'Retailer Crops');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_retailerCompanyTable', 'Retailer Companies');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_assignActivitiesTable', 'Activities');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_assignVisitsTable', 'Visits');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_imagesTable', 'Pictures');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_settingsToolbarText', 'Settings');
