/*
 * A lazily created singleton that hands out shared text keys, SQLite table names, timing limits
 * and storage paths, plus a numbered request-type enum. Paths are put together once, in field
 * initializers, from the root folder name and the data or picture directories that FileUtils
 * reports for PMCApplication's context. That context must therefore be available before the class
 * is first used. Every caller goes through the one instance, so a setter changes the value for
 * everyone. No setter recomputes a path that was derived from another field.
 */
package com.renrinex.pmc.utils;

import com.renrinex.pmc.PMCApplication;

public class ConstantDeclarations {

    /**
     * Public mutable statics: any code can reassign them and all readers see the change. Nothing
     * in this class reads them.
     */
    public static int MediaLocation = 2;
    public static int DatabaseLocation = 2;

    /**
     * Each constant carries the number in its name, declared in order from 0 to 104.
     */
    public enum Enumaration {

        mRequestType0(0),
        mRequestType1(1),
        mRequestType2(2),
        mRequestType3(3),
        mRequestType4(4),
        mRequestType5(5),
        mRequestType6(6),
        mRequestType7(7),
        mRequestType8(8),
        mRequestType9(9),
        mRequestType10(10),
        mRequestType11(11),
        mRequestType12(12),
        mRequestType13(13),
        mRequestType14(14),
        mRequestType15(15),
        mRequestType16(16),
        mRequestType17(17),
        mRequestType18(18),
        mRequestType19(19),
        mRequestType20(20),
        mRequestType21(21),
        mRequestType22(22),
        mRequestType23(23),
        mRequestType24(24),
        mRequestType25(25),
        mRequestType26(26),
        mRequestType27(27),
        mRequestType28(28),
        mRequestType29(29),
        mRequestType30(30),
        mRequestType31(31),
        mRequestType32(32),
        mRequestType33(33),
        mRequestType34(34),
        mRequestType35(35),
        mRequestType36(36),
        mRequestType37(37),
        mRequestType38(38),
        mRequestType39(39),
        mRequestType40(40),
        mRequestType41(41),
        mRequestType42(42),
        mRequestType43(43),
        mRequestType44(44),
        mRequestType45(45),
        mRequestType46(46),
        mRequestType47(47),
        mRequestType48(48),
        mRequestType49(49),
        mRequestType50(50),
        mRequestType51(51),
        mRequestType52(52),
        mRequestType53(53),
        mRequestType54(54),
        mRequestType55(55),
        mRequestType56(56),
        mRequestType57(57),
        mRequestType58(58),
        mRequestType59(59),
        mRequestType60(60),
        mRequestType61(61),
        mRequestType62(62),
        mRequestType63(63),
        mRequestType64(64),
        mRequestType65(65),
        mRequestType66(66),
        mRequestType67(67),
        mRequestType68(68),
        mRequestType69(69),
        mRequestType70(70),
        mRequestType71(71),
        mRequestType72(72),
        mRequestType73(73),
        mRequestType74(74),
        mRequestType75(75),
        mRequestType76(76),
        mRequestType77(77),
        mRequestType78(78),
        mRequestType79(79),
        mRequestType80(80),
        mRequestType81(81),
        mRequestType82(82),
        mRequestType83(83),
        mRequestType84(84),
        mRequestType85(85),
        mRequestType86(86),
        mRequestType87(87),
        mRequestType88(88),
        mRequestType89(89),
        mRequestType90(90),
        mRequestType91(91),
        mRequestType92(92),
        mRequestType93(93),
        mRequestType94(94),
        mRequestType95(95),
        mRequestType96(96),
        mRequestType97(97),
        mRequestType98(98),
        mRequestType99(99),
        mRequestType100(100),
        mRequestType101(101),
        mRequestType102(102),
        mRequestType103(103),
        mRequestType104(104);

        /**
         * Set once by the constructor and never changed afterwards.
         */
        private int mRequestType;

        Enumaration(int type) {
            mRequestType = type;
        }

        /**
         * Returns the constructor's number, boxed as an Integer. Because the constants are
         * declared in numeric order, it currently equals ordinal(), but only this value stays tied
         * to the name if constants are reordered.
         */
        public Integer value() {
            return mRequestType;
        }

    }


    /**
     * Static, so it is computed when the class loads, before any getInstance call. It names a
     * dot-prefixed file at the root of the app data directory.
     */
    public static String imeiFilePath = FileUtils.getDataDir(PMCApplication.getContext())
            .getAbsolutePath() + "/.imei.txt";
    private String EMPTY = "";
    /**
     * The path fields below concatenate this and pmcRootFolder. Java runs field initializers in
     * textual order, so moving either declaration below its users would make them read null.
     */
    private String FWDSLASH = "/";
    private String COMMA = ",";
    /**
     * Like the KEY fields below, this is a literal key string returned unchanged by its getter.
     */
    private String keySegmentTypeId = "segmentId";

