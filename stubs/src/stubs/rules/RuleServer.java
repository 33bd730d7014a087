/*
 * Stand-in for the maker's rule server (not to be had): a small HTTP server on 127.0.0.1 that
 * answers the update query (GET cloud/db/update) with the rule databases listed in
 * stubs/data/rules/update.json and serves their archives (GET/HEAD db/<file>.7z, with Range).
 * Each .db is built with SQLite from its SQL file, each .filter from its text, then packed as 7z
 * with commons-compress; the SHA-1 sent is the archive's.
 */
package stubs.rules;

import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class RuleServer {
    /** The setting ApiConfig.baseUrl() reads: the rule server's base URL. */
    public static final String HOST_SETTING = "rules.api.host";

    private static RuleServer running;

    private final HttpServer server;
    private final File archives;
    private final JSONArray dbs = new JSONArray();

    private RuleServer(int port, File dataDir) throws Exception {
        archives = Files.createTempDirectory("rules").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // set before the databases are built: building them may start the Application, which asks at once
        // (the bound socket holds that request until the server starts)
        System.setProperty(HOST_SETTING, base);
        for (Object item : JSON.parseArray(new String(Files.readAllBytes(new File(dataDir, "update.json").toPath()), StandardCharsets.UTF_8))) {
            JSONObject entry = (JSONObject) item;
            String name = entry.getString("file");
            File built = new File(archives, name);
            File source = new File(dataDir, entry.getString("source"));
            if (name.endsWith(".db")) {
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(built, null);
                for (String statement : new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8).split(";\\s*\n")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                db.close();
            } else {
                Files.copy(source.toPath(), built.toPath());
            }
            File archive = new File(archives, name + ".7z");
            try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
                SevenZArchiveEntry archiveEntry = out.createArchiveEntry(built, name);
                out.putArchiveEntry(archiveEntry);
                out.write(Files.readAllBytes(built.toPath()));
                out.closeArchiveEntry();
            }
            built.delete();
            JSONObject info = new JSONObject(true);
            info.put("type", entry.getIntValue("type"));
            info.put("version", entry.getIntValue("version"));
            info.put("url", base + "db/" + archive.getName());
            info.put("sha1", sha1(archive));
            dbs.add(info);
        }
        server.createContext("/", this::handle);
        // the downloader's block threads ask at once: each exchange on its own thread
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    /**
     * Starts the server (port from -Drules.api.port, else a free one) with stubs/data/rules (or
     * -Dstubs.data) and sets the setting rules.api.host to its base URL.
     */
    public static synchronized RuleServer start() throws Exception {
        if (running == null) {
            File data = new File(System.getProperty("stubs.data", "stubs/data"), "rules");
            running = new RuleServer(Integer.getInteger("rules.api.port", 0), data);
        }
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        if (running == this) {
            running = null;
        }
    }

    /** The archive served under this name (e.g. route_3.db.7z). */
    public File archive(String name) {
        return new File(archives, name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/cloud/db/update")) {
            JSONObject reply = new JSONObject(true);
            reply.put("dbs", dbs);
            send(exchange, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        File file = path.startsWith("/db/") ? new File(archives, path.substring(4)) : null;
        if (file == null || !file.isFile()) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String range = exchange.getRequestHeaders().getFirst("Range");
        int status = 200;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-");
            int from = Integer.parseInt(bounds[0]);
            int to = bounds.length > 1 && !bounds[1].isEmpty() ? Math.min(Integer.parseInt(bounds[1]), bytes.length - 1) : bytes.length - 1;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            bytes = java.util.Arrays.copyOfRange(bytes, from, to + 1);
            status = 206;
        }
        send(exchange, status, bytes, "application/x-7z-compressed");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sha1(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
