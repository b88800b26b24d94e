package com.renrinex.pmc.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrinex.pmc.BuildConfig;
import com.renrinex.pmc.asynctask.AutoAppPatchAsync;
import com.renrinex.pmc.common.ConstantsPMC;
import com.renrinex.pmc.common.Queries;
import com.renrinex.pmc.database.DataBaseHandler;
import com.renrinex.pmc.database.GetDataFromDB;
import com.renrinex.pmc.model.PatchDetailsModel;
import com.renrinex.pmc.sync.ApplicationPatch;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens, tasks and services: network and device state, the device
 * IMEI, dates, files, dialogs and the application patch checks.
 */
public class UtilDeclarations {

    private static final String TAG = "UtilDeclarations";

    /**
     * Date formats. Values written to the database use digits that SQLite's date functions read,
     * so the formats use an English locale whatever the device language.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_FORMAT_DDMMYYYY = "dd-MM-yyyy";
    private static final String IMAGE_FILE_DATE_FORMAT = "yyyyMMdd_HHmmss";

    /**
     * Rows of AppSyncStatusDetails written by ApplicationPatch (LineId 2).
     */
    private static final String APP_PATCH_TYPE = "AppPatch";
    private static final String PATCH_AVAILABLE = "PatchAvailable";

    /**
     * Minutes the seeded login time lies in the past, the same span as the automatic login window.
     */
    private static final int LOGIN_WINDOW_MINUTES = 20;

    /**
     * An IMEI has 15 digits: 14 digits and a Luhn check digit.
     */
    private static final int IMEI_LENGTH = 15;

    private static final int THUMBNAIL_SIZE_DP = 100;

    /**
     * Text sizes (sp) of alert dialogs on tablets.
     */
    private static final float TABLET_DIALOG_TITLE_SIZE = 24f;
    private static final float TABLET_DIALOG_MESSAGE_SIZE = 22f;
    private static final float TABLET_DIALOG_BUTTON_SIZE = 20f;

    /**
     * The one progress dialog shown by showProgressDialog, until dismissProgressDialog.
     */
    private static CustomProgressDialog progressDialog;

    /**
     * true when the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                return false;
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e(TAG, "isOnline", e);
            return false;
        }
    }

    /***---------- DEVICE IMEI ---------- *****/

    /**
     * IMEI the app is known by on its server: the one kept in the IMEI file since registration,
     * otherwise the device IMEIs.
     */
    public static String getDeviceIMEIMultiple(Context context) {
        String imei = getIMEIFromFile();
        if (!TextUtils.isEmpty(imei))
            return imei;
        return getDeviceIMEIMultiple_NEW(context);
    }

    /**
     * IMEI the app is known by on its server: the one kept in the IMEI file since registration,
     * otherwise the IMEI of the first SIM slot.
     */
    public static String getDeviceIMEI(Context context) {
        String imei = getIMEIFromFile();
        if (!TextUtils.isEmpty(imei))
            return imei;
        String deviceIMEIs = getDeviceIMEIMultiple_NEW(context);
        int comma = deviceIMEIs.indexOf(',');
        return comma < 0 ? deviceIMEIs : deviceIMEIs.substring(0, comma);
    }

    /**
     * Reads the IMEI of every SIM slot from the device, comma separated, e.g. "35...1,35...9".
     * Returns "" when the device does not give them (no permission, or Android 10 and later,
     * where apps cannot read the IMEI).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIMEIMultiple_NEW(Context context) {
        StringBuilder imeiNumbers = new StringBuilder();
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                int slotCount = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    slotCount = telephonyManager.getPhoneCount();

                for (int slot = 0; slot < slotCount; slot++) {
                    String imei = getSlotIMEI(telephonyManager, slot);
                    if (!TextUtils.isEmpty(imei) && imeiNumbers.indexOf(imei) < 0) {
                        if (imeiNumbers.length() > 0)
                            imeiNumbers.append(",");
                        imeiNumbers.append(imei.trim());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getDeviceIMEIMultiple_NEW", e);
        }
        return imeiNumbers.toString();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getSlotIMEI(TelephonyManager telephonyManager, int slot) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                return telephonyManager.getImei(slot);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                return telephonyManager.getDeviceId(slot);
            return slot == 0 ? telephonyManager.getDeviceId() : null;
        } catch (SecurityException e) {
            // Android 10 and later refuse the IMEI to ordinary apps
            return null;
        }
    }

    /**
     * Makes an IMEI for a device that gives none: 14 digits derived from the employee id and the
     * device's Android id, then the Luhn check digit. The same employee on the same device gets
     * the same number again, so a new registration there is recognised by the server.
     */
    @SuppressLint("HardwareIds")
    public static String generateIMEI(String employeeId, Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Log.e(TAG, "generateIMEI", e);
        }
        if (TextUtils.isEmpty(androidId))
            androidId = UUID.randomUUID().toString();