    private String KEYVILLAGEID = "villageId";
    private String KEYVILLAGENAME = "villageName";
    private String KEYFARMERNAME = "farmerName";
    private String keymarketname = "marketname";
    private String KEYISMBA = "ismba";
    private String KEYFARMERID = "farmerId";
    private String KEYACTIVITYID = "ActvityId";
    private String KEYISPLANNED = "isPlanned";
    private String KEYRETAILERID = "retailerId";
    private String KEYRETAILERNAME = "retailerName";
    private String KEYFONAME = "foName";
    private String KEYLASTUPDATEDTIME = "lastUpdatedTime";
    /**
     * Holds the same text as KEYLASTUPDATEDTIME, so both getters return equal keys.
     */
    private String KEYLASTRETAILERSUPDATEDTIME = "lastUpdatedTime";

    private String KEYTRAININGORLIVE = "TrainingORLive";
    private String childSetSharedPref = "ChildSetDataSharedPref";
    private String keyContentSyncTime = "CMSyncTime";

    /**
     * Returned by getKEYSELECTION and, with its query variant below, kept as a fixed key string.
     */
    private String KEYSELECTION = "Selection";
    private String KEYSELECTIONQUERY = "Selection_query";

    /**
     * Stored as int milliseconds: 86,400,000 is 24 × 60 × 60 × 1000, which fits well within int
     * range.
     */
    private int IDEALTIMEFORAPPPATCH = 86400000; // 1 day
    /**
     * 60,000 ms is 60 × 1000.
     */
    private int IDEALTIMEFORFARMERSSYNC = 60000; // in mili seconds 1 minute

    /**
     * Created on the first getInstance call. This class never clears it, so values changed by
     * setters last for the life of the process.
     */
    private static ConstantDeclarations instance;
    // for migrated root folder
    private String pmcRootFolder = "PMC";
    /**
     * Evaluates to "PMCMigrationCC".
     */
    private String pmcRootFolderAfterMygration = pmcRootFolder + "MigrationCC";

    /**
     * The app data directory path plus "/PMCPatch/". The trailing slash lets callers append file
     * names directly.
     */
    private String getAppPath = FileUtils.getDataDir(PMCApplication.getContext()).getAbsolutePath() +
            "/PMCPatch/";

    // database path of normal apk
    private String dbFolder = FWDSLASH + pmcRootFolder + "/Database";
    /**
     * Evaluates to "/PMCMigrationCC/Database". It has no base directory, like dbFolder.
     */
    private String externalRenamedbFolder = FWDSLASH + pmcRootFolderAfterMygration + "/Database";
    /**
     * Evaluates to "/PMC/Database/pmc.sqlite", a path relative to whatever base the caller
     * prepends.
     */
    private String databasePath = dbFolder + "/pmc.sqlite";
    // database paths of training
    private String trainingDBFolder = dbFolder + FWDSLASH + "Training";
    /**
     * Evaluates to "/PMC/Database/Training/pmc.sqlite". It has the same file name as the live
     * database and is told apart only by the Training folder.
     */
    private String trainingDatabasePath = trainingDBFolder + FWDSLASH + "pmc.sqlite";

    // database download path
    private String DBDOWNLOADPATH = FileUtils.getDataDir(PMCApplication.getContext())
            .getAbsolutePath() + dbFolder + "/";

    // database with logging path
    private String pmcLOGRootFolder = pmcRootFolder;
    /**
     * Built from pmcLOGRootFolder, a copy of pmcRootFolder, giving "/PMC/DatabaseDebug".
     */
    private String dbLOGFolder = FWDSLASH + pmcLOGRootFolder + "/DatabaseDebug";
    /**
     * Evaluates to "/PMC/DatabaseDebug/aop.sqlite" until setDatabasePathLOG replaces it.
     */
    private String databasePathLOG = dbLOGFolder + "/aop.sqlite";

    /**
     * Evaluates to "/PMC/Pictures". It has no base directory, unlike picStoragePath below.
     */
    private String picFolder = FWDSLASH + pmcRootFolder + "/Pictures";
    private String tempFolder = FWDSLASH + pmcRootFolder + "/Temp";
    /**
     * The picture directory from FileUtils plus "/PMC/Pictures/".
     * CompressHelper.getCompressLoaction creates this folder when it is missing.
     */
    private String picStoragePath = FileUtils.getPicDataDir(PMCApplication.getContext())
            .getAbsolutePath() + picFolder + FWDSLASH;
    /**
     * Same base as picStoragePath, but ends in "/PMC/Temp/". CompressHelper uses it for both the
     * inward and the original image folders.
     */
    private String tempPath = FileUtils.getPicDataDir(PMCApplication.getContext()).getAbsolutePath() + tempFolder + "/";


