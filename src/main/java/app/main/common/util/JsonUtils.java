package app.main.common.util;

import com.google.gson.Gson;

import java.util.Map;

public class JsonUtils {
    public static Map<String, Object> parse(String json) {
        return new Gson().fromJson(json, Map.class);
    }
}
