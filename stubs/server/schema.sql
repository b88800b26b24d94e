-- Schema of the master database (pmc.sqlite) handed out by the app's server stand-in
-- (stubs/server, not the real server): the plainest CREATE TABLE for every table the app's SQL
-- uses on its main database (inventory/tables.txt, checked against the app's SQL strings).
-- Tables that utils/DBPatchQueries creates when missing are defined the same way here. The
-- logging tables Logger/LogStatus live in the device-made aop.sqlite and are not in it.

CREATE TABLE ActivitiyMaster (
  ActivityId INTEGER,
  ActivityName TEXT
);

CREATE TABLE ActivityAssignmentTypeMapping (
  ActivityId INTEGER,
  AssignmentTypeId INTEGER
);

CREATE TABLE ActivityAttributeMappingMaster (
  ActivityMasterId INTEGER,
  attributeid INTEGER,
  AttributeKeyMappingId INTEGER,
  controlsequence INTEGER,
  FilterAttributeId1 INTEGER,
  FilterAttributeId2 INTEGER,
  FilterAttributeId3 INTEGER,
  isActive INTEGER,
  isFirstChild INTEGER,
  isMandatoryMobile INTEGER,
  IsReadOnly INTEGER,
  isRequiredMobile INTEGER,
  ParentAttributeId INTEGER,
  SourceQuery TEXT
);

CREATE TABLE ActivityGroupMappingMaster (
  ActivityMasterId INTEGER,
  groupId INTEGER,
  isActive INTEGER
);

CREATE TABLE ActivityImageDetails (
  ActivityId INTEGER,
  AssignmentId INTEGER,
  AttributeId INTEGER,
  Comments TEXT,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  EventTypeId INTEGER,
  FarmerId INTEGER,
  imageId INTEGER PRIMARY KEY,
  pdaCreatedDate TEXT,
  PDAID INTEGER,
  PicturePath TEXT,
  ReferenceID INTEGER,
  ReferenceType TEXT,
  Remarks TEXT,
  ResField1 TEXT,
  ServerStatus TEXT,
  SubJect TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE ActivityKeyAttributesMaster (
  ActivityMasterId INTEGER,
  AttributeKeyMappingId INTEGER,
  KeyAttributeId INTEGER,
  KeyAttributeValue TEXT
);

CREATE TABLE ActivityMaster (
  ActivityMasterId INTEGER PRIMARY KEY,
  ActivityMasterName TEXT,
  ActivityShortCode TEXT,
  ActivityType TEXT,
  isActive INTEGER,
  isIndependent INTEGER,
  isLatLongRequired INTEGER,
  isPicturesRequired INTEGER,
  IsSupervisoryActivity INTEGER,
  Radius REAL
);

CREATE TABLE ActivitySegmentMappingMaster (
  ActivityMasterId INTEGER,
  ActivitySegmentId INTEGER,
  isActive INTEGER
);

CREATE TABLE ActivitySegmentMaster (
  ActivitySegmentId INTEGER PRIMARY KEY,
  ActivitySegmentName TEXT,
  ActivitySegmentTypeId INTEGER,
  isActive INTEGER,
  PrimaryKeyColumn TEXT,
  RefrenceTableName TEXT
);

CREATE TABLE AppSyncStatusDetails (
  LineId INTEGER PRIMARY KEY,
  PatchPath TEXT,
  Status TEXT,
  Type TEXT,
  UpdatedOn TEXT
);

CREATE TABLE AttributeMapping (
  activityid INTEGER,
  attributeid INTEGER,
  isActive INTEGER,
  isMandatory INTEGER
);

CREATE TABLE AttributeMaster (
  AttributeDefaultValue TEXT,
  AttributeDisplayField TEXT,
  attributeid INTEGER PRIMARY KEY,
  AttributeLookupKey TEXT,
  AttributeSource TEXT,
  AttributeValueField TEXT,
  ControlType TEXT,
  DisplayNameMobile TEXT,
  isActive INTEGER,
  isKeyAttribute INTEGER,
  MaxLength INTEGER,
  MaxValue TEXT,
  MinLength INTEGER,
  MinValue TEXT,
  parentId INTEGER,
  ValidationExpression TEXT,
  ValidationType TEXT
);

CREATE TABLE AttributeMasterData (
  whichPage TEXT
);

CREATE TABLE BrandMaster (
  BrandId INTEGER PRIMARY KEY,
  brandName TEXT,
  CropId INTEGER,
  Isactive INTEGER,
  Price REAL,
  SAPCode TEXT
);

CREATE TABLE CategoryMaster (
  ERPCode TEXT
);

CREATE TABLE CompanyMaster (
  CompanyId INTEGER PRIMARY KEY,
  CompanyName TEXT,
  isActive INTEGER,
  IsActvie INTEGER
);

CREATE TABLE ConfigurableLookup (
  createdBy INTEGER,
  createdDate TEXT,
  isActive INTEGER,
  itemKey TEXT,
  itemType TEXT,
  itemvalue TEXT,
  updatedBy INTEGER,
  updatedDate TEXT
);

CREATE TABLE ConfigurableLookupMaster (
  configid INTEGER PRIMARY KEY,
  IsActive INTEGER,
  ItemDescription TEXT,
  itemKey TEXT,
  ItemType TEXT,
  itemValue TEXT
);

CREATE TABLE CropMaster (
  CropId INTEGER PRIMARY KEY,
  cropName TEXT,
  IsActive INTEGER
);

CREATE TABLE DealerCompanyMapping (
  CompanyId INTEGER,
  CompanyName TEXT,
  CompanySales REAL,
  contactId TEXT,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  MappingId INTEGER,
  PdaId INTEGER,
  ServerUpdatedStatus TEXT,
  status TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE DealerCropMapping (
  contactId TEXT,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  CropId INTEGER,
  cropName TEXT,
  CropSales REAL,
  MappingId INTEGER,
  ServerUpdatedStatus TEXT,
  status TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE DealerMaster (
  AccountNumber TEXT,
  Address TEXT,
  Address1 TEXT,
  AlternateContact TEXT,
  AnnualTotalTOValue REAL,
  BankAddress TEXT,
  BankId INTEGER,
  BankLocation TEXT,
  BusinessPhone TEXT,
  CashPercent REAL,
  Column1 TEXT,
  Column10 TEXT,
  Column11 TEXT,
  Column12 TEXT,
  Column13 TEXT,
  Column14 TEXT,
  Column15 TEXT,
  Column16 TEXT,
  Column17 TEXT,
  Column18 TEXT,
  Column19 TEXT,
  Column2 TEXT,
  Column3 TEXT,
  Column39 TEXT,
  Column4 TEXT,
  Column40 TEXT,
  Column41 TEXT,
  Column5 TEXT,
  Column6 TEXT,
  Column7 TEXT,
  Column8 TEXT,
  Column9 TEXT,
  CompanyId INTEGER,
  CompanyTotalTOValue REAL,
  ContactCode TEXT,
  ContactId TEXT,
  ContactName TEXT,
  ContactsCopyLineId INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  CropWiseRetail TEXT,
  CustomerId TEXT,
  CustomerType TEXT,
  CustomerTypeID TEXT,
  DateofBirth TEXT,
  Distributor1Id INTEGER,
  Distributor2Id INTEGER,
  Distributor3Id INTEGER,
  Distributor4Id INTEGER,
  DistrictId INTEGER,
  DistrictName TEXT,
  Email TEXT,
  FAX TEXT,
  FertilizerTOValue REAL,
  Gender TEXT,
  IFSCCode TEXT,
  IsActive INTEGER,
  isNew INTEGER,
  IsOwnedShop TEXT,
  IsSMSPinRecieved TEXT,
  KYCNumber TEXT,
  Landmark TEXT,
  Latitude REAL,
  Longitude REAL,
  MandalID INTEGER,
  MandalName TEXT,
  MarketName TEXT,
  MICRNumber TEXT,
  MobileNumber TEXT,
  NewMarket TEXT,
  PANNo TEXT,
  PDAId INTEGER,
  PesticideTOValue REAL,
  PINCode TEXT,
  PINNumber TEXT,
  Place TEXT,
  ProprietorName TEXT,
  pType TEXT,
  RegionId INTEGER,
  RegionName TEXT,
  Remarks TEXT,
  RetailerCode TEXT,
  RetailerShopName TEXT,
  RetailerStatus TEXT,
  SeedsTOValue REAL,
  serverupdatedstatus TEXT,
  ServiceStatus TEXT,
  ShopLicenceNo TEXT,
  SourceCreatedby INTEGER,
  StateId INTEGER,
  StateName TEXT,
  StatusReason TEXT,
  SurName TEXT,
  SyncStatus TEXT,
  TerritoryId INTEGER,
  TerritoryName TEXT,
  TransactionDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT,
  URId INTEGER,
  VATNo TEXT,
  VillageId INTEGER,
  VillageName TEXT,
  ZoneId INTEGER,
  ZoneName TEXT
);

CREATE TABLE DeviceMaster (
  GPSAvailable TEXT,
  model TEXT
);

CREATE TABLE DistrictMaster (
  DistrictId INTEGER PRIMARY KEY,
  DistrictName TEXT,
  DistrictShortCode TEXT,
  ETLCode TEXT,
  IsActive INTEGER,
  Pincode TEXT,
  StateId INTEGER
);

CREATE TABLE districts (
  districtid INTEGER,
  districtname TEXT,
  stateid INTEGER
);

CREATE TABLE FarmerCropDetails (
  Acreages REAL,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  CropID INTEGER,
  DetailsID INTEGER PRIMARY KEY,
  dos TEXT,
  FarmerID INTEGER,
  IsMainCrop INTEGER,
  LandType TEXT,
  pdaid INTEGER,
  productid INTEGER,
  RespondentNo TEXT,
  serverUpdatedStatus TEXT,
  Spraypattern TEXT,
  status TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE FarmerMaster (
  Address1 TEXT,
  Address2 TEXT,
  age TEXT,
  AgeGroupId INTEGER,
  AnnualHouseholdIncome TEXT,
  BrandedCPusage TEXT,
  CONumber TEXT,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  DistrictID INTEGER,
  DistrictName TEXT,
  Education TEXT,
  Email TEXT,
  FamilyMembersCount INTEGER,
  FarmerID INTEGER,
  FarmerName TEXT,
  FarmerSegmentation TEXT,
  FarmersInfluencedCount INTEGER,
  FarmerType TEXT,
  FarmerTypeId INTEGER,
  FatherName TEXT,
  Field1 TEXT,
  Field2 TEXT,
  Field3 TEXT,
  Field4 TEXT,
  Gender TEXT,
  Irrigatedland REAL,
  IsActive INTEGER,
  isCompleted INTEGER,
  isNew INTEGER,
  Landline TEXT,
  LandMark TEXT,
  LandMeasureUnitLeasedInLand REAL,
  LandMeasureUnitLeasedOutLand REAL,
  LandMeasureUnitOwnedLandCultivated REAL,
  LastVisistedDate TEXT,
  Latitude REAL,
  LeasedInAcreages REAL,
  LeasedInLandAreaInLocalUnits REAL,
  LeasedOutAcreages REAL,
  LeasedOutLandAreaInLocalUnits REAL,
  Longitude REAL,
  MandalID INTEGER,
  MandalName TEXT,
  MarketId INTEGER,
  Mobile TEXT,
  OwnedLandCultivatedInLocalUnits REAL,
  pdaid INTEGER,
  PINCODE TEXT,
  PP TEXT,
  PreferredRetailerID INTEGER,
  PreferredRetailerID2 TEXT,
  ProgressiveScore INTEGER,
  Rainfedland REAL,
  RegionID INTEGER,
  RespondentNo TEXT,
  Sanitized TEXT,
  Segment TEXT,
  ServerStatus TEXT,
  serverupdatedstatus TEXT,
  SocialStatus TEXT,
  StateID INTEGER,
  StateName TEXT,
  status TEXT,
  Surname TEXT,
  SWDName TEXT,
  TerritoryId INTEGER,
  TerritoryName TEXT,
  TotalAcreage REAL,
  TotalAcreageInfluencedByFarmer REAL,
  TotalCultivated REAL,
  TotalLandCultivatedInLocalUnits REAL,
  TotalLandHolding REAL,
  TypeofFarmer TEXT,
  UniqueId TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT,
  VillageId INTEGER,
  VillageName TEXT,
  VisitDescription TEXT,
  ZoneID INTEGER
);

CREATE TABLE FarmerTypeMaster (
  farmerTypeId INTEGER PRIMARY KEY,
  farmerTypeName TEXT
);

CREATE TABLE FilterData (
  CropID INTEGER,
  CropName TEXT,
  DistrictId INTEGER,
  DistrictName TEXT,
  LineId INTEGER PRIMARY KEY,
  LocationID INTEGER,
  LocationName TEXT,
  Radious REAL,
  StateID INTEGER,
  StateName TEXT,
  TalukaID INTEGER,
  TalukaName TEXT
);

CREATE TABLE FoTrackerDetails (
  CreatedBy INTEGER,
  CreatedDate TEXT,
  DetailsId INTEGER PRIMARY KEY,
  IsProcessed INTEGER,
  Latitude REAL,
  Longitude REAL,
  PdaId INTEGER,
  SyncStatus TEXT,
  TrackId INTEGER,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE FoTrackerHeader (
  CreatedDate TEXT,
  EndDate TEXT,
  IsProcessed INTEGER,
  PdaId INTEGER,
  StartDate TEXT,
  TrackId INTEGER PRIMARY KEY,
  UpdatedDate TEXT,
  UserId INTEGER
);

CREATE TABLE fxCustomerRegistrationConfiguration (
  ColumnId INTEGER PRIMARY KEY,
  ControlType TEXT,
  CreatedBy INTEGER,
  DBColumnName TEXT,
  DecimalLength INTEGER,
  DisplayName TEXT,
  isActive INTEGER,
  isMandatory INTEGER,
  IsReadOnly INTEGER,
  IsTransactionEditable INTEGER,
  MaxLength INTEGER,
  MaxValue TEXT,
  MinLength INTEGER,
  MinValue TEXT,
  Module TEXT,
  sequenceid INTEGER,
  ShowInDraft TEXT,
  ShowInTransaction TEXT,
  SourceQuery TEXT,
  TableName TEXT,
  tabs TEXT,
  ValidationExpression TEXT,
  ValidationType TEXT
);

CREATE TABLE FxFunctionsMaster (
  FunctionId INTEGER PRIMARY KEY,
  FunctionName TEXT,
  PdaFunction TEXT,
  NavigateUrl TEXT,
  OrderByPriority INTEGER,
  IsActive INTEGER
);

CREATE TABLE icfLanguage (
  DisplayedLanguageName TEXT,
  IsActive INTEGER,
  LanguageId INTEGER PRIMARY KEY
);

CREATE TABLE icfResources (
  LanguageId INTEGER,
  ModuleId INTEGER,
  ResourceKey TEXT,
  ResourceValues TEXT
);

CREATE TABLE LastVisitActivityAttributes (
  ActivityAssignmentId TEXT,
  activityname TEXT,
  activitysegmentid INTEGER,
  activitysegmentvalue TEXT,
  attributeid INTEGER,
  attributename TEXT,
  attributevalue TEXT,
  lastvisitdate TEXT,
  location1 TEXT,
  location2 TEXT,
  person1 TEXT,
  person2 TEXT,
  visitdescription TEXT
);

CREATE TABLE Log4Net (
  exception TEXT,
  exceptionAt TEXT,
  id INTEGER PRIMARY KEY,
  level TEXT,
  logger TEXT,
  message TEXT,
  serverupdatestatus TEXT,
  thread TEXT,
  userId INTEGER,
  date TEXT
);

CREATE TABLE MandalMaster (
  Districtid INTEGER,
  ETLCode TEXT,
  IsActive INTEGER,
  MandalId INTEGER PRIMARY KEY,
  MandalName TEXT,
  Mandalshortcode TEXT,
  Pincode TEXT
);

CREATE TABLE MasterVersionTrackingSystem (
  TableName TEXT PRIMARY KEY,
  UpdatedOn TEXT
);

CREATE TABLE pmcAge (
  ageId INTEGER,
  ageRange TEXT
);

CREATE TABLE pmcAssignmentActivityDetails (
  ActivityAssignmentId TEXT,
  ActivityAttributeId INTEGER,
  ActivityExecutionSegmentId INTEGER,
  ActivityExecutionSegmentValue TEXT,
  ActivityMasterId INTEGER,
  ActivitySegmentId INTEGER,
  ActivitySegmentName TEXT,
  ActivitySegmentValue TEXT,
  AssignmentId INTEGER,
  AttributeId INTEGER,
  attributevalue TEXT,
  ChildLevelId INTEGER DEFAULT 0,
  ContactNumber TEXT,
  createdBy INTEGER,
  createddate TEXT,
  detailsID INTEGER,
  EndDate TEXT,
  ExecutionDate TEXT,
  isActive INTEGER,
  isDone INTEGER,
  isPlanned INTEGER,
  isTransactionDone INTEGER,
  latitude REAL,
  Location1 TEXT,
  Location2 TEXT,
  longitude REAL,
  notdoneRemark TEXT,
  PackageId TEXT,
  PackageName TEXT,
  pairId INTEGER,
  pdaId INTEGER,
  Person1 TEXT,
  Person2 TEXT,
  serverUpdatedStatus TEXT,
  StartDate TEXT,
  territoryId INTEGER,
  Transid TEXT,
  updatedBy INTEGER,
  updatedDate TEXT
);

CREATE TABLE pmcAssignmentVisit (
  activityAssignmentId TEXT,
  assignmentid INTEGER,
  createdby INTEGER,
  createdDate TEXT,
  farmerId INTEGER,
  GoogleAddress TEXT,
  latitude REAL,
  longitude REAL,
  pdaId INTEGER,
  remarks TEXT,
  serverUpdatedStatus TEXT,
  TransactionId TEXT,
  updatedBy INTEGER,
  updatedDate TEXT,
  visitDescription TEXT,
  visitId INTEGER PRIMARY KEY
);

CREATE TABLE pmcAssignPendingCounts (
  activitypendingcount INTEGER,
  farmerpendingcount INTEGER,
  fopdaid INTEGER,
  pendingid INTEGER PRIMARY KEY
);

CREATE TABLE pmcFarmerActivityDetails (
  activityAssignmentId TEXT,
  activityid INTEGER,
  assignmentID INTEGER,
  attributeId INTEGER,
  attributevalue TEXT,
  createdBy INTEGER,
  createddate TEXT,
  detailsID INTEGER,
  farmerid INTEGER,
  isDone INTEGER,
  isPlanned INTEGER,
  notdoneRemark TEXT,
  pdaId INTEGER,
  sequenceId INTEGER,
  serverUpdatedStatus TEXT,
  updatedBy INTEGER,
  updatedDate TEXT
);

CREATE TABLE pmcFarmerCropMapping (
  acreages REAL,
  createdBy INTEGER,
  createddate TEXT,
  cropId INTEGER,
  dos TEXT,
  farmerid INTEGER,
  mappingId INTEGER,
  pdaId INTEGER,
  RespondentNo TEXT,
  serverUpdatedStatus TEXT,
  updatedBy INTEGER,
  updatedDate TEXT
);

CREATE TABLE pmcFarmerDetails (
  acreagesOwned REAL,
  Address TEXT,
  annualHouseholdIncome TEXT,
  coNumber TEXT,
  createdBy INTEGER,
  createddate TEXT,
  cultivated REAL,
  districtName TEXT,
  education TEXT,
  emailAddress TEXT,
  farmerid INTEGER PRIMARY KEY,
  farmerName TEXT,
  fatherName TEXT,
  Field1 TEXT,
  Field2 TEXT,
  gender TEXT,
  isActive INTEGER,
  ismba INTEGER,
  isVisited INTEGER,
  landline TEXT,
  landMark TEXT,
  lastVisitedDate TEXT,
  latitude REAL,
  leasedIn REAL,
  leasedOut REAL,
  longitude REAL,
  mandalName TEXT,
  mobile TEXT,
  noofFamilyMembers TEXT,
  pdaId INTEGER,
  pinCode TEXT,
  respondentName TEXT,
  respondentNo TEXT,
  retailerid INTEGER,
  segment TEXT,
  serverUpdatedStatus TEXT,
  stateName TEXT,
  surName TEXT,
  totalLandHolding REAL,
  updatedBy INTEGER,
  updatedDate TEXT,
  villageId INTEGER,
  villageName TEXT,
  visitDescription TEXT,
  isBayerFarmer INTEGER
);

CREATE TABLE pmcFarmerLastVisitDetails (
  farmerid INTEGER
);

CREATE TABLE pmcFoList (
  Active TEXT,
  FOName TEXT,
  fopdaid INTEGER,
  FOUserID INTEGER PRIMARY KEY,
  SupervisorID INTEGER
);

CREATE TABLE pmcLastVisitDetails (
  ActivityAssignmentId TEXT,
  activityName TEXT,
  ActivitySegmentId INTEGER,
  activitysegmentvalue TEXT,
  attributeid INTEGER,
  attributename TEXT,
  attributevalue TEXT,
  createdBy INTEGER,
  createdDate TEXT,
  FOName TEXT,
  lastvisitdate TEXT,
  Latitude REAL,
  location1 TEXT,
  location2 TEXT,
  Longitude REAL,
  person1 TEXT,
  person2 TEXT,
  previousActivityAssignmentId TEXT,
  updatedBy INTEGER,
  updatedDate TEXT,
  visitDescription TEXT
);

CREATE TABLE pmcLookup (
  lookupcode TEXT,
  lookupvalue TEXT
);

CREATE TABLE pmcMarkets (
  Marketid INTEGER PRIMARY KEY,
  MarketName TEXT
);

CREATE TABLE pmcRetailers (
  contactCode TEXT,
  contactId TEXT PRIMARY KEY,
  contactName TEXT,
  createdBy INTEGER,
  createdDate TEXT,
  districtId INTEGER,
  latitude REAL,
  longitude REAL,
  mandalId INTEGER,
  marketName TEXT,
  MobileNumber TEXT,
  pdaid INTEGER,
  pType TEXT,
  retailerCode TEXT,
  retailerShopName TEXT,
  serverUpdatedStatus TEXT,
  stateId INTEGER,
  updatedBy INTEGER,
  updatedDate TEXT,
  villageId INTEGER
);

CREATE TABLE pmcStates (
  stateid INTEGER,
  statename TEXT
);

CREATE TABLE pmcStatusDetails (
  activityname TEXT,
  approvependingcount INTEGER,
  createddate TEXT,
  districtname TEXT,
  farmerpendingcount INTEGER,
  foid INTEGER,
  foname TEXT,
  fopendingcount INTEGER,
  marketname TEXT,
  statename TEXT,
  statusid INTEGER,
  talukaname TEXT,
  villageid INTEGER,
  villagename TEXT
);

CREATE TABLE pmcSVActivityDetails (
  activityid INTEGER,
  farmerid INTEGER
);

CREATE TABLE pmcSVFarmerCropMapping (
  Acreages REAL,
  CropId INTEGER,
  FarmerId INTEGER,
  recordflag INTEGER,
  ServerUpdatedStatus TEXT
);

CREATE TABLE pmcSVFarmerDetails (
  AcreagesOwned REAL,
  ApprovalStatus TEXT,
  AssignmentFlag INTEGER,
  AssignmentId INTEGER,
  CONumber TEXT,
  CreatedBy INTEGER,
  Createddate TEXT,
  cultivated REAL,
  farmerid INTEGER,
  farmerName TEXT,
  fodescription TEXT,
  FOId INTEGER,
  fouserid INTEGER,
  isActive INTEGER,
  Landline TEXT,
  LeasedIn REAL,
  LeasedOut REAL,
  MarketId INTEGER,
  Mobile TEXT,
  recordFlag INTEGER,
  RespondentNo TEXT,
  serverUpdatedStatus TEXT,
  SVDescription TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT,
  Villageid INTEGER,
  VillageName TEXT
);

CREATE TABLE PMCTerritoryFarmerMaster (
  Mobile TEXT
);

CREATE TABLE pmcUserDetails (
  active TEXT,
  address2 TEXT,
  address3 TEXT,
  city TEXT,
  createdBy INTEGER,
  createdDate TEXT,
  firstName TEXT,
  IsPasswordChanged INTEGER,
  lastName TEXT,
  lineId INTEGER,
  middleName TEXT,
  mobile TEXT,
  NotificationStatus INTEGER,
  password TEXT,
  pdaID INTEGER,
  pdauser TEXT,
  roleid INTEGER,
  updatedBy INTEGER,
  updatedDate TEXT,
  userId INTEGER,
  userName TEXT
);

CREATE TABLE pmcUserRolemapping (
  CreatedDate TEXT,
  FunctionId INTEGER,
  RoleId INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE pmcVillages (
  createdBy INTEGER,
  createdDate TEXT,
  districtName TEXT,
  ismba INTEGER,
  mandalId INTEGER,
  mandalName TEXT,
  updatedBy INTEGER,
  updatedDate TEXT,
  villageId INTEGER PRIMARY KEY,
  VillageName TEXT
);

CREATE TABLE SeasonMaster (
  IsActive INTEGER,
  seasonId INTEGER PRIMARY KEY,
  seasonName TEXT
);

CREATE TABLE StateMaster (
  ETLCode TEXT,
  IsActive INTEGER,
  StateId INTEGER PRIMARY KEY,
  StateName TEXT,
  StateShortCode TEXT
);

CREATE TABLE Taluka (
  DistrictId INTEGER,
  TalukaId INTEGER,
  TalukaName TEXT
);

CREATE TABLE TerritoryMaster (
  IsActive INTEGER,
  regionId INTEGER,
  territoryId INTEGER PRIMARY KEY,
  territoryName TEXT,
  CRMTerritoryCode TEXT
);

CREATE TABLE VersionDetails (
  VersionNumber TEXT
);

CREATE TABLE VillageMaster (
  IsActive INTEGER,
  MandalID INTEGER,
  villageId INTEGER PRIMARY KEY,
  VillageName TEXT,
  VillageShortCode TEXT,
  ETLCode TEXT
);

CREATE TABLE Villages (
  TalukaId INTEGER,
  VillageId INTEGER,
  VillageName TEXT
);

CREATE TABLE vwBrandPackMappingMaster (
  BrandPackId INTEGER PRIMARY KEY,
  BrandName TEXT,
  PackName TEXT,
  CompanyID INTEGER,
  CategoryID INTEGER,
  BrandID INTEGER,
  PackId INTEGER,
  Isactive INTEGER,
  Description TEXT,
  DisplayName TEXT,
  CreatedDate TEXT,
  UpdatedDate TEXT
);

CREATE TABLE ActivitySegmentMasterLn (
  ActivitySegmentLnId INTEGER NOT NULL,
  ActivitySegmentName TEXT,
  LanguangeId INTEGER,
  EffectiveFromDate TEXT,
  EffectiveToDate TEXT,
  IsActive INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT,
  ActivitySegmentId INTEGER
);

CREATE TABLE vwFOstaffDetails (
  userid INTEGER PRIMARY KEY,
  FirstName TEXT,
  Mobile TEXT,
  isActive TEXT,
  updateddate TEXT,
  territoryId INTEGER
);

CREATE TABLE RulesMaster (
  ruleId INTEGER PRIMARY KEY,
  rule TEXT,
  isActive INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE Rulesconfiguration (
  rcId INTEGER PRIMARY KEY,
  ruleId INTEGER,
  atrributeId INTEGER,
  ValidationattributeId INTEGER,
  module TEXT,
  isActive INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE ComplaintParentCategoryMaster (
  ParentCategoryId INTEGER PRIMARY KEY,
  CategoryName TEXT,
  IsActive INTEGER,
  CusSegmentId INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE ComplaintCategoryMaster (
  CategoryId INTEGER PRIMARY KEY,
  CategoryName TEXT,
  IsActive INTEGER,
  ParentCategoryId INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE ActivityRoleMappingMaster (
  MappingId INTEGER PRIMARY KEY,
  ActivityMasterId INTEGER,
  RoleId INTEGER,
  IsActive INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE IMEINumbersMaster (
  IMEIId INTEGER PRIMARY KEY,
  IMEINumber1 TEXT,
  IMEINumber2 TEXT,
  PdaId INTEGER,
  Createddate TEXT,
  CreatedBy INTEGER,
  UpdatedBy INTEGER,
  UpdatedDate TEXT,
  isActive INTEGER
);

CREATE TABLE ActivityVisitDetails (
  CustomerID TEXT,
  CustomerType INTEGER,
  ActivityID INTEGER,
  LastVisitTime TEXT
);

CREATE TABLE TransferActivity (
  ActivityAssignmentId TEXT,
  NewUserId TEXT,
  UserId TEXT,
  ServerStatus INTEGER
);

CREATE TABLE FxCustomerAttibuteMappingMaster (
  registraionId INTEGER PRIMARY KEY,
  AttributeID INTEGER NOT NULL,
  ActivityID INTEGER,
  fxCustomerRegistrationConfigurationColumnID INTEGER,
  IsActive INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT,
  serverupdatedstatus TEXT,
  pdaid INTEGER
);

CREATE TABLE ActivityAttributesRulesConfiguration (
  RulesConfigId INTEGER PRIMARY KEY,
  ActivityMasterId INTEGER,
  AttributeId INTEGER,
  ParentAttributeId INTEGER,
  ParentAttributeValueId INTEGER,
  OperationType TEXT,
  OperationMode TEXT,
  isActive INTEGER,
  CreatedBy INTEGER,
  Createddate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE NPECodeMaster (
  NPEId INTEGER PRIMARY KEY,
  NPECode TEXT,
  IsActive INTEGER,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE FarmerMultiAttributeDetails (
  LineId INTEGER PRIMARY KEY,
  FarmerId INTEGER,
  RespondentNo TEXT,
  ColumnMappingId INTEGER,
  AttributeValue TEXT,
  AttributeTypeName TEXT,
  PdaId INTEGER,
  IsProcessed INTEGER,
  ServerUpdatedStatus TEXT,
  ServerUpdatedDate TEXT,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE DealerMultiAttributeDetails (
  LineId INTEGER PRIMARY KEY,
  ContactID TEXT,
  ColumnMappingId INTEGER,
  AttributeValue TEXT,
  AttributeTypeName TEXT,
  PdaId INTEGER,
  IsProcessed INTEGER,
  ServerUpdatedStatus TEXT,
  ServerUpdatedDate TEXT,
  CreatedBy INTEGER,
  CreatedDate TEXT,
  UpdatedBy INTEGER,
  UpdatedDate TEXT
);

CREATE TABLE SyncErrorLog (
  id INTEGER PRIMARY KEY,
  Pdaid TEXT,
  ColumnName TEXT,
  SourceID TEXT,
  TableName TEXT,
  ErrorMessage TEXT,
  ErrorStackTrace TEXT,
  Query TEXT,
  synctype TEXT,
  CreatedDate TEXT,
  CreatedBy TEXT,
  UpdatedDate TEXT,
  UpdatedBy TEXT,
  ServerUpdatedStatus TEXT,
  ServerUpdatedDate TEXT,
  Remarks TEXT,
  isSolved INTEGER
);
