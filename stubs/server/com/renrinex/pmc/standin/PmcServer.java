/*
 * Stand-in for the app's own server (not the real one), which can't be had here: a small HTTP
 * server on 127.0.0.1 (the JDK's HttpServer) answering the URLs the app builds from
 * ConstantsPMC.getBaseUrl: <base>LIVE/PDAService/PMCService.svc/<Method> (UAT:
 * .../UAT/PdaService/...), <base>LIVE/TokenForPDA (UAT: sTokenForPDA) and the database zip named
 * in the activation reply (<base>LIVE/DBFiles/<id>/pmc.zip) and the file API
 * (<base>LIVE/FileApi/API/<Method>, multipart uploads). Anything else answers 404.
 * Its files (schema.sql, seed.sql, data/) are found in stubs/server under the working directory
 * or a parent of it, or in the directory named by the system property pmc.standin.dir.
 */
package com.renrinex.pmc.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class PmcServer {

    private static final Pattern SERVICE = Pattern.compile("(LIVE|UAT)/PDAService/PMCService\\.svc/(\\w+)/?",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern TOKEN = Pattern.compile("(LIVE|UAT)/s?TokenForPDA/?", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_API = Pattern.compile("(LIVE|UAT)/FileApi/API/(\\w+)/?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DATABASE = Pattern.compile("(LIVE|UAT)/DBFiles/([\\w-]+)/" + MasterDatabase.ZIP_NAME,
            Pattern.CASE_INSENSITIVE);

    private final HttpServer http;
    private final ExecutorService executor;
    private final PmcService service;
    private final Path workDir;

    private PmcServer(HttpServer http, ExecutorService executor, PmcService service, Path workDir) {
        this.http = http;
        this.executor = executor;
        this.service = service;
        this.workDir = workDir;
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static PmcServer start(int port) {
        try {
            Path workDir = Files.createTempDirectory("pmc-standin-");
            PmcService service = new PmcService(locateFiles(), workDir);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "pmc-standin");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(executor);
            PmcServer server = new PmcServer(http, executor, service, workDir);
            http.createContext("/", server::handle);
            service.setBaseUrl(server.baseUrl());
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:<port>/app/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    /** The files received through FileApi/API/<Method>: one folder per PDA id. */
    public Path uploads() {
        return service.home.uploadDir();
    }

    /** The sync side of the server: what an operator does (assign an activity, queue a database patch). */
    public SyncMethods sync() {
        return service.sync();
    }

    /** The last OTP SendFarmerOTP sent to that mobile number (what the farmer reads out), or null. */
    public String otpSentTo(String mobile) {
        return service.farmers.otpSentTo(mobile);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(workDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            // temp files only
        }
    }

    /** Port from args[0] (default 8089); prints the base URL and runs until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        PmcServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            PmcService.Reply reply;
            if (!path.startsWith("/app/")) {
                reply = PmcService.Reply.notFound("Not found.");
            } else {
                reply = route(exchange, path.substring("/app/".length()));
            }
            send(exchange, reply);
        } catch (RuntimeException e) {
            send(exchange, new PmcService.Reply(500, "text/plain; charset=utf-8",
                    String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            exchange.close();
        }
    }

    private PmcService.Reply route(HttpExchange exchange, String path) throws IOException {
        PmcService.Reply own = service.pathRoutes.route(path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("Token"));
        if (own != null) {
            return own;
        }
        Matcher m = SERVICE.matcher(path);
        if (m.matches()) {
            return service.call(m.group(1).toUpperCase(), m.group(2), exchange.getRequestHeaders().getFirst("Token"),
                    body(exchange));
        }
        if (TOKEN.matcher(path).matches()) {
            return service.webApiToken(body(exchange));
        }
        m = FILE_API.matcher(path);
        if (m.matches()) {
            byte[] upload;
            try (InputStream in = exchange.getRequestBody()) {
                upload = in.readAllBytes();
            }
            return service.fileApi(m.group(2), exchange.getRequestHeaders().getFirst("Token"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), upload);
        }
        m = DATABASE.matcher(path);
        if (m.matches()) {
            Path zip = service.databaseFile(m.group(2));
            if (zip != null) {
                return new PmcService.Reply(200, "application/zip", Files.readAllBytes(zip));
            }
        }
        return PmcService.Reply.notFound("Not found.");
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, PmcService.Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The stand-in's directory: holds schema.sql, seed.sql and data/. */
    private static Path locateFiles() {
        String configured = System.getProperty("pmc.standin.dir");
        if (configured != null) {
            return Paths.get(configured);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            for (Path candidate : new Path[] {dir, dir.resolve("stubs/server"), dir.resolve("main/stubs/server")}) {
                if (Files.isRegularFile(candidate.resolve("schema.sql"))
                        && Files.isRegularFile(candidate.resolve("data/users.json"))) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("stubs/server (schema.sql, seed.sql, data/) not found from "
                + Paths.get("").toAbsolutePath() + "; set -Dpmc.standin.dir");
    }
}
