/*
 * Copies the top-level keys of one JSON object into a HashMap, with values as org.json returns
 * them.
 */
package app.main.common.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonUtils {
    /** JSON 对象 → Map (整数保持为整数) */
    public static Map<String, Object> parse(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            // Only the top level is copied: for {"a":1,"b":{"c":2}} the map holds a as an Integer
            // and b as a JSONObject. Text that is not a JSON object ends in
            // IllegalArgumentException.
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
