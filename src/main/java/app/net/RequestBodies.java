/*
 * Static helpers that build OkHttp request bodies from maps and read a response body as text
 * without consuming it.
 */
package app.net;

import app.util.Logger;

import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestBodies {

	public static RequestBody buildFormBody(HashMap<String, String> paramsMap) {
		FormBody.Builder builder = new FormBody.Builder();
		// Fields follow the HashMap's iteration order, which is unspecified.
		for (String key : paramsMap.keySet()) {
			builder.add(key, paramsMap.get(key));
		}
		return builder.build();
	}

	/**
	 * Both JSON builders send application/json with UTF-8. This one serialises through org.json's
	 * JSONObject, and buildGsonBody through a new Gson instance.
	 */
	public static RequestBody buildJsonBody(Map<?, ?> map) {
		return RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"),
				new JSONObject(map).toString());
	}

	public static RequestBody buildGsonBody(Map<?, ?> map) {
		Gson gson = new Gson();
		return RequestBody.create(
				MediaType.parse("application/json; charset=utf-8"),
				gson.toJson(map));
	}

	public static String readResponseBody(ResponseBody responseBody) {
		// The whole body is buffered and a clone is read, so the body stays readable afterwards.
		// If buffering fails, the result is an empty string.
		String bodyString = "";
		try {
			okio.BufferedSource source = responseBody.source();
			source.request(Long.MAX_VALUE);
			okio.Buffer buffer = source.buffer();
			Charset charset = Charset.forName("UTF-8");
			bodyString = buffer.clone().readString(charset);
		} catch (IOException e) {
			e.printStackTrace();
			Logger.log(e.getMessage());
		}
		return bodyString;
	}
}
