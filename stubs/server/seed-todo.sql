-- Seed rows of the app's server stand-in (stubs/server, not the real server) for the to-do list
-- and the visit forms (jobs J14, J15, J17): the activities, segments, attributes and crops the
-- assignments refer to, the assignments handed to the field officer of territory 11 (E1001) with
-- the last-visit position and radius the to-do list keeps them by, the field officers an
-- assignment can be transferred to, and the labels of these screens.
-- Dates are relative to the day the database is built, so the perform window (start date - 2 days
-- to end date + 2 days for activity types 2 and 3) holds for 9101/9102 and not for 9103.

-- Customer segments (ActivitySegmentTypeId 3 opens the farmer form, 2 the MBA form).
INSERT OR IGNORE INTO ActivitySegmentMaster (ActivitySegmentId, ActivitySegmentName, ActivitySegmentTypeId, isActive, PrimaryKeyColumn, RefrenceTableName) VALUES (1, 'Farmer', 3, 1, 'FarmerID', 'FarmerMaster');
INSERT OR IGNORE INTO ActivitySegmentMaster (ActivitySegmentId, ActivitySegmentName, ActivitySegmentTypeId, isActive, PrimaryKeyColumn, RefrenceTableName) VALUES (2, 'Retailer', 2, 1, 'ContactId', 'DealerMaster');

-- Activities: ActivityType 2 is checked against the perform window; Radius in km around the last
-- visit position.
INSERT OR IGNORE INTO ActivityMaster (ActivityMasterId, ActivityMasterName, ActivityShortCode, ActivityType, isActive, isIndependent, isLatLongRequired, isPicturesRequired, IsSupervisoryActivity, Radius) VALUES (701, 'Crop Demonstration', 'CD', '2', 1, 0, 1, 1, 0, 25);
INSERT OR IGNORE INTO ActivityMaster (ActivityMasterId, ActivityMasterName, ActivityShortCode, ActivityType, isActive, isIndependent, isLatLongRequired, isPicturesRequired, IsSupervisoryActivity, Radius) VALUES (702, 'Retailer Visit', 'RV', '1', 1, 0, 1, 0, 0, 25);

INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (3, 'Cotton', 'true');
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (4, 'Chilli', 'true');

-- Attributes of Crop Demonstration: the number of demo plots, and per plot (child attributes of
-- 1411) the farmer present (mandatory) and an observation.
INSERT OR IGNORE INTO AttributeMaster (attributeid, DisplayNameMobile, ControlType, AttributeDefaultValue, AttributeDisplayField, AttributeLookupKey, AttributeSource, AttributeValueField, isActive, isKeyAttribute, MaxLength, MaxValue, MinLength, MinValue, parentId, ValidationExpression, ValidationType) VALUES (1411, 'Demo plots', 'NumberBox', '', '', '', '', '', 1, 0, 2, '0', 0, '0', 0, '', '');
INSERT OR IGNORE INTO AttributeMaster (attributeid, DisplayNameMobile, ControlType, AttributeDefaultValue, AttributeDisplayField, AttributeLookupKey, AttributeSource, AttributeValueField, isActive, isKeyAttribute, MaxLength, MaxValue, MinLength, MinValue, parentId, ValidationExpression, ValidationType) VALUES (1412, 'Farmer present', 'TextBox', '', '', '', '', '', 1, 0, 30, '0', 0, '0', 1411, '', '');
INSERT OR IGNORE INTO AttributeMaster (attributeid, DisplayNameMobile, ControlType, AttributeDefaultValue, AttributeDisplayField, AttributeLookupKey, AttributeSource, AttributeValueField, isActive, isKeyAttribute, MaxLength, MaxValue, MinLength, MinValue, parentId, ValidationExpression, ValidationType) VALUES (1413, 'Observation', 'TextArea', '', '', '', '', '', 1, 0, 250, '0', 0, '0', 1411, '', '');
INSERT INTO ActivityAttributeMappingMaster (ActivityMasterId, attributeid, AttributeKeyMappingId, controlsequence, FilterAttributeId1, FilterAttributeId2, FilterAttributeId3, isActive, isFirstChild, isMandatoryMobile, IsReadOnly, isRequiredMobile, ParentAttributeId, SourceQuery) VALUES (701, 1411, '', 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, '');
INSERT INTO ActivityAttributeMappingMaster (ActivityMasterId, attributeid, AttributeKeyMappingId, controlsequence, FilterAttributeId1, FilterAttributeId2, FilterAttributeId3, isActive, isFirstChild, isMandatoryMobile, IsReadOnly, isRequiredMobile, ParentAttributeId, SourceQuery) VALUES (701, 1412, '', 2, 0, 0, 0, 1, 1, 1, 0, 1, 1411, '');
INSERT INTO ActivityAttributeMappingMaster (ActivityMasterId, attributeid, AttributeKeyMappingId, controlsequence, FilterAttributeId1, FilterAttributeId2, FilterAttributeId3, isActive, isFirstChild, isMandatoryMobile, IsReadOnly, isRequiredMobile, ParentAttributeId, SourceQuery) VALUES (701, 1413, '', 3, 0, 0, 0, 1, 0, 0, 0, 1, 1411, '');

