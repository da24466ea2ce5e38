/*
 * Stand-in for the app's servers, one small HTTP server on this machine (plain JDK, no library):
 * - the register API (base "<address>v1/"): POST smartphone, POST/PUT Media, DELETE media/{id};
 * - the backup and restore API (base "<address>"): GET/PUT /storage/api/store, POST storage/api/restore;
 * - the blob storage both hand out addresses on ("<address>blob/..."), PUT and GET of files;
 * - the old analytics API (base "<address>api/"): user/authorizeSmartphone, user/registerCamera,
 *   user/addAnalyticsStatus, user/updateCameraEvents.
 * Every answer is computed from what it received: tokens it issued (an unknown or expired one gets
 * HTTP 401, which the app treats as an expired token), files stored under the folders it handed out,
 * checksums of what arrived. Nothing is kept on disk.
 * Start on its own: java stubs/server/com/elsadex/server/InstaxServers.java [port]
 * and start the app with the system property instax.server set to the address it prints.
 */
package com.elsadex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InstaxServers {

    /** The app reads this system property for every server address; without it the code's own hosts stand. */
    public static final String ADDRESS_PROPERTY = "instax.server";

    private static final long TOKEN_LIFETIME_MS = 24L * 60 * 60 * 1000;
    private static final long MEDIA_LIFETIME_DAYS = 30;
    private static final String EXPIRED = "{\"status\":401,\"message\":\"Token expired\",\"data\":null}";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> folderSignatures = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();
    private final Map<String, String> media = new HashMap<>();
    private final Map<String, Store> stores = new HashMap<>();
    private final Map<String, Store> restoreTokens = new HashMap<>();
    private final Map<String, Long> restoreExpiry = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, String> bodies = new HashMap<>();
    /** Started on its own: each call and its answer's status are printed. */
    private boolean printCalls;

    /** One backup: its folder, what was validated in it and the restore token it earned. */
    private static final class Store {
        final String folder;
        final Set<String> validated = new LinkedHashSet<>();
        String restoreToken;

        Store(String folder) {
            this.folder = folder;
        }
    }

    private InstaxServers(HttpServer server) {
        this.server = server;
    }

    /** Listens on host:port (port 0: any free port) until stop(). */
    public static InstaxServers start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        InstaxServers servers = new InstaxServers(http);
        http.createContext("/", servers::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "instax-servers");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return servers;
    }

    public static void main(String[] args) throws IOException {
        InstaxServers servers = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        servers.printCalls = true;
        System.out.println("Servers stand-in on " + servers.address());
        System.out.println("Start the app with -D" + ADDRESS_PROPERTY + "=" + servers.address());
    }

    /** The base address to give the app, ending in "/". */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Every call received so far, "METHOD /path", in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The body of the last call "METHOD /path" received, or null. */
    public synchronized String body(String call) {
        return bodies.get(call);
    }

    /** Paths of the stored files under a folder ("media/", "backup/"), sorted. */
    public synchronized Set<String> files(String folder) {
        Set<String> names = new TreeSet<>();
        for (String path : blobs.keySet()) if (path.startsWith(folder)) names.add(path);
        return names;
    }

    public synchronized byte[] file(String path) {
        return blobs.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            String call = exchange.getRequestMethod() + " " + path;
            String[] answer;
            synchronized (this) {
                calls.add(call);
                if (!path.startsWith("/blob/")) bodies.put(call, new String(body, StandardCharsets.UTF_8));
                answer = answer(exchange, call, path, body);
            }
            if (printCalls) System.out.println(call + " -> " + answer[0]);
            byte[] bytes = answer[1].getBytes(StandardCharsets.ISO_8859_1);
            if (answer.length > 2) exchange.getResponseHeaders().set("Content-Type", answer[2]);
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** {HTTP status, body (ISO-8859-1 bytes), content type}. */
    private String[] answer(HttpExchange exchange, String call, String path, byte[] raw) {
        String body = new String(raw, StandardCharsets.UTF_8);
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        boolean authorized = bearer != null && bearer.startsWith("Bearer ") && valid(tokens, bearer.substring(7));
        if (path.startsWith("/blob/")) return blob(exchange, path.substring(6), raw);
        switch (call) {
            case "POST /v1/smartphone":
                return field(body, "smartphoneId") == null ? bad("smartphoneId missing")
                    : ok("{\"token\":" + quote(issueToken()) + "}");
            case "POST /api/user/authorizeSmartphone":
                return field(body, "smartphoneId") == null ? bad("smartphoneId missing") : ok(quote(issueToken()));
            case "POST /api/user/registerCamera":
                return !authorized ? expired() : field(body, "cameraId") == null ? bad("cameraId missing")
                    : ok(quote(field(body, "cameraId")));
            case "POST /api/user/addAnalyticsStatus":
                return !authorized ? expired() : field(body, "analyticsStatus") == null ? bad("analyticsStatus missing")
                    : ok(quote(field(body, "analyticsStatus")));
            case "POST /api/user/updateCameraEvents":
                return !authorized ? expired() : field(body, "cameraId") == null ? bad("cameraId missing")
                    : ok(quote(field(body, "cameraId")));
            case "POST /v1/Media":
                return !authorized ? expired() : mediaAddresses(field(body, "uid"));
            case "PUT /v1/Media":
                return !authorized ? expired() : confirmMedia(body);
            case "GET /storage/api/store":
                return exchange.getRequestHeaders().getFirst("x-api-key") == null ? forbidden() : newStore();
            case "PUT /storage/api/store":
                return exchange.getRequestHeaders().getFirst("x-api-key") == null ? forbidden() : validate(body);
            case "POST /storage/api/restore":
                return restore(exchange.getRequestHeaders().getFirst("restoreToken"));
            default:
                if (call.startsWith("DELETE /v1/media/")) return !authorized ? expired() : deleteMedia(path.substring("/v1/media/".length()));
                return new String[] {"404", "{\"status\":404,\"message\":\"Not found\",\"data\":null}"};
        }
    }

    private String[] mediaAddresses(String uid) {
        if (uid == null || uid.isEmpty()) return bad("uid missing");
        String folder = "media/" + uid + "/";
        media.put(uid, null);
        String signature = sign(folder);
        return ok("{\"thumbnailUploadUrl\":" + quote(address() + "blob/" + folder + "thumbnail" + signature)
            + ",\"videoUploadUrl\":" + quote(address() + "blob/" + folder + "video" + signature) + "}");
    }

    /** Confirms an upload whose stored files carry the checksums sent; the link then lives 30 days. */
    private String[] confirmMedia(String body) {
        String uid = field(body, "uid");
        if (uid == null || !media.containsKey(uid)) return notFound();
        String folder = "media/" + uid + "/";
        if (!md5(blobs.get(folder + "video")).equals(field(body, "videoChecksum"))
            || !md5(blobs.get(folder + "thumbnail")).equals(field(body, "thumbnailChecksum"))) {
            return bad("checksum does not match the stored file");
        }
        String expiry = Instant.now().plusSeconds(MEDIA_LIFETIME_DAYS * 24 * 60 * 60).toString();
        media.put(uid, expiry);
        return ok("{\"expirationDateTime\":" + quote(expiry) + "}");
    }

    /** A media id it does not hold (never uploaded, or deleted already) gets status 1004, not found. */
    private String[] deleteMedia(String uid) {
        if (!media.containsKey(uid)) return new String[] {"200", "{\"status\":1004,\"message\":\"Media not found\",\"data\":null}", "application/json"};
        media.remove(uid);
        blobs.keySet().removeIf(path -> path.startsWith("media/" + uid + "/"));
        return ok("{\"deletedId\":" + quote(uid) + "}");
    }

    private String[] newStore() {
        String storeToken = hex();
        Store store = new Store("backup/" + storeToken.substring(0, 12) + "/");
        stores.put(storeToken, store);
        return ok("{\"directoryUrl\":" + quote(address() + "blob/" + store.folder) + ",\"sasToken\":"
            + quote(sign(store.folder)) + ",\"storeToken\":" + quote(storeToken) + "}");
    }

    /** Checks each named file against what arrived; once none is pending the backup gets a restore token. */
    private String[] validate(String body) {
        Store store = stores.get(field(body, "storeToken"));
        if (store == null) return expired();
        List<String> missing = new ArrayList<>();
        int details = body.indexOf("\"fileDetails\"");
        Matcher detail = Pattern.compile("\\{[^{}]*\\}").matcher(details < 0 ? "" : body.substring(details));
        while (detail.find()) {
            String name = field(detail.group(), "fileName");
            byte[] stored = blobs.get(store.folder + name);
            if (stored != null && md5(stored).equals(field(detail.group(), "fileChecksum"))) store.validated.add(name);
            else missing.add(quote(name));
        }
        String total = field(body, "totalCount");
        int pending = Math.max(0, (total == null ? 0 : Integer.parseInt(total)) - store.validated.size());
        if (missing.isEmpty() && pending == 0 && store.restoreToken == null) {
            store.restoreToken = hex();
            restoreTokens.put(store.restoreToken, store);
            restoreExpiry.put(store.restoreToken, System.currentTimeMillis() + MEDIA_LIFETIME_DAYS * TOKEN_LIFETIME_MS);
        }
        return ok("{\"filesNotExistInADLS\":" + missing + ",\"restoreToken\":"
            + quote(store.restoreToken == null ? "" : store.restoreToken) + ",\"validationCompletedTotalFileCount\":"
            + store.validated.size() + ",\"validationPendingTotalFileCount\":" + pending + "}");
    }

    /** The folder of the backup the token was handed out for, and its manifest (the .json file stored in it). */
    private String[] restore(String restoreToken) {
        if (restoreToken == null || !valid(restoreExpiry, restoreToken)) return expired();
        Store store = restoreTokens.get(restoreToken);
        String manifest = null;
        for (String name : store.validated) if (name.endsWith(".json")) manifest = name;
        if (manifest == null) return notFound();
        String directory = address() + "blob/" + store.folder;
        String signature = folderSignatures.get(store.folder);
        return ok("{\"directoryUrl\":" + quote(directory) + ",\"metaDataFileUrl\":" + quote(directory + manifest + signature)
            + ",\"sasToken\":" + quote(signature) + "}");
    }

    private String[] blob(HttpExchange exchange, String path, byte[] raw) {
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        String signature = folderSignatures.get(folder);
        if (signature == null || !signature.equals("?" + exchange.getRequestURI().getRawQuery())) return forbidden();
        if (exchange.getRequestMethod().equals("PUT")) {
            blobs.put(path, raw);
            return new String[] {"201", ""};
        }
        byte[] stored = blobs.get(path);
        if (stored == null) return notFound();
        return new String[] {"200", new String(stored, StandardCharsets.ISO_8859_1), "application/octet-stream"};
    }

    private String sign(String folder) {
        return folderSignatures.computeIfAbsent(folder, f -> "?sig=" + hex());
    }

    private String issueToken() {
        String token = hex();
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        return token;
    }

    private static boolean valid(Map<String, Long> expiries, String token) {
        Long expiry = expiries.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private String hex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static String md5(byte[] bytes) {
        if (bytes == null) return "";
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of a JSON member (a string unquoted, or a number or literal), or null. */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\]\\s]+))")
            .matcher(json);
        if (!m.find()) return null;
        String value = m.group(1) != null ? m.group(1) : m.group(2);
        return value.equals("null") ? null : value;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String[] ok(String data) {
        return new String[] {"200", "{\"status\":0,\"message\":\"OK\",\"data\":" + data + "}", "application/json"};
    }

    private static String[] bad(String message) {
        return new String[] {"400", "{\"status\":400,\"message\":" + quote(message) + ",\"data\":null}", "application/json"};
    }

    private static String[] expired() {
        return new String[] {"401", EXPIRED, "application/json"};
    }

    private static String[] forbidden() {
        return new String[] {"403", "{\"status\":403,\"message\":\"Forbidden\",\"data\":null}", "application/json"};
    }

    private static String[] notFound() {
        return new String[] {"404", "{\"status\":404,\"message\":\"Not found\",\"data\":null}", "application/json"};
    }
}
