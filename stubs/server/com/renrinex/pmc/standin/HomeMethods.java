/*
 * Stand-in for the app's own server (not the real one): the methods behind the home screen's
 * drawer. SyncDebugTraceLogger (send logs) keeps the Logger rows it receives and acknowledges
 * their ids; EnableNotificationStatus (settings) records the user's notification choice; the file
 * API (FileApi/API/<Method>, multipart with the Web API token) stores the uploaded files under
 * the stand-in's work directory, uploads/<pdaId>/, and acknowledges each as the app reads it:
 * [{"Status": ...}].
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class HomeMethods {

    /** The file part each FileApi method takes. */
    private static final Map<String, String> FILE_PARTS = Map.of("DBUpload", "pdadb");

    private final PmcService service;
    private final Path uploadDir;
    private final Map<Integer, List<JsonObject>> debugLogs = new ConcurrentHashMap<>();

    HomeMethods(PmcService service, Path workDir) {
        this.service = service;
        this.uploadDir = workDir.resolve("uploads");
    }

    /** Where uploaded files are kept: uploads/<pdaId>/<file name>. */
    Path uploadDir() {
        return uploadDir;
    }

    /**
     * SyncDebugTraceLogger{debugLogger: [Logger{id, className, methodName, ...}]} with the Token
     * header: keeps the rows and answers RefreshAcknowledge{debugTraceLogList = "id,id,..."}, the
     * ids the app then deletes ("" when none came).
     */
    PmcService.Reply syncDebugTraceLogger(JsonObject request, String token) {
        PmcService.User user = service.wcfTokenUser(token);
        if (user == null) {
            return envelope(PmcService.UNAUTHORISED, PmcService.INVALID_TOKEN, null);
        }
        JsonElement rows = member(request, "debugLogger");
        StringJoiner ids = new StringJoiner(",");
        List<JsonObject> kept = debugLogs.computeIfAbsent(user.pdaId, k -> new ArrayList<>());
        if (rows != null && rows.isJsonArray()) {
            synchronized (kept) {
                for (JsonElement row : rows.getAsJsonArray()) {
                    Integer id = row.isJsonObject() ? parseInt(string(row.getAsJsonObject(), "id")) : null;
                    if (id != null && id > 0) {
                        kept.add(row.getAsJsonObject());
                        ids.add(String.valueOf(id));
                    }
                }
            }
        }
        JsonObject ack = new JsonObject();
        ack.addProperty("debugTraceLogList", ids.toString());
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, ack.toString());
    }

    /** NotificationStatusModel{PDAID, IsEnabled} with the Token header; data "Success" or "Failed". */
    PmcService.Reply enableNotificationStatus(JsonObject request, String token) {
        PmcService.User tokenUser = service.wcfTokenUser(token);
        if (tokenUser == null) {
            return envelope(PmcService.UNAUTHORISED, PmcService.INVALID_TOKEN, null);
        }
        PmcService.User user = service.pdaUser(integer(request, "PDAID"));
        Integer enabled = parseInt(string(request, "IsEnabled"));
        if (user == null || enabled == null || (enabled != 0 && enabled != 1)) {
            return envelope(PmcService.AUTHORISED, "Unknown PDA id or status", "Failed");
        }
        synchronized (user) {
            user.notificationStatus = enabled;
        }
        return envelope(PmcService.AUTHORISED, PmcService.SUCCESS, PmcService.SUCCESS);
    }

    /**
     * FileApi/API/<method>: multipart/form-data with the header Token: "bearer <Web API token>"
     * (from TokenForPDA). An unknown token answers the plain text Unauthorized, on which the app
     * asks for a new token and tells the user to try again.
     */
    PmcService.Reply fileApi(String method, String tokenHeader, String contentType, byte[] body) throws IOException {
        String partName = FILE_PARTS.get(method);
        if (partName == null) {
            return PmcService.Reply.notFound("Endpoint not found.");
        }
        String token = tokenHeader == null ? null : tokenHeader.trim().replaceFirst("(?i)^bearer\\s+", "");
        PmcService.User user = service.webTokenUser(token);
        if (user == null) {
            return new PmcService.Reply(200, "text/plain; charset=utf-8", "Unauthorized".getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Part> parts = parseMultipart(contentType, body);
        Part file = parts.get(partName);
        JsonObject status = new JsonObject();
        if (file == null || file.fileName == null || file.content.length == 0) {
            status.addProperty("Status", "Failed");
            status.addProperty("Message", "No file in part " + partName);
        } else {
            Path dir = uploadDir.resolve(String.valueOf(user.pdaId));
            Files.createDirectories(dir);
            Path target = dir.resolve(safeName(file.fileName));
            Path part = dir.resolve(target.getFileName() + ".part");
            Files.write(part, file.content);
            Files.move(part, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            status.addProperty("Status", PmcService.SUCCESS);
            status.addProperty("FileName", target.getFileName().toString());
            status.addProperty("Size", file.content.length);
        }
        JsonArray reply = new JsonArray();
        reply.add(status);
        return PmcService.Reply.json(200, reply);
    }

    /** One part of a multipart body. */
    static final class Part {
        String fileName;
        byte[] content;
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String boundary = null;
        for (String param : (contentType == null ? "" : contentType).split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = null;
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                }
            }
            int contentEnd = next - 2; // CRLF before the next delimiter
            part.content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, contentEnd));
            if (name != null) {
                parts.put(name, part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String item : header.split(";")) {
            String p = item.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static PmcService.Reply envelope(String status, String message, String data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("statusMessage", message);
        reply.add("data", data == null ? JsonNull.INSTANCE : new JsonPrimitive(data));
        return PmcService.Reply.json(200, reply);
    }

    /** The member of that name, any letter case (the app's models differ in case). */
    private static JsonElement member(JsonObject object, String name) {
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
        Integer value = parseInt(string(object, name));
        return value == null ? 0 : value;
    }

    private static Integer parseInt(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The last path segment, letters, digits, '.', '_' and '-' only. */
    private static String safeName(String fileName) {
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        name = name.replaceAll("[^\\w.-]", "_");
        return name.isEmpty() || name.startsWith(".") ? "upload" + name : name;
    }
}
