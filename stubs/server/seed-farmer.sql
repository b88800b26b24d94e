-- Seed rows of the master database handed out by the app's server stand-in (stubs/server, not the
-- real server) for the farmer and planter screens: registration form, draft lists, search, OTP.

-- Registration forms (fxCustomerRegistrationConfiguration), Module Farmer and Planter, tabs
-- Personal / Others; ShowInDraft 1 = a column of the lists (the first the name, the second the
-- mobile number the list's OTP check sends to). RespondentNo, the record's key, is a read-only
-- Label field: the form fills it. ValidationType and ValidationExpression are '' where unused (the
-- form reads their length). The row DisplayName 'GeoDetails' (inactive: not a field) names the tab
-- of the state/district/mandal/village pickers; the <type>GeoDetails rows (TableName FarmerMaster)
-- say, in ColumnId order, which levels are mandatory.
INSERT INTO fxCustomerRegistrationConfiguration (ColumnId, Module, tabs, sequenceid, DisplayName, DBColumnName, ControlType, ValidationType, ValidationExpression, MaxLength, MinLength, isMandatory, IsReadOnly, IsTransactionEditable, ShowInDraft, ShowInTransaction, SourceQuery, TableName, isActive, CreatedBy) VALUES
(1001, 'Farmer', 'Personal', 1, 'Farmer ID', 'RespondentNo', 'Textbox', 'Label', '', 0, 0, 0, 1, 0, '0', '0', NULL, 'FarmerMaster', 1, 1),
(1002, 'Farmer', 'Personal', 2, 'Farmer Name', 'FarmerName', 'Textbox', '', '', 100, 0, 1, 0, 1, '1', '1', NULL, 'FarmerMaster', 1, 1),
(1003, 'Farmer', 'Personal', 3, 'Mobile Number', 'Mobile', 'Textbox', 'Number', '^[6-9][0-9]{9}$', 10, 10, 1, 0, 1, '1', '1', NULL, 'FarmerMaster', 1, 1),
(1004, 'Farmer', 'Personal', 4, 'Father Name', 'FatherName', 'Textbox', '', '', 100, 0, 0, 0, 1, '0', '0', NULL, 'FarmerMaster', 1, 1),
(1005, 'Farmer', 'Others', 5, 'Email', 'Email', 'Textbox', 'Email', '.+@.+', 100, 0, 0, 0, 1, '0', '0', NULL, 'FarmerMaster', 1, 1),
(1006, 'Farmer', 'Others', 6, 'Total Cultivated Area (acres)', 'TotalCultivated', 'Numeric Field', '', '', 6, 0, 0, 0, 1, '0', '0', NULL, 'FarmerMaster', 1, 1),
(1007, 'Farmer', 'Personal', 7, 'GeoDetails', NULL, NULL, NULL, NULL, NULL, NULL, 0, 0, 0, '0', '0', NULL, 'FarmerMaster', 0, 1),
(1011, 'Planter', 'Personal', 1, 'Planter ID', 'RespondentNo', 'Textbox', 'Label', '', 0, 0, 0, 1, 0, '0', '0', NULL, 'FarmerMaster', 1, 1),
(1012, 'Planter', 'Personal', 2, 'Planter Name', 'FarmerName', 'Textbox', '', '', 100, 0, 1, 0, 1, '1', '1', NULL, 'FarmerMaster', 1, 1),
(1013, 'Planter', 'Personal', 3, 'Mobile Number', 'Mobile', 'Textbox', 'Number', '^[6-9][0-9]{9}$', 10, 10, 1, 0, 1, '1', '1', NULL, 'FarmerMaster', 1, 1),
(1014, 'Planter', 'Others', 4, 'Total Cultivated Area (acres)', 'TotalCultivated', 'Numeric Field', '', '', 6, 0, 0, 0, 1, '0', '0', NULL, 'FarmerMaster', 1, 1);
INSERT INTO fxCustomerRegistrationConfiguration (ColumnId, Module, TableName, DisplayName, isMandatory, isActive) VALUES
(1021, 'FarmerGeoDetails', 'FarmerMaster', 'State', 1, 1),
(1022, 'FarmerGeoDetails', 'FarmerMaster', 'District', 1, 1),
(1023, 'FarmerGeoDetails', 'FarmerMaster', 'Mandal', 1, 1),
(1024, 'FarmerGeoDetails', 'FarmerMaster', 'Village', 1, 1),
(1031, 'PlanterGeoDetails', 'FarmerMaster', 'State', 1, 1),
(1032, 'PlanterGeoDetails', 'FarmerMaster', 'District', 1, 1),
(1033, 'PlanterGeoDetails', 'FarmerMaster', 'Mandal', 0, 1),
(1034, 'PlanterGeoDetails', 'FarmerMaster', 'Village', 0, 1);

-- Crops a farmer grows (CropMaster, IsActive 'True'; other areas may seed the same crops first,
-- hence OR IGNORE).
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (1, 'Cotton', 'True');
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (2, 'Paddy', 'True');
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (3, 'Maize', 'True');
UPDATE MasterVersionTrackingSystem SET UpdatedOn = '2024-01-01 00:00:00' WHERE TableName IN ('fxCustomerRegistrationConfiguration', 'CropMaster');

-- Settings (ConfigurableLookupMaster): FarmerOTPRoleId = the roles (comma separated) whose
-- farmers are verified by an OTP to their mobile; IsFarmerCropMandatory 1 = a farmer needs a crop;
-- ProfileCheckDaysForFarmer = days after which an edited farmer's profile counts as old;
-- Farmer/Planter/Village = the reference type of their photos.
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('FarmerOTPRoleId', 'Settings', '1', 'Roles whose farmers are verified by OTP', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('IsFarmerCropMandatory', 'Settings', '1', 'A farmer must have at least one crop', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('ProfileCheckDaysForFarmer', 'Settings', '180', 'Days after which a farmer profile is to be updated', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('Farmer', 'ImageReferenceType', '1', 'Reference type of farmer photos', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('Planter', 'ImageReferenceType', '8', 'Reference type of planter photos', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('Village', 'ImageReferenceType', '4', 'Reference type of village photos', 1);

-- Labels (icfResources, module 2 = the mobile app) of these screens (the same texts where the
-- retailer screens share a label), and of the data sync the form starts after a save.
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES
(1, 2, 'pmc_addFarmerDetailsText', 'Farmer Details'),
(1, 2, 'pmc_addPlanterHomeText', 'Planter Details'),
(1, 2, 'pmc_addVillageText', 'Village Details'),
(1, 2, 'pmc_personalTabText', 'Personal'),
(1, 2, 'pmc_acreageTabText', 'Crops'),
(1, 2, 'pmc_othersTabText', 'Others'),
(1, 2, 'pmc_stateText', 'State'),
(1, 2, 'pmc_districtText', 'District'),
(1, 2, 'pmc_mandalsText', 'Mandal'),
(1, 2, 'pmc_villageText', 'Village'),
(1, 2, 'pmc_selectText', 'Select'),
(1, 2, 'pmc_thereIsNoText', 'There is no'),
(1, 2, 'pmc_saveText', 'Save'),
(1, 2, 'pmc_latitudeText', 'Latitude'),
(1, 2, 'pmc_longitudeText', 'Longitude'),
(1, 2, 'pmc_remarksText', 'Remarks'),
(1, 2, 'pmc_enterRemarksText', 'Enter remarks'),
(1, 2, 'pmc_acresValueText', 'All values are in acres'),
(1, 2, 'pmc_addCropText', 'Add Crop'),
(1, 2, 'pmc_addAcreages', 'Acres'),
(1, 2, 'pmc_addHybrid', 'Hybrid'),
(1, 2, 'pmc_dateOfSowingInFarmerCrops', 'Date of sowing'),
(1, 2, 'pmc_cropFilterText', 'Crop'),
(1, 2, 'pmc_pleaseSelectCropToast', 'Please select a crop'),
(1, 2, 'pmc_enterPropAcreToast', 'Please enter the acres'),
(1, 2, 'pmc_emptyEditText', 'This field is required'),
(1, 2, 'pmc_invalidNumberText', 'characters at least'),
(1, 2, 'pmc_enterValidToast', 'Enter a valid'),
(1, 2, 'pmc_numberText', 'number'),
(1, 2, 'pmc_mobileExistsToast', 'This mobile number is already registered'),
(1, 2, 'pmc_validationToast', 'Please correct the highlighted fields'),
(1, 2, 'pmc_locationIsMandateError', 'Please take the location'),
(1, 2, 'pmc_pwDataSaving', 'Saving, please wait...'),
(1, 2, 'pmc_dataSavedSuccessfullyDialog', 'Data saved successfully'),
(1, 2, 'pmc_addCustomerGoBackDialog', 'Do you want to leave this screen?'),
(1, 2, 'pmc_draftFarmerText', 'Save as Draft'),
(1, 2, 'pmc_maxImagesToast', 'You can take at most five photos'),
(1, 2, 'pmc_okDiscardDialog', 'OK'),
(1, 2, 'pmc_geo_desable_Text', 'The location of this record has already been taken'),
(1, 2, 'pmc_geo_desable_conformation_Text', 'Take the current location of this farmer?'),
(1, 2, 'pmc_confirmDeletionFarmerDialog', 'Do you want to delete this'),
(1, 2, 'pmc_noDataFound', 'No data found'),
(1, 2, 'pmc_noItemsAvailableAlert', 'No records found'),
(1, 2, 'pmc_stateFilterText', 'State'),
(1, 2, 'pmc_districtFilterText', 'District'),
(1, 2, 'pmc_talukaFilterText', 'Mandal'),
(1, 2, 'pmc_villageFilterText', 'Village'),
(1, 2, 'pmc_radiusFilterText', 'Radius (km)'),
(1, 2, 'pmc_goFilterText', 'Go'),
(1, 2, 'pmc_clearFilterText', 'Clear'),
(1, 2, 'pmc_plsSelStateFilter', 'Please select a state'),
(1, 2, 'pmc_plsSelDistrictFilter', 'Please select a district'),
(1, 2, 'pmc_plsSelMandalFilter', 'Please select a mandal'),
(1, 2, 'pmc_pictureTitle', 'Photo'),
(1, 2, 'pmc_eventTitle', 'Event'),
(1, 2, 'pmc_subjectTitle', 'Subject'),
(1, 2, 'pmc_commentsTitle', 'Comments'),
(1, 2, 'pmc_plsCaptureImage', 'Please take a photo'),
(1, 2, 'pmc_plsCaptureImageProperly', 'The photo was not taken, please take it again'),
(1, 2, 'pmc_sentSuccessfullDialogText', 'Data sent successfully'),
(1, 2, 'pmc_noPendDataToServerToast', 'No pending data to send'),
(1, 2, 'pmc_sendDataPicToServerFailedAlert', 'Sending data failed, please try again');
