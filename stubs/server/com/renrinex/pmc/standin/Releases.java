/*
 * Stand-in for the app's own server (not the real one): application releases. The releases
 * it holds are listed in data/releases.json. GetApplicationPatchingDetails/<appVersion>/<pdaId>
 * (GET, Token header) answers "SameVersion" when the app's version is the newest held, otherwise
 * the URL of the newest release's package; GetLiveApkURL {PDAID} (Token header) answers that URL.
 * The package served at <base>LIVE/Apk/<version>/<file> is a small stand-in archive naming the
 * release, not an installable application.
 */
package com.renrinex.pmc.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

final class Releases {

    static final String SAME_VERSION = "SameVersion";
    static final String FAILED = "failed";
    static final String NOT_AUTHORISED = "Not Authorised";

    static final class Release {
        String version;
        int versionCode;
        String file;
    }

    private final PmcService service;
    private final List<Release> releases;

    Releases(PmcService service, Path dataDir) throws IOException {
        this.service = service;
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("data/releases.json"), StandardCharsets.UTF_8)) {
            JsonObject file = JsonParser.parseReader(reader).getAsJsonObject();
            releases = new Gson().fromJson(file.get("releases"), new TypeToken<List<Release>>() { }.getType());
        }
    }

    /** GetApplicationPatchingDetails/<appVersion>/<pdaId>. */
    PmcService.Reply patchingDetails(String appVersion, String pdaId, String token) {
        if (tokenUser(token) == null) {
            return PmcService.envelope(PmcService.UNAUTHORISED, PmcService.INVALID_TOKEN, null);
        }
        Integer pda = PmcService.parseInt(pdaId);
        if (pda == null || service.userByPdaId(pda) == null) {
            return PmcService.envelope(PmcService.AUTHORISED, NOT_AUTHORISED, NOT_AUTHORISED);
        }
        Release newest = newest();
        List<Integer> installed = parts(appVersion);
        if (newest == null || installed == null) {
            return PmcService.envelope(PmcService.AUTHORISED, FAILED, FAILED);
        }
        if (compare(installed, parts(newest.version)) >= 0) {
            return PmcService.envelope(PmcService.AUTHORISED, SAME_VERSION, SAME_VERSION);
        }
        return PmcService.envelope(PmcService.AUTHORISED, PmcService.SUCCESS, packageUrl(newest));
    }

    /** GetLiveApkURL {PDAID}: the newest release's package URL. */
    PmcService.Reply liveApkUrl(JsonObject request, String token) {
        if (tokenUser(token) == null) {
            return PmcService.envelope(PmcService.UNAUTHORISED, PmcService.INVALID_TOKEN, null);
        }
        if (service.userByPdaId(PmcService.integer(request, "PDAID")) == null) {
            return PmcService.envelope(PmcService.UNAUTHORISED, "Invalid PDA id", null);
        }
        Release newest = newest();
        return newest == null ? PmcService.envelope(PmcService.AUTHORISED, "No release", "")
                : PmcService.envelope(PmcService.AUTHORISED, PmcService.SUCCESS, packageUrl(newest));
    }

    /** <base><env>/Apk/<version>/<file>: the stand-in package of that release, or null. */
    PmcService.Reply packageFile(String version, String file) throws IOException {
        for (Release release : releases) {
            if (release.version.equals(version) && release.file.equals(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("release.txt"));
                    zip.write(("Stand-in package of release " + release.version + " (version code "
                            + release.versionCode + "); not an installable application.\n")
                            .getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return new PmcService.Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
            }
        }
        return null;
    }

    private PmcService.User tokenUser(String token) {
        return token == null ? null : service.wcfTokens.get(token.trim());
    }

    private String packageUrl(Release release) {
        return service.baseUrl + "LIVE/Apk/" + release.version + "/" + release.file;
    }

    private Release newest() {
        Release newest = null;
        for (Release release : releases) {
            if (parts(release.version) != null
                    && (newest == null || compare(parts(release.version), parts(newest.version)) > 0)) {
                newest = release;
            }
        }
        return newest;
    }

    /** "2.0.10.1" -> [2, 0, 10, 1]; null when not a dotted number. */
    private static List<Integer> parts(String version) {
        if (version == null || !version.trim().matches("\\d+(\\.\\d+)*")) {
            return null;
        }
        List<Integer> parts = new ArrayList<>();
        for (String part : version.trim().split("\\.")) {
            parts.add(Integer.valueOf(part));
        }
        return parts;
    }

    private static int compare(List<Integer> a, List<Integer> b) {
        for (int i = 0; i < Math.max(a.size(), b.size()); i++) {
            int left = i < a.size() ? a.get(i) : 0;
            int right = i < b.size() ? b.get(i) : 0;
            if (left != right) {
                return Integer.compare(left, right);
            }
        }
        return 0;
    }
}
