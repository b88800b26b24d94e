/*
 * Fetches weather text and icon bytes with plain HTTP GET through HttpURLConnection, first passing
 * every URL through serviceUrl so that a system property can redirect the host. getWeatherData
 * returns the response body as text and getImage returns the raw icon bytes; both return null on
 * any failure after printing the stack trace, and both release the stream and connection in
 * finally.
 */
package com.renrinex.pmc.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeatherHttpClient {

    public static String BASE_URL_CITY = "http://api.openweathermap.org/data/2.5/weather?q=";
    public static String BASE_URL_LOC = "http://api.openweathermap.org/data/2.5/weather?";
    public static String FORECAST_URL_CITY = "http://api.openweathermap.org/data/2.5/forecast?q=";
    public static String FORECAST_URL_LOC = "http://api.openweathermap.org/data/2.5/forecast?";
    public static String IMG_URL = "http://openweathermap.org/img/w/";

    /**
     * The setting pmc.weather (a system property) points the client at another weather service,
     * e.g. the stand-in on this machine: it replaces the host part of the URLs above. Without it
     * the URLs stay as they are.
     */
    public static String serviceUrl(String url) {
        String server = System.getProperty("pmc.weather");
        if (server == null)
            return url;
        return url.replaceFirst("^http://(api\\.)?openweathermap\\.org/", server);
    }

    /**
     * The argument is used as the complete URL. Each line of the body is re-ended with "\r\n", so
     * a non-empty result ends with a line break.
     */
    public String getWeatherData(String location) {
        HttpURLConnection con = null;
        InputStream is = null;

        try {
            con = (HttpURLConnection) (new URL(serviceUrl(location)).openConnection());

            con.setRequestMethod("GET");

            con.setDoInput(true);
            con.setDoOutput(false);
            con.connect();

            // read the output from the server
            StringBuffer stringBuffer = new StringBuffer();
            is = con.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is));
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line + "\r\n");
            }
            is.close();
            con.disconnect();

            return stringBuffer.toString();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {

            // This block also runs after a successful return. A second close, or a stream or
            // connection still null after an early failure, throws into these empty catches, so it
            // does not replace the result.
            try {
                is.close();
            } catch (Throwable t) {
            }
            try {
                con.disconnect();
            } catch (Throwable t) {
            }

        }

        return null;

    }

    /**
     * Builds IMG_URL + code + ".png" (code "x" gives ".../img/w/x.png") and reads the body in
     * 1024-byte chunks. Any failure, including an HTTP error status, for which getInputStream
     * throws, gives null.
     */
    public byte[] getImage(String code) {
        HttpURLConnection con = null;
        InputStream is = null;
        try {
            con = (HttpURLConnection) (new URL(serviceUrl(IMG_URL + code + ".png"))
                    .openConnection());
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();

            // Let's read the response
            is = con.getInputStream();
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int n;
            while ((n = is.read(buffer)) != -1)
                baos.write(buffer, 0, n);

            return baos.toByteArray();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {

            try {
                is.close();
            } catch (Throwable t) {
            }
            try {
                con.disconnect();
            } catch (Throwable t) {
            }

        }

        return null;
    }

}
