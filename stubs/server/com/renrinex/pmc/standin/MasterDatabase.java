/*
 * Stand-in for the app's own server (not the real one): the master database it hands out at
 * activation. Each build is a fresh pmc.sqlite made with sqlite-jdbc from schema.sql (a plain
 * CREATE TABLE for every table the app's SQL uses), seed.sql (the lookups, labels and home
 * functions the app reads; no user rows: the app writes them from the activation reply) and the
 * retailers of the user's territory (pmcRetailers, the retailer picker's list), zipped as pmc.zip
 * with the single entry pmc.sqlite, the file name the app opens under PMC/Database after unzipping.
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MasterDatabase {

    static final String DATABASE_NAME = "pmc.sqlite";
    static final String ZIP_NAME = "pmc.zip";

    private final List<String> statements = new ArrayList<>();

    /** schema.sql, then seed.sql and every seed-*.sql beside it (the rows each part of the app needs), by name. */
    MasterDatabase(Path schemaFile, Path seedFile) throws IOException {
        statements.addAll(statements(Files.readString(schemaFile, StandardCharsets.UTF_8)));
        statements.addAll(statements(Files.readString(seedFile, StandardCharsets.UTF_8)));
        try (Stream<Path> files = Files.list(seedFile.getParent())) {
            for (Path more : files.filter(f -> f.getFileName().toString().matches("seed-.+\\.sql")).sorted()
                    .collect(Collectors.toList())) {
                statements.addAll(statements(Files.readString(more, StandardCharsets.UTF_8)));
            }
        }
    }

    /** Writes dir/pmc.sqlite with the given pmcRetailers rows, zips it into dir/pmc.zip and returns the zip. */
    Path build(Path dir, JsonArray retailers) throws IOException {
        Files.createDirectories(dir);
        Path database = dir.resolve(DATABASE_NAME);
        Files.deleteIfExists(database);
        // Through the driver itself: DriverManager hands out only the driver registered by the class
        // loader that loaded it first, and each Robolectric sandbox loads its own.
        try (Connection connection = new org.sqlite.JDBC().connect("jdbc:sqlite:" + database.toAbsolutePath(), new Properties())) {
            connection.setAutoCommit(false);
            try (Statement statement = connection.createStatement()) {
                for (String sql : statements) {
                    statement.executeUpdate(sql);
                }
            }
            for (JsonElement e : retailers) {
                JsonObject retailer = e.getAsJsonObject();
                try (PreparedStatement insert = connection.prepareStatement("INSERT INTO pmcRetailers (" + String.join(", ", retailer.keySet())
                        + ") VALUES (" + "?, ".repeat(retailer.size() - 1) + "?)")) {
                    int i = 0;
                    for (String column : retailer.keySet()) {
                        insert.setString(++i, retailer.get(column).getAsString());
                    }
                    insert.executeUpdate();
                }
            }
            connection.commit();
        } catch (SQLException e) {
            throw new IOException("building " + database + ": " + e.getMessage(), e);
        }
        Path zip = dir.resolve(ZIP_NAME);
        try (OutputStream out = Files.newOutputStream(zip); ZipOutputStream zipOut = new ZipOutputStream(out)) {
            zipOut.putNextEntry(new ZipEntry(DATABASE_NAME));
            Files.copy(database, zipOut);
            zipOut.closeEntry();
        }
        return zip;
    }

    /** Splits an SQL script at the semicolons outside quotes and "--" comments. */
    static List<String> statements(String script) {
        List<String> result = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        for (int i = 0; i < script.length(); i++) {
            char c = script.charAt(i);
            if (quote != 0) {
                current.append(c);
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                current.append(c);
            } else if (c == '-' && i + 1 < script.length() && script.charAt(i + 1) == '-') {
                while (i < script.length() && script.charAt(i) != '\n') {
                    i++;
                }
                current.append('\n');
            } else if (c == ';') {
                add(result, current);
            } else {
                current.append(c);
            }
        }
        add(result, current);
        return result;
    }

    private static void add(List<String> result, StringBuilder current) {
        String sql = current.toString().trim();
        if (!sql.isEmpty()) {
            result.add(sql);
        }
        current.setLength(0);
    }
}
