/*
 * Stand-in for the app's own server (not the real one): the sync methods. Master sync (territory
 * users, assignments with their farmers and villages, removed records, changed masters, the
 * territory's farmers and dealers, checksum counts), the data the app sends (RefreshData,
 * SendLog4Net, TransferActivity, the FileApi picture uploads, table counts), database patches
 * (GetDMLPatches / UpdateDMLPatchStatus) and the assignment push. Answers come from the request
 * and data/sync.json; what devices acknowledge and send is kept in memory for this instance only.
 *
 * Replies follow the app's parsing: GetTerritoryUsers {status "Success", data array}; assignment
 * and specific master data Base64 gzip JSON inside the usual envelope for the token callers and
 * plain JSON for the callers that send no token (the push service, the legacy setup screen);
 * acknowledgement id lists as the SQL IN lists the app deletes or updates by.
 */
package com.renrinex.pmc.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public final class SyncMethods {

    /** A push message as the server hands it to Firebase: the device's FCM key and the data. */
    public static final class Push {
        public final String to;
        public final Map<String, String> data;

        Push(String to, Map<String, String> data) {
            this.to = to;
            this.data = Collections.unmodifiableMap(data);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String VERSION_TABLE = "MasterVersionTrackingSystem";
    /** A record a device does not acknowledge is handed out this often, then held back as failed. */
    private static final int MAX_DELIVERIES = 3;
    /** Farmers and dealers per specific master batch. */
    private static final int CUSTOMER_BATCH = 50;

    /** What the server knows about one device (PDA id): deliveries, acknowledgements, uploads. */
    private static final class Device {
        final Map<String, Integer> deliveries = new HashMap<>();
        final Set<String> acknowledged = new HashSet<>();
        final Set<String> failed = new HashSet<>();
        final Set<String> removalsHandedOut = new HashSet<>();
        final Map<String, List<JsonObject>> received = new LinkedHashMap<>();
        final Map<String, String> tableCounts = new LinkedHashMap<>();
    }

    private final PmcService service;
    private final Path uploadDir;
    private final JsonObject masters;
    private final JsonObject activities;
    private final JsonObject segmentation;
    private final JsonObject customers;
    private final JsonObject removed;
    private final List<JsonObject> assignments = new ArrayList<>();
    private final List<JsonObject> patches = new ArrayList<>();
    private final List<Push> pushes = new ArrayList<>();
    private final Map<Integer, String> patchStatus = new HashMap<>();
    private final Map<Integer, Device> devices = new HashMap<>();
    private final AtomicInteger nextAssignmentId = new AtomicInteger(70100);
    private final AtomicInteger nextQueryId = new AtomicInteger(100);

    SyncMethods(PmcService service, Path dataDir, Path workDir) throws IOException {
        this.service = service;
        this.uploadDir = workDir.resolve("uploads");
        JsonObject file;
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("data/sync.json"), StandardCharsets.UTF_8)) {
            file = JsonParser.parseReader(reader).getAsJsonObject();
        }
        masters = new JsonObject();
        for (JsonElement e : file.getAsJsonArray("masters")) {
            JsonObject change = e.getAsJsonObject();
            String table = change.get("table").getAsString();
            if (!masters.has(table)) {
                masters.add(table, new JsonArray());
            }
            masters.getAsJsonArray(table).add(change);
        }
        activities = file.getAsJsonObject("activities");
        segmentation = file.getAsJsonObject("segmentation");
        customers = file.getAsJsonObject("customers");
        removed = file.getAsJsonObject("removed");
        for (JsonElement e : file.getAsJsonArray("assignments")) {
            assignments.add(e.getAsJsonObject());
        }
        for (JsonElement e : file.getAsJsonArray("dbPatches")) {
            patches.add(e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- what an operator does

    /**
     * Assigns an activity (an activity master of data/sync.json "activities") on a farmer to the
     * user, as the web console does, and pushes the new assignment to the user's device when the
     * device has registered an FCM key. Returns the ActivityAssignmentId.
     */
    public synchronized int assignActivity(String employeeId, int activityMasterId, String farmerId) {
        PmcService.User user = service.userByEmployeeId(employeeId);
        if (user == null || !activities.has(String.valueOf(activityMasterId))) {
            throw new IllegalArgumentException("unknown user or activity: " + employeeId + ", " + activityMasterId);
        }
        int id = nextAssignmentId.incrementAndGet();
        JsonObject assignment = new JsonObject();
        assignment.addProperty("pdaId", user.pdaId);
        assignment.addProperty("ActivityAssignmentId", id);
        assignment.addProperty("AssignmentId", id);
        assignment.addProperty("ActivityMasterId", activityMasterId);
        assignment.addProperty("ActivitySegmentValue", farmerId);
        assignment.addProperty("startInDays", 0);
        assignment.addProperty("days", 30);
        assignments.add(assignment);
        String key;
        synchronized (user) {
            key = user.fcmKey;
        }
        if (key != null) {
            JsonObject payload = new JsonObject();
            JsonArray ids = new JsonArray();
            ids.add(id);
            payload.add("Assignments", ids);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("Data", GSON.toJson(payload));
            pushes.add(new Push(key, data));
        }
        return id;
    }

    /** The oldest push sent to Firebase and not yet taken, or null. */
    public synchronized Push nextPush() {
        return pushes.isEmpty() ? null : pushes.remove(0);
    }

    /** Queues a database patch (PatchType DML or CUSTOM) for the user's device; returns its QueryId. */
    public synchronized int queueDbPatch(String employeeId, String patchType, String query) {
        PmcService.User user = service.userByEmployeeId(employeeId);
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + employeeId);
        }
        int id = nextQueryId.incrementAndGet();
        JsonObject patch = new JsonObject();
        patch.addProperty("queryId", id);
        JsonArray pdaIds = new JsonArray();
        pdaIds.add(user.pdaId);
        patch.add("pdaIds", pdaIds);
        patch.addProperty("patchType", patchType);
        patch.addProperty("strQuery", query);
        patches.add(patch);
        return id;
    }

    /** The state of a queued patch: pending, sent, executed or failed. */
    public synchronized String dbPatchStatus(int queryId) {
        return patchStatus.getOrDefault(queryId, "pending");
    }

    /** The records the user's device sent in that list of RefreshData (or that FileApi upload). */
    public synchronized List<JsonObject> received(String employeeId, String list) {
        return new ArrayList<>(device(service.userByEmployeeId(employeeId)).received.getOrDefault(list, List.of()));
    }

    /** The row count the user's device last reported for that table ("count/draftCount"), or null. */
    public synchronized String tableCount(String employeeId, String table) {
        return device(service.userByEmployeeId(employeeId)).tableCounts.get(table);
    }

    // ---------------------------------------------------------------- master sync

    /** GetTerritoryUsers{Pdaid}: the other users of the requester's territory. */
    synchronized PmcService.Reply territoryUsers(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "Pdaid");
        if (user == null) {
            return invalidToken();
        }
        JsonArray list = new JsonArray();
        for (PmcService.User other : service.users) {
            if (other != user && other.territoryId == user.territoryId) {
                JsonObject row = new JsonObject();
                row.addProperty("UserId", other.userId);
                row.addProperty("FirstName", other.firstName);
                row.addProperty("Active", other.active ? "Y" : "N");
                row.addProperty("PdaId", other.pdaId);
                row.addProperty("TerritoryId", other.territoryId);
                list.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", PmcService.SUCCESS);
        reply.addProperty("statusMessage", list.size() + " territory users");
        reply.add("data", list);
        return PmcService.Reply.json(200, reply);
    }

    /**
     * GetSegmentationDetailsGeneric{PDAID}: the device's assignments not yet acknowledged, with
     * their farmers, villages, farmer crops and the customers' positions (LastVisitActivityAttributes)
     * (GetSegmentationDetails). With a Token header the
     * envelope carries it Base64 gzip; without one (the push service) it is the plain object.
     */
    synchronized PmcService.Reply segmentation(JsonObject request, String token) {
        boolean plain = token == null;
        PmcService.User user = plain ? service.userByPdaId(integer(request, "PDAID")) : tokenUser(request, token, "PDAID");
        if (user == null) {
            return plain ? PmcService.Reply.json(200, new JsonObject()) : invalidToken();
        }
        Device device = device(user);
        JsonObject pda = segmentation.has(String.valueOf(user.pdaId))
                ? segmentation.getAsJsonObject(String.valueOf(user.pdaId)) : new JsonObject();
        JsonArray activityRows = new JsonArray();
        JsonArray lastVisits = new JsonArray();
        for (JsonObject assignment : assignments) {
            if (assignment.get("pdaId").getAsInt() == user.pdaId) {
                JsonObject handedOut = null;
                for (JsonObject row : attributeRows(assignment, customer(pda, assignment), user.territoryId)) {
                    if (deliver(device, "A" + row.get("ActivityAttributeId").getAsInt())) {
                        activityRows.add(row);
                        handedOut = row;
                    }
                }
                if (handedOut != null) {
                    lastVisits.add(lastVisit(handedOut));
                }
            }
        }
        JsonArray farmers = pending(device, pda, "FarmerCollection", "FarmerId", "F");
        JsonArray villages = pending(device, pda, "VillageCollection", "VillageId", "V");
        Set<Integer> farmerIds = new HashSet<>();
        for (JsonElement farmer : farmers) {
            farmerIds.add(farmer.getAsJsonObject().get("FarmerId").getAsInt());
        }
        JsonArray crops = new JsonArray();
        if (pda.has("FarmerCropCollection")) {
            for (JsonElement crop : pda.getAsJsonArray("FarmerCropCollection")) {
                if (farmerIds.contains(crop.getAsJsonObject().get("farmerId").getAsInt())) {
                    crops.add(crop);
                }
            }
        }
        int count = activityRows.size() + farmers.size() + villages.size() + crops.size();
        JsonObject details = new JsonObject();
        details.addProperty("DataCount", count);
        details.add("AssignmentActivityCollection", activityRows);
        details.add("LastVisitActivityAttributes", lastVisits);
        details.add("FarmerCollection", farmers);
        details.add("VillageCollection", villages);
        details.add("FarmerCropCollection", crops);
        if (plain) {
            return PmcService.Reply.json(200, details);
        }
        return envelope(PmcService.AUTHORISED, count + " records", count == 0 ? "" : compress(GSON.toJson(details)));
    }

    /**
     * DataAcknowledgement{PDAID, ackList{pmcAssignmentActivityDetails, pmcFarmerDetails,
     * pmcVillages, ...}}: acknowledged records are not handed out again. Farmer crops go with
     * their farmer (the app acknowledges them by its own mapping ids).
     */
    synchronized PmcService.Reply acknowledgement(JsonObject request, String token) {
        PmcService.User user = token == null ? service.userByPdaId(integer(request, "PDAID")) : tokenUser(request, token, "PDAID");
        if (user == null) {
            return token == null ? envelope(PmcService.UNAUTHORISED, "Invalid PDA id", null) : invalidToken();
        }
        Device device = device(user);
        JsonObject acks = object(request, "ackList");
        int count = acknowledge(device, "A", strings(acks, "pmcAssignmentActivityDetails"))
                + acknowledge(device, "F", strings(acks, "pmcFarmerDetails"))
                + acknowledge(device, "V", strings(acks, "pmcVillages"));
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, PmcService.SUCCESS + ": acknowledged " + count + " records");
    }

    /**
     * GetUnaccessedMasterData{PDAID}: the records removed on the server (data/sync.json
     * "removed") the device has not acknowledged deleting, as UnaccessedMasterData id lists.
     */
    synchronized PmcService.Reply unaccessedMasterData(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "PDAID");
        if (user == null) {
            return invalidToken();
        }
        Device device = device(user);
        JsonObject lists = removed.has(String.valueOf(user.pdaId))
                ? removed.getAsJsonObject(String.valueOf(user.pdaId)) : new JsonObject();
        JsonObject reply = new JsonObject();
        device.removalsHandedOut.clear();
        for (String kind : new String[] {"RespondentNo", "ContactId", "AssignmentIds", "StateMaster", "DistrictMaster",
                "MandalMaster", "VillageMaster"}) {
            List<String> ids = new ArrayList<>();
            for (String id : strings(lists, kind)) {
                if (!device.acknowledged.contains("R" + kind + ":" + id)) {
                    ids.add(id);
                    device.removalsHandedOut.add("R" + kind + ":" + id);
                }
            }
            if (!ids.isEmpty()) {
                reply.addProperty(kind, inList(ids));
            }
        }
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, reply.size() == 0 ? "" : GSON.toJson(reply));
    }

    /** AcknowledgementUnaccessedMasterData{PDAID}: the device deleted what it was last handed. */
    synchronized PmcService.Reply unaccessedAcknowledgement(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "PDAID");
        if (user == null) {
            return invalidToken();
        }
        Device device = device(user);
        int count = device.removalsHandedOut.size();
        device.acknowledged.addAll(device.removalsHandedOut);
        device.removalsHandedOut.clear();
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, PmcService.SUCCESS + ": " + count + " removals acknowledged");
    }

    /** GetMasterSyncTableCountCheck{strPdaId, xmlTableList}: how many statements the data call brings. */
    synchronized PmcService.Reply masterCount(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "strPdaId");
        if (user == null) {
            return invalidToken();
        }
        Map<String, String> versions = versions(string(request, "xmlTableList"));
        if (versions == null) {
            return envelope(PmcService.UNAUTHORISED, "xmlTableList is not a master version list", null);
        }
        int count = versions.size();
        for (JsonArray rows : changedMasters(versions).values()) {
            count += rows.size();
        }
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, String.valueOf(count));
    }

    /**
     * GetMasterSyncTableDataAddOn{strPdaId, xmlTableList}: per master table the rows changed
     * after the device's version of it, then the server's version of every table the device
     * tracks ({TableName, UpdatedOn}, applied as updates after the rows).
     */
    synchronized PmcService.Reply masterData(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "strPdaId");
        if (user == null) {
            return invalidToken();
        }
        Map<String, String> versions = versions(string(request, "xmlTableList"));
        if (versions == null) {
            return envelope(PmcService.UNAUTHORISED, "xmlTableList is not a master version list", null);
        }
        JsonObject data = new JsonObject();
        Map<String, JsonArray> changed = changedMasters(versions);
        for (Map.Entry<String, JsonArray> table : changed.entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonElement change : table.getValue()) {
                rows.add(change.getAsJsonObject().get("row"));
            }
            data.add(table.getKey(), rows);
        }
        JsonArray versionRows = new JsonArray();
        for (Map.Entry<String, String> version : versions.entrySet()) {
            String latest = version.getValue();
            for (JsonElement change : changed.getOrDefault(version.getKey(), new JsonArray())) {
                String on = change.getAsJsonObject().get("updatedOn").getAsString();
                if (latest == null || on.compareTo(latest) > 0) {
                    latest = on;
                }
            }
            if (latest != null) {
                JsonObject row = new JsonObject();
                row.addProperty("TableName", version.getKey());
                row.addProperty("UpdatedOn", latest);
                versionRows.add(row);
            }
        }
        data.add(VERSION_TABLE, versionRows);
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, GSON.toJson(data));
    }

    /**
     * GetSpecificMastersGeneric{PDAID, ackList{farmerIds, dealerIds}, failedackList{...}}: takes
     * the acknowledgement of the previous batch, then hands out the next batch of the
     * territory's farmers and dealers not yet acknowledged, with their crop and company rows and
     * DataCount (farmers and dealers still to come), Base64 gzip; "" when none is left.
     */
    /** The data file holds names and mobiles plain; the app keeps them encrypted (InsertDataIntoDB). */
    private static JsonObject asTheAppStoresIt(String table, JsonObject row) {
        JsonObject copy = row.deepCopy();
        for (String column : row.keySet()) {
            boolean encrypted = column.contains("Mobile") || (table.equals("FarmerMaster") ? column.contains("FarmerName")
                    : column.contains("ContactName") || column.contains("RetailerShopName"));
            if (encrypted && row.get(column).isJsonPrimitive()) {
                copy.addProperty(column, AppCipher.encrypt(row.get(column).getAsString()));
            }
        }
        return copy;
    }

    synchronized PmcService.Reply specificMasters(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "PDAID");
        if (user == null) {
            return invalidToken();
        }
        Device device = device(user);
        JsonObject acks = object(request, "ackList");
        JsonObject failedAcks = object(request, "failedackList");
        acknowledge(device, "CF", strings(acks, "farmerIds"));
        acknowledge(device, "CD", strings(acks, "dealerIds"));
        for (String id : strings(failedAcks, "farmerIds")) {
            device.failed.add("CF" + id);
        }
        for (String id : strings(failedAcks, "dealerIds")) {
            device.failed.add("CD" + id);
        }
        JsonObject territory = customers.has(String.valueOf(user.territoryId))
                ? customers.getAsJsonObject(String.valueOf(user.territoryId)) : new JsonObject();
        int left = 0;
        JsonObject batch = new JsonObject();
        Set<String> farmerIds = new HashSet<>();
        Set<String> dealerIds = new HashSet<>();
        for (String[] kind : new String[][] {{"FarmerMaster", "FarmerID", "CF"}, {"DealerMaster", "ContactId", "CD"}}) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : array(territory, kind[0])) {
                String id = e.getAsJsonObject().get(kind[1]).getAsString();
                String key = kind[2] + id;
                if (device.acknowledged.contains(key) || device.failed.contains(key)) {
                    continue;
                }
                if (device.deliveries.getOrDefault(key, 0) >= MAX_DELIVERIES) {
                    device.failed.add(key);
                    continue;
                }
                left++;
                if (farmerIds.size() + dealerIds.size() < CUSTOMER_BATCH) {
                    device.deliveries.merge(key, 1, Integer::sum);
                    rows.add(asTheAppStoresIt(kind[0], e.getAsJsonObject()));
                    (kind[2].equals("CF") ? farmerIds : dealerIds).add(id);
                }
            }
            if (rows.size() > 0) {
                batch.add(kind[0], rows);
            }
        }
        if (batch.size() == 0) {
            return envelope(PmcService.AUTHORISED, "No specific masters to send", "");
        }
        addRows(batch, territory, "FarmerCropDetails", "FarmerID", farmerIds);
        addRows(batch, territory, "DealerCropMapping", "contactId", dealerIds);
        addRows(batch, territory, "DealerCompanyMapping", "contactId", dealerIds);
        JsonObject data = new JsonObject();
        data.addProperty("DataCount", left);
        for (Map.Entry<String, JsonElement> table : batch.entrySet()) {
            data.add(table.getKey(), table.getValue());
        }
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, compress(GSON.toJson(data)));
    }

    /** SaveCustomerLog{TableWiseDetails[{PDAId, TableName, TableCount}]}: the device's row counts. */
    synchronized PmcService.Reply customerLog(JsonObject request, String token) {
        PmcService.User tokenUser = token == null ? null : service.userByToken(token);
        if (tokenUser == null) {
            return invalidToken();
        }
        int stored = 0;
        for (JsonElement e : array(request, "TableWiseDetails")) {
            JsonObject row = e.getAsJsonObject();
            PmcService.User user = service.userByPdaId(integer(row, "PDAId"));
            String table = string(row, "TableName");
            if (user != null && table != null) {
                device(user).tableCounts.put(table, string(row, "TableCount"));
                stored++;
            }
        }
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, PmcService.SUCCESS + ": " + stored + " table counts");
    }

    // ---------------------------------------------------------------- database patches

    /** GetDMLPatches{PDAID}: the device's patches not yet reported, as [{queryId, strQuery, patchType}]. */
    synchronized PmcService.Reply dmlPatches(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "PDAID");
        if (user == null) {
            return invalidToken();
        }
        JsonArray list = new JsonArray();
        for (JsonObject patch : patches) {
            int id = patch.get("queryId").getAsInt();
            String status = patchStatus.getOrDefault(id, "pending");
            if (patch.getAsJsonArray("pdaIds").contains(new JsonPrimitive(user.pdaId))
                    && (status.equals("pending") || status.equals("sent"))) {
                JsonObject row = new JsonObject();
                row.addProperty("queryId", id);
                row.addProperty("strQuery", patch.get("strQuery").getAsString());
                row.addProperty("patchType", patch.get("patchType").getAsString());
                list.add(row);
                patchStatus.put(id, "sent");
            }
        }
        return envelope(PmcService.AUTHORISED, list.size() + " patches", list.size() == 0 ? "" : GSON.toJson(list));
    }

    /** UpdateDMLPatchStatus{PDAID, QueryIDs, FailedQueryIDs}: what the device ran and what failed. */
    synchronized PmcService.Reply dmlPatchStatus(JsonObject request, String token) {
        PmcService.User user = tokenUser(request, token, "PDAID");
        if (user == null) {
            return invalidToken();
        }
        int done = 0;
        int failed = 0;
        for (String id : strings(request, "QueryIDs")) {
            Integer queryId = PmcService.parseInt(id);
            if (queryId != null && "sent".equals(patchStatus.get(queryId))) {
                patchStatus.put(queryId, "executed");
                done++;
            }
        }
        for (String id : strings(request, "FailedQueryIDs")) {
            Integer queryId = PmcService.parseInt(id);
            if (queryId != null && "sent".equals(patchStatus.get(queryId))) {
                patchStatus.put(queryId, "failed");
                failed++;
            }
        }
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, PmcService.SUCCESS + ": " + done + " executed, " + failed + " failed");
    }

    // ---------------------------------------------------------------- pending data

    /**
     * RefreshData / SendLog4Net (SendFarmerDetailsModel): stores the records of the token's user
     * and acknowledges each one by the id the app marks or deletes it by (RefreshAcknowledge).
     */
    synchronized PmcService.Reply refreshData(JsonObject request, String token) {
        PmcService.User user = token == null ? null : service.userByToken(token);
        if (user == null) {
            return invalidToken();
        }
        Device device = device(user);
        String[][] lists = {
            {"farmersModel", "RespondentNo", "FarmerMasterList"},
            {"farmerCropmappingModel", "mappingId", "FarmerCropList"},
            {"dealersModel", "ContactId", "DealerMasterList"},
            {"dealerCompanyModel", "mappingId", "DealerCompanyList"},
            {"dealerCropModel", "mappingId", "DealerCropList"},
            {"assignmentActivitiesModel", "detailsID", "AssignmentActivitiesList"},
            {"assignmentVisitModel", "visitId", "AssignmentVisitList"},
            {"farmerAttributeDetails", "LineId", "FarmerAttributeDetails"},
            {"dealerAttributeDetails", "LineId", "DealerAttributeDetails"},
            {"log4net", "id", "log4netList"},
            {"syncErrorLog", "id", "syncErrorLogList"}};
        JsonObject ack = new JsonObject();
        int count = 0;
        for (String[] list : lists) {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : array(request, list[0])) {
                if (!e.isJsonObject()) {
                    continue;
                }
                String id = string(e.getAsJsonObject(), list[1]);
                if (id != null && !id.trim().isEmpty()) {
                    device.received.computeIfAbsent(list[0], k -> new ArrayList<>()).add(e.getAsJsonObject());
                    ids.add(id.trim());
                }
            }
            if (!ids.isEmpty()) {
                ack.addProperty(list[2], inList(ids));
                count += ids.size();
            }
        }
        return envelope(PmcService.AUTHORISED, count + " records received", count == 0 ? "" : GSON.toJson(ack));
    }

    /**
     * TransferActivity{TransferActivityData[{UserId, NewUserId, ActivityAssignmentId}]}: moves each
     * assignment to the new user when that user is an active user of the same territory and
     * answers {status "Success", data [the transfers done, ServerStatus 1]}.
     */
    synchronized PmcService.Reply transferActivity(JsonObject request) {
        JsonArray done = new JsonArray();
        for (JsonElement e : array(request, "TransferActivityData")) {
            JsonObject transfer = e.getAsJsonObject();
            PmcService.User from = userByUserId(integer(transfer, "UserId"));
            PmcService.User to = userByUserId(integer(transfer, "NewUserId"));
            String assignmentId = string(transfer, "ActivityAssignmentId");
            if (from == null || to == null || !to.active || from.territoryId != to.territoryId || assignmentId == null) {
                continue;
            }
            for (JsonObject assignment : assignments) {
                if (assignmentId.equals(assignment.get("ActivityAssignmentId").getAsString())) {
                    assignment.addProperty("pdaId", to.pdaId);
                }
            }
            device(from).received.computeIfAbsent("TransferActivity", k -> new ArrayList<>()).add(transfer);
            JsonObject row = new JsonObject();
            row.addProperty("ActivityAssignmentId", assignmentId);
            row.addProperty("NewUserId", String.valueOf(to.userId));
            row.addProperty("UserId", String.valueOf(from.userId));
            row.addProperty("ServerStatus", "1");
            done.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", PmcService.SUCCESS);
        reply.addProperty("statusMessage", done.size() + " activities transferred");
        reply.add("data", done);
        return PmcService.Reply.json(200, reply);
    }

    /** SyncTableSummaryCounts{dataCountList[{pdaId, tableName, count, draftCount, logDate}]}; answers Success. */
    synchronized PmcService.Reply tableSummary(JsonObject request, String token) {
        PmcService.User user = token == null ? null : service.userByToken(token);
        if (user == null) {
            return invalidToken();
        }
        for (JsonElement e : array(request, "dataCountList")) {
            JsonObject row = e.getAsJsonObject();
            String table = string(row, "tableName");
            if (table != null && integer(row, "pdaId") == user.pdaId) {
                device(user).tableCounts.put(table, string(row, "count") + "/" + string(row, "draftCount"));
            }
        }
        return new PmcService.Reply(200, "text/plain; charset=utf-8", PmcService.SUCCESS.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * FileApi/API/PostReports and ProfileUpload (multipart: the zipped picture as "picturePath",
     * its details as text parts): stores the zip and answers [{Status}] with the image id that was
     * stored (PostReports) or 1 (ProfileUpload, whose pdaID part carries the user id).
     */
    synchronized PmcService.Reply upload(String name, String contentType, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(contentType, body);
        byte[] zip = parts.get("picturePath");
        String pda = text(parts, "pdaID");
        Integer number = PmcService.parseInt(pda);
        PmcService.User user = number == null ? null : name.equals("ProfileUpload") ? userByUserId(number) : service.userByPdaId(number);
        String status = "";
        if (user != null && zip != null && zip.length > 0) {
            String imageId = text(parts, "imageId");
            boolean profile = name.equals("ProfileUpload");
            if (profile || imageId != null && imageId.trim().matches("\\d+")) {
                Path dir = uploadDir.resolve(String.valueOf(user.pdaId));
                Files.createDirectories(dir);
                Files.write(dir.resolve(profile ? "profile.zip" : "image-" + imageId.trim() + ".zip"), zip);
                JsonObject details = new JsonObject();
                for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                    if (!part.getKey().equals("picturePath")) {
                        details.addProperty(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
                    }
                }
                device(user).received.computeIfAbsent(name, k -> new ArrayList<>()).add(details);
                status = profile ? "1" : imageId.trim();
            }
        }
        JsonArray reply = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("Status", status);
        reply.add(row);
        return PmcService.Reply.json(200, reply);
    }

    // ---------------------------------------------------------------- helpers

    private Device device(PmcService.User user) {
        return devices.computeIfAbsent(user.pdaId, k -> new Device());
    }

    /** The user of the request's PDA id (member idName) when the token is valid, else null. */
    private PmcService.User tokenUser(JsonObject request, String token, String idName) {
        PmcService.User tokenUser = token == null ? null : service.userByToken(token);
        if (tokenUser == null) {
            return null;
        }
        int pdaId = integer(request, idName);
        return pdaId == 0 ? tokenUser : service.userByPdaId(pdaId);
    }

    private PmcService.User userByUserId(int userId) {
        for (PmcService.User user : service.users) {
            if (userId != 0 && user.userId == userId) {
                return user;
            }
        }
        return null;
    }

    private static PmcService.Reply invalidToken() {
        return envelope(PmcService.UNAUTHORISED, PmcService.INVALID_TOKEN, null);
    }

    private static PmcService.Reply envelope(String status, String message, String data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("statusMessage", message);
        reply.add("data", data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
        return PmcService.Reply.json(200, reply);
    }

    /** The farmer of the PDA's FarmerCollection the assignment is made on (its segment value), or an empty object. */
    private static JsonObject customer(JsonObject pda, JsonObject assignment) {
        for (JsonElement e : array(pda, "FarmerCollection")) {
            if (e.getAsJsonObject().get("FarmerId").getAsString().equals(assignment.get("ActivitySegmentValue").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** The customer's position the to-do list measures the assignment's radius from (pmcLastVisitDetails); no visit yet. */
    private static JsonObject lastVisit(JsonObject row) {
        JsonObject visit = new JsonObject();
        for (String name : new String[] {"ActivityAssignmentId", "ActivitySegmentId", "ActivitySegmentValue", "Person1", "Location1", "Location2"}) {
            visit.add(name, row.get(name));
        }
        visit.add("Latitude", row.get("latitude"));
        visit.add("Longitude", row.get("longitude"));
        return visit;
    }

    /**
     * One row of pmcAssignmentActivityDetails per attribute of the assignment's activity, with the
     * customer's name, village, district, mobile and position, as the to-do list shows them.
     */
    private List<JsonObject> attributeRows(JsonObject assignment, JsonObject customer, int territoryId) {
        JsonObject activity = activities.getAsJsonObject(assignment.get("ActivityMasterId").getAsString());
        LocalDate start = LocalDate.now().plusDays(assignment.get("startInDays").getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        int id = assignment.get("ActivityAssignmentId").getAsInt();
        int n = 0;
        for (JsonElement attribute : activity.getAsJsonArray("attributes")) {
            JsonObject row = new JsonObject();
            row.addProperty("ActivityAttributeId", id * 10 + (++n));
            row.addProperty("ActivityAssignmentId", id);
            row.addProperty("AssignmentId", assignment.get("AssignmentId").getAsInt());
            row.addProperty("ActivityMasterId", assignment.get("ActivityMasterId").getAsInt());
            row.addProperty("ActivitySegmentId", activity.get("ActivitySegmentId").getAsInt());
            row.addProperty("ActivitySegmentName", activity.get("ActivitySegmentName").getAsString());
            row.addProperty("ActivitySegmentValue", assignment.get("ActivitySegmentValue").getAsString());
            row.addProperty("AttributeId", attribute.getAsInt());
            row.addProperty("AttributeValue", "");
            row.addProperty("isPlanned", "1");
            row.addProperty("isDone", "0");
            row.addProperty("PdaId", assignment.get("pdaId").getAsString());
            row.addProperty("isTransactionDone", 0);
            row.addProperty("serverUpdatedStatus", "true");
            row.addProperty("StartDate", start.toString());
            row.addProperty("EndDate", start.plusDays(assignment.get("days").getAsInt()).toString());
            row.addProperty("Person1", string(customer, "FarmerName"));
            row.addProperty("Location1", string(customer, "VillageName"));
            row.addProperty("Location2", string(customer, "DistrictName"));
            row.addProperty("ContactNumber", string(customer, "Mobile"));
            row.addProperty("latitude", string(customer, "Latitude"));
            row.addProperty("longitude", string(customer, "Longitude"));
            row.addProperty("territoryId", territoryId);
            row.addProperty("PackageId", activity.get("PackageId").getAsInt());
            row.addProperty("PackageName", activity.get("PackageName").getAsString());
            row.addProperty("isActive", 1);
            rows.add(row);
        }
        return rows;
    }

    /** Whether the record is handed out now: not acknowledged nor given up on; counts the delivery. */
    private static boolean deliver(Device device, String key) {
        if (device.acknowledged.contains(key) || device.failed.contains(key)) {
            return false;
        }
        if (device.deliveries.getOrDefault(key, 0) >= MAX_DELIVERIES) {
            device.failed.add(key);
            return false;
        }
        device.deliveries.merge(key, 1, Integer::sum);
        return true;
    }

    private static JsonArray pending(Device device, JsonObject pda, String list, String idName, String prefix) {
        JsonArray result = new JsonArray();
        for (JsonElement e : array(pda, list)) {
            if (deliver(device, prefix + e.getAsJsonObject().get(idName).getAsString())) {
                result.add(e);
            }
        }
        return result;
    }

    private static int acknowledge(Device device, String prefix, List<String> ids) {
        int count = 0;
        for (String id : ids) {
            if (device.acknowledged.add(prefix + id.trim())) {
                count++;
            }
        }
        return count;
    }

    private static void addRows(JsonObject batch, JsonObject territory, String table, String idName, Set<String> ids) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(territory, table)) {
            if (ids.contains(e.getAsJsonObject().get(idName).getAsString())) {
                rows.add(e);
            }
        }
        if (rows.size() > 0) {
            batch.add(table, rows);
        }
    }

    /** Per master table the device tracks, the changes newer than its version. */
    Map<String, JsonArray> changedMasters(Map<String, String> versions) {
        Map<String, JsonArray> changed = new LinkedHashMap<>();
        for (Map.Entry<String, String> version : versions.entrySet()) {
            if (!masters.has(version.getKey())) {
                continue;
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : masters.getAsJsonArray(version.getKey())) {
                String on = e.getAsJsonObject().get("updatedOn").getAsString();
                if (version.getValue() == null || on.compareTo(version.getValue()) > 0) {
                    rows.add(e);
                }
            }
            if (rows.size() > 0) {
                changed.put(version.getKey(), rows);
            }
        }
        return changed;
    }

    /** TableName to UpdatedOn from the device's master version XML, or null when it is not one. */
    static Map<String, String> versions(String xml) {
        if (xml == null) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList rows = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                    .getDocumentElement().getChildNodes();
            Map<String, String> versions = new LinkedHashMap<>();
            for (int i = 0; i < rows.getLength(); i++) {
                if (rows.item(i).getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element row = (Element) rows.item(i);
                String table = child(row, "TableName");
                if (table != null) {
                    versions.put(table, child(row, "UpdatedOn"));
                }
            }
            return versions;
        } catch (Exception e) {
            return null;
        }
    }

    private static String child(Element row, String name) {
        NodeList nodes = row.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /** Gzip, then Base64: what the app's MasterSync.decompressNew reads. */
    private static String compress(String json) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ids as the app puts them in an SQL IN list: numbers as they are, other text quoted. */
    private static String inList(List<String> ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            if (list.length() > 0) {
                list.append(',');
            }
            list.append(id.matches("-?\\d+") ? id : "'" + id.replace("'", "''") + "'");
        }
        return list.toString();
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        HomeMethods.parseMultipart(contentType, body).forEach((name, part) -> parts.put(name, part.content));
        return parts;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static JsonElement member(JsonObject object, String name) {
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

    private static String string(JsonObject object, String name) {
        JsonElement e = member(object, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static int integer(JsonObject object, String name) {
        Integer value = PmcService.parseInt(string(object, name));
        return value == null ? 0 : value;
    }

    private static JsonObject object(JsonObject object, String name) {
        JsonElement e = member(object, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement e = member(object, name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<String> strings(JsonObject object, String name) {
        List<String> result = new ArrayList<>();
        for (JsonElement item : array(object, name)) {
            if (item.isJsonPrimitive()) {
                result.add(item.getAsString());
            }
        }
        return result;
    }
}
