-- Seed rows of the server stand-in (stubs/server, not the real server) for retailers and
-- distributors (AddRetailer, AddPotentialRetailer, DraftList, RetailersSearchFragment,
-- RetailersDisplayActivity): the registration form configuration, the company and crop lookups,
-- the settings these screens read and their labels. The picker's retailers (pmcRetailers) are the
-- user's territory's of data/setup.json, which MasterDatabase adds at activation (and GetDealerList serves).

-- Registration forms (fxCustomerRegistrationConfiguration). Module Dealer = retailers (DraftFragment
-- and RetailersSearchFragment also list distributors with the Dealer columns), Distributor,
-- PotentialRetailer, PotentialDistributor. Tabs Personal / Others; ShowInDraft 1 = a column of the
-- lists. The row DisplayName 'GeoDetails' (inactive: not a field) names the tab that holds the
-- state/district/mandal/village pickers; the <type>GeoDetails rows (TableName DealerMaster) say,
-- in ColumnId order, which levels are mandatory (none here).
INSERT INTO fxCustomerRegistrationConfiguration (ColumnId, Module, tabs, sequenceid, DisplayName, DBColumnName, ControlType, ValidationType, ValidationExpression, MaxLength, MinLength, isMandatory, IsReadOnly, IsTransactionEditable, ShowInDraft, ShowInTransaction, SourceQuery, TableName, isActive, CreatedBy) VALUES
(2001, 'Dealer', 'Personal', 1, 'Shop Name', 'RetailerShopName', 'Textbox', 'Text', NULL, 100, 0, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2002, 'Dealer', 'Personal', 2, 'Contact Name', 'ContactName', 'Textbox', 'Text', NULL, 100, 0, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2003, 'Dealer', 'Personal', 3, 'Mobile Number', 'MobileNumber', 'Textbox', 'Number', '^[6-9][0-9]{9}$', 10, 10, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2004, 'Dealer', 'Others', 4, 'Email', 'Email', 'Textbox', 'Email', '.+@.+', 100, 0, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2005, 'Dealer', 'Others', 5, 'Address', 'Address', 'Textbox', 'Text', NULL, 150, 0, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2006, 'Dealer', 'Others', 6, 'PIN Code', 'PINCode', 'Textbox', 'Number', NULL, 6, 6, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2007, 'Dealer', 'Personal', 7, 'GeoDetails', NULL, NULL, NULL, NULL, NULL, NULL, 0, 0, 0, '0', '0', NULL, 'DealerMaster', 0, 1),
(2011, 'Distributor', 'Personal', 1, 'Firm Name', 'RetailerShopName', 'Textbox', 'Text', NULL, 100, 0, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2012, 'Distributor', 'Personal', 2, 'Contact Name', 'ContactName', 'Textbox', 'Text', NULL, 100, 0, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2013, 'Distributor', 'Personal', 3, 'Mobile Number', 'MobileNumber', 'Textbox', 'Number', '^[6-9][0-9]{9}$', 10, 10, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2014, 'Distributor', 'Others', 4, 'Licence Number', 'ShopLicenceNo', 'Textbox', 'Text', NULL, 30, 0, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2015, 'Distributor', 'Others', 5, 'Address', 'Address', 'Textbox', 'Text', NULL, 150, 0, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2017, 'Distributor', 'Personal', 7, 'GeoDetails', NULL, NULL, NULL, NULL, NULL, NULL, 0, 0, 0, '0', '0', NULL, 'DealerMaster', 0, 1),
(2021, 'PotentialRetailer', 'Personal', 1, 'Shop Name', 'RetailerShopName', 'Textbox', 'Text', NULL, 100, 0, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2022, 'PotentialRetailer', 'Personal', 2, 'Contact Name', 'ContactName', 'Textbox', 'Text', NULL, 100, 0, 0, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2023, 'PotentialRetailer', 'Personal', 3, 'Mobile Number', 'MobileNumber', 'Textbox', 'Number', '^[6-9][0-9]{9}$', 10, 10, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2024, 'PotentialRetailer', 'Others', 4, 'Remarks', 'Remarks', 'Textbox', 'Text', NULL, 150, 0, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2027, 'PotentialRetailer', 'Personal', 7, 'GeoDetails', NULL, NULL, NULL, NULL, NULL, NULL, 0, 0, 0, '0', '0', NULL, 'DealerMaster', 0, 1),
(2031, 'PotentialDistributor', 'Personal', 1, 'Firm Name', 'RetailerShopName', 'Textbox', 'Text', NULL, 100, 0, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2032, 'PotentialDistributor', 'Personal', 2, 'Contact Name', 'ContactName', 'Textbox', 'Text', NULL, 100, 0, 0, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2033, 'PotentialDistributor', 'Personal', 3, 'Mobile Number', 'MobileNumber', 'Textbox', 'Number', '^[6-9][0-9]{9}$', 10, 10, 1, 0, 1, '1', '1', NULL, 'DealerMaster', 1, 1),
(2034, 'PotentialDistributor', 'Others', 4, 'Remarks', 'Remarks', 'Textbox', 'Text', NULL, 150, 0, 0, 0, 1, '0', '0', NULL, 'DealerMaster', 1, 1),
(2037, 'PotentialDistributor', 'Personal', 7, 'GeoDetails', NULL, NULL, NULL, NULL, NULL, NULL, 0, 0, 0, '0', '0', NULL, 'DealerMaster', 0, 1);