        String seed = employeeId + "|" + androidId + "|" + Build.MANUFACTURER + "|" + Build.MODEL;
        String digits;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(seed.getBytes(Charset.forName("UTF-8")));
            digits = new BigInteger(1, hash).toString();
        } catch (Exception e) {
            digits = String.valueOf(Math.abs((long) seed.hashCode())) + System.currentTimeMillis();
        }
        while (digits.length() < IMEI_LENGTH - 1)
            digits = digits + digits;

        // the first digit of an IMEI is not 0
        StringBuilder imei = new StringBuilder(digits.substring(0, IMEI_LENGTH - 1));
        if (imei.charAt(0) == '0')
            imei.setCharAt(0, '1');
        imei.append(getLuhnCheckDigit(imei.toString()));
        return imei.toString();
    }

    private static int getLuhnCheckDigit(String digits) {
        int sum = 0;
        // doubling starts at the rightmost digit, as the check digit goes after it
        boolean doubleDigit = true;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleDigit) {
                digit = digit * 2;
                if (digit > 9)
                    digit = digit - 9;
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return (10 - (sum % 10)) % 10;
    }

    /**
     * Writes the IMEI to the given file (ConstantDeclarations.imeiFilePath), replacing its content
     * unless append is true.
     */
    public static void saveIMEIDetailsInFile(String filePath, String imeiNumber, boolean append) {
        FileWriter writer = null;
        try {
            File imeiFile = new File(filePath);
            File parent = imeiFile.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();
            writer = new FileWriter(imeiFile, append);
            writer.write(imeiNumber);
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveIMEIDetailsInFile", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.e(TAG, "saveIMEIDetailsInFile", e);
                }
            }
        }
    }

    /**
     * true when the IMEI file (ConstantDeclarations.imeiFilePath) exists.
     */
    public static boolean checkIMEIFileExists() {
        return new File(ConstantDeclarations.imeiFilePath).exists();
    }

    private static String getIMEIFromFile() {
        if (!checkIMEIFileExists())
            return null;
        String imei = FileZipping.getIMEIFromFile();
        return imei == null ? null : imei.trim();
    }

    /***---------- DEVICE ---------- *****/

    public static String getApplicationVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null && packageInfo.versionName != null)
                return packageInfo.versionName;
        } catch (Exception e) {
            Log.e(TAG, "getApplicationVersion", e);
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Manufacturer and model, e.g. "Samsung SM-J700F"; the model alone when it already names the
     * manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase(Locale.ENGLISH).startsWith(manufacturer.toLowerCase(Locale.ENGLISH)))
            return capitalize(model);
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String text) {
        if (TextUtils.isEmpty(text))
            return "";
        char first = text.charAt(0);
        if (Character.isUpperCase(first))
            return text;
        return Character.toUpperCase(first) + text.substring(1);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int convertDiptoPix(int dip, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * true on large and extra large screens.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Enlarges the title, message and buttons of a shown dialog for tablet screens. The dialog's
     * views exist only after show().
     */
    public static void makeTabletDialogTextlarge(AlertDialog dialog) {
        if (dialog == null)
            return;
        try {
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            if (message != null)
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, TABLET_DIALOG_MESSAGE_SIZE);

            int titleId = dialog.getContext().getResources().getIdentifier("alertTitle", "id", "android");
            if (titleId != 0) {
                View title = dialog.findViewById(titleId);
                if (title instanceof TextView)
                    ((TextView) title).setTextSize(TypedValue.COMPLEX_UNIT_SP, TABLET_DIALOG_TITLE_SIZE);
            }

            int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL};
            for (int which : buttons) {
                Button button = dialog.getButton(which);
                if (button != null)
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, TABLET_DIALOG_BUTTON_SIZE);
            }
        } catch (Exception e) {
            Log.e(TAG, "makeTabletDialogTextlarge", e);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideInputKeyboard(Context context) {
        if (!(context instanceof Activity))
            return;
        try {
            Activity activity = (Activity) context;
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null && activity.getWindow() != null)
                view = activity.getWindow().getDecorView();
            if (inputMethodManager != null && view != null)
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Log.e(TAG, "hideInputKeyboard", e);
        }
    }

    /**
     * true when a touch falls outside the activity's window (dialog themed activities), with the
     * window touch slop as margin.
     */
    public static boolean isOutOfBounds(MotionEvent event, Activity activity) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        final View decorView = activity.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * true when a service of this class is running.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null)
                return false;
            List<ActivityManager.RunningServiceInfo> services = activityManager
                    .getRunningServices(Integer.MAX_VALUE);
            if (services == null)
                return false;
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service != null
                        && serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "isServiceRunning", e);
        }
        return false;
    }

    /**
     * true when the app's process is the one the user is looking at.
     */
    public static boolean isAppRunningInForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null)
                return false;
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes == null)
                return false;
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && packageName.equals(process.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "isAppRunningInForeground", e);
        }
        return false;
    }

    /**
     * Address lines found for the position, comma separated; "" when none is found.
     */
    public static String getAddressWithLatLong(Context context, double latitude, double longitude) {
        StringBuilder address = new StringBuilder();
        try {
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address found = addresses.get(0);
                    for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                        String line = found.getAddressLine(i);
                        if (!TextUtils.isEmpty(line)) {
                            if (address.length() > 0)
                                address.append(", ");
                            address.append(line);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getAddressWithLatLong", e);
        }
        return address.toString();
    }

    /***---------- DATES ---------- *****/

    private static String formatNow(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date());
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getDateTime() {
        return formatNow(DATE_TIME_FORMAT);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDate() {
        return formatNow(DATE_FORMAT);
    }

    /**
     * Today as dd-MM-yyyy, the format of the date attributes.
     */
    public static String getDateInDDMMYYYY() {
        return formatNow(DATE_FORMAT_DDMMYYYY);
    }

    /**
     * Now as yyyyMMdd_HHmmss, for file names.
     */
    public static String getImageFiledate() {
        return formatNow(IMAGE_FILE_DATE_FORMAT);
    }

    /**
     * Twenty minutes ago as yyyy-MM-dd HH:mm:ss: a login time that has already run out, so the
     * next start asks for the PIN.
     */
    public static String getDateTime20mins() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -LOGIN_WINDOW_MINUTES);
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    private static Date parseDate(String date, String format) throws Exception {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setLenient(false);
        return dateFormat.parse(date.trim());
    }

    /**
     * Whole days passed from the given date to now, e.g. "3" for a date three days ago; "" when
     * the date does not parse.
     */
    public static String diffDays(String date, String format) {
        try {
            long elapsed = System.currentTimeMillis() - parseDate(date, format).getTime();
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(elapsed));
        } catch (Exception e) {
            Log.e(TAG, "diffDays " + date, e);
            return "";
        }
    }

    /**
     * Calendar days from the given date to today: "2" for the day before yesterday, "0" for today,
     * "-3" for three days ahead; "" when the date does not parse.
     */
    public static String diffDaysNew(String date, String format) {
        try {
            Calendar given = Calendar.getInstance();
            given.setTime(parseDate(date, format));
            clearTime(given);
            Calendar today = Calendar.getInstance();
            clearTime(today);
            // rounding absorbs the hour a daylight saving change adds or removes
            long days = Math.round((today.getTimeInMillis() - given.getTimeInMillis())
                    / (double) TimeUnit.DAYS.toMillis(1));
            return String.valueOf(days);
        } catch (Exception e) {
            Log.e(TAG, "diffDaysNew " + date, e);
            return "";
        }
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /***---------- DATABASE ---------- *****/

    /**
     * true when the app's database file (the one DataBaseHandler opens) exists.
     */
    public static boolean isDBAvailable() {
        try {
            return DataBaseHandler.datapath != null && new File(DataBaseHandler.datapath).exists();
        } catch (Exception e) {
            Log.e(TAG, "isDBAvailable", e);
            return false;
        }
    }

    /**
     * Records waiting to be sent to the server, pictures included.
     */
    public static int getCountForSync() throws Exception {
        return GetDataFromDB.getInstance().getTotalPendingRecordsCount()
                + GetDataFromDB.getInstance().getTotalPictureReportingRecords();
    }

    /**
     * Writes the rows of the cursor as the XML of a data set, one element per row named after the
     * table and one child per non-null column, for example
     * {@code <NewDataSet><MasterVersionTrackingSystem><TableName>CropMaster</TableName>
     * <UpdatedOn>2016-05-20 11:31:01</UpdatedOn></MasterVersionTrackingSystem></NewDataSet>}.
     * The cursor is closed.
     */
    public static String ConvertToXMLFormat(Cursor cursor, String tableName) {
        StringBuilder xml = new StringBuilder();
        xml.append("<NewDataSet>");
        if (cursor != null) {
            try {
                String[] columns = cursor.getColumnNames();
                if (cursor.moveToFirst()) {
                    do {
                        xml.append("<").append(tableName).append(">");
                        for (int i = 0; i < columns.length; i++) {
                            if (cursor.isNull(i))
                                continue;
                            xml.append("<").append(columns[i]).append(">");
                            xml.append(escapeXml(cursor.getString(i)));
                            xml.append("</").append(columns[i]).append(">");
                        }
                        xml.append("</").append(tableName).append(">");
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        xml.append("</NewDataSet>");
        return xml.toString();
    }

    private static String escapeXml(String value) {
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&apos;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /***---------- FILES ---------- *****/

    /**
     * Deletes the file, or the folder with everything in it. true when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null)
            return false;
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete() || !dir.exists();
    }

    /**
     * Empties the app's cache folder.
     */
    public static void deleteCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                File[] children = cacheDir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteDir(child);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteCache", e);
        }
    }

    /**
     * Shows the image file as a square thumbnail. The file is read again each time, as a capture
     * may rewrite the same path.
     */
    public static void loadDiskThumbnail(Context context, ImageView imageView, File file) {
        if (context == null || imageView == null || file == null || !file.exists())
            return;
        int size = convertDiptoPix(THUMBNAIL_SIZE_DP, context);
        Picasso.with(context)
                .load(file)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .resize(size, size)
                .centerCrop()
                .into(imageView);
    }

    /***---------- PROGRESS DIALOG ---------- *****/

    /**
     * Shows a spinner that cannot be cancelled, until dismissProgressDialog. Needs an activity.
     */
    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing())
            return;
        try {
            String message = null;
            // the label table is in the database, which does not exist before registration
            if (isDBAvailable())
                message = GetDataFromDB.getInstance().getValue(LabelUtils.getInstance().getPmc_pleaseWaitDialog());
            progressDialog = new CustomProgressDialog(context,
                    CustomProgressDialog.progressbarType.NORMAL_DIALOG, TAG);
            progressDialog.showDialog(message);
            if (progressDialog.cancelll != null)
                progressDialog.cancelll.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e(TAG, "showProgressDialog", e);
            progressDialog = null;
        }
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            // the activity of the dialog is already gone
            Log.e(TAG, "dismissProgressDialog", e);
        } finally {
            progressDialog = null;
        }
    }

    /***---------- APPLICATION PATCH ---------- *****/

    /**
     * Asks the server whether a newer application version than this one exists
     * (GetApplicationPatchingDetails/appVersion/pdaId); AutoAppPatchAsync shows the answer or
     * opens the store listing, then runs the database patch.
     */
    public static void checkForApplicationPatch(Context context, boolean isProgressBarRequired) {
        String urlString = ConstantsPMC.getInstance().getUrlPMCService(
                ConstantsPMC.getInstance().getIsTrainingORLive())
                + "/" + ConstantsPMC.getInstance().getMethodAppPatch()
                + "/" + getApplicationVersion(context)
                + "/" + ConstantsPMC.getInstance().getDeviceID();

        AutoAppPatchAsync autoAppPatchAsync = new AutoAppPatchAsync(context, urlString, isProgressBarRequired);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            autoAppPatchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            autoAppPatchAsync.execute();
    }

    /**
     * Checks the application patch row of AppSyncStatusDetails at login. A downloaded newer
     * application file is offered for install. Otherwise, when the last application patch check
     * is at least patchIntervalDays old (0: always), was never made, or found a newer version,
     * the patch flow starts: application patch check, master sync and database patch, which ends
     * by opening the home page. Returns true when a dialog or the flow took over, so the caller
     * must not open the home page itself.
     */
    public static boolean checkForLatestPatch(Context context, int patchIntervalDays) {
        if (!(context instanceof Activity))
            return false;
        try {
            PatchDetailsModel appPatch = null;
            List<PatchDetailsModel> patchDetails = GetDataFromDB.getInstance()
                    .getLatestPatchDetails(Queries.getLatestPatchDetailsQry());
            for (PatchDetailsModel patchDetail : patchDetails) {
                if (APP_PATCH_TYPE.equalsIgnoreCase(patchDetail.getPatchType()))
                    appPatch = patchDetail;
            }

            boolean newVersionFound = appPatch != null && PATCH_AVAILABLE.equalsIgnoreCase(appPatch.getStatus());

            if (newVersionFound && appPatch.getPatchPath() != null
                    && new File(appPatch.getPatchPath()).isFile()) {
                new CustomAppPatchDialog(context, appPatch.getPatchPath()).showDialog();
                return true;
            }

            if (appPatch == null || newVersionFound
                    || TextUtils.isEmpty(appPatch.getDiffDays())
                    || Integer.parseInt(appPatch.getDiffDays().trim()) >= patchIntervalDays) {
                ApplicationPatch applicationPatch = new ApplicationPatch(context);
                applicationPatch.mTask = applicationPatch.new ApplicationPatchAsyncTask();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    applicationPatch.mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    applicationPatch.mTask.execute();
                return true;
            }
        } catch (Exception e) {
            PLog.e(TAG, e);
        }
        return false;
    }

    /***---------- INPUT FILTERS ---------- *****/

    /**
     * Keeps the text of the field a decimal number with at most digitsBeforeDecimal digits before
     * the point and digitsAfterDecimal after it, and an optional leading minus (latitude and
     * longitude). Inserted characters that do not fit are dropped, so "17.38504461" set into a
     * (4, 6) field becomes "17.385044".
     */
    public static class DecimalDigitsInputFilter implements InputFilter {

        private final Pattern mPattern;

        public DecimalDigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
            mPattern = Pattern.compile("-?[0-9]{0," + digitsBeforeDecimal + "}(\\.[0-9]{0,"
                    + digitsAfterDecimal + "})?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return filterText(mPattern, source, start, end, dest, dstart, dend);
        }
    }

    /**
     * Keeps the text of the field digits only, at most maxDigits of them (no limit when maxDigits
     * is 0 or less).
     */
    public static class NumericDigitsInputFilter implements InputFilter {

        private final Pattern mPattern;

        public NumericDigitsInputFilter(int maxDigits) {
            mPattern = Pattern.compile(maxDigits > 0 ? "[0-9]{0," + maxDigits + "}" : "[0-9]*");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return filterText(mPattern, source, start, end, dest, dstart, dend);
        }
    }

    /**
     * Accepts the edit when the resulting text matches; otherwise keeps, in order, each inserted
     * character that leaves a matching text. A deletion that would break the text is undone.
     */
    private static CharSequence filterText(Pattern pattern, CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String inserted = source.subSequence(start, end).toString();

        if (pattern.matcher(before + inserted + after).matches())
            return null;

        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < inserted.length(); i++) {
            String candidate = before + kept + inserted.charAt(i) + after;
            if (pattern.matcher(candidate).matches())
                kept.append(inserted.charAt(i));
        }

        if (kept.length() == 0 && !pattern.matcher(before + after).matches())
            return dest.subSequence(dstart, dend);
        return kept.toString();
    }
}