-- Assignments of territory 11, planned and not yet done (AttributeId 1 / attributevalue: the
-- crop of the assignment, which the to-do crop filter matches).
INSERT INTO pmcAssignmentActivityDetails (activityAssignmentId, AssignmentId, ActivityMasterId, ActivitySegmentId, ActivitySegmentName, ActivitySegmentValue, AttributeId, attributevalue, ChildLevelId, Person1, Person2, Location1, Location2, ContactNumber, StartDate, EndDate, isActive, isDone, isPlanned, isTransactionDone, serverUpdatedStatus, territoryId, Transid, PackageId, latitude, longitude) VALUES ('9101', 8101, 701, 1, 'Farmer', '3101', 1, '3', 0, 'Ramesh Babu', '', 'PEDAKAKANI', 'GUNTUR', '9848100001', date('now', '-1 day'), date('now', '+5 day'), 1, 0, 1, 0, 'true', 11, '0', 0, 16.3400, 80.4900);
INSERT INTO pmcAssignmentActivityDetails (activityAssignmentId, AssignmentId, ActivityMasterId, ActivitySegmentId, ActivitySegmentName, ActivitySegmentValue, AttributeId, attributevalue, ChildLevelId, Person1, Person2, Location1, Location2, ContactNumber, StartDate, EndDate, isActive, isDone, isPlanned, isTransactionDone, serverUpdatedStatus, territoryId, Transid, PackageId, latitude, longitude) VALUES ('9102', 8102, 702, 2, 'Retailer', '4101', 1, '4', 0, 'Sai Agro Traders', '', 'TENALI', 'GUNTUR', '9848100002', date('now'), date('now', '+3 day'), 1, 0, 1, 0, 'true', 11, '0', 0, 16.2400, 80.5500);
INSERT INTO pmcAssignmentActivityDetails (activityAssignmentId, AssignmentId, ActivityMasterId, ActivitySegmentId, ActivitySegmentName, ActivitySegmentValue, AttributeId, attributevalue, ChildLevelId, Person1, Person2, Location1, Location2, ContactNumber, StartDate, EndDate, isActive, isDone, isPlanned, isTransactionDone, serverUpdatedStatus, territoryId, Transid, PackageId, latitude, longitude) VALUES ('9103', 8103, 701, 1, 'Farmer', '3102', 1, '4', 0, 'Venkata Rao', '', 'PEDAKAKANI', 'GUNTUR', '9848100003', date('now', '+10 day'), date('now', '+15 day'), 1, 0, 1, 0, 'true', 11, '0', 0, 16.3300, 80.4800);
INSERT INTO pmcAssignmentActivityDetails (activityAssignmentId, AssignmentId, ActivityMasterId, ActivitySegmentId, ActivitySegmentName, ActivitySegmentValue, AttributeId, attributevalue, ChildLevelId, Person1, Person2, Location1, Location2, ContactNumber, StartDate, EndDate, isActive, isDone, isPlanned, isTransactionDone, serverUpdatedStatus, territoryId, Transid, PackageId, latitude, longitude) VALUES ('9104', 8104, 702, 2, 'Retailer', '4102', 1, '3', 0, 'Kisan Seeds', '', 'KHAMMAM', 'KHAMMAM', '9848100004', date('now'), date('now', '+3 day'), 1, 0, 1, 0, 'true', 11, '0', 0, 17.2473, 80.1514);

