package stubs.bi;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the BI report server (the real one can't be had): listens on 127.0.0.1 at the
 * given port, takes POST {path}report with an AES-encrypted, Base64 report body, decrypts it with
 * the given key, appends it as one line to {dir}/bi_reports.jsonl and answers
 * {"key":"0","value":"<n> reports"}, n the count of reports in the body; a body it can't read gets
 * HTTP 400.
 */
public class BiReportServer {
    private final HttpServer server;
    private final File store;
    private final List<JSONObject> received = new ArrayList<>();

    public BiReportServer(int port, String path, String key, File dir) throws IOException {
        store = new File(dir, "bi_reports.jsonl");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(path + "report", exchange -> {
            int status;
            String answer;
            try {
                JSONObject body = new JSONObject(decrypt(key, read(exchange.getRequestBody())));
                synchronized (received) {
                    received.add(body);
                }
                try (FileOutputStream out = new FileOutputStream(store, true)) {
                    out.write((body + "\n").getBytes(StandardCharsets.UTF_8));
                }
                int n = body.has("reports") ? body.getJSONArray("reports").length() : 1;
                status = 200;
                answer = new JSONObject().put("key", "0").put("value", n + " reports").toString();
            } catch (Exception e) {
                status = 400;
                answer = "{\"key\":\"400\",\"value\":\"bad report\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    public BiReportServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The report bodies taken so far, in order. */
    public List<JSONObject> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private static String decrypt(String key, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toString("UTF-8");
    }
}
