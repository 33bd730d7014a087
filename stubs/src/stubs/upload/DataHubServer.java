package stubs.upload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the DataHub upload server (the real one can't be had), on 127.0.0.1 at the given
 * port under path (the app's setting spaceplus.datahub.url points here):
 * POST {path}config answers {code:200, msg, data:{datahub, upload_policy_flag, configVersion,
 * blackListEventId}} from the config it is given; POST {path}teyeid hands out a new id;
 * POST {path} takes a batch: a zip of JSON files, each an array of event records, appended one
 * record a line to {dir}/datahub_records.jsonl; answers {code:200, msg:"<n> records"}, or code
 * 400 for a body it can't read. While setAccepting(false), batches get code 503 and are not kept.
 */
public class DataHubServer {
    private final HttpServer server;
    private final File store;
    private final JSONObject config;
    private final List<JSONObject> received = new ArrayList<>();
    private volatile boolean accepting = true;
    private volatile int batches;

    public DataHubServer(int port, String path, File dir, JSONObject config) throws IOException {
        this.store = new File(dir, "datahub_records.jsonl");
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path, exchange -> {
            String p = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            try {
                if (p.equals(path + "config")) {
                    answer(exchange, 200, new JSONObject().put("code", 200).put("msg", "ok").put("data", config));
                } else if (p.equals(path + "teyeid")) {
                    answer(exchange, 200, new JSONObject().put("code", 200)
                            .put("data", new JSONObject().put("teyeId", UUID.randomUUID().toString())));
                } else if (p.equals(path) && "POST".equals(exchange.getRequestMethod())) {
                    takeBatch(exchange, body);
                } else {
                    answer(exchange, 404, new JSONObject().put("code", 404).put("msg", "not found"));
                }
            } catch (Exception e) {
                exchange.close();
            }
        });
    }

    private void takeBatch(HttpExchange exchange, byte[] body) throws Exception {
        if (!accepting) {
            answer(exchange, 200, new JSONObject().put("code", 503).put("msg", "not accepting"));
            return;
        }
        List<JSONObject> records = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                JSONArray array = new JSONArray(new String(read(zip), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    records.add(array.getJSONObject(i));
                }
            }
        } catch (Exception e) {
            answer(exchange, 200, new JSONObject().put("code", 400).put("msg", "bad batch"));
            return;
        }
        synchronized (received) {
            received.addAll(records);
            batches++;
            try (FileOutputStream out = new FileOutputStream(store, true)) {
                for (JSONObject r : records) {
                    out.write((r + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        answer(exchange, 200, new JSONObject().put("code", 200).put("msg", records.size() + " records"));
    }

    private static void answer(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    public DataHubServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void setAccepting(boolean accepting) {
        this.accepting = accepting;
    }

    /** Batches taken so far. */
    public int getBatches() {
        return batches;
    }

    /** The records taken so far, in order. */
    public List<JSONObject> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