-- Last visit positions the to-do list measures the radius from.
INSERT INTO pmcLastVisitDetails (ActivityAssignmentId, activityName, ActivitySegmentId, activitysegmentvalue, person1, location1, location2, lastvisitdate, Latitude, Longitude, FOName) VALUES ('9101', 'Crop Demonstration', 1, '3101', 'Ramesh Babu', 'PEDAKAKANI', 'GUNTUR', date('now', '-30 day'), 16.3400, 80.4900, 'Ravi Kumar');
INSERT INTO pmcLastVisitDetails (ActivityAssignmentId, activityName, ActivitySegmentId, activitysegmentvalue, person1, location1, location2, lastvisitdate, Latitude, Longitude, FOName) VALUES ('9102', 'Retailer Visit', 2, '4101', 'Sai Agro Traders', 'TENALI', 'GUNTUR', date('now', '-30 day'), 16.2400, 80.5500, 'Ravi Kumar');
INSERT INTO pmcLastVisitDetails (ActivityAssignmentId, activityName, ActivitySegmentId, activitysegmentvalue, person1, location1, location2, lastvisitdate, Latitude, Longitude, FOName) VALUES ('9103', 'Crop Demonstration', 1, '3102', 'Venkata Rao', 'PEDAKAKANI', 'GUNTUR', date('now', '-30 day'), 16.3300, 80.4800, 'Ravi Kumar');
INSERT INTO pmcLastVisitDetails (ActivityAssignmentId, activityName, ActivitySegmentId, activitysegmentvalue, person1, location1, location2, lastvisitdate, Latitude, Longitude, FOName) VALUES ('9104', 'Retailer Visit', 2, '4102', 'Kisan Seeds', 'KHAMMAM', 'KHAMMAM', date('now', '-30 day'), 17.2473, 80.1514, 'Ravi Kumar');

-- Field officers of territory 11 an activity can be transferred to.
INSERT OR IGNORE INTO pmcFoList (FOUserID, FOName, fopdaid, SupervisorID, Active) VALUES (102, 'Sita Devi', 5002, 11, 'Y');
INSERT OR IGNORE INTO pmcFoList (FOUserID, FOName, fopdaid, SupervisorID, Active) VALUES (104, 'Prasad Reddy', 5004, 11, 'Y');

-- Transfer allowed for role 1 and both activities; reference type of to-do visit pictures.
INSERT OR IGNORE INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (1401, 'ActivityTransferRoleId', 'Settings', '1', 'Roles that may transfer an activity', 1);
INSERT OR IGNORE INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (1402, 'TransferActivityId', 'Settings', '701,702', 'Activities that may be transferred', 1);
INSERT OR IGNORE INTO ConfigurableLookupMaster (configid, itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES (1403, 'ToDo', 'PictureReferenceType', '2', 'Reference type of to-do visit pictures', 1);

-- Labels of the to-do list and the visit forms.
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_toDoText', 'To-Do');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_customTypeFilterText', 'Customer type');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_cropFilterText', 'Crop');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_radiusFilterText', 'Radius (km)');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_goFilterText', 'Go');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_clearFilterText', 'Clear');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selectText', 'Select');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_noItemsAvailableAlert', 'No items available');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_todoFarmerAssignAlertText', 'No activities assigned');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_noDataFound', 'No data found');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_activity_perform_duration', 'This activity can be done only from two days before its start date to two days after its end date');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addFarmerDetailsText', 'Farmer Details');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_retailerDetailsText', 'Retailer Details');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_lastVisitTabName', 'Last Visit');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_activityLastVisitText', 'Activity');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_finishTabSelfAssignText', 'Finish');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_visitDetNotAvailText', 'Visit details not available');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pmcFarmerInFFA', 'PMC Farmer');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_prefDealerInFFA', 'Preferred Dealer');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_selectDealerInFFA', 'Select Dealer');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_visitDescInFFA', 'Visit Description');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addDescInFFA', 'Add description');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_closeInUFA', 'Close');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_deactivateInUFA', 'Deactivate');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_visitCompleteButtonText', 'Visit Complete');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_confirmVisitCompleteDialogText', 'Do you want to complete the visit?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pendActivities', 'Some activities are still pending. Do you want to continue?');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_enterTheToast', 'Please enter');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_noAttribsAvailToastSA', 'No attributes available');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pictureTitle', 'Picture');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_eventTitle', 'Event');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_subjectTitle', 'Subject');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_commentsTitle', 'Comments');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_saveText', 'Save');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_plsCaptureImage', 'Please capture an image');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_maxImagesToast', 'At most five images can be taken');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_gettLocationPWDialog', 'Getting location, please wait...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_notAbleCaptureGPSAlert', 'Not able to capture the location');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_gpsCancelButton', 'Cancel');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_pwDataSaving', 'Saving data, please wait...');
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_todoAbbrevations', 'WIP: work in progress, NS: not sent, PFU: pending follow up');
