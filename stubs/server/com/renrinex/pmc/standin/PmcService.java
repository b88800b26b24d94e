/*
 * Stand-in for the app's own server (not the real one): the service methods the app calls
 * (PDAService/PMCService.svc/<Method>, the TokenForPDA token URL and the database download),
 * answered from the request and the stand-in's own data: the users of data/users.json, the
 * geography of data/geography.json and the master database built from schema.sql + seed.sql.
 * What changes while it runs (current password, the device each user is mapped to, FCM key,
 * issued tokens, acknowledged geography rows) lives in memory for this instance only.
 *
 * Replies follow the app's parsing: ResponseModel {status, statusMessage, data} with data a
 * string (JSON text of the payload, or a plain message), ChangePassword and ValidateUserLogin a
 * bare JSON string, the token URL an OAuth-style {access_token, ...} object.
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

final class PmcService {

    static final String AUTHORISED = "AUTHORISED";
    static final String UNAUTHORISED = "UNAUTHORISED";
    static final String PDA_ALREADY_MAPPED = "PDA ALREADY MAPPED";
    static final String INVALID_TOKEN = "Invalid Token";
    static final String SUCCESS = "Success";

    /** One HTTP answer. */
    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound(String message) {
            return new Reply(404, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A user of data/users.json; the fields after the blank line change while the server runs. */
    static final class User {
        String employeeId;
        int userId;
        String userName;
        String firstName;
        String mobile;
        int pdaId;
        int role;
        List<Map<String, Integer>> roleFunctions;
        int territoryId;
        String territoryName;
        int regionId;
        String geoDisplayName;
        boolean active;
        int notificationStatus;
        String password;
        String mappedImei;

        String fcmKey;
        String deviceModel;
        String osVersion;
        String acknowledgedImei;
        final Set<String> acknowledgedGeography = new HashSet<>();
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final List<User> users;
    private final JsonObject geography;
    final MasterDatabase masterDatabase;
    final Path workDir;
    final Map<String, User> wcfTokens = new ConcurrentHashMap<>();
    final SyncMethods sync;
    private final Map<String, User> webTokens = new ConcurrentHashMap<>();
    private final Map<String, Path> databaseFiles = new ConcurrentHashMap<>();
    private final AtomicInteger databaseCount = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    volatile String baseUrl;
    final PathRoutes pathRoutes;
    /** The drawer's methods (send logs, settings) and the file API. */
    final HomeMethods home;
    /** SendFarmerOTP and the OTPs it has sent. */
    final FarmerMethods farmers = new FarmerMethods(this::userByPdaId);
    final SetupMethods setupMethods;

    PmcService(Path dataDir, Path workDir) throws IOException {
        this.workDir = workDir;
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("data/users.json"), StandardCharsets.UTF_8)) {
            JsonObject file = JsonParser.parseReader(reader).getAsJsonObject();
            users = new Gson().fromJson(file.get("users"), new TypeToken<List<User>>() { }.getType());
        }
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("data/geography.json"), StandardCharsets.UTF_8)) {
            geography = JsonParser.parseReader(reader).getAsJsonObject();
        }
        masterDatabase = new MasterDatabase(dataDir.resolve("schema.sql"), dataDir.resolve("seed.sql"));
        setupMethods = new SetupMethods(this, dataDir);
        pathRoutes = new PathRoutes(this, dataDir);
        home = new HomeMethods(this, workDir);
        sync = new SyncMethods(this, dataDir, workDir);
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- dispatch

    /** A PMCService.svc method; env is "LIVE" or "UAT" as in the request path. */
    Reply call(String env, String method, String token, String body) throws IOException {
        JsonObject request;
        try {
            JsonElement parsed = body == null || body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            if (!parsed.isJsonObject()) {
                return new Reply(400, "text/plain; charset=utf-8", "A JSON object is expected.".getBytes(StandardCharsets.UTF_8));
            }
            request = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            return new Reply(400, "text/plain; charset=utf-8", ("Bad JSON: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
        switch (method) {
            case "ActivatePMCCoreGeneric":
                return activate(env, request);
            case "ChangePassword":
                return changePassword(request);
            case "SendNotificationKey":
                return sendNotificationKey(request);
            case "GetUserIMEIActiveDetails":
                return userImeiActiveDetails(request);
            case "DataAcknowledgementIMEIActiveStatus":
                return imeiActiveStatusAcknowledgement(request);
            case "ValidateUserLogin":
                return validateUserLogin(request);
            case "GetGeography":
                return geography(request, token);
            case "DataAcknowledgementSDTV":
                return geographyAcknowledgement(request);
            case "GetLiveApkURL":
                return pathRoutes.releases.liveApkUrl(request, token);
            case "SyncDebugTraceLogger":
                return home.syncDebugTraceLogger(request, token);
            case "EnableNotificationStatus":
                return home.enableNotificationStatus(request, token);
            case "GetTerritoryUsers":
                return sync.territoryUsers(request, token);
            case "GetSegmentationDetailsGeneric":
                return sync.segmentation(request, token);
            case "DataAcknowledgement":
                return sync.acknowledgement(request, token);
            case "GetUnaccessedMasterData":
                return sync.unaccessedMasterData(request, token);
            case "AcknowledgementUnaccessedMasterData":
                return sync.unaccessedAcknowledgement(request, token);
            case "GetMasterSyncTableCountCheck":
                return sync.masterCount(request, token);
            case "GetMasterSyncTableDataAddOn":
                return sync.masterData(request, token);
            case "GetSpecificMastersGeneric":
                return sync.specificMasters(request, token);
            case "SaveCustomerLog":
                return sync.customerLog(request, token);
            case "GetDMLPatches":
                return sync.dmlPatches(request, token);
            case "UpdateDMLPatchStatus":
                return sync.dmlPatchStatus(request, token);
            case "RefreshData":
            case "SendLog4Net":
                return sync.refreshData(request, token);
            case "TransferActivity":
                return sync.transferActivity(request);
            case "SyncTableSummaryCounts":
                return sync.tableSummary(request, token);
            case "SendFarmerOTP":
                return farmers.sendFarmerOtp(request);
            case "GetDealerList":
                return setupMethods.dealerList(request);
            case "GetSVFarmerDetails":
                return setupMethods.svFarmerDetails(request);
            case "DataAcknowledgementSV":
                return setupMethods.svAcknowledgement(request, false);
            case "GetSVFarmerDetailsForApproval":
                return setupMethods.svFarmersForApproval(request);
            case "DataAcknowledgementSVApproval":
                return setupMethods.svAcknowledgement(request, true);
            case "FOPendingStatus":
                return setupMethods.foPendingStatus(request);
            case "GetMasterSyncTableData":
                return setupMethods.masterSyncTableData(request);
            case "InsertActivityImageDetails":
                return setupMethods.activityImageDetails(request);
            default:
                return Reply.notFound("Endpoint not found.");
        }
    }

    // ---------------------------------------------------------------- activation

    /** ActivateUserDetails{IMEINumber, strMobile = employee id, Status, DeviceModel, OSVersion}. */
    private Reply activate(String env, JsonObject request) throws IOException {
        String employeeId = string(request, "strMobile");
        String imei = string(request, "IMEINumber");
        User user = userByEmployeeId(employeeId);
        if (user == null) {
            // The app answers Userid 0 with "This is not a registered mobile number".
            JsonObject unknown = new JsonObject();
            unknown.addProperty("Userid", 0);
            return envelope(AUTHORISED, "No user is registered with employee id " + employeeId, GSON.toJson(unknown));
        }
        if (!user.active) {
            return envelope(UNAUTHORISED, "User " + user.employeeId + " is inactive", null);
        }
        if (imei == null || imei.trim().isEmpty()) {
            return envelope(UNAUTHORISED, "IMEI number is missing", null);
        }
        synchronized (user) {
            if (user.mappedImei != null && !sameDevice(user.mappedImei, imei)) {
                return envelope(PDA_ALREADY_MAPPED, "User " + user.employeeId + " is registered with another device", null);
            }
            user.mappedImei = imei.trim();
            user.deviceModel = string(request, "DeviceModel");
            user.osVersion = string(request, "OSVersion");
        }
        String id = (databaseCount.incrementAndGet()) + "-" + user.pdaId;
        Path zip = masterDatabase.build(workDir.resolve("db-" + id), setupMethods.territoryRetailers(user.territoryId));
        databaseFiles.put(id, zip);
        String dbUrl = baseUrl + env + "/DBFiles/" + id + "/" + MasterDatabase.ZIP_NAME;
        return envelope(AUTHORISED, SUCCESS, GSON.toJson(userDetails(user, dbUrl, user.active ? "Y" : "N")));
    }

    /** FileApi/API/<name>: the multipart uploads. */
    Reply fileApi(String name, String token, String contentType, byte[] body) throws IOException {
        switch (name) {
            case "PostReports":
            case "ProfileUpload":
                return sync.upload(name, contentType, body);
            default:
                return home.fileApi(name, token, contentType, body);
        }
    }

    SyncMethods sync() {
        return sync;
    }

    /** The zip an activation reply named in DBURL, or null. */
    Path databaseFile(String id) {
        return databaseFiles.get(id);
    }

    // ---------------------------------------------------------------- password

    /** SendChangePasswordRequest{pdaid, OldPassword, NewPassword}, both passwords encrypted. */
    private Reply changePassword(JsonObject request) {
        User user = userByPdaId(integer(request, "pdaid"));
        if (user == null) {
            return Reply.json(200, new JsonPrimitive("InvalidPdaId"));
        }
        String oldPassword = AppCipher.decrypt(string(request, "OldPassword"));
        String newPassword = AppCipher.decrypt(string(request, "NewPassword"));
        synchronized (user) {
            if (!user.active) {
                return Reply.json(200, new JsonPrimitive("UserInactive"));
            }
            if (oldPassword == null || !oldPassword.equals(user.password)) {
                return Reply.json(200, new JsonPrimitive("PasswordMisMatch"));
            }
            if (newPassword == null || newPassword.trim().isEmpty()) {
                return Reply.json(200, new JsonPrimitive("InvalidNewPassword"));
            }
            user.password = newPassword;
        }
        return Reply.json(200, new JsonPrimitive(SUCCESS));
    }

    /** NotificationKeyModel{PDAID, FCMKey}. */
    private Reply sendNotificationKey(JsonObject request) {
        User user = userByPdaId(integer(request, "PDAID"));
        String key = string(request, "FCMKey");
        if (user == null) {
            return envelope(UNAUTHORISED, "Invalid PDA id", null);
        }
        if (key == null || key.trim().isEmpty()) {
            return envelope(UNAUTHORISED, "FCM key is missing", null);
        }
        synchronized (user) {
            user.fcmKey = key;
        }
        return envelope(AUTHORISED, SUCCESS, SUCCESS);
    }

    // ---------------------------------------------------------------- login

    /** UserIMEIStatusModel{PdaId, IMEINumber, AndroidOS}; data = the user details with Active. */
    private Reply userImeiActiveDetails(JsonObject request) {
        User user = userByPdaId(integer(request, "PdaId"));
        if (user == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("Userid", 0);
            unknown.addProperty("Active", "N");
            return envelope(UNAUTHORISED, "Invalid PDA id", GSON.toJson(unknown));
        }
        String imei = string(request, "IMEINumber");
        String active;
        synchronized (user) {
            // Active while the user is active and the device is the one the PDA id is mapped to.
            boolean sameDevice = user.mappedImei == null || imei == null || imei.trim().isEmpty()
                    || sameDevice(user.mappedImei, imei);
            active = user.active && sameDevice ? "Y" : "N";
        }
        return envelope(AUTHORISED, SUCCESS, GSON.toJson(userDetails(user, null, active)));
    }

    /** DataAcknowledgementIMEIActiveStatus{IMEINumber, PdaId}. */
    private Reply imeiActiveStatusAcknowledgement(JsonObject request) {
        User user = userByPdaId(integer(request, "PdaId"));
        if (user == null) {
            return envelope(UNAUTHORISED, "Invalid PDA id", null);
        }
        synchronized (user) {
            user.acknowledgedImei = string(request, "IMEINumber");
        }
        return envelope(AUTHORISED, SUCCESS, SUCCESS);
    }

    /** GetToken type 2: {Mobile, UserName, Password (as stored, encrypted)}; reply "<token>". */
    private Reply validateUserLogin(JsonObject request) {
        User user = authenticate(string(request, "UserName"), string(request, "Mobile"), string(request, "Password"));
        if (user == null) {
            return Reply.json(401, new JsonPrimitive("Invalid user name or password"));
        }
        String token = newToken();
        wcfTokens.put(token, user);
        return Reply.json(200, new JsonPrimitive(token));
    }

    /** GetToken type 1: form username=..&password=..&grant_type=password. */
    Reply webApiToken(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : (body == null ? "" : body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).toLowerCase(),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply = new JsonObject();
        if (!"password".equals(form.get("grant_type"))) {
            reply.addProperty("error", "unsupported_grant_type");
            return Reply.json(400, reply);
        }
        User user = authenticate(form.get("username"), null, form.get("password"));
        if (user == null) {
            reply.addProperty("error", "invalid_grant");
            reply.addProperty("error_description", "The user name or password is incorrect.");
            return Reply.json(400, reply);
        }
        String token = newToken();
        webTokens.put(token, user);
        reply.addProperty("access_token", token);
        reply.addProperty("token_type", "bearer");
        reply.addProperty("expires_in", 86399);
        reply.addProperty("userName", user.userName);
        return Reply.json(200, reply);
    }

    /**
     * GetGeography{StateId, DistrictId, PDAID} with the Token header. StateId 0 asks for the
     * user's territory (its districts with their state, mandals and villages) minus the rows this
     * PDA has acknowledged; a StateId (and DistrictId) asks for that state (district) in full.
     */
    private Reply geography(JsonObject request, String token) {
        User tokenUser = token == null ? null : wcfTokens.get(token.trim());
        if (tokenUser == null) {
            return envelope(UNAUTHORISED, INVALID_TOKEN, null);
        }
        int pdaId = integer(request, "PDAID");
        User user = pdaId == 0 ? tokenUser : userByPdaId(pdaId);
        if (user == null) {
            return envelope(UNAUTHORISED, "Invalid PDA id", null);
        }
        int stateId = integer(request, "StateId");
        int districtId = integer(request, "DistrictId");
        boolean pendingOnly = stateId == 0;

        JsonArray districts = new JsonArray();
        Set<Integer> stateIds = new LinkedHashSet<>();
        Set<Integer> districtIds = new LinkedHashSet<>();
        for (JsonElement e : geography.getAsJsonArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            boolean wanted = stateId == 0
                    ? d.get("territoryId").getAsInt() == user.territoryId
                    : d.get("StateId").getAsInt() == stateId && (districtId == 0 || d.get("DistrictId").getAsInt() == districtId);
            if (wanted) {
                stateIds.add(d.get("StateId").getAsInt());
                districtIds.add(d.get("DistrictId").getAsInt());
                JsonObject row = d.deepCopy();
                row.remove("territoryId");
                districts.add(row);
            }
        }
        JsonArray states = select("states", "StateId", stateIds);
        JsonArray mandals = select("mandals", "Districtid", districtIds);
        Set<Integer> mandalIds = new HashSet<>();
        for (JsonElement e : mandals) {
            mandalIds.add(e.getAsJsonObject().get("MandalId").getAsInt());
        }
        JsonArray villages = select("villages", "MandalID", mandalIds);

        JsonObject sdtv = new JsonObject();
        synchronized (user) {
            sdtv.add("StateList", pendingOnly ? pending(user, "S", states, "StateId") : states);
            sdtv.add("DistrictList", pendingOnly ? pending(user, "D", districts, "DistrictId") : districts);
            sdtv.add("MandalList", pendingOnly ? pending(user, "M", mandals, "MandalId") : mandals);
            sdtv.add("VillageList", pendingOnly ? pending(user, "V", villages, "VillageID") : villages);
        }
        int rows = 0;
        for (Map.Entry<String, JsonElement> list : sdtv.entrySet()) {
            rows += list.getValue().getAsJsonArray().size();
        }
        if (rows == 0) {
            return envelope(AUTHORISED, "No geography to send", "");
        }
        return envelope(AUTHORISED, SUCCESS, GSON.toJson(sdtv));
    }

    /**
     * SendAckSdtv{PDAID, ackList{StateIds, DistrictIds, MandalIds, VillageIds}, failedAckList{...}}:
     * acknowledged rows are not sent again by a StateId-0 GetGeography, failed ones are.
     */
    private Reply geographyAcknowledgement(JsonObject request) {
        User user = userByPdaId(integer(request, "PDAID"));
        if (user == null) {
            return envelope(UNAUTHORISED, "Invalid PDA id", null);
        }
        JsonObject acks = object(request, "ackList");
        JsonObject failed = object(request, "failedAckList");
        String[][] kinds = {{"S", "StateIds", "states", "StateId"}, {"D", "DistrictIds", "districts", "DistrictId"},
                {"M", "MandalIds", "mandals", "MandalId"}, {"V", "VillageIds", "villages", "VillageID"}};
        int[] counts = new int[kinds.length];
        synchronized (user) {
            for (int k = 0; k < kinds.length; k++) {
                Set<Integer> known = ids(kinds[k][2], kinds[k][3]);
                for (String id : strings(acks, kinds[k][1])) {
                    Integer value = parseInt(id);
                    if (value != null && known.contains(value) && user.acknowledgedGeography.add(kinds[k][0] + value)) {
                        counts[k]++;
                    }
                }
                for (String id : strings(failed, kinds[k][1])) {
                    Integer value = parseInt(id);
                    if (value != null) {
                        user.acknowledgedGeography.remove(kinds[k][0] + value);
                    }
                }
            }
        }
        String message = SUCCESS + ": acknowledged " + counts[0] + " states, " + counts[1] + " districts, "
                + counts[2] + " mandals, " + counts[3] + " villages";
        return envelope(AUTHORISED, SUCCESS, message);
    }

    // ---------------------------------------------------------------- tokens and users for HomeMethods

    /** The user a WCF token (ValidateUserLogin) was issued to, or null. */
    User wcfTokenUser(String token) {
        return token == null ? null : wcfTokens.get(token.trim());
    }

    /** The user a Web API token (TokenForPDA) was issued to, or null. */
    User webTokenUser(String token) {
        return token == null ? null : webTokens.get(token.trim());
    }

    User pdaUser(int pdaId) {
        return userByPdaId(pdaId);
    }

    // ---------------------------------------------------------------- helpers

    /** GetUserDetailsModel as the app reads it (RegistrationActivity, InsertDataIntoDB, LoginActivity). */
    private JsonObject userDetails(User user, String dbUrl, String active) {
        JsonObject details = new JsonObject();
        synchronized (user) {
            details.addProperty("Userid", user.userId);
            details.addProperty("Username", user.userName);
            details.addProperty("Password", AppCipher.encrypt(user.password));
            details.addProperty("FirstName", user.firstName);
            details.addProperty("Deviceid", user.pdaId);
            details.addProperty("Active", active);
            details.addProperty("TerritoryID", user.territoryId);
            details.addProperty("UserType", user.role);
            details.addProperty("GeoDisplayName", user.geoDisplayName);
            details.addProperty("NotificationStatus", user.notificationStatus);
            if (dbUrl != null) {
                details.addProperty("DBURL", dbUrl);
            }
            JsonArray mapping = new JsonArray();
            for (Map<String, Integer> function : user.roleFunctions) {
                JsonObject row = new JsonObject();
                row.addProperty("RoleId", function.get("RoleId"));
                row.addProperty("FunctionId", function.get("FunctionId"));
                mapping.add(row);
            }
            details.add("Userrolemapping", mapping);
            JsonArray territories = new JsonArray();
            JsonObject territory = new JsonObject();
            territory.addProperty("TerritoryId", user.territoryId);
            territory.addProperty("TerritoryName", user.territoryName);
            territory.addProperty("RegionId", user.regionId);
            territory.addProperty("IsActive", 1);
            territories.add(territory);
            details.add("TerritoryList", territories);
        }
        return details;
    }

    static Reply envelope(String status, String message, String data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("statusMessage", message);
        reply.add("data", data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
        return Reply.json(200, reply);
    }

    private User authenticate(String userName, String mobile, String encryptedPassword) {
        String password = AppCipher.decrypt(encryptedPassword);
        if (password == null) {
            return null;
        }
        for (User user : users) {
            boolean byMobile = mobile != null && (mobile.trim().equalsIgnoreCase(user.employeeId)
                    || mobile.trim().equals(user.mobile));
            boolean named = userName != null ? userName.trim().equalsIgnoreCase(user.userName) && (mobile == null || byMobile)
                    : byMobile;
            if (named) {
                synchronized (user) {
                    return user.active && password.equals(user.password) ? user : null;
                }
            }
        }
        return null;
    }

    User userByEmployeeId(String employeeId) {
        if (employeeId == null) {
            return null;
        }
        for (User user : users) {
            if (user.employeeId.equalsIgnoreCase(employeeId.trim())) {
                return user;
            }
        }
        return null;
    }

    /** The user a WCF token was issued to, or null. */
    User userByToken(String token) {
        return token == null ? null : wcfTokens.get(token.trim());
    }

    User userByPdaId(int pdaId) {
        for (User user : users) {
            if (pdaId != 0 && user.pdaId == pdaId) {
                return user;
            }
        }
        return null;
    }

    /** IMEI texts may list several SIM slots, comma separated; one in common is the same device. */
    private static boolean sameDevice(String a, String b) {
        Set<String> left = new HashSet<>(Arrays.asList(a.replace(" ", "").split(",")));
        for (String imei : b.replace(" ", "").split(",")) {
            if (!imei.isEmpty() && left.contains(imei)) {
                return true;
            }
        }
        return false;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private JsonArray select(String list, String key, Set<Integer> values) {
        JsonArray result = new JsonArray();
        for (JsonElement e : geography.getAsJsonArray(list)) {
            if (values.contains(e.getAsJsonObject().get(key).getAsInt())) {
                result.add(e.getAsJsonObject().deepCopy());
            }
        }
        return result;
    }

    private Set<Integer> ids(String list, String key) {
        Set<Integer> result = new HashSet<>();
        for (JsonElement e : geography.getAsJsonArray(list)) {
            result.add(e.getAsJsonObject().get(key).getAsInt());
        }
        return result;
    }

    private static JsonArray pending(User user, String kind, JsonArray rows, String key) {
        JsonArray result = new JsonArray();
        for (JsonElement e : rows) {
            if (!user.acknowledgedGeography.contains(kind + e.getAsJsonObject().get(key).getAsInt())) {
                result.add(e);
            }
        }
        return result;
    }

    /** The member of that name, any letter case (the app's models differ in case). */
    static JsonElement member(JsonObject object, String name) {
        if (object == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue().isJsonNull() ? null : entry.getValue();
            }
        }
        return null;
    }

    static String string(JsonObject object, String name) {
        JsonElement e = member(object, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static int integer(JsonObject object, String name) {
        Integer value = parseInt(string(object, name));
        return value == null ? 0 : value;
    }

    private static JsonObject object(JsonObject object, String name) {
        JsonElement e = member(object, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<String> strings(JsonObject object, String name) {
        JsonElement e = member(object, name);
        if (e == null || !e.isJsonArray()) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonPrimitive()) {
                result.add(item.getAsString());
            }
        }
        return result;
    }

    static Integer parseInt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
