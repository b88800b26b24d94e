-- Seed rows of the master database handed out by the app's server stand-in (stubs/server, not
-- the real server) for reports and planning and the legacy village and farmer forms.

-- Reports: ReportsActivity lists the ActivityMaster rows whose ids the 'Report' item names;
-- ReportViewActivity opens the server's page of the chosen activity.
INSERT OR IGNORE INTO ActivityMaster (ActivityMasterId, ActivityMasterName, ActivityShortCode, ActivityType, isActive) VALUES (2501, 'Farmer Meeting', 'FM', 'Report', 1);
INSERT OR IGNORE INTO ActivityMaster (ActivityMasterId, ActivityMasterName, ActivityShortCode, ActivityType, isActive) VALUES (2502, 'Demonstration Plot', 'DP', 'Report', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('Report', 'Report', '2501,2502', 'Activities that have a plan-versus-actual report', 1);
-- Planning: roles that see the Product Wise and Distributor Sales plans besides the Demand
-- Generation plan (1 = field officer; supervisors, role 2, see the Demand Generation plan only).
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('ReportsRoleIDS', 'ReportsRoleIDS', '1,3', 'Roles that plan sales', 1);

-- Location and age pickers of the legacy farmer form (fo.FarmerRegistrationActivity): the same
-- places as the geography the server sends (data/geography.json).
INSERT INTO pmcStates (stateid, statename) VALUES (1, 'Andhra Pradesh');
INSERT INTO pmcStates (stateid, statename) VALUES (2, 'Telangana');
INSERT INTO districts (districtid, districtname, stateid) VALUES (101, 'Guntur', 1);
INSERT INTO districts (districtid, districtname, stateid) VALUES (102, 'Krishna', 1);
INSERT INTO districts (districtid, districtname, stateid) VALUES (201, 'Khammam', 2);
INSERT INTO Taluka (DistrictId, TalukaId, TalukaName) VALUES (101, 1001, 'Tenali');
INSERT INTO Taluka (DistrictId, TalukaId, TalukaName) VALUES (101, 1002, 'Ponnur');
INSERT INTO Villages (TalukaId, VillageId, VillageName) VALUES (1001, 10001, 'Angalakuduru');
INSERT INTO Villages (TalukaId, VillageId, VillageName) VALUES (1001, 10002, 'Kolakaluru');
INSERT INTO Villages (TalukaId, VillageId, VillageName) VALUES (1002, 10011, 'Chintalapudi');
INSERT INTO pmcAge (ageId, ageRange) VALUES (1, '18-30');
INSERT INTO pmcAge (ageId, ageRange) VALUES (2, '31-45');
INSERT INTO pmcAge (ageId, ageRange) VALUES (3, 'Above 45');

-- The village form's title (its label is read once the add-farmer label exists).
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES (1, 2, 'pmc_addVillageDetailsText', 'Add Village');

-- Village records: FarmerMaster rows of TypeofFarmer 4 that come with the territory's customers
-- (data/sync.json). The Village list (tile 4) shows the ShowInDraft columns of Module Village, and
-- a row opens the AddFarmer form of that module (name, then the VillageGeoDetails pickers).
INSERT INTO fxCustomerRegistrationConfiguration (ColumnId, Module, tabs, sequenceid, DisplayName, DBColumnName, ControlType, ValidationType, ValidationExpression, MaxLength, MinLength, isMandatory, IsReadOnly, IsTransactionEditable, ShowInDraft, ShowInTransaction, SourceQuery, TableName, isActive, CreatedBy) VALUES
(1041, 'Village', 'Personal', 1, 'Village ID', 'RespondentNo', 'Textbox', 'Label', '', 0, 0, 0, 1, 0, '0', '0', NULL, 'FarmerMaster', 1, 1),
(1042, 'Village', 'Personal', 2, 'Village Name', 'FarmerName', 'Textbox', '', '', 100, 0, 1, 0, 1, '1', '1', NULL, 'FarmerMaster', 1, 1),
(1043, 'Village', 'Personal', 3, 'GeoDetails', NULL, NULL, NULL, NULL, NULL, NULL, 0, 0, 0, '0', '0', NULL, 'FarmerMaster', 0, 1);
INSERT INTO fxCustomerRegistrationConfiguration (ColumnId, Module, TableName, DisplayName, isMandatory, isActive) VALUES
(1051, 'VillageGeoDetails', 'FarmerMaster', 'State', 1, 1),
(1052, 'VillageGeoDetails', 'FarmerMaster', 'District', 1, 1),
(1053, 'VillageGeoDetails', 'FarmerMaster', 'Mandal', 1, 1),
(1054, 'VillageGeoDetails', 'FarmerMaster', 'Village', 1, 1);
