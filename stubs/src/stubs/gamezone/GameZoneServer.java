/*
 * Stand-in for the game-zone API server (the maker's, not to be had): a small HTTP server on
 * 127.0.0.1 that serves the ten endpoints the app calls (banner/find, subject/find,
 * commend/getList, commend/click, ad/getAdConfig, game/getInvalidGame, privacy/getPrivacyList,
 * feedback/findAllProblems, feedback/save, versionFuse/getVersionFuse) from the JSON files in
 * stubs/data/gamezone. Replies are {"code":..,"data":..} as the client reads them. It is also the
 * image host that the data names (cdn.gamezone.example): GET /cdn/<path> serves stubs/data/gamezone/cdn/<path>.
 */
package stubs.gamezone;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameZoneServer {
    /** The setting ApiUrls reads: the port of this server. */
    public static final String PORT_SETTING = "gamezone.api.port";

    private static GameZoneServer running;

    private final HttpServer server;
    private final File dataDir;
    private final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, Integer> clicks = Collections.synchronizedMap(new HashMap<>());
    private final Map<Integer, Integer> gameClicks = Collections.synchronizedMap(new HashMap<>());

    private GameZoneServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on the port of the setting (0 or unset: a free port) with the data of
     * stubs/data/gamezone (or -Dstubs.data), and sets the setting to the port it listens on.
     */
    public static synchronized GameZoneServer start() throws IOException {
        if (running == null) {
            String port = System.getProperty(PORT_SETTING, "0");
            File data = new File(System.getProperty("stubs.data", "stubs/data"), "gamezone");
            running = new GameZoneServer(port.isEmpty() ? 0 : Integer.parseInt(port), data);
            System.setProperty(PORT_SETTING, String.valueOf(running.port()));
        }
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        if (running == this) {
            running = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The reports received by feedback/save, in order. */
    public List<JSONObject> reports() {
        return reports;
    }

    /** Clicks counted by commend/click, by commend id. */
    public Map<Integer, Integer> clicks() {
        return clicks;
    }

    /** Plays counted by game/click, by game id. */
    public Map<Integer, Integer> gameClicks() {
        return gameClicks;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/cdn/")) {
            File image = new File(dataDir, path.substring(1));
            byte[] bytes = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes == null ? new byte[0] : bytes);
            }
            return;
        }
        int at = path.indexOf("gamezone-api/");
        String endpoint = at < 0 ? "" : path.substring(at + "gamezone-api/".length()).replaceAll("^/+", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JSONObject body = readBody(exchange);
        JSONObject reply;
        try {
            reply = answer(endpoint, query, body);
        } catch (RuntimeException e) {
            reply = result("500", null);
        }
        if (reply == null) {
            send(exchange, 404, "{\"code\":\"404\",\"message\":\"no such endpoint\"}");
        } else {
            send(exchange, 200, JSON.toJSONString(reply, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue));
        }
    }

    private JSONObject answer(String endpoint, Map<String, String> query, JSONObject body) throws IOException {
        switch (endpoint) {
            case "banner/find":
                return result("0", load("banners.json"));
            case "subject/find": {
                JSONArray all = (JSONArray) load("subjects.json");
                int page = Math.max(1, body.containsKey("currentPage") ? body.getIntValue("currentPage") : body.getIntValue("page"));
                int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : all.size();
                JSONArray slice = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    slice.add(all.get(i));
                }
                return result("0", slice);
            }
            case "commend/getList":
                return result("0", load("commend.json"));
            case "commend/click": {
                int id = parseInt(query.get("id"));
                for (Object item : (JSONArray) load("commend.json")) {
                    if (((JSONObject) item).getIntValue("commendId") == id) {
                        clicks.merge(id, 1, Integer::sum);
                        return result("0", null);
                    }
                }
                return result("1", null);
            }
            case "ad/getAdConfig": {
                JSONObject config = (JSONObject) load("adconfig.json");
                String deviceType = query.containsKey("deviceType") ? query.get("deviceType") : "0";
                return result("0", config.getBooleanValue(deviceType));
            }
            case "game/getTopThree": {
                JSONArray top = new JSONArray();
                for (Object id : (JSONArray) load("top_three.json")) {
                    JSONObject game = findGame((Integer) id);
                    if (game != null) {
                        top.add(game);
                    }
                }
                return result("0", top);
            }
            case "game/click": {
                int id = parseInt(body.getString("gameId"));
                if (findGame(id) == null) {
                    return result("1", null);
                }
                gameClicks.merge(id, 1, Integer::sum);
                return result("0", null);
            }
            case "game/getInvalidGame":
                return result("0", load("invalid_games.json"));
            case "privacy/getPrivacyList":
                return result("0", load("privacy.json"));
            case "feedback/findAllProblems": {
                JSONObject problems = (JSONObject) load("problems.json");
                String language = query.getOrDefault("language", "");
                String key = language.contains("-") ? language.substring(0, language.indexOf('-')) : language;
                return result("0", problems.containsKey(key) ? problems.get(key) : problems.get("en"));
            }
            case "feedback/save": {
                if (body.getIntValue("gameId") <= 0 || body.getJSONArray("problemIds") == null
                        || body.getJSONArray("problemIds").isEmpty()) {
                    return result("1", null);
                }
                reports.add(body);
                return result("0", null);
            }
            case "versionFuse/getVersionFuse": {
                int versionCode = parseInt(query.get("versionCode"));
                JSONObject newest = null;
                for (Object item : (JSONArray) load("version_fuse.json")) {
                    JSONObject fuse = (JSONObject) item;
                    if (fuse.getIntValue("versionCode") > versionCode
                            && (newest == null || fuse.getIntValue("versionCode") > newest.getIntValue("versionCode"))) {
                        newest = fuse;
                    }
                }
                return result("0", newest);
            }
            default:
                return null;
        }
    }

    private JSONObject findGame(int id) throws IOException {
        for (Object subject : (JSONArray) load("subjects.json")) {
            for (Object game : ((JSONObject) subject).getJSONArray("gameList")) {
                if (((JSONObject) game).getIntValue("id") == id) {
                    return (JSONObject) game;
                }
            }
        }
        return null;
    }

    private Object load(String name) throws IOException {
        return JSON.parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)
                .replace("https://cdn.gamezone.example/", "http://127.0.0.1:" + port() + "/cdn/"));
    }

    private static JSONObject result(String code, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("data", data);
        return reply;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static JSONObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = out.toString(StandardCharsets.UTF_8);
            JSONObject body = text.trim().startsWith("{") ? JSON.parseObject(text) : null;
            return body == null ? new JSONObject() : body;
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
