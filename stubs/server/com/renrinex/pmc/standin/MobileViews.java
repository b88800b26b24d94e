/*
 * Stand-in for the app's own server (not the real one): the web pages ReportViewActivity shows
 * (reports, planning), small HTML pages computed from the request and the stand-in's data:
 *   MobileView/ActivityPlanVsActual/Index?activityID=<id>&UserId=<userId>  (the report of an activity)
 *   MobileView/DemandGenerationPlan/Index/<userId>
 *   MobileView/ProductWiseSalesPlan/Index/<pdaId>   (tells the app's "Android" bridge while editing)
 *   MobileView/DistributorSalesPlan/DistributorWiseSalesPlan/<pdaId>?businessType=<type>
 * Each names the report and the user and lists what the stand-in holds for the user: the farmers
 * the user registered and the retailers of the user's territory (data/setup.json). The activity
 * names come from ActivityMaster of the master database it hands out.
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MobileViews {

    private final PmcService service;
    private final JsonArray retailers;
    private final JsonArray farmers;
    private Path masters;

    MobileViews(PmcService service, SetupMethods setup) {
        this.service = service;
        this.retailers = setup.retailers;
        this.farmers = setup.svFarmers;
    }

    /** page = the path after MobileView/, query = the raw query or null; null when no such page. */
    PmcService.Reply page(String page, String query) throws IOException {
        Map<String, String> params = query(query);
        String[] parts = page.split("/");
        if (parts.length == 2 && parts[0].equalsIgnoreCase("ActivityPlanVsActual") && parts[1].equalsIgnoreCase("Index")) {
            Integer activityId = PmcService.parseInt(params.get("activityid"));
            String name = activityId == null ? null : activityName(activityId);
            if (name == null) {
                return html(404, "Report not found", "<p>No report with activity id " + escape(params.get("activityid")) + ".</p>");
            }
            return userPage(name + " - Plan vs Actual", userById(params.get("userid")), false);
        }
        if (parts.length == 3 && parts[0].equalsIgnoreCase("DemandGenerationPlan") && parts[1].equalsIgnoreCase("Index")) {
            return userPage("Demand Generation Plan", userById(parts[2]), false);
        }
        if (parts.length == 3 && parts[0].equalsIgnoreCase("ProductWiseSalesPlan") && parts[1].equalsIgnoreCase("Index")) {
            return userPage("Product Wise Sales Plan", userByPda(parts[2]), true);
        }
        if (parts.length == 3 && parts[0].equalsIgnoreCase("DistributorSalesPlan")
                && parts[1].equalsIgnoreCase("DistributorWiseSalesPlan")) {
            return userPage("Distributor Sales Plan (business type " + escape(params.get("businesstype")) + ")",
                    userByPda(parts[2]), false);
        }
        return null;
    }

    private PmcService.Reply userPage(String title, PmcService.User user, boolean editable) {
        if (user == null) {
            return html(404, title, "<p>Unknown user.</p>");
        }
        StringBuilder body = new StringBuilder();
        body.append("<p class=\"user\">").append(escape(user.firstName)).append(" (").append(escape(user.employeeId))
                .append("), ").append(escape(user.territoryName)).append("</p>\n");
        body.append("<h2>Farmers registered</h2>\n<table>\n<tr><th>Farmer</th><th>Village</th><th>Acres</th><th>Status</th></tr>\n");
        int count = 0;
        for (JsonElement e : farmers) {
            JsonObject farmer = e.getAsJsonObject();
            if (farmer.get("foPdaId").getAsInt() == user.pdaId) {
                count++;
                body.append("<tr><td>").append(escape(farmer.get("farmerName").getAsString())).append("</td><td>")
                        .append(escape(farmer.get("VillageName").getAsString())).append("</td><td>")
                        .append(farmer.get("cultivated").getAsString()).append("</td><td>")
                        .append(escape(farmer.get("ApprovalStatus").getAsString())).append("</td></tr>\n");
            }
        }
        body.append("</table>\n<p>").append(count).append(" farmers</p>\n");
        body.append("<h2>Retailers of the territory</h2>\n<table>\n<tr><th>Shop</th><th>Market</th>")
                .append(editable ? "<th>Plan</th>" : "").append("</tr>\n");
        for (JsonElement e : retailers) {
            JsonObject retailer = e.getAsJsonObject();
            if (retailer.get("territoryId").getAsInt() == user.territoryId) {
                body.append("<tr><td>").append(escape(retailer.get("RetailerShopName").getAsString())).append("</td><td>")
                        .append(escape(retailer.get("MarketName").getAsString())).append("</td>")
                        .append(editable ? "<td><input type=\"number\" onfocus=\"editing(true)\" onblur=\"editing(false)\"></td>" : "")
                        .append("</tr>\n");
            }
        }
        body.append("</table>\n");
        if (editable) {
            // While a plan value is edited the app's home button is held (ReportViewActivity.WebAppInterface).
            body.append("<script>function editing(on){if(window.Android){Android.IsbackEnabled(on);}}</script>\n");
        }
        return html(200, title, body.toString());
    }

    private String activityName(int activityId) throws IOException {
        try (Connection db = new org.sqlite.JDBC().connect("jdbc:sqlite:" + masters().toAbsolutePath(), new Properties());
             PreparedStatement statement = db.prepareStatement(
                     "SELECT ActivityMasterName FROM ActivityMaster WHERE ActivityMasterId = ?")) {
            statement.setInt(1, activityId);
            try (ResultSet result = statement.executeQuery()) {
                return result.next() ? result.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /** The master database the stand-in hands out, built once from schema.sql and the seeds. */
    private synchronized Path masters() throws IOException {
        if (masters == null) {
            Path dir = service.workDir.resolve("masters");
            service.masterDatabase.build(dir, new JsonArray());
            masters = dir.resolve(MasterDatabase.DATABASE_NAME);
        }
        return masters;
    }

    private PmcService.User userById(String userId) {
        Integer id = PmcService.parseInt(userId);
        for (PmcService.User user : service.users) {
            if (id != null && user.userId == id) {
                return user;
            }
        }
        return null;
    }

    private PmcService.User userByPda(String pdaId) {
        Integer id = PmcService.parseInt(pdaId);
        return id == null ? null : service.userByPdaId(id);
    }

    /** Query parameters by lower-case name; values decoded and trimmed (the app sends "activityID= 7"). */
    private static Map<String, String> query(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).trim().toLowerCase(),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
            }
        }
        return params;
    }

    private static PmcService.Reply html(int code, String title, String body) {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n"
                + "<body>\n<h1>" + escape(title) + "</h1>\n" + body + "</body></html>\n";
        return new PmcService.Reply(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
