/*
 * Adds bearer and content-type headers to outgoing calls, logs request and response bodies, and
 * renews the access token when the server reports it expired. Each call is logged, routed by exact
 * URL to one of three header treatments, and sent down the chain. The response body is then
 * buffered and parsed as a JSON map. A 401 code with data 9 or 99 runs a blocking refresh-token
 * call on the current thread, which either retries the request with the new token or hands both
 * codes to the manager's handler.
 */
package app.net;

import android.os.Message;

import app.main.common.util.JsonUtils;
import app.util.Logger;
import app.util.SpUtils;

import com.example.ywt.base.MyApp;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 *鉴权拦截器
 *
 */
public class AuthInterceptor implements Interceptor {

	/**
	 * Source of the handler that receives refused refreshes, and of the retrofit and apiService
	 * slots that the refresh overwrites.
	 */
	public final RetrofitManager manager;

	public AuthInterceptor(RetrofitManager manager) {
		this.manager = manager;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {

		//----------------------包装请求头--------------------------
		Request request = chain.request();// 获取请求
		Response lastResponse;// 本次请求自己的响应，并发的请求互不覆盖
		//打印url信息（登录接口的请求体含凭据，不打印）
		RequestBody requestBody = request.body();
		if(requestBody != null && !request.url().toString().equals("http://gateway.example:8001/oauth/token")){
			okio.Buffer requestBuffer = new okio.Buffer();
			requestBody.writeTo(requestBuffer);

			// The charset falls back to UTF-8 when the body has no content type, or when its
			// content type names no charset.
			Charset charset = RetrofitManager.getUtf8Charset();
			MediaType contentType = requestBody.contentType();
			if (contentType != null) {
				charset = contentType.charset(RetrofitManager.getUtf8Charset());
			}

			Logger.log(request.url()+"requestBody:"+requestBuffer.readString(charset));
		}else{
			Logger.log(request.url()+"");
		}

		// Matching is on the exact URL string, which sorts calls into three groups. The token,
		// version and notices endpoints go out unchanged. The two company and dispatch endpoints
		// get a form content type plus the bearer token. Everything else, including any URL with a
		// query string, gets a JSON content type plus the bearer token.
		if(request.url().toString().equals("http://gateway.example:8001/oauth/token")
				|| request.url().toString().equals("http://gateway.example:8001/api/company/selectCompanyCarById")
				|| request.url().toString().equals("http://gateway.example:8001/api/carDispatch/updateCarDriver")
				|| request.url().toString().equals("http://gateway.example:8001/api/app/version")
				|| request.url().toString().equals("http://gateway.example:8001/api/app/notices") ){
			if(request.url().toString().equals("http://gateway.example:8001/api/company/selectCompanyCarById")) {
				Request.Builder mBuilder = request.newBuilder();  // 新建的请求 添加通用的Header
				mBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
				mBuilder.addHeader("Authorization", "Bearer " + MyApp.getInstances().getAccessToken());
				Request mRequest = mBuilder.build();
				//----------------------处理响应-----------------------------
				lastResponse = chain.proceed(mRequest);// 添加新的头后通过Chain 去处理请求信息 返回一个Response 作为返回值
			}else if (request.url().toString().equals("http://gateway.example:8001/api/carDispatch/updateCarDriver")) {
				Request.Builder mBuilder = request.newBuilder();  // 新建的请求 添加通用的Header
				mBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
				mBuilder.addHeader("Authorization", "Bearer " + MyApp.getInstances().getAccessToken());
				Request mRequest = mBuilder.build();
				//----------------------处理响应-----------------------------
				lastResponse = chain.proceed(mRequest);// 添加新的头后通过Chain 去处理请求信息 返回一个Response 作为返回值
			} else {
				lastResponse = chain.proceed(request);// 通过Chain 去处理原请求 返回一个Response 作为返回值
			}
		}else{
			Request.Builder mBuilder = request.newBuilder();  // 新建的请求 添加通用的Header
			mBuilder.addHeader("Content-Type", "application/json");
			mBuilder.addHeader("Authorization", "Bearer " + MyApp.getInstances().getAccessToken());
			Request mRequest = mBuilder.build();
			//----------------------处理响应-----------------------------
			lastResponse = chain.proceed(mRequest);// 添加新的头后通过Chain 去处理请求信息 返回一个Response 作为返回值
		}
		//---------------------取响应body打印--------------------------
		ResponseBody responseBody = lastResponse.body();
		okio.BufferedSource source = responseBody.source();
		// Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer. Reading
		// from a clone leaves those bytes in place, so whoever consumes the returned response
		// still gets the full body.
		source.request(Long.MAX_VALUE);
		okio.Buffer buffer = source.buffer();
		Charset charset = Charset.forName("UTF-8");
		String bodyString = buffer.clone().readString(charset);
		// 登录接口的响应含令牌，不打印
		if (!request.url().toString().equals("http://gateway.example:8001/oauth/token")) {
			Logger.log("responseBody:"+ bodyString);
		}

		// 对json解析判断是否token过期
		Map<String, Object> mapData = (Map) JsonUtils.parse( bodyString);
		// Only a top-level code of 401 whose data parses to 9 or 99 starts a refresh. Any other
		// code or data returns the response as received. A missing or non-numeric data value on a
		// 401 makes this step throw.
		if(mapData.get("code") != null){
			if(Integer.parseInt(mapData.get("code").toString()) == 401){
				int errorCode = Integer.parseInt(mapData.get("data").toString());
				if( errorCode == 9||errorCode == 99 ) {

					//-----------接口为同步请求, 只能在子线程中调用------------------
					Retrofit.Builder retrofitH = new Retrofit.Builder();
					retrofitH.baseUrl("http://gateway.example:8001");
					RetrofitManager.setRetrofit(manager,retrofitH.build());
					RetrofitManager.setApiService(manager, RetrofitManager.getRetrofit(manager).create(ApiService.class));

					HashMap<String, String> paramsMap = new HashMap<>();
					paramsMap.put("grant_type", "refresh_token");
					paramsMap.put("refresh_token", MyApp.getInstances().getRefreshToken());
					paramsMap.put("scope", "all");

					retrofit2.Call<ResponseBody> call = RetrofitManager.getApiService(manager).requestOauthToken(RequestBodies.buildFormBody(paramsMap));
					retrofit2.Response<ResponseBody> response = call.execute();
					// 刷新被拒时服务器可回错误状态, 此时消息在 errorBody 里
					String result = (response.isSuccessful() ? response.body() : response.errorBody()).string();
					Map<String, Object> mapDatas = (Map) JsonUtils.parse(result);
					// On code 200 the new access and refresh tokens are stored, and the original
					// request is sent once more with the new bearer token and a JSON content type.
					// That second response is returned unlogged and is not checked for 401 again.
					if (mapDatas.get("code").toString().equals("200")) {
						// 根据获取的token 返回新的 Response
						SpUtils.put("accessToken",mapDatas.get("access_token").toString());
						SpUtils.put("refreshToken",mapDatas.get("refresh_token").toString());
						Request.Builder builder = request.newBuilder();
						builder.removeHeader("Authorization");
						builder.addHeader("Authorization", "Bearer " + mapDatas.get("access_token").toString());
						builder.addHeader("Content-Type", "application/json");
						Request newRequest = builder.build(); // 新建的请求 添加通用的Header
						lastResponse = chain.proceed(newRequest);
					}else{
						// 两个码随消息带给 LogoutHandler
						Message msg = manager.handler.obtainMessage(0, errorCode, Integer.parseInt(mapDatas.get("data").toString()));
						// After a refused refresh, the original 401 response is still returned to
						// the caller.
						manager.handler.sendMessage(msg);
					}
				}
			}
		}
		return lastResponse;
	}
}