    private String DBNAME = "tblpmcs.db";
    /**
     * Table names handed out by the getters below. Some of them have setters, which rename the
     * table for every caller at once.
     */
    private String TBLMASTERVERSION = "MasterVersionTrackingSystem";
    private String TBLVILLAGES = "pmcVillages";
    private String TBLFARMERS = "pmcFarmerDetails";
    private String TBLASSIGNMENTVISITDETAILS = "pmcAssignmentVisit";
    private String TBLCROPMAPPING = "FarmerCropDetails";
    private String TBLASSIGHMENTACTIVITYDETAILS = "pmcAssignmentActivityDetails";
    private String TBLFARMERMASTER = "FarmerMaster";
    private String TBLDEALERMASTER = "DealerMaster";
    private String TBLDEALERCOMPANYMAPPING = "DealerCompanyMapping";
    private String TBLDEALERCROPMAPPING = "DealerCropMapping";

    private String TBLLOG4NET = "log4Net";
    private String TBLSYNCERRORLOG = "SyncErrorLog";
    private String TBLsvFarmerDetails = "pmcSVFarmerDetails";
    private String TBLsvFarmerCropMapping = "pmcSVFarmerCropMapping";
    private String fromwhichclass = "fromwhichclass";

    /**
     * The first call constructs the instance, and every path field is evaluated at that moment.
     * Later calls return the same object. The null check runs without a lock.
     */
    public static ConstantDeclarations getInstance() {
        if (instance == null) {
            instance = new ConstantDeclarations();
        }
        return instance;
    }

    public String getKeyIsMba() {
        return this.KEYISMBA;
    }

    /**
     * Replaces the key for every user of the singleton, because there is only one instance.
     */
    public void setKeyIsMba(String mba) {
        this.KEYISMBA = mba;
    }

    public String getKeymarketname() {
        return this.keymarketname;
    }

    public void setKeymarketname(String keymarketname) {
        this.keymarketname = keymarketname;
    }

    public String getTblDealerCropMapping() {
        return TBLDEALERCROPMAPPING;
    }

    /**
     * Like the other table setters, this swaps the name that all later queries built from the
     * getter will use.
     */
    public void setTblDealerCropMapping(String TBLDEALERCROPMAPPING) {
        this.TBLDEALERCROPMAPPING = TBLDEALERCROPMAPPING;
    }

    public String getTblDealerCompanyMapping() {
        return TBLDEALERCOMPANYMAPPING;
    }

    public void setTblDealerCompanyMapping(String TBLDEALERCOMPANYMAPPING) {
        this.TBLDEALERCOMPANYMAPPING = TBLDEALERCOMPANYMAPPING;
    }

    /**
     * This table name has no setter, so it stays fixed for the process.
     */
    public String getTblAssighmentActivityDetails() {
        return TBLASSIGHMENTACTIVITYDETAILS;
    }

    public String getKeyfromwhichclass() {
        return fromwhichclass;
    }

    public void setKeyfromwhichclass(String fromwhichclass) {
        this.fromwhichclass = fromwhichclass;
    }

    public String getTblsvFarmerDetails() {
        return TBLsvFarmerDetails;
    }

    public void setTblsvFarmerDetails(String TBLsvFarmerDetails) {
        this.TBLsvFarmerDetails = TBLsvFarmerDetails;
    }

    public String getTblsvFarmerCropMapping() {
        return TBLsvFarmerCropMapping;
    }

    public void setTblsvFarmerCropMapping(String TBLsvFarmerCropMapping) {
        this.TBLsvFarmerCropMapping = TBLsvFarmerCropMapping;
    }

    public String getEMPTY() {
        return EMPTY;
    }

    public String getFWDSLASH() {
        return FWDSLASH;
    }

    public String getCOMMA() {
        return COMMA;
    }

    public String getKEYVILLAGEID() {
        return KEYVILLAGEID;
    }

    public String getKEYVILLAGENAME() {
        return KEYVILLAGENAME;
    }

    public String getKEYFARMERNAME() {
        return KEYFARMERNAME;
    }

    public String getKEYFARMERID() {
        return KEYFARMERID;
    }

    public String getKEYACTIVITYID() {
        return KEYACTIVITYID;
    }

    public String getKEYISPLANNED() {
        return KEYISPLANNED;
    }

