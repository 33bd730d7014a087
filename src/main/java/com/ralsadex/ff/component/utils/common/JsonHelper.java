package com.ralsadex.ff.component.utils.common;

import java.lang.reflect.Type;

/**
 * JSON with the shared Gson.
 */
public class JsonHelper {
    public static <T> T fromJson(String json, Type type) {
        return GsonUtils.getInstance().newBuilder().build().fromJson(json, type);
    }
}
