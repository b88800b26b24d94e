/*
 * Routes diagnostic text to the Android log and stores error reports as rows under the name
 * Log4Net through InsertDataIntoDB. The v, i, w and d methods only forward to android.util.Log,
 * gated by compile-time flags. The e, ecam, eCam and location methods assemble a text report and
 * pass it to one of the two insertErrorLogs overloads; for a Throwable the report holds the date,
 * device details from addDeviceInfo and the printed stack trace. Each overload builds a one-row
 * list of column maps stamped with UtilDeclarations.getDateTime(), the device id and
 * serverUpdateStatus false. The camera variants first read the cameraLogOptions lookup value and
 * write only when it equals 2.
 */
package com.renrinex.pmc.utils;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.renrinex.pmc.PMCApplication;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.database.InsertDataIntoDB;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Constructs a simple logging objects you can use to write debugging statements
 * to your code and to store error reports in the local log table
 */
public final class PLog {

    /**
     * indicates that the method should log debug messages
     */
    private static final boolean DEBUG = true;

    /**
     * indicates that the method should log verbose messages
     */
    private static final boolean VERB = true;

    /**
     * indicates that the method should log info messages
     */
    private static final boolean INFO = true;

    /**
     * indicates that the method should log warning messages
     */
    private static final boolean WARN = true;

    /**
     * indicates that the method should log error messages
     */
    private static final boolean ERROR = true;

    /**
     * enable or disable logging
     */
    private static final boolean DEBUG_FLAG = true;

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private PLog(){}

    /**
     * log verbose messages
     */
    public static void v(String tag, String text) {

        // Both flags are compile-time true constants, so this branch always runs unless one is set
        // to false. Concatenating with an empty string turns a null text into the text null, so
        // Log always receives a non-null message.
        if (VERB && DEBUG_FLAG) {
            Log.v(tag, "" + text);
        }
    }

    /**
     * log information messages
     */
    public static void i(String tag, String text) {

        // Gated by INFO and DEBUG_FLAG, with the same null-to-text conversion as v.
        if (INFO && DEBUG_FLAG) {
            Log.i(tag, "" + text);
        }
    }

    /**
     * log warning messages
     */
    public static void w(String tag, String text) {
        // Gated by WARN and DEBUG_FLAG.
        if (WARN && DEBUG_FLAG) {
            Log.w(tag, "" + text);
        }
    }

