/*
 * Stand-in for the app's own server (not the real one): the URLs that carry their arguments in
 * the path or the query rather than in a JSON body: GetApplicationPatchingDetails/<version>/<pdaId>
 * and the release packages (Releases).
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

    final Releases releases;

    PathRoutes(PmcService service, Path dataDir) throws IOException {
        releases = new Releases(service, dataDir);
    }

    /** The reply for a path below <base> (no leading slash), or null when it is not one of these. */
    PmcService.Reply route(String path, String query, String token) throws IOException {
        String clean = path.replaceAll("/{2,}", "/");
        Matcher m = PATCHING_DETAILS.matcher(clean);
        if (m.matches()) {
            return releases.patchingDetails(m.group(2), m.group(3), token);
        }
        m = PACKAGE.matcher(clean);
        if (m.matches()) {
            return releases.packageFile(m.group(2), m.group(3));
        }
        return null;
    }
}
