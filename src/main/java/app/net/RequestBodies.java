package app.net;

import app.main.common.util.Logger;

import com.google.gson.Gson;

import f.A;
import f.F;
import f.P;
import f.T;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestBodies {

	public static P buildFormBody(HashMap<String, String> paramsMap) {
		A.a_2 builder = new A.a_2();
		for (String key : paramsMap.keySet()) {
			builder.a(key, paramsMap.get(key));
		}
		return builder.a();
	}

	public static P buildJsonBody(Map<?, ?> map) {
		return P.a(
				F.a("application/json; charset=utf-8"),
				new JSONObject(map).toString());
	}

	public static P buildGsonBody(Map<?, ?> map) {
		Gson gson = new Gson();
		return P.a(
				F.a("application/json; charset=utf-8"),
				gson.toJson(map));
	}

	public static String readResponseBody(T responseBody) {
		String bodyString = "";
		try {
			g.i_2 source = responseBody.f();
			source.b(Long.MAX_VALUE);
			g.g_2 buffer = source.m();
			Charset charset = Charset.forName("UTF-8");
			bodyString = buffer.clone().a(charset);
		} catch (IOException e) {
			e.printStackTrace();
			Logger.log(e.getMessage());
		}
		return bodyString;
	}
}
