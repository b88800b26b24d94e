/*
 * Holds app-wide constants shared across screens: string keys used to pass or look up values,
 * integer codes that tag which list or selection a request is for, a few status codes, and a table
 * name. Most string keys are public static but not final, so any class can reassign them and every
 * reader sees the change, while the integer codes are final. KEY_MSG_VALIDATION starts as null and
 * CompressImageURL starts as two null slots, so both hold nothing until other code assigns them.
 */
package com.renrinex.pmc.common;

public class Astat {
    public static String CISNAVIGATION = "CSListNavigation";
    public static String LABNAVIGATION = "LabListNavigation";
    public static String KEY_CSID_NAVIGATION = "csid_selection";
    public static String KEY_CS_LAB_NAVIGATION = "csid_lab_selection";
    public static String KEY_VARIETYID_NAVIGATION = "Varietyid_selection";
    public static String KEY_SCAN_WAREHOUSEID = "warehouseid_scan";
    /**
     * Integer codes come in separate groups that reuse values. KEY_STATES and KEY_APPROVED are
     * both 1, KEY_SATE_SELECTION and KEY_REJECTED are both 2, KEY_DISTRICT_SELECTION and
     * KEY_FAILED are both 3, and KEY_STATUS_CODE and KEY_NUTRAL are both 0. A code therefore only
     * has meaning alongside the group it was taken from.
     */
    public static final int KEY_SATE_SELECTION = 2;
    public static final int KEY_STATES = 1;
    public static String CompressImageURL[] = new String[2];
    public static final int KEY_DISTRICT_SELECTION = 3;
    public static final int KEY_TALUKA_SELECTION = 4;
    public static final int KEY_VILLAGE_SELECTION = 5;
    public static final int KEY_AGE_SELECTION = 6;
    public static final int KEY_CROP_SELECTION = 7;
    public static final int KEY_BANK_SELECTION = 11;
    public static final int KEY_BRANCH_SELECTION = 12;
    public static final int KEY_INSUREDBY_SELECTION = 13;
    public static final int KEY_APPROVED = 1;
    public static final int KEY_REJECTED = 2;
    public static final int KEY_STATUS_CODE = 0;
    public static final int KEY_FAILED = 3;
    public static final int KEY_NUTRAL = 0;
    public static final int KEY_COMMODITYQUALITY_SELECTION = 8;
    public static final int KEY_GUNNYQUALITY_SELECTION = 9;
    public static final int KEY_LAB_SELECTION = 10;
    public static final int KEY_LAB_REPORT_SELECTION = 15;
    public static final int KEY_SCAN = 14;
    public static final int KEY_CADNUMBER_SELECTION = 16;
    public static final int KEY_DO_NUMBER_SELECTION = 17;
    public static String KEY_STATIC_LIST = "static_list";
    public static String KEY_LIST_SELECTION = "Selection";
    public static String KEY_LIST_QUERY = "Selection_query";
    public static String KEY_STATIC_LIST_TYPE = "static_list_type";
    public static String KEY_LAB_COMPLETION = "lab_done";
    public static String KEY_EMPTY = "";
    public static String KEY_NA = "NA";
    public static String KEY_VARIETYID = "Varietyid";
    public static final int KEY_NO_VARIETY = -1;
    public static String KEY_MSG_VALIDATION ;
    /**
     * Codes from 50 to 63 are all distinct and do not overlap the 1 to 17 selection codes above.
     */
    public static final int KEY_SAMPLING_VOLUME = 50;
    public static final int KEY_SAMPLING_DRAWNBY = 51;
    public static final int KEY_TAKEN_BY = 52;
    public static final int KEY_INSURANCE_COPY = 53;
    public static final int KEY_INSURANCE_APPLICABLE = 54;
    public static final int KEY_YES_NO = 55;
    public static final int KEY_DEPOSITE_TYPE = 56;
    public static final int KEY_PURPOSE_OF_STORAGE = 57;
    public static final int KEY_CASE_TYPE = 58;
    public static final int KEY_LAB_NAME = 59;
    public static final int KEY_INSURED_By = 60;
    public static final int KEY_SHEDNAME_SELECTION = 61;
    public static final int KEY_SAMPLING_CAD_NUMBER = 62;
    public static final int KEY_SAMPLING_DO_NUMBER = 63;

    public static final String KEY_SECURITY_TABLENAME = "SecurityGuardVisits";
}