    /**
     * log debug messages
     */
    public static void d(String tag, String text) {
        // Unlike v, i and w, this is not checked against DEBUG or DEBUG_FLAG, so it writes on
        // every call.
        Log.d(tag, "" + text);
    }
    /**
     * log error messages into the error logs table
     */
    public static void e(String tag, Throwable ex) {
        // Only ERROR and DEBUG_FLAG gate the database write here; ecam skips these constants and
        // checks a configuration value instead.
        if (ERROR && DEBUG_FLAG) {
            try {
                // Any exception from here up to the insert sends control to the catch below, which
                // retries with a shorter report.
                PackageInfo pinfo = new PMCApplication().getPackageInfo();
                // Prints ex to standard error in addition to storing it.
                ex.printStackTrace();
                String versionName = pinfo.versionName;

                // Build Error Report
                StringBuilder report = new StringBuilder();
                Date curDate = new Date();
                report.append("*** Exception Report ***").append('\n');

                report.append("Crashed On : ").append(curDate.toString()).append('\n');
                report.append('\n');

                report.append("Device Information :").append('\n');
                // addDeviceInfo catches its own failures, so a failure reading device or storage
                // data leaves a shorter device section instead of aborting the report.
                addDeviceInfo(report, tag, pinfo);
                report.append('\n');
                report.append('\n');
                report.append("Stack:\n");
                final Writer result = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(result);
                // Copies the full stack trace, including any causes, into the StringWriter;
                // closing the writer afterwards does not affect the string already taken from it.
                ex.printStackTrace(printWriter);
                report.append(result.toString());
                printWriter.close();
                report.append('\n');
                report.append("*** End of Exc Report **");
                String errorReport = report.toString();
                String exceptionAt = tag;


                String logger = Build.VERSION.RELEASE;
                String user = Build.MANUFACTURER+" - "+Build.MODEL;
                String exception = errorReport;
                // The tag ends up in the exceptionAt column because the six-argument
                // insertErrorLogs stores its fifth argument under that key.
                String message = exceptionAt;
                String messgae = null;
                //INSERTING INTO ERROR LOGS TABLE
                insertErrorLogs( versionName, logger, user, exception, message, messgae);


            } catch (Exception e) {
                // The fallback stores a simplified report of ex in the table and prints the
                // failure e to the console.
                try {
                    PackageInfo pinfo = new PMCApplication().getPackageInfo();
                    String versionName = pinfo.versionName;
                    // Reading/storing stack trace information in a string
                    Writer sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    ex.printStackTrace(pw);
                    StringBuilder errorReport = new StringBuilder();
                    errorReport.append("** CAUSE OF ERROR **\n\n");
                    // Every character that is neither a word character nor whitespace becomes a
                    // space, so a frame such as at a.B.c(B.java:12) is stored as at a B c B java
                    // 12 followed by a trailing space.
                    errorReport.append(sw.toString().replaceAll("[^\\w\\s]" ," "));
                    //INSERTING INTO ERROR LOGS TABLE
                    insertErrorLogs( versionName, Build.VERSION.RELEASE, Build.MANUFACTURER+" - "+Build.MODEL, errorReport.toString(), tag, null);

                    // e is printed to standard error whether the fallback insert succeeds or
                    // throws; f itself is never printed.
                    e.printStackTrace();
                } catch (Exception f) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * log camera error messages when camera logging is enabled
     */
    public static void ecam(String tag, Throwable ex) {
        {
            // Builds the same report as e(String, Throwable) but ignores ERROR and DEBUG_FLAG;
            // storage depends on the cameraLogOptions lookup instead.
            try {
                PackageInfo pinfo = new PMCApplication().getPackageInfo();
                ex.printStackTrace();
                String versionName = pinfo.versionName;

                // Build Error Report
                StringBuilder report = new StringBuilder();
                Date curDate = new Date();
                report.append("*** Exception Report ***").append('\n');

                report.append("Crashed On : ").append(curDate.toString()).append('\n');
                report.append('\n');

                report.append("Device Information :").append('\n');
                addDeviceInfo(report, tag, pinfo);
                report.append('\n');
                report.append('\n');
                report.append("Stack:\n");
                final Writer result = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(result);
                ex.printStackTrace(printWriter);
                report.append(result.toString());
                printWriter.close();
                report.append('\n');
                report.append("*** End of Exc Report **");
                String errorReport = report.toString();
                String exceptionAt = tag;


                String logger = Build.VERSION.RELEASE;
                String user = Build.MANUFACTURER+" - "+Build.MODEL;
                String exception = errorReport;
                String message = exceptionAt;
                String messgae = null;
                GetDataFromDB db = GetDataFromDB.getInstance();
                Queries query = Queries.getInstance();
                // The value comes from passing the Queries lookup result for cameraLogOptions to
                // getIntValue. Only 2 writes the row; any other value, such as 0 or 1, drops the
                // report after it has been built.
                int cameraLogOptions = db.getIntValue(query.getItemValueFromConfigurableLookup("cameraLogOptions"));
                if(cameraLogOptions == 2){ //write error log
                    //INSERTING INTO ERROR LOGS TABLE
                    insertErrorLogs( versionName, logger, user, exception, message, messgae);
                }


            } catch (Exception e) {
                try {
                    PackageInfo pinfo = new PMCApplication().getPackageInfo();
                    String versionName = pinfo.versionName;
                    // Reading/storing stack trace information in a string
                    Writer sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    ex.printStackTrace(pw);
                    StringBuilder errorReport = new StringBuilder();
                    errorReport.append("** CAUSE OF ERROR **\n\n");
                    // Same punctuation stripping as the e fallback. The row is written only if
                    // cameraLogOptions again reads as 2, and a failure in that lookup lands in the
                    // inner catch, which just prints e.
                    errorReport.append(sw.toString().replaceAll("[^\\w\\s]" ," "));
                    //INSERTING INTO ERROR LOGS TABLE
                    if(GetDataFromDB.getInstance().getIntValue(Queries.getInstance().getItemValueFromConfigurableLookup("cameraLogOptions")) == 2)
                        insertErrorLogs( versionName, Build.VERSION.RELEASE, Build.MANUFACTURER+" - "+Build.MODEL, errorReport.toString(), tag, null);

                    e.printStackTrace();
                } catch (Exception f) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores only the raw stack trace, without date or device sections, behind the prefix
     * Exception On : ErrorMsg: and a newline, with the tag as exceptionAt. Unlike the two-argument
     * form, it does not consult ERROR or DEBUG_FLAG.
     */
    public static void e(String tag, Throwable ex, int type) {
        // Catching Throwable and doing nothing means neither an Error nor a database failure
        // reaches the caller, and nothing about that failure is printed.
        try{
            PackageInfo pinfo = new PMCApplication().getPackageInfo();
            String versionName = pinfo.versionName;
            Date curDate = new Date();
            ex.printStackTrace();
            final Writer result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            ex.printStackTrace(printWriter);
            String errorReport = result.toString();
            printWriter.close();
            String exceptionAt = tag;
            String logger = Build.VERSION.RELEASE;
            String user = Build.MANUFACTURER+" - "+Build.MODEL;
            String exception = "Exception On : "+"ErrorMsg:\n"+errorReport+'\n';
            String message = exceptionAt;
            String messgae = null;
            //INSERTING INTO ERROR LOGS TABLE
            insertErrorLogs( versionName, logger, user, exception, message, messgae);
        }catch(Throwable e){

        }
    }

    /**
     * log error messages into the error logs table
     */
    public static void e(String location, String location2) {
        {
            // Takes a plain message instead of a Throwable, so there is no stack trace or device
            // section, and it is not gated by ERROR or DEBUG_FLAG.
            try {
                PackageInfo pinfo = new PMCApplication().getPackageInfo();
                String versionName = pinfo.versionName;
                Date curDate = new Date();
                String exceptionAt = location;


                String logger = Build.VERSION.RELEASE;
                String user = Build.MANUFACTURER+" - "+Build.MODEL;
                // For example, e("Login", "timeout") stores the exception text Exception On :
                // ErrorMsg:, a newline, timeout and a newline, with exceptionAt Login.
                String exception = "Exception On : "+"ErrorMsg:\n"+location2+'\n';
                String message = exceptionAt;
                String messgae = null;

                //INSERTING INTO ERROR LOGS TABLE
                insertErrorLogs( versionName, logger, user, exception, message, messgae);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * log camera error messages when camera logging is enabled
     */
    public static void eCam(String location, String location2){
        // Uses the same message format as e(String, String), but like ecam it stores the row only
        // when cameraLogOptions reads 2; the name differs from ecam only by letter case.
        try{
            PackageInfo pinfo = new PMCApplication().getPackageInfo();
            String versionName = pinfo.versionName;
            StringBuilder report = new StringBuilder();
            Date curDate = new Date();
            report.append("Exception On : ");
            report.append("ErrorMsg:\n");
            report.append(location2);
            report.append('\n');
            GetDataFromDB db = GetDataFromDB.getInstance();
            Queries query = Queries.getInstance();
            int cameraLogOptions = db.getIntValue(query.getItemValueFromConfigurableLookup("cameraLogOptions"));
            if(cameraLogOptions == 2){ //write error log
                insertErrorLogs( versionName, Build.VERSION.RELEASE, Build.MANUFACTURER+" - "+Build.MODEL, report.toString(), location, null);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the five-argument insertErrorLogs, which maps by position: logMethodoLoginUrl becomes
     * logger, the formatted s becomes exception, createVignette becomes exceptionAt and message
     * stays message. For example, e("A", "x", "L", "m") stores logger L, exceptionAt A, message m
     * and exception Exception On : ErrorMsg: with x on the next line.
     */
    public static void e(String createVignette, String s, String logMethodoLoginUrl, String message) {
        try{
            PackageInfo pinfo = new PMCApplication().getPackageInfo();
            String versionName = pinfo.versionName;
            new Date();

            insertErrorLogs( versionName, logMethodoLoginUrl, "Exception On : "+"ErrorMsg:\n"+s+'\n', createVignette, message);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also uses the five-argument overload, whose parameter order differs from this one. The call
     * reorders the arguments so that exceptionAt, exception, logger and message each land in the
     * column of the same name.
     */
    public static void location(String exceptionAt, String exception, String logger, String message){
        try{
            PackageInfo pinfo = new PMCApplication().getPackageInfo();
            String versionName = pinfo.versionName;
            new Date();
            insertErrorLogs( versionName, logger, exception, exceptionAt, message);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row holds five keys: exceptionAt, taken from the fifth argument message, plus exception,
     * date, userId and serverUpdateStatus.
     */
    public static void insertErrorLogs(String versionName, String logger, String user, String exception, String message, String messgae){
        ArrayList<HashMap> exceptionArrayList = new ArrayList<>();
        HashMap<String, String> exceptionHashMap = new HashMap<>();
        exceptionHashMap.put("exceptionAt", message);
        exceptionHashMap.put("exception", exception);
        exceptionHashMap.put("date", UtilDeclarations.getDateTime());
        // Appending an empty string turns the device id into text whatever its type, and a null id
        // into the text null.
        exceptionHashMap.put("userId", ConstantsPMC.getInstance().getDeviceID()+"");
        // Every new row starts with the string false, not a boolean, in serverUpdateStatus.
        exceptionHashMap.put("serverUpdateStatus", "false");
        exceptionArrayList.add(exceptionHashMap);
        // The single map is wrapped in a list because insertData takes a list of row maps along
        // with the name Log4Net.
        InsertDataIntoDB.insertData("Log4Net", exceptionArrayList);
    }

    /**
     * Writes the same row as the six-argument overload plus logger and message columns, and here
     * exceptionAt is the fourth argument. Argument count alone decides which overload, and so
     * which column layout, a caller gets.
     */
    public static void insertErrorLogs(String versionName, String logger, String exception, String exceptionAt, String message){
        ArrayList<HashMap> exceptionArrayList = new ArrayList<>();
        HashMap<String, String> exceptionHashMap = new HashMap<>();
        exceptionHashMap.put("exceptionAt", exceptionAt);
        exceptionHashMap.put("exception", exception);
        exceptionHashMap.put("date", UtilDeclarations.getDateTime());
        exceptionHashMap.put("userId", ConstantsPMC.getInstance().getDeviceID()+"");
        exceptionHashMap.put("logger", logger);
        exceptionHashMap.put("message", message);
        exceptionHashMap.put("serverUpdateStatus", "false");
        exceptionArrayList.add(exceptionHashMap);
        InsertDataIntoDB.insertData("Log4Net", exceptionArrayList);
    }

    /**
     * Appends labelled locale, version, package, Build fields and data-partition sizes to s in
     * place, mostly one per line. The outer catch discards any failure and keeps whatever was
     * appended before it.
     */
    private static void addDeviceInfo(final StringBuilder s, String logMethodName, PackageInfo pinfo) {
        // Device information
        try{
            s.append("Locale: ").append(Locale.getDefault()).append('\n');
            try{
                s.append("Version: ").append(pinfo.versionName).append('\n');
                s.append("Package: ").append(pinfo.packageName).append('\n');
            }catch (Exception e) {
                Log.e("CustomExceptionHandler", "Error", e);
                // Logs the failure under the tag CustomExceptionHandler and appends a note with no
                // trailing newline, so the next label starts on the same line.
                s.append("Could not get Version information for ").append(pinfo.packageName);
            }

            // Android information
            s.append("Phone Model: ").append(android.os.Build.MODEL)
                .append('\n');
            s.append("Android Version: ").append(android.os.Build.VERSION.RELEASE)
                .append('\n');
            s.append("Board: ").append(android.os.Build.BOARD)
                .append('\n');
            s.append("Brand: ").append(android.os.Build.BRAND)
                .append('\n');
            s.append("Device: ").append(android.os.Build.DEVICE)
                .append('\n');
            s.append("Host: ").append(android.os.Build.HOST)
                .append('\n');
            s.append("ID: ").append(android.os.Build.ID)
                .append('\n');
            s.append("Model: ").append(android.os.Build.MODEL)
                .append('\n');
            s.append("Product: ").append(android.os.Build.PRODUCT)
                .append('\n');
            s.append("Type: ").append(android.os.Build.TYPE)
                .append('\n');

            // StatFs reads the partition holding Environment.getDataDirectory(), so both figures
            // describe internal data storage, in bytes.
            StatFs stat = getStatFs();
            s.append("Total Internal memory: ")
                .append(getTotalInternalMemorySize(stat)).append('\n');
            s.append("Available Internal memory: ")
                .append(getAvailableInternalMemorySize(stat)).append('\n');
        }catch (Exception e){

        }
    }

    private static StatFs getStatFs() {
        File path = Environment.getDataDirectory();
        return new StatFs(path.getPath());
    }

    /**
     * The int-returning StatFs getters used here are deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private static long getAvailableInternalMemorySize(StatFs stat) {
        // blockSize is declared long, so the product is computed in 64-bit arithmetic; 1,000,000
        // available blocks of 4096 bytes give 4,096,000,000, which would overflow an int.
        long blockSize = stat.getBlockSize();
        return stat.getAvailableBlocks()
                * blockSize;
    }

    @SuppressWarnings("deprecation")
    private static long getTotalInternalMemorySize(StatFs stat) {
        // Total size is block count times block size, computed in long just as for the available
        // size.
        long blockSize = stat.getBlockSize();
        return stat.getBlockCount()
                * blockSize;
    }
}
