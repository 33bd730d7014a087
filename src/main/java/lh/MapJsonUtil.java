package lh;

import org.json.JSONObject;

import java.util.Map;

public class MapJsonUtil {
    /** The map as a JSON object text; null for no map. */
    public static String toJson(Map<String, Object> map) {
        return map == null ? null : new JSONObject(map).toString();
    }
}