    public String getKEYRETAILERID() {
        return KEYRETAILERID;
    }

    public String getKEYRETAILERNAME() {
        return KEYRETAILERNAME;
    }

    public String getKEYFONAME() {
        return KEYFONAME;
    }

    public String getKEYLASTUPDATEDTIME() {
        return KEYLASTUPDATEDTIME;
    }

    public String getKEYLASTRETAILERSUPDATEDTIME() {
        return KEYLASTRETAILERSUPDATEDTIME;
    }

    public int getIDEALTIMEFORAPPPATCH() {
        return IDEALTIMEFORAPPPATCH;
    }

    public int getIDEALTIMEFORFARMERSSYNC() {
        return IDEALTIMEFORFARMERSSYNC;
    }

    public String getDBNAME() {
        return DBNAME;
    }

    public String getTBLMASTERVERSION() {
        return TBLMASTERVERSION;
    }

    public String getTBLVILLAGES() {
        return TBLVILLAGES;
    }

    public String getTBLFARMERS() {
        return TBLFARMERS;
    }

    public String getTBLASSIGNMENTVISITDETAILS() {
        return TBLASSIGNMENTVISITDETAILS;
    }

    public String getTBLCROPMAPPING() {
        return TBLCROPMAPPING;
    }

    public String getTBLLOG4NET() {
        return TBLLOG4NET;
    }

    public String getTBLSYNCERRORLOG() {
        return TBLSYNCERRORLOG;
    }

    public void setTblDealerMaster(String DEALERMASTER) {
        this.TBLDEALERMASTER = DEALERMASTER;
    }

    public void setTblFarmerMaster(String FARMERMASTER) {
        this.TBLFARMERMASTER = FARMERMASTER;
    }

    public String getTblFarmerMaster() {
        return TBLFARMERMASTER;
    }

    public String getTblDealerMaster() {
        return TBLDEALERMASTER;
    }

    /**
     * Returns the same field as getRootFolderName.
     */
    public String getPmcRootFolder() {
        return pmcRootFolder;
    }

    /**
     * Returns the app data directory path ending in "/PMCPatch/".
     */
    public String getGETAPPPATH() {
        return getAppPath;
    }

    /**
     * Relative value "/PMC/Database"; the caller supplies the base directory.
     */
    public String getDatabaseFolder() {
        return dbFolder;
    }

    public String getDatabasePath() {
        return databasePath;
    }

    /**
     * Absolute path: the app data directory plus "/PMC/Database/".
     */
    public String getDBDOWNLOADPATH() {
        return DBDOWNLOADPATH;
    }

    public String getKEYSELECTION() {
        return KEYSELECTION;
    }

    public String getKEYSELECTIONQUERY() {
        return KEYSELECTIONQUERY;
    }

    public String getDatabasePathLOG() {
        return databasePathLOG;
    }

    /**
     * Replaces the full log database path only, so getDatabasePathLOG can then name a file outside
     * "/PMC/DatabaseDebug".
     */
    public void setDatabasePathLOG(String databasePathLOG) {
        this.databasePathLOG = databasePathLOG;
    }


    public String getChildSetSharedPref() {
        return childSetSharedPref;
    }

    public String getKeyContentSyncTime() {
        return keyContentSyncTime;
    }

    public void setChildSetSharedPref(String childSetSharedPref) {
        this.childSetSharedPref = childSetSharedPref;
    }

    /**
     * Relative, like getDatabasePath, and differs from it only by the Training folder.
     */
    public String getTrainingDatabasePath() {
        return trainingDatabasePath;
    }

    public String getTrainingDBFolder() {
        return trainingDBFolder;
    }

    public String getKeyTrainingORLive() {
        return KEYTRAININGORLIVE;
    }

    /**
     * Absolute path ending in a slash, so a file name can be appended directly.
     */
    public String getPicStoragePath() {
        return picStoragePath;
    }

    public String getPicFolder() {
        return picFolder;
    }

    /**
     * Absolute path ending in a slash, under the same picture directory as getPicStoragePath.
     */
    public String getTempPath() {
        return tempPath;
    }

    public String getKeySegmentTypeId() {
        return keySegmentTypeId;
    }

    /**
     * Returns "PMC", the same value as getPmcRootFolder.
     */
    public String getRootFolderName() {
        return pmcRootFolder;
    }

    /**
     * Returns "PMCMigrationCC", built from the root name plus a fixed suffix.
     */
    public String getExternalNewRootFolderName() {
        return pmcRootFolderAfterMygration;
    }

    /**
     * Relative like getDatabaseFolder, but under the migrated root name.
     */
    public String getExternalRenamedbFolder() {
        return externalRenamedbFolder;
    }

}
