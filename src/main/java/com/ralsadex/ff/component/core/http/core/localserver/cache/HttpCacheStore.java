package com.ralsadex.ff.component.core.http.core.localserver.cache;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import appcontext.AppContextHolder;
import okhttp3.Request;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Response;

/**
 * Disk cache of request results: the JSON of a 200 response's body, kept in the app's cache dir
 * under the hash of the request's method, URL and body.
 */
public class HttpCacheStore {
    private static File fileOf(Request request) {
        String key = request.method() + " " + request.url();
        if (request.body() != null) {
            Buffer body = new Buffer();
            try {
                request.body().writeTo(body);
            } catch (IOException ignored) {
            }
            key += " " + body.readUtf8();
        }
        File dir = new File(AppContextHolder.getContext().getCacheDir(), "http_cache");
        dir.mkdirs();
        return new File(dir, ByteString.encodeUtf8(key).sha1().hex());
    }

    /** The cached JSON of the request, or null. */
    public static String readCache(Request request) {
        File file = fileOf(request);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> void writeCache(Response<T> response) {
        try {
            Files.write(fileOf(response.raw().request()).toPath(), new Gson().toJson(response.body()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
