package com.renrinex.pmc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each pair of accessors opens a preference file named the same as its key. The only exceptions
 * are putString, which writes into the FO name file, and the int accessors, which share
 * MyPREFERENCES.
 */
public final class SharedPrefManager {

    public static final String MyPREFERENCES = "biostadtpref";

    /**
	   * 
	   * Used for store the FO name in the SharedPreferences
	   *
	   * @param    context 		{@link Context}
	   *           value     		the value of the key
	   **/

    public static void storeFOName(Context context, String value) {
        // The file name and the key are the same value, so the FO name sits in its own file.
        // putString writes into this file too, so a putString with this key name replaces the FO
        // name.
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYFONAME(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ConstantDeclarations.getInstance().getKEYFONAME(), value);
        // commit() writes synchronously and returns only after the write finishes, so a read right
        // after this call sees the new value.
        editor.commit();

    }

    /**
     *
     * Used for retrieve the FO name from the SharedPreferences
     *
     * @param    context 		{@link Context}
     *
     * @return   value     		the value of the key
     **/

    public static String getFOName(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYFONAME(), Context.MODE_PRIVATE);
        // Returns null, not "", when no FO name has been stored.
        return sharedpreferences.getString(ConstantDeclarations.getInstance().getKEYFONAME(), null);
    }

    /**
     *
     * Used for get AppPatchTime in the SharedPreferences
     *
     * @param    context 		{@link Context}
     *
     * @return   long     		the time of the lastUpdatedTime
     **/

    public static Long getAppPatchTime(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYLASTUPDATEDTIME(), Context.MODE_PRIVATE);
        // Returns 0 when the time has never been set, so 0 can be read as "never patched".
        return sharedpreferences.getLong(ConstantDeclarations.getInstance().getKEYLASTUPDATEDTIME(), 0);
    }

    /**
     *
     * Used to put AppPatchTime in the SharedPreferences
     *
     * @param    context 		{@link Context}
     **/

    public static void setApplicationPatchTime(Context context) {

        // This is wall-clock milliseconds since the epoch, so it moves if the device clock is
        // changed.
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYLASTUPDATEDTIME(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(ConstantDeclarations.getInstance().getKEYLASTUPDATEDTIME(), currentTime);
        editor.commit();

    }

    /**
     *
     * Used for get the PMCSyncTime in the SharedPreferences
     *
     * @param context {@link Context}
     * @return long value of the last pmc sync time
     */

    public static Long getPMCSyncTime(Context context) {

        // This uses a separate file and key from the app patch time, so the two timestamps never
        // overwrite each other.
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYLASTRETAILERSUPDATEDTIME(), Context.MODE_PRIVATE);
        return sharedpreferences.getLong(ConstantDeclarations.getInstance().getKEYLASTRETAILERSUPDATEDTIME(), 0);
    }

    /**
     *
     * Used to put PMCSyncTime in the SharedPreferences
     *
     * @param context {@link Context}
     */

    public static void setPMCSyncTime(Context context) {

        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYLASTRETAILERSUPDATEDTIME(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(ConstantDeclarations.getInstance().getKEYLASTRETAILERSUPDATEDTIME(), currentTime);
        editor.commit();
    }

    /**
     * Used for store the data in the SharedPreferences
     *
     * @param context 		{@link Context}
     *           keyName    		the keyName of the key
     *           value     		the value of the key
     **/

    public static void putString(Context context,String keyName, String value) {

        // Strings go into the FO name file, not MyPREFERENCES, so a reader must open that file to
        // see these keys.
        SharedPreferences sharedpreferences = context.getSharedPreferences(ConstantDeclarations.getInstance().getKEYFONAME(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(keyName, value);
        editor.commit();
    }

    /**
     *
     * Used to put th PMC language related data in the SharedPreferences
     *
     * @param    context 		{@link Context}
     *           langId    		the value of the key
     **/

    public static void setPMCLanguage(Context context, int langId) {

        SharedPreferences sharedpreferences = context.getSharedPreferences("pmcLanguage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("pmcLanguage", langId);
        editor.commit();

    }

    /**
     *
     * Used to get the PMC language id
     *
     * @param context {@link Context}
     * @return  pmc language id
     */

    public static int getPMCLanguage(Context context) {

        SharedPreferences sharedpreferences = context.getSharedPreferences("pmcLanguage", Context.MODE_PRIVATE);
        // Language id 1 is returned when nothing has been stored.
        return sharedpreferences.getInt("pmcLanguage", 1);
    }

    /**
     *
     * Used to store TODO type
     *
     * @param context {@link Context}
     * @param type that has to be set
     */

    public static void setTodoType(Context context, String type) {

        SharedPreferences sharedpreferences = context.getSharedPreferences("TodoType", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("TodoType", type);
        editor.commit();
    }

    /**
     *
     * Used to get the shared preference of Todo type
     *
     * @param context {@link Context}
     *
     * @return current type of Todo, "Todo" when none is stored
     */

    public static String getTodoType(Context context) {

        SharedPreferences sharedpreferences = context.getSharedPreferences("TodoType", Context.MODE_PRIVATE);
        return sharedpreferences.getString("TodoType", "Todo");
    }

    /**
     *
     * Used to store Int value in the SharedPreferences
     *
     * @param context  {@link Context}
     * @param keyvalue value of the key that has to be put in SP
     * @param keyName key of the value that has to be put in SP
     */

    public static void storeIntPref(Context context, int keyvalue, String keyName) {
        // All int values share the MyPREFERENCES file, so key names must be unique within it.
        SharedPreferences sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(keyName, keyvalue);
        editor.commit();
    }

    /**
     *
     * Used to retrieve the Int values from SharedPreferences
     *
     * @param context  {@link Context}
     * @param keyName key of the value that has to be retrieved from SP
     *
     * @return  value of the requested key from SP
     */

    public static int getIntPref(Context context, String keyName) {
        SharedPreferences shared = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Returns 0 when the key is missing. If the key holds a non-int value,
        // SharedPreferences.getInt throws ClassCastException.
        return (shared.getInt(keyName, 0));
    }

    public static void isString() {
    }

}
