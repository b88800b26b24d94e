/*
 * Stand-in for the app's own server (not the real one): the URLs that carry their arguments in
 * the path or the query rather than in a JSON body: GetApplicationPatchingDetails/<version>/<pdaId>
 * and the release packages (Releases), the MobileView pages (MobileViews) and, under weather/,
 * the stand-in of the outside weather service (WeatherStandin).
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PathRoutes {

    private static final Pattern PATCHING_DETAILS = Pattern.compile(
            "(LIVE|UAT)/PDAService/PMCService\\.svc/GetApplicationPatchingDetails/([^/]+)/([^/]+)/?",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern PACKAGE = Pattern.compile("(LIVE|UAT)/Apk/([^/]+)/([^/]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern MOBILE_VIEW = Pattern.compile("(LIVE|UAT)/MobileView/(.+?)/?", Pattern.CASE_INSENSITIVE);
    private static final Pattern WEATHER_DATA = Pattern.compile("weather/data/2\\.5/(weather|forecast)");
    private static final Pattern WEATHER_ICON = Pattern.compile("weather/img/w/(\\w+)\\.png");

    final Releases releases;
    private final MobileViews mobileViews;
    private final WeatherStandin weather = new WeatherStandin();

    PathRoutes(PmcService service, Path dataDir) throws IOException {
        releases = new Releases(service, dataDir);
        mobileViews = new MobileViews(service, service.setupMethods);
    }

    /** The reply for a path below <base> (no leading slash), or null when it is not one of these. */
    PmcService.Reply route(String path, String query, String token) throws IOException {
        // ConstantsPMC.getWebViewUrlReports puts a second slash after the environment.
        String clean = path.replaceAll("/{2,}", "/");
        Matcher m = PATCHING_DETAILS.matcher(clean);
        if (m.matches()) {
            return releases.patchingDetails(m.group(2), m.group(3), token);
        }
        m = PACKAGE.matcher(clean);
        if (m.matches()) {
            return releases.packageFile(m.group(2), m.group(3));
        }
        m = MOBILE_VIEW.matcher(clean);
        if (m.matches()) {
            return mobileViews.page(m.group(2), query);
        }
        m = WEATHER_DATA.matcher(clean);
        if (m.matches()) {
            return weather.data(m.group(1), query);
        }
        m = WEATHER_ICON.matcher(clean);
        if (m.matches()) {
            return weather.icon(m.group(1));
        }
        return null;
    }
}