INSERT INTO fxCustomerRegistrationConfiguration (ColumnId, Module, TableName, DisplayName, isMandatory, isActive) VALUES
(2041, 'RetailerGeoDetails', 'DealerMaster', 'State', 0, 1),
(2042, 'RetailerGeoDetails', 'DealerMaster', 'District', 0, 1),
(2043, 'RetailerGeoDetails', 'DealerMaster', 'Mandal', 0, 1),
(2044, 'RetailerGeoDetails', 'DealerMaster', 'Village', 0, 1),
(2051, 'DistributorGeoDetails', 'DealerMaster', 'State', 0, 1),
(2052, 'DistributorGeoDetails', 'DealerMaster', 'District', 0, 1),
(2053, 'DistributorGeoDetails', 'DealerMaster', 'Mandal', 0, 1),
(2054, 'DistributorGeoDetails', 'DealerMaster', 'Village', 0, 1),
(2061, 'PotentialRetailerGeoDetails', 'DealerMaster', 'State', 0, 1),
(2062, 'PotentialRetailerGeoDetails', 'DealerMaster', 'District', 0, 1),
(2063, 'PotentialRetailerGeoDetails', 'DealerMaster', 'Mandal', 0, 1),
(2064, 'PotentialRetailerGeoDetails', 'DealerMaster', 'Village', 0, 1),
(2071, 'PotentialDistributorGeoDetails', 'DealerMaster', 'State', 0, 1),
(2072, 'PotentialDistributorGeoDetails', 'DealerMaster', 'District', 0, 1),
(2073, 'PotentialDistributorGeoDetails', 'DealerMaster', 'Mandal', 0, 1),
(2074, 'PotentialDistributorGeoDetails', 'DealerMaster', 'Village', 0, 1);

-- Companies a dealer sells for (CompanyMaster; the app lists IsActvie = 1) and crops
-- (CropMaster, IsActive 'True'; other areas may seed the same crops first, hence OR IGNORE).
INSERT INTO CompanyMaster (CompanyId, CompanyName, isActive, IsActvie) VALUES (1, 'Agro Seeds Ltd', 1, 1);
INSERT INTO CompanyMaster (CompanyId, CompanyName, isActive, IsActvie) VALUES (2, 'Green Field Hybrids', 1, 1);
INSERT INTO CompanyMaster (CompanyId, CompanyName, isActive, IsActvie) VALUES (3, 'Harvest Genetics', 1, 1);
INSERT INTO CompanyMaster (CompanyId, CompanyName, isActive, IsActvie) VALUES (4, 'Old Seeds Co', 0, 0);
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (1, 'Cotton', 'True');
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (2, 'Paddy', 'True');
INSERT OR IGNORE INTO CropMaster (CropId, cropName, IsActive) VALUES (3, 'Maize', 'True');
UPDATE MasterVersionTrackingSystem SET UpdatedOn = '2024-01-01 00:00:00' WHERE TableName IN ('fxCustomerRegistrationConfiguration', 'CompanyMaster', 'CropMaster');

