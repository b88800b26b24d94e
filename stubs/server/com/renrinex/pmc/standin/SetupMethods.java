/*
 * Stand-in for the app's own server (not the real one): the methods of the legacy setup and sync
 * screens (SetupPMC, SyncPMC, asynctask.MasterSyncAsyncTask; sync.MasterSync calls some of them
 * too). They take no token and answer bare JSON, not the {status, statusMessage, data} envelope:
 * GetDealerList, GetSVFarmerDetails / DataAcknowledgementSV, GetSVFarmerDetailsForApproval /
 * DataAcknowledgementSVApproval, FOPendingStatus, GetMasterSyncTableData and
 * InsertActivityImageDetails. The retailers and the farmers supervisors see come from
 * data/setup.json; the changed masters from SyncMethods (data/sync.json).
 * Acknowledged farmers and received picture records live in memory for this instance only.
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

final class SetupMethods {

    static final String NO_DATA = "No Data";
    private static final String VERSION_TABLE = "MasterVersionTrackingSystem";

    private final PmcService service;
    final JsonArray retailers;
    final JsonArray svFarmers;
    /** Farmer ids each PDA acknowledged through DataAcknowledgementSV / DataAcknowledgementSVApproval. */
    private final Map<Integer, Set<String>> viewAcks = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> approvalAcks = new ConcurrentHashMap<>();
    /** Picture records received per PDA, by imageId. */
    private final Map<Integer, Map<String, JsonObject>> pictures = new ConcurrentHashMap<>();

    SetupMethods(PmcService service, Path dataDir) throws IOException {
        this.service = service;
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("data/setup.json"), StandardCharsets.UTF_8)) {
            JsonObject file = JsonParser.parseReader(reader).getAsJsonObject();
            retailers = file.getAsJsonArray("retailers");
            svFarmers = file.getAsJsonArray("svFarmers");
        }
    }

    /** SendDetailsForRetailersModel{TerritoryId, PDAID} -> List<PmcRetailersModel>, or "No Data". */
    PmcService.Reply dealerList(JsonObject request) {
        PmcService.User user = service.userByPdaId(PmcService.integer(request, "PDAID"));
        if (user == null) {
            return PmcService.Reply.json(400, new JsonPrimitive("Invalid PDA id"));
        }
        int territoryId = PmcService.integer(request, "TerritoryId");
        JsonArray list = territoryRetailers(territoryId);
        for (JsonElement row : list) {
            row.getAsJsonObject().addProperty("TerritoryID", territoryId);
        }
        return list.size() == 0 ? noData() : PmcService.Reply.json(200, list);
    }

    /** The territory's retailers as pmcRetailers rows (also in the database handed out at activation). */
    JsonArray territoryRetailers(int territoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : retailers) {
            JsonObject retailer = e.getAsJsonObject();
            if (retailer.get("territoryId").getAsInt() == territoryId) {
                JsonObject row = retailer.deepCopy();
                row.remove("territoryId");
                list.add(row);
            }
        }
        return list;
    }

    /** GetSVFarmerDetails{pdaid, usertype}: the territory's farmers a supervisor has not acknowledged. */
    PmcService.Reply svFarmerDetails(JsonObject request) {
        PmcService.User supervisor = supervisor(PmcService.integer(request, "pdaid"));
        if (supervisor == null) {
            return noData();
        }
        JsonArray list = farmers(supervisor, null, acks(viewAcks, supervisor.pdaId));
        return list.size() == 0 ? noData() : PmcService.Reply.json(200, list);
    }

    /** GetSVFarmerDetails{pdaid, usertype}: the territory's farmers waiting for the supervisor's approval. */
    PmcService.Reply svFarmersForApproval(JsonObject request) {
        PmcService.User supervisor = supervisor(PmcService.integer(request, "pdaid"));
        if (supervisor == null) {
            return noData();
        }
        JsonArray list = farmers(supervisor, "Pending", acks(approvalAcks, supervisor.pdaId));
        return list.size() == 0 ? noData() : PmcService.Reply.json(200, list);
    }

    /** SendAckListSV / SendSVAckForApproval {PDAID, ackList{pmcsvFarmerDetails, ...}}. */
    PmcService.Reply svAcknowledgement(JsonObject request, boolean approval) {
        PmcService.User user = service.userByPdaId(PmcService.integer(request, "PDAID"));
        if (user == null) {
            return PmcService.Reply.json(200, new JsonPrimitive("Invalid PDA id"));
        }
        Set<String> known = new HashSet<>();
        for (JsonElement e : svFarmers) {
            known.add(e.getAsJsonObject().get("farmerid").getAsString());
        }
        Set<String> acked = acks(approval ? approvalAcks : viewAcks, user.pdaId);
        int count = 0;
        JsonElement ackList = PmcService.member(request, "ackList");
        for (String id : PmcService.strings(ackList != null && ackList.isJsonObject() ? ackList.getAsJsonObject() : null,
                "pmcsvFarmerDetails")) {
            if (known.contains(id.trim()) && acked.add(id.trim())) {
                count++;
            }
        }
        return PmcService.Reply.json(200, new JsonPrimitive(PmcService.SUCCESS + ": acknowledged " + count + " farmers"));
    }

    /** SVAssignAFCount{svpdaid} -> List<FOPendingStatus> of the supervisor's field officers with work pending. */
    PmcService.Reply foPendingStatus(JsonObject request) {
        PmcService.User supervisor = supervisor(PmcService.integer(request, "svpdaid"));
        JsonArray list = new JsonArray();
        if (supervisor != null) {
            for (PmcService.User fo : service.users) {
                if (fo.role == 2 || fo.territoryId != supervisor.territoryId) {
                    continue;
                }
                int farmersPending = 0;
                int activitiesPending = 0;
                for (JsonElement e : svFarmers) {
                    JsonObject farmer = e.getAsJsonObject();
                    if (farmer.get("foPdaId").getAsInt() != fo.pdaId) {
                        continue;
                    }
                    if ("Pending".equals(farmer.get("ApprovalStatus").getAsString())) {
                        farmersPending++;
                    } else if (farmer.get("AssignmentFlag").getAsInt() == 0) {
                        activitiesPending++;
                    }
                }
                if (farmersPending + activitiesPending > 0) {
                    JsonObject status = new JsonObject();
                    status.addProperty("FOPDAID", fo.pdaId);
                    status.addProperty("FarmerPendingCount", farmersPending);
                    status.addProperty("ActivityPendingCount", activitiesPending);
                    list.add(status);
                }
            }
        }
        return PmcService.Reply.json(200, list);
    }

    /**
     * SendModel{xmlTableList}: the device's MasterVersionTrackingSystem as XML. Answers what
     * GetMasterSyncTableDataAddOn sends in its envelope, as bare JSON: per master table the rows
     * changed after the device's version, and MasterVersionTrackingSystem with the newest version
     * of each table the device tracks.
     */
    PmcService.Reply masterSyncTableData(JsonObject request) {
        Map<String, String> versions = SyncMethods.versions(PmcService.string(request, "xmlTableList"));
        if (versions == null) {
            return PmcService.Reply.json(400, new JsonPrimitive("xmlTableList is not a master version list"));
        }
        JsonObject reply = new JsonObject();
        Map<String, JsonArray> changed;
        synchronized (service.sync) {
            changed = service.sync.changedMasters(versions);
        }
        JsonArray versionRows = new JsonArray();
        for (Map.Entry<String, String> version : versions.entrySet()) {
            String latest = version.getValue();
            JsonArray rows = new JsonArray();
            for (JsonElement change : changed.getOrDefault(version.getKey(), new JsonArray())) {
                rows.add(change.getAsJsonObject().get("row"));
                String on = change.getAsJsonObject().get("updatedOn").getAsString();
                latest = latest == null || on.compareTo(latest) > 0 ? on : latest;
            }
            if (rows.size() > 0) {
                reply.add(version.getKey(), rows);
            }
            if (latest != null) {
                JsonObject row = new JsonObject();
                row.addProperty("TableName", version.getKey());
                row.addProperty("UpdatedOn", latest);
                versionRows.add(row);
            }
        }
        reply.add(VERSION_TABLE, versionRows);
        return PmcService.Reply.json(200, reply);
    }

    /** SendPictureSyncObject{objImageDetails: [ImageDetails]} -> the imageIds stored, e.g. ["12","15"]. */
    PmcService.Reply activityImageDetails(JsonObject request) {
        JsonArray stored = new JsonArray();
        JsonElement records = PmcService.member(request, "objImageDetails");
        if (records != null && records.isJsonArray()) {
            for (JsonElement e : records.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject record = e.getAsJsonObject();
                String imageId = PmcService.string(record, "imageId");
                PmcService.User user = service.userByPdaId(PmcService.integer(record, "pdaID"));
                if (imageId == null || user == null) {
                    continue;
                }
                pictures.computeIfAbsent(user.pdaId, k -> new ConcurrentHashMap<>()).put(imageId, record);
                stored.add(imageId);
            }
        }
        return PmcService.Reply.json(200, stored);
    }

    // ---------------------------------------------------------------- helpers

    private PmcService.User supervisor(int pdaId) {
        PmcService.User user = service.userByPdaId(pdaId);
        return user != null && user.role == 2 && user.active ? user : null;
    }

    /** The territory's farmers (of the given ApprovalStatus, or any) not in acked, as pmcSVFarmerDetails rows. */
    private JsonArray farmers(PmcService.User supervisor, String status, Set<String> acked) {
        JsonArray list = new JsonArray();
        for (JsonElement e : svFarmers) {
            JsonObject farmer = e.getAsJsonObject();
            if (farmer.get("territoryId").getAsInt() != supervisor.territoryId
                    || (status != null && !status.equals(farmer.get("ApprovalStatus").getAsString()))
                    || acked.contains(farmer.get("farmerid").getAsString())) {
                continue;
            }
            JsonObject row = farmer.deepCopy();
            row.remove("territoryId");
            row.remove("foPdaId");
            PmcService.User fo = service.userByPdaId(farmer.get("foPdaId").getAsInt());
            row.addProperty("FOId", farmer.get("foPdaId").getAsInt());
            row.addProperty("fouserid", fo == null ? 0 : fo.userId);
            row.addProperty("fodescription", fo == null ? "" : fo.firstName);
            list.add(row);
        }
        return list;
    }

    private static Set<String> acks(Map<Integer, Set<String>> acks, int pdaId) {
        return acks.computeIfAbsent(pdaId, k -> ConcurrentHashMap.newKeySet());
    }

    private static PmcService.Reply noData() {
        return PmcService.Reply.json(200, new JsonPrimitive(NO_DATA));
    }
}
