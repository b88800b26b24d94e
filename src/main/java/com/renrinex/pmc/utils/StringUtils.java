/*
 * Converts between strings, string buffers and primitives, mostly by parsing inside try/catch so
 * that bad input gives a default value (0, -1, false or "") after a printed stack trace instead of
 * an exception. Several instance converters call the static parsers getInt and getFloat, so those
 * parsers' truncation and default rules apply to them as well. Beside these sit formatting helpers
 * (zero padding, ordinal suffix markup, a fixed number of fraction digits), an email pattern
 * check, digit-group extraction, reading a stream into text, and a helper that hands a file on
 * external storage to the Bluetooth send screen.
 */
package com.renrinex.pmc.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public StringUtils() {

    }

    /**
     * Everything from the first '.' onward is cut off before parsing, so "12.9" gives 12 and
     * "-3.7" gives -3 (truncated, not rounded); null, "", non-numeric text or a value outside the
     * int range give 0.
     */
    public static int getInt(String value) {

        int result = 0;

        if (value != null && !value.equalsIgnoreCase("")) {

            // Input ".5" becomes the empty string here, which parseInt rejects, so the result
            // stays 0.
            if (value.contains("."))
                value = value.substring(0, value.indexOf(".")); // Extract integers


            try {

                result = Integer.parseInt(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    // Returns the part before the point, or "" when there is no point
    public static String getStringTwoDigitsAfterPoint(String value) {

        if (value != null && value.contains(".")) // 2.235 => String value = "2.235"
        {
            value = value.substring(0, value.indexOf(".")); // value  = "2" after deleting value after
            // "."
        } else {
            value = "";
        }

        return value;
    }

    /**
     * The cast truncates toward zero, so 3.9f gives 3 and -3.9f gives -3; NaN gives 0 and values
     * beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, following Java's narrowing
     * rules.
     */
    public static int getIntFromFloat(float value) {

        String number = value + "";

        if (number != null && !number.equalsIgnoreCase("")) {
            value = (int) value;
        }

        return (int) value;
    }

    public String getImageNameFromUrl(String url) {

        String imageName = null;
        if (url.contains("*/")) {

            String images = "/img/";
            int index = url.indexOf(images);
            imageName = url.substring(index + 5);
            imageName = imageName.replace("/", "");
            imageName = imageName.replace("*", "");
        } else {
            int index = url.lastIndexOf("/");
            imageName = url.substring(index + 1);
            int dotIndex = imageName.indexOf(".");
            if (dotIndex != -1)
                imageName = imageName.substring(0, dotIndex);
        }


        return imageName;
    }

    /**
     * <b>Function :</b> getString <br>
     * <b>Description :</b> Common function to get the String corresponding to
     * boolean value that is passed <br>
     * 
     * @param bool value
     * @return String
     */

    public static String getString(boolean bool) {

        String value = "";

        {
            try {
                value = String.valueOf(bool);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        return value;
    }

    public static String getStringFromInt(int i) {
        String str = "";

        try {
            str = String.valueOf(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String getString(long i) {
        String str = "";

        try {
            str = String.valueOf(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    public static String getString(float bool) {

        String str = "";

        try {
            str = String.valueOf(bool);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Only a one-character result is padded, so 7 gives "07", while 12, 123 and -5 (already two
     * characters) stay as they are.
     */
    public static String getStringInDoubleDigit(int number) {
        String string = "00";

        try {
            string = String.valueOf(number);

            if (string.length() == 1) {
                string = "0" + string;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }

    public static boolean isValidEmail(String string) {
        String regExpn =
                "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

        CharSequence inputStr = string;

        Pattern pattern = Pattern.compile(regExpn);
        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches())
            return true;

        else
            return false;
    }

    /**
     * A lone "." is screened out before parsing; null, "" or unparsable text give 0.
     * Float.parseFloat also trims surrounding whitespace and accepts forms such as "1e3", "NaN" or
     * a trailing "f".
     */
    public static float getFloat(String value) {

        float result = 0;

        if (value != null && !value.equalsIgnoreCase("") && !value.equalsIgnoreCase(".")) {
            try {

                result = Float.parseFloat(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Unlike getInt, a decimal point is not cut off first, so "12.5" fails to parse and gives 0.
     */
    public static long getLong(String value) {

        long result = 0;

        if (value != null && !value.equalsIgnoreCase("")) {
            try {

                result = Long.parseLong(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Failure gives -1 instead of 0, so "0" gives 0 while null, "", "1.5" or text give -1; the
     * input "-1" also gives -1.
     */
    public static int toInt(String value) {

        int result = -1;

        if (value != null && !value.equalsIgnoreCase("")) {
            try {

                result = Integer.parseInt(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Only 1, 2 and 3 get "st", "nd" and "rd", so 21 gives "21<sup><small>th</small></sup>", and 0
     * or negative values also get "th".
     */
    public static String setSuperScriptForNumber(int value) {

        String str = value + "";
        switch (value) {
            case 1:
                str += "<sup><small>st</small></sup>";
                break;
            case 2:
                str += "<sup><small>nd</small></sup>";
                break;
            case 3:
                str += "<sup><small>rd</small></sup>";
                break;
            default:
                str += "<sup><small>th</small></sup>";
                break;
        }
        return str;
    }

    /**
     * Writes the string followed by a line separator.
     */
    public static void write(String str, BufferedWriter out)
            throws IOException {
        out.write(str);
        out.newLine();

    }

    /**
     * Does nothing when the device reports no Bluetooth adapter. Otherwise it wraps the file named
     * file_name, at the root of external storage, in a content URI from the FileProvider authority
     * shown, and starts the system Bluetooth object-push launcher with request code 77. mContext
     * must be an Activity for the cast to work, and any exception along the way ends in the empty
     * catch.
     */
    public static void printViaBluetooth(Context mContext, String file_name) {

        BluetoothAdapter bluetooth = null;
        bluetooth = BluetoothAdapter.getDefaultAdapter();

        // if we have a BT adapter to work with, send the file
        if (bluetooth != null) {

            try {
                Intent intent = new Intent();

                intent.setAction(android.content.Intent.ACTION_SEND);

                Uri uri = FileProvider.getUriForFile(mContext, "com.renrinex.pmcingene.provider", new File(Environment.getExternalStorageDirectory() + "/" + "" + file_name));

                // Grant permission to read the file URI to the Bluetooth activity
                if (Build.VERSION.SDK_INT <= 21) {
                    // Clip data carrying the URI and the read/write grant flags are added only on
                    // API level 21 and lower.
                    intent.setClipData(ClipData.newRawUri("", uri));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                // One device model gets a different launcher class in the Bluetooth package; every
                // other model gets the standard OPP launcher.
                if (Build.MODEL.equalsIgnoreCase("GT-P1000"))
                    intent.setClassName("com.android.bluetooth",
                            "com.broadcom.bt.app.opp.OppLauncherActivity");
                else
                    intent.setClassName("com.android.bluetooth",
                            "com.android.bluetooth.opp.BluetoothOppLauncherActivity");

                // Sends the attached file via android Bluetooth activity
                ((Activity) mContext).startActivityForResult(intent, 77);

            } catch (Exception res) {
                // Sending failed; ignored
            }
        } else {
            // No Bluetooth adapter was found on the phone
        }
    }

    /**
     * Formats with US conventions (',' for grouping, '.' for the point) and at least fractionDigit
     * decimals, then cuts, not rounds, the fraction to fractionDigit digits. The formatter's
     * default maximum of three fraction digits (raised when fractionDigit is larger) rounds first,
     * so 2.2356 with 2 gives "2.236" and then "2.23", and 12345.6 with 2 gives "12,345.60".
     */
    public static String float2strSpecificFraction(double attempt,
                                                   int fractionDigit) {

        String result = "";

        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);

        formatter.setMinimumFractionDigits(fractionDigit); // minimum digits
        // after the numeric
        // point.

        try {
            result = formatter.format(attempt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With fractionDigit 0, a value such as 5.0 formats as "5", which has no point and is
        // returned as it is.
        if (!result.contains("."))
            return result; // no fraction part to cut

        StringTokenizer strTok = null;

        if (result.contains(".")) {
            strTok = new StringTokenizer(result, ".");
        } else if (result.contains(",")) {
            strTok = new StringTokenizer(result, ",");
        }

        String str1 = strTok.nextToken();
        String str2 = strTok.nextToken();

        if (str2.length() != fractionDigit) {
            str2 = str2.substring(0, fractionDigit);
            result = str1 + "." + str2;
        }

        return result;
    }

    public static double getDouble(String value) {
        double result = 0;

        if (value != null && !value.equalsIgnoreCase("")) {
            try {
                result = Double.parseDouble(value);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns a random UUID as the standard 36-character hyphenated text.
     */
    public static String getUniqueUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case and false for all other
     * text, without throwing.
     */
    public static boolean getBool(String byteArrayOut) {
        boolean result = false;

        if (byteArrayOut != null && !byteArrayOut.equalsIgnoreCase("")) {
            try {

                result = Boolean.parseBoolean(byteArrayOut);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Reads the whole stream as UTF-8 in 1024-character chunks and closes the input stream in
     * finally, also when a read throws an IOException, which then propagates; a null stream gives
     * "".
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        if (is != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
                String convertedString = writer.toString();
                writer.close();
                return convertedString;

            } finally {
                is.close();
            }
        } else {
            return "";
        }
    }

    public String sb2String(StringBuffer sb) {
        String str = null;

        if (sb == null)
            return "";

        try {

            str = sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Long.parseLong parses the whole buffer, so "12.5" or surrounding spaces give 0, as does a
     * null buffer.
     */
    public long sb2Long(StringBuffer sb) {
        long longVal = 0;

        if (sb == null)
            return 0;

        try {
            longVal = Long.parseLong(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return longVal;
    }

    public double sb2Double(StringBuffer sb) {
        double longVal = 0;

        if (sb == null)
            return 0;

        try {
            longVal = Double.parseDouble(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return longVal;
    }

    /**
     * Calls getFloat, so the same "." screening and 0 default apply.
     */
    public float sb2Float(StringBuffer sb) {

        float longVal = 0;

        if (sb == null)
            return 0;

        try {
            longVal = StringUtils.getFloat(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return longVal;
    }

    public boolean sb2Boolean(StringBuffer sb) {
        boolean bool = false;

        if (sb == null)
            return false;
        if (sb.length() > 0) {
            try {
                bool = sb.toString().equalsIgnoreCase("true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bool;
    }

    /**
     * True only when the text equals "Success" ignoring case, so "SUCCESS" gives true but
     * "Success." gives false.
     */
    public boolean sb2BooleanSuc(StringBuffer sb) {
        boolean bool = false;

        if (sb == null)
            return false;

        if (sb.length() > 0) {
            try {
                bool = sb.toString().equalsIgnoreCase("Success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bool;
    }

    /**
     * Passes through string2Int to getInt, so "7.9" gives 7, and null or bad text gives 0.
     */
    public int sb2Int(StringBuffer sb) {
        int result = 0;

        if (sb == null)
            return 0;

        result = string2Int(sb.toString());

        return result;
    }

    public int string2Int(String string) {

        int result = 0;

        if (string != null && string.length() > 0) {
            try {
                result = StringUtils.getInt(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public float string2Float(String string) {

        float result = 0;

        if (string != null && string.length() > 0) {
            try {
                result = StringUtils.getFloat(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The test is for "success" ignoring case, not for "true", so the input "true" gives false.
     */
    public boolean string2Boolean(String string) {

        boolean result = false;

        if (string != null && string.length() > 0) {
            try {
                result = string.equalsIgnoreCase("success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public boolean string2Boolean_True_False(String string) {

        boolean result = false;

        if (string != null && string.length() > 0) {
            try {
                result = string.equalsIgnoreCase("true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * The primitive result is autoboxed, so null is never returned; a failed parse gives 0.0.
     */
    public Double string2Double(String string) {

        double result = 0;

        if (string != null && string.length() > 0) {
            try {
                result = Double.parseDouble(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same test as string2Boolean_True_False: "true" ignoring case.
     */
    public boolean getBoolean(String string) {

        boolean result = false;

        if (string != null && string.length() > 0) {
            try {
                result = string.equalsIgnoreCase("true");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the digit groups found in the string; when length is not 0,
     * only groups longer than length are returned.
     */
    public static List<String> getNumbersFromString(String str, int length) {

        // Collects runs of ASCII digits in order, so signs and points split them: "ab123c45d6789"
        // with length 0 gives [123, 45, 6789], and with length 3 gives only [6789]. A negative
        // length keeps every group, since every group is longer.
        List<String> listNumbers = new ArrayList<String>();
        if (str == null || str.trim().length() == 0)
            return listNumbers;
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(str);
        while (m.find()) {
            if (length == 0)
                listNumbers.add(m.group());
            else if (m.group().length() > length)
                listNumbers.add(m.group());
        }
        return listNumbers;
    }

    public static String removeInvertedCommas(String name) {
        // Only the last character is checked, yet the first one is dropped too: "\"abc\"" gives
        // "abc", and "ab\"" gives "b".
        if (name != null && name.endsWith("\"")) {
            name = name.substring(1, name.length() - 1);
        }
        return name;
    }

    /**
     * Returns "" for null, otherwise the string itself.
     */

    public static String checkString(String str) {
        try {
            if (str == null) {
                str = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