-- Settings (ConfigurableLookupMaster): 1 in IsNotRequireAdd* hides the add button of the list;
-- isExtraSalesinDCM 1 asks for a hybrid and two sales figures per crop; GeoEditStatus 1 keeps a
-- dealer's location once taken; above FarmersThreshold records the ALL tab asks for a territory.
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('IsNotRequireAddRetailer', 'Settings', '0', 'Hide the add button of the retailer list', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('IsNotRequireAddDistributor', 'Settings', '0', 'Hide the add button of the distributor list', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('isExtraSalesinDCM', 'Settings', '0', 'Hybrid and two sales figures per dealer crop', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('GeoEditStatus', 'Settings', '1', 'A dealer location once taken cannot be taken again', 1);
INSERT INTO ConfigurableLookupMaster (itemKey, ItemType, itemValue, ItemDescription, IsActive) VALUES ('FarmersThreshold', 'Settings', '5000', 'Records above which the lists ask for a territory first', 1);

-- Labels (icfResources, module 2) of these screens.
INSERT INTO icfResources (LanguageId, ModuleId, ResourceKey, ResourceValues) VALUES
(1, 2, 'pmc_retailerDetails', 'Retailer Details'),
(1, 2, 'pmc_distributorDetails', 'Distributor Details'),
(1, 2, 'pmc_addRetailersDetailsText', 'Retailer Details'),
(1, 2, 'pmc_addRetailerText', 'Add Retailer'),
(1, 2, 'pmc_addDistributorText', 'Add Distributor'),
(1, 2, 'pmc_personalTabText', 'Personal'),
(1, 2, 'pmc_companyTabText', 'Company'),
(1, 2, 'pmc_cropFilterText', 'Crop'),
(1, 2, 'pmc_othersTabText', 'Others'),
(1, 2, 'pmc_saveText', 'Save'),
(1, 2, 'pmc_draftFarmerText', 'Save as Draft'),
(1, 2, 'pmc_latitudeText', 'Latitude'),
(1, 2, 'pmc_longitudeText', 'Longitude'),
(1, 2, 'pmc_stateText', 'State'),
(1, 2, 'pmc_districtText', 'District'),
(1, 2, 'pmc_mandalsText', 'Mandal'),
(1, 2, 'pmc_villageText', 'Village'),
(1, 2, 'pmc_selectText', 'Select'),
(1, 2, 'pmc_thereIsNoText', 'There is no'),
(1, 2, 'pmc_noDataFound', 'No data found'),
(1, 2, 'pmc_addCompanyText', 'Add Company'),
(1, 2, 'pmc_addCropText', 'Add Crop'),
(1, 2, 'pmc_companiesText', 'Company'),
(1, 2, 'pmc_addSales', 'Sales'),
(1, 2, 'pmc_addHybrid', 'Hybrid'),
(1, 2, 'pmc_hybridText', 'Hybrid'),
(1, 2, 'pmc_sales2016', 'Sales last year'),
(1, 2, 'pmc_sales2017', 'Sales this year'),
(1, 2, 'pmc_pleaseSelectCompany', 'Please select a company'),
(1, 2, 'pmc_pleaseSelectCropToast', 'Please select a crop'),
(1, 2, 'pmc_enterSalesDetailsToast', 'Please enter the sales'),
(1, 2, 'pmc_companyAlreadyExists', 'This company is already added'),
(1, 2, 'pmc_deleteConfirmationDialogText', 'Do you want to delete'),
(1, 2, 'pmc_cancelDiscardButton', 'Cancel'),
(1, 2, 'pmc_okDiscardDialog', 'OK'),
(1, 2, 'pmc_emptyEditText', 'This field is required'),
(1, 2, 'pmc_invalidNumberText', 'characters at least'),
(1, 2, 'pmc_mobileExistsToast', 'This mobile number is already registered'),
(1, 2, 'pmc_enterValidToast', 'Enter a valid'),
(1, 2, 'pmc_numberText', 'number'),
(1, 2, 'pmc_validationToast', 'Please correct the highlighted fields'),
(1, 2, 'pmc_pwDataSaving', 'Saving, please wait...'),
(1, 2, 'pmc_dataSavedSuccessfullyDialog', 'Data saved successfully'),
(1, 2, 'pmc_addCustomerGoBackDialog', 'Do you want to leave this screen?'),
(1, 2, 'pmc_maxImagesToast', 'You can take at most five photos'),
(1, 2, 'pmc_geo_desable_Text', 'The location of this record has already been taken'),
(1, 2, 'pmc_geo_desable_conformation_Text_Retailer', 'The location of the retailer can be taken only once. Are you at the shop?'),
(1, 2, 'pmc_geo_desable_conformation_Text_Distributor', 'The location of the distributor can be taken only once. Are you at the firm?'),
(1, 2, 'pmc_companyFilterHint', 'Company'),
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
(1, 2, 'pmc_noItemsAvailableAlert', 'No records found'),
(1, 2, 'pmc_confirmDeletionFarmerDialog', 'Do you want to delete this'),
(1, 2, 'pmc_selectDealerInFFA', 'Select Retailer');
